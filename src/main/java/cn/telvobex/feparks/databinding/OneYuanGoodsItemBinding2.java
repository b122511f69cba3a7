/*
 * Binds an OneYuanGoodsVO item to a card of views: image, title with its period, price, join
 * count, progress, remaining count, a winner badge and a buy button. setGoods and invalidateAll
 * only set a bit in mDirtyFlags under this object's lock and request a rebind. executeBindings
 * later takes and clears those bits, reads every getter once, and builds the display strings and
 * visibility values. It then writes them all to the views in one batch. The constructor must end
 * with invalidateAll so that the first pass fills every view even before any goods is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class OneYuanGoodsItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the two views located by id rather than by binding tag: container goes to slot 9 and
     * progress to slot 10 of the array that mapBindings fills; the bound views occupy slots 0 to
     * 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Button buyButton;

    @NonNull
    public final ImageView goodsImage;

    // views
    @NonNull
    private final ImageView winnerIcon;

    @NonNull
    private final TextView joinCountText;

    @NonNull
    private final TextView priceText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final TextView progressText;

    @NonNull
    private final TextView remainingText;

    @NonNull
    private final TextView titleText;
    // variables

    @Nullable
    private OneYuanGoodsVO goods;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero bit, including the 0x2
        // left by the constructor, means a binding pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The superclass was given zero local fields, so no observed field exists that could report a
     * change here, and none ever forces a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the item and marks bit 0x1; the views change only when executeBindings runs later,
     * not during this call. Property id 57 is the same id that setVariable accepts.
     */
    public void setGoods(@Nullable OneYuanGoodsVO Goods) {
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Resolves all eleven view slots from root and keeps the ones it needs, then calls
     * invalidateAll so the first pass writes every view with whatever goods holds, null included.
     */
    public OneYuanGoodsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 must cover the highest slot used, which is 10 for the progress bar taken
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[6];
        // Each view found through a binding tag has that tag cleared once it is stored; container
        // and progressBar were found by id and keep their tags.
        this.buyButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (RelativeLayout) bindings[9];
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.winnerIcon = (ImageView) bindings[2];
        this.winnerIcon.setTag(null);
        this.joinCountText = (TextView) bindings[5];
        this.joinCountText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressText = (TextView) bindings[7];
        this.progressText.setTag(null);
        this.remainingText = (TextView) bindings[8];
        this.remainingText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Every group in executeBindings tests the mask 0x3, which includes
     * 0x2, so a pending 0x1 that gets overwritten loses nothing.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass reads it.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setGoods call made while views are
        // being written marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsIs_winning = null;
        java.lang.String stringStatusAndTitleDpmGoodsTitleDpmRight = null;
        java.lang.String goodsPeriods = null;
        java.lang.String goodsSumPrice = null;
        int goodsGoodsEqualsGoodsequalsVISIBLEGONE = 0;
        java.lang.String goodsIs_join_count = null;
        // Reads the field once into a local, so the whole pass works from one item even if
        // setGoods replaces it in the meantime.
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO goods = this.goods;
        int goodsGoodsEqualsGoodsequalsVISIBLE = 0;
        java.lang.String goodsTitle = null;
        boolean stringUtilisEmptyGoodsSumPrice = false;
        java.lang.String goodsImgs = null;
        java.lang.String stringGoodsSumPriceJavaLangStringTrue0Index0Dpm0Dm = null;
        java.lang.String goodsNeed_count = null;
        java.lang.String stringProgressAndGoodsBfbDpmRight = null;
        java.lang.String goodsBfb = null;

        int stringUtilisEmptyGoodsSumPriceGoodsSumPriceAndroidVISIBLEGONE = 0;
        Drawable javaLangStringTrue0Index0DmemberAFalse0Index0Dmember = null;
        java.lang.String stringPayOrWinDpmGoodsNeed_countDpmRight = null;
        boolean javaLangStringTrue0Index0Dmember = false;
        java.lang.String stringBuyAndGoodsIs_join_countDpmRight = null;
        java.lang.String stringRemainingAndGoodsNeed_countDpmRight = null;

        boolean goodsGoodsequalsequals = false;
        // Both setGoods (0x1) and invalidateAll (0x2) lead here, so every view is rewritten
        // whichever one fired.
        if ((dirtyFlags & 0x3L) != 0) {



                // With goods null every value stays null. String concatenation then prints null,
                // so remainingText becomes 还需null人次, and both "0".equals and "1".equals return
                // false.
                if (goods != null) {
                    // read goods.is_winning
                    goodsIs_winning = goods.getIs_winning();
                    // read goods.title
                    goodsTitle = goods.getTitle();
                    // read goods.periods
                    goodsPeriods = goods.getPeriods();
                    // read goods.sumPrice
                    goodsSumPrice = goods.getSumPrice();
                    // read goods.bfb
                    goodsBfb = goods.getBfb();
                    // read goods.is_join_count
                    goodsIs_join_count = goods.getIs_join_count();
                    // read goods.imgs
                    goodsImgs = goods.getImgs();
                    // read goods.need_count
                    goodsNeed_count = goods.getNeed_count();
                }


                // read "0".equals(goods.need_count)
                goodsGoodsequalsequals = "0".equals(goodsNeed_count);
                // read ("还需") + (goods.need_count)
                stringPayOrWinDpmGoodsNeed_countDpmRight = ("还需") + (goodsNeed_count);
                // read ("(第") + (goods.periods)
                stringStatusAndTitleDpmGoodsTitleDpmRight = ("(第") + (goodsPeriods);
                // read "1".equals(goods.is_winning)
                javaLangStringTrue0Index0Dmember = "1".equals(goodsIs_winning);
                // read ("进度:") + (goods.bfb)
                stringProgressAndGoodsBfbDpmRight = ("进度:") + (goodsBfb);
                // read ("我参与") + (goods.is_join_count)
                stringBuyAndGoodsIs_join_countDpmRight = ("我参与") + (goodsIs_join_count);
                // read StringUtils.isEmpty(goods.sumPrice)
                stringUtilisEmptyGoodsSumPrice = StringUtils.isEmpty(goodsSumPrice);
                // read (@string/rmb_unit) + (goods.sumPrice)
                stringGoodsSumPriceJavaLangStringTrue0Index0Dpm0Dm = this.priceText.getResources().getString(R.string.rmb_unit) + (goodsSumPrice);
            if ((dirtyFlags & 0x3L) != 0) {
                if (goodsGoodsequalsequals) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    }
                    else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringTrue0Index0Dmember){
                        dirtyFlags |= 0x80L;
                }
                else{
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilisEmptyGoodsSumPrice) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read "0".equals(goods.need_count) ? View.INVISIBLE : View.VISIBLE
                goodsGoodsEqualsGoodsequalsVISIBLEGONE = ((goodsGoodsequalsequals) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read "0".equals(goods.need_count) ? View.VISIBLE : View.INVISIBLE
                goodsGoodsEqualsGoodsequalsVISIBLE = ((goodsGoodsequalsequals) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (("还需") + (goods.need_count)) + ("人次")
                stringRemainingAndGoodsNeed_countDpmRight = (stringPayOrWinDpmGoodsNeed_countDpmRight) + ("人次");
                // read (("(第") + (goods.periods)) + ("期)")
                stringStatusAndTitleDpmGoodsTitleDpmRight = (stringStatusAndTitleDpmGoodsTitleDpmRight) + ("期)");
                // read "1".equals(goods.is_winning) ? @drawable/rush_buy_winner_bg : @drawable/rush_buy_end
                javaLangStringTrue0Index0DmemberAFalse0Index0Dmember = ((javaLangStringTrue0Index0Dmember) ? (getDrawableFromResource(this.winnerIcon, R.drawable.rush_buy_winner_bg)) : (getDrawableFromResource(this.winnerIcon, R.drawable.rush_buy_end)));
                // read (("进度:") + (goods.bfb)) + ("%")
                stringProgressAndGoodsBfbDpmRight = (stringProgressAndGoodsBfbDpmRight) + ("%");
                // read (("我参与") + (goods.is_join_count)) + ("次")
                stringBuyAndGoodsIs_join_countDpmRight = (stringBuyAndGoodsIs_join_countDpmRight) + ("次");
                // read StringUtils.isEmpty(goods.sumPrice) ? View.GONE : View.VISIBLE
                stringUtilisEmptyGoodsSumPriceGoodsSumPriceAndroidVISIBLEGONE = ((stringUtilisEmptyGoodsSumPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ((("(第") + (goods.periods)) + ("期)")) + (goods.title)
                stringStatusAndTitleDpmGoodsTitleDpmRight = (stringStatusAndTitleDpmGoodsTitleDpmRight) + (goodsTitle);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // goodsImgs is passed unchanged, null included, to ViewBindings.loadImage.
            ViewBindings.loadImage(this.goodsImage, goodsImgs);
            // The drawable is rush_buy_winner_bg only when is_winning equals "1"; any other value,
            // null included, gives rush_buy_end.
            ImageViewBindingAdapter.setImageDrawable(this.winnerIcon, javaLangStringTrue0Index0DmemberAFalse0Index0Dmember);
            // The badge is VISIBLE only when need_count equals "0"; otherwise it is INVISIBLE and
            // keeps its space.
            this.winnerIcon.setVisibility(goodsGoodsEqualsGoodsequalsVISIBLE);
            // Example: periods "3" and title "Phone" give (第3期)Phone.
            TextViewBindingAdapter.setText(this.titleText, stringStatusAndTitleDpmGoodsTitleDpmRight);
            // The text is the rmb_unit string resource followed by sumPrice. The view is GONE
            // whenever StringUtils.isEmpty(sumPrice) is true, so an empty price takes no space.
            TextViewBindingAdapter.setText(this.priceText, stringGoodsSumPriceJavaLangStringTrue0Index0Dpm0Dm);
            this.priceText.setVisibility(stringUtilisEmptyGoodsSumPriceGoodsSumPriceAndroidVISIBLEGONE);
            // Example: is_join_count "2" gives 我参与2次.
            TextViewBindingAdapter.setText(this.joinCountText, stringBuyAndGoodsIs_join_countDpmRight);
            // Example: bfb "40" gives 进度:40%, because the percent sign is appended here.
            TextViewBindingAdapter.setText(this.progressText, stringProgressAndGoodsBfbDpmRight);
            // Example: need_count "5" gives 还需5人次.
            TextViewBindingAdapter.setText(this.remainingText, stringRemainingAndGoodsNeed_countDpmRight);
            // The opposite of winnerIcon: need_count "0" makes the button INVISIBLE and any other
            // value makes it VISIBLE, so exactly one of the two shows.
            this.buyButton.setVisibility(goodsGoodsEqualsGoodsequalsVISIBLEGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled, and the cast throws ClassCastException if the value has another
        // type. Any other id returns false and changes nothing.
        if (57 == variableId) {
            setGoods((OneYuanGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

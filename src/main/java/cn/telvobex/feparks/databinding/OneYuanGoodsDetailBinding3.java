/*
 * Binds one OneYuanGoodsVO to a goods detail layout. The constructor maps the inflated tree into a
 * 9-slot array, keeps the views and clears their binding tags, then invalidateAll schedules a
 * first full bind. setGoods stores the value, sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, derives texts and visibilities from
 * the goods, and writes them to the views. The flag word is only read or written inside
 * synchronized(this).
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class OneYuanGoodsDetailBinding3 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the progress view is found by resource id; it fills slot 8, and its tag is not
        // cleared below.
        viewsWithIds.put(R.id.progress, 8);
    }

    // 1: goods changed, 2: everything invalidated
    private long dirtyFlags = -1L;

    @Nullable
    private OneYuanGoodsVO goods;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView priceView;

    @NonNull
    private final TextView percentView;

    @NonNull
    private final TextView joinCountView;

    @NonNull
    private final TextView needCountView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView stateImage;

    public OneYuanGoodsDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The array has 9 slots, indexed 0 to 8; each cast below depends on this slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // container is the same RelativeLayout object as rootLayout.
        this.container = (RelativeLayout) bindings[0];

        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);

        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);

        this.percentView = (TextView) bindings[4];
        this.percentView.setTag(null);

        this.joinCountView = (TextView) bindings[6];
        this.joinCountView.setTag(null);

        this.needCountView = (TextView) bindings[7];
        this.needCountView.setTag(null);

        this.progressBar = (ProgressBar) bindings[8];
        this.stateImage = (ImageView) bindings[5];
        this.stateImage.setTag(null);

        setRootTag(root);
        // Sets the flags to 2, so the first bind writes every view even if setGoods is never
        // called.
        invalidateAll();
    }

    /**
     * Stores the goods before taking the lock, so the bind pass that follows sees the new value
     * together with bit 1.
     */
    public void setGoods(@Nullable OneYuanGoodsVO goods) {
        this.goods = goods;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 57 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setGoods during this pass sets a fresh bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OneYuanGoodsVO goods = this.goods;
        String goodsTitle = null;
        String goodsNeedCount = null;
        String imageUrl = null;
        String goodsPercent = null;
        String goodsIsJoinCount = null;
        String goodsImages = null;
        String goodsPrice = null;
        String priceText = null;
        int priceVisibility = 0;
        String needCount = null;
        String percent = null;
        String joinCount = null;
        int stateImageVisibility = 0;

        // Mask 3 covers bit 1 (goods set) and bit 2 (invalidated); the initial -1 also passes.
        if ((dirtyFlags & 3) != 0) {

            // With null goods every field stays null, and the concatenations below then yield text
            // such as "null\n还需人次".
            if (goods != null) {
                goodsTitle = goods.getTitle();
                goodsNeedCount = goods.getNeed_count();
                goodsPercent = goods.getBfb();
                goodsIsJoinCount = goods.getIs_join_count();
                goodsImages = goods.getImgs();
                goodsPrice = goods.getSumPrice();
            }

            // True only for the exact string "0"; a null need count gives false.
            boolean result = "0".equals(goodsNeedCount);
            needCount = goodsNeedCount + "\n还需人次";
            String percent2 = "进度:" + goodsPercent;
            joinCount = goodsIsJoinCount + "\n参与人次";
            // Only here is the image string passed through StringUtils.firstItem; the grid and
            // list bindings load the raw imgs string.
            imageUrl = StringUtils.firstItem(goodsImages);
            // The unit string from the rmb_unit resource is prefixed to the price. The text is
            // built even when the price is empty, and the visibility below then hides the view.
            priceText = priceView.getResources().getString(R.string.rmb_unit) + goodsPrice;
            boolean goodsPriceEmpty = StringUtils.isEmpty(goodsPrice);
            // Records the chosen branch in the local flag copy: 8 when the need count is "0",
            // otherwise 4.
            if ((dirtyFlags & 3) != 0) {
                if (result) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (goodsPriceEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // INVISIBLE keeps the state image's layout space, while a need count of "0" hides it.
            stateImageVisibility = result ? View.INVISIBLE : View.VISIBLE;
            // For example, bfb "40" gives "进度:40%".
            percent = percent2 + "%";
            // GONE removes the price view from layout when the price is empty.
            priceVisibility = goodsPriceEmpty ? View.GONE : View.VISIBLE;
        }

        // Same mask as above, so views are written only when bit 1 or 2 was pending.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.loadImage(this.goodsImage, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, goodsTitle);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.percentView, percent);
            TextViewBindingAdapter.setText(this.joinCountView, joinCount);
            TextViewBindingAdapter.setText(this.needCountView, needCount);
            this.stateImage.setVisibility(stateImageVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, which replaces a pending bit 1 with 2; either bit causes the same
     * full bind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value for id 57 that is not a OneYuanGoodsVO throws
        // ClassCastException at the cast.
        if (57 == variableId) {
            setGoods((OneYuanGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a OneYuanGoodsVO to a grid cell through the shared base binding. The constructor maps 7
 * slots, hands the shared views to the base and keeps the price and percent views itself. An id of
 * exactly "-1" marks the cell as a placeholder. In that case the root is made non-clickable, and
 * the image, progress bar, state layout and title turn INVISIBLE, while price and percent are
 * still set. Dirty-flag handling matches the other goods bindings: bit 1 from setGoods and bit 2
 * from invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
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

public class OneYuanGoodsGridItemBinding extends OneYuanGoodsBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * No views are looked up by id; all seven are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // 1: goods changed, 2: everything invalidated
    private long dirtyFlags = -1L;

    @NonNull
    private final TextView priceView;

    @NonNull
    private final TextView percentView;

    public OneYuanGoodsGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument to the private constructor, because Java requires the
        // super call to come first and the base constructor needs the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private OneYuanGoodsGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 root, 1 image, 2 title, 3 state layout, 6 progress bar; slots 4 and 5 are
        // kept in this class.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (ProgressBar) bindings[6], (RelativeLayout) bindings[3], (TextView) bindings[2]);

        this.rootLayout.setTag(null);
        this.goodsImage.setTag(null);

        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);

        this.percentView = (TextView) bindings[5];
        this.percentView.setTag(null);

        // The progress bar is tag-mapped here, so its tag is cleared like the rest.
        this.progressBar.setTag(null);
        this.stateLayout.setTag(null);

        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGoods(@Nullable OneYuanGoodsVO goods) {
        // Writes the protected field inherited from the base class.
        this.goods = goods;
        synchronized (this) {
            dirtyFlags |= 1;
        }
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OneYuanGoodsVO goods = this.goods;
        String goodsTitle = null;
        String priceText = null;
        String goodsPercent = null;
        String percent = null;
        String goodsId = null;
        String goodsImages = null;
        String goodsPrice = null;
        boolean clickable = false;
        int priceVisibility = 0;
        int stateVisibility = 0;

        if ((dirtyFlags & 3) != 0) {

            if (goods != null) {
                goodsTitle = goods.getTitle();
                goodsPercent = goods.getBfb();
                goodsId = goods.getId();
                goodsImages = goods.getImgs();
                goodsPrice = goods.getSumPrice();
            }

            String percent2 = "进度:" + goodsPercent;
            // A null goods gives a null id, so result is false and the cell stays visible and
            // clickable.
            boolean result = "-1".equals(goodsId);
            boolean priceEmpty = StringUtils.isEmpty(goodsPrice);
            // For example, a rmb_unit text followed by price "1" gives the unit with "1" appended.
            priceText = priceView.getResources().getString(R.string.rmb_unit) + goodsPrice;
            if ((dirtyFlags & 3) != 0) {
                if (result) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (priceEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Placeholder cells get clickable false on the root.
            clickable = result ? false : true;
            percent = percent2 + "%";
            priceVisibility = priceEmpty ? View.GONE : View.VISIBLE;
            // INVISIBLE hides the placeholder's content but keeps its layout space.
            stateVisibility = result ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setClickable(clickable);
            // The raw imgs string goes straight to loadImage.
            ViewBindings.loadImage(this.goodsImage, goodsImages);
            this.goodsImage.setVisibility(stateVisibility);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.percentView, percent);
            this.progressBar.setVisibility(stateVisibility);
            this.stateLayout.setVisibility(stateVisibility);
            TextViewBindingAdapter.setText(this.titleView, goodsTitle);
            this.titleView.setVisibility(stateVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * A pending bit 1 is replaced by 2, and both lead to the same full bind.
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
        // Only id 57 is accepted. A value of the wrong type fails the cast with
        // ClassCastException.
        if (57 == variableId) {
            setGoods((OneYuanGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

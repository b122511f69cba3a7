/*
 * Binds one OneYuanGoodsVO onto a list item: title, username, image, and a sold-out treatment for
 * an entry whose id is "-1". The public constructor maps five views by binding tag and hands the
 * root, the image and the sold-out layout to OneYuanGoodsBinding; the title and username views
 * stay private here. setGoods or setVariable(57) marks bit 1 and invalidateAll marks bit 2.
 * executeBindings takes the flags under the lock and rewrites all six view properties when either
 * bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.ViewBindings;

public class OneYuanGoodsItemBinding extends OneYuanGoodsBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * A null map means mapBindings fills every slot from binding tags and none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleText;
    private final TextView usernameText;
    private long mDirtyFlags = -1;

    public OneYuanGoodsItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Building the array inside the this(...) argument lets the private overload pass its
        // entries to super before any field is set.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private OneYuanGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, 4 the image and 1 the sold-out layout; slots 2 and 3 become the
        // title and username below.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (ImageView) bindings[4], (LinearLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.goodsImageView.setTag(null);
        this.soldOutLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.usernameText = (TextView) bindings[3];
        this.usernameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setGoods(@Nullable OneYuanGoodsVO goods) {
        this.goods = goods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property id 57 and then schedules the rebind that actually updates the views.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int goodsIdEQ = 0;
        String goodsTitle = null;
        String goodsUsername = null;
        String goodsImgs = null;
        boolean rootLayoutClickableId = false;
        // Read once into a local so that a setGoods call during the pass cannot change values
        // halfway through.
        OneYuanGoodsVO goods = this.goods;

        if ((dirtyFlags & 3) != 0) {
            String goodsId = null;
            if (goods != null) {
                goodsTitle = goods.getTitle();
                goodsUsername = goods.getUsername();
                goodsId = goods.getId();
                goodsImgs = goods.getImgs();
            }
            // Calling "-1".equals tolerates a null id: a missing goods object or id counts as a
            // normal entry.
            boolean goodsIdIsMinusOne = "-1".equals(goodsId);
            if ((dirtyFlags & 3) != 0) {
                if (goodsIdIsMinusOne) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Example: id "-1" gives 4 (INVISIBLE) for the image and sold-out layout and makes the
            // root non-clickable; "12" gives 0 (VISIBLE) and a clickable root.
            goodsIdEQ = goodsIdIsMinusOne ? 4 : 0;
            rootLayoutClickableId = !goodsIdIsMinusOne;
        }

        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setClickable(rootLayoutClickableId);
            // loadImage is called with the imgs string even when it is null or the image is about
            // to be hidden.
            ViewBindings.loadImage(this.goodsImageView, goodsImgs);
            this.goodsImageView.setVisibility(goodsIdEQ);
            this.soldOutLayout.setVisibility(goodsIdEQ);
            TextViewBindingAdapter.setText(this.titleText, goodsTitle);
            TextViewBindingAdapter.setText(this.usernameText, goodsUsername);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so after invalidation the next pass rebinds every view from
            // the current goods.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted; the cast assumes the caller passes an OneYuanGoodsVO or null.
        if (57 == variableId) {
            setGoods((OneYuanGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

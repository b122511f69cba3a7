/*
 * Binds one OneYuanGoodsVO onto a card: title, username, image, and a sold-out treatment for an
 * entry whose id is "-1". The public constructor maps five views by their binding tags and passes
 * the root, the image and the sold-out layout up to OneYuanGoodsBinding, keeping title and
 * username itself. setGoods (also reached through setVariable with id 57) marks bit 1 and
 * invalidateAll marks bit 2. executeBindings applies the goods whenever either bit is set.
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

public class OneYuanGoodsCardBinding extends OneYuanGoodsBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all five slots come from mapBindings following the layout's
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView titleText;
    private final TextView usernameText;
    private long mDirtyFlags = -1;

    public OneYuanGoodsCardBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has to exist before the superclass constructor receives its views, so it is
        // built in this argument and passed to a private overload.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private OneYuanGoodsCardBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, 4 the image, 1 the sold-out layout, 2 the title and 3 the username.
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
        // Fires property id 57, the same id that setVariable routes to this method.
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
        OneYuanGoodsVO goods = this.goods;
        if ((dirtyFlags & 3) != 0) {
            String goodsId = null;
            if (goods != null) {
                goodsTitle = goods.getTitle();
                goodsUsername = goods.getUsername();
                goodsId = goods.getId();
                goodsImgs = goods.getImgs();
            }
            // Example: id "-1" gives visibility 4 (INVISIBLE) and a non-clickable root; any other
            // id, including a null id or a null goods object, gives 0 (VISIBLE) and a clickable
            // root.
            boolean goodsIdIsMinusOne = "-1".equals(goodsId);
            if ((dirtyFlags & 3) != 0) {
                if (goodsIdIsMinusOne) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            goodsIdEQ = goodsIdIsMinusOne ? 4 : 0;
            rootLayoutClickableId = !goodsIdIsMinusOne;
        }

        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setClickable(rootLayoutClickableId);
            // The image is loaded even when the visibility set just after hides it.
            ViewBindings.loadImage(this.goodsImageView, goodsImgs);
            // Both views receive the same value, so the image and the sold-out layout are shown or
            // hidden together.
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
            // Bit 2 falls inside mask 3, so a full invalidation reapplies the goods, null or not.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 57 returns false and leaves the goods unchanged.
        if (57 == variableId) {
            setGoods((OneYuanGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

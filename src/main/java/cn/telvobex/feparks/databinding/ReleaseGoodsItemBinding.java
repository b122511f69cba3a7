/*
 * Shows one released-goods item as a card. setGoods stores the record, raises bit 0x1 and requests
 * a rebind; executeBindings then fills the content text, an image, a status icon and a prefixed
 * release time from it. The status icon is one of three drawables chosen by the status code, and
 * "0" takes precedence over the yes/no choice. State passes between the setters and
 * executeBindings only through the dirty bits, which are guarded by the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.utils.StringUtils;

public class ReleaseGoodsItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView releaseTimeText;
    @Nullable
    private ReleaseGoodsVO goods;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public ReleaseGoodsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: card at 0, image at 1, content at 2, release time at 3, status icon at 4 and
        // container at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.container = (RelativeLayout) bindings[5];
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.releaseTimeText = (TextView) bindings[3];
        this.releaseTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also reached from setVariable with id 57; the field is written before bit 0x1 is raised.
     */
    public void setGoods(@Nullable ReleaseGoodsVO goods) {
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String goodsStatus = null;
        java.lang.String releaseTimeString = null;
        java.lang.String goodsReleaseTime = null;
        java.lang.String goodsImg = null;
        boolean auditing = false;
        android.graphics.drawable.Drawable statusIconGoodsStatusRes = null;
        java.lang.String goodsContent = null;
        cn.telvobex.feparks.model.vo.ReleaseGoodsVO goodsVo = this.goods;
        // With a null goods every getter value stays null. String concatenation then gives the
        // release-time prefix followed by the text null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (goodsVo != null) {
                // read goods.status
                goodsStatus = goodsVo.getStatus();
                // read goods.releaseTime
                goodsReleaseTime = goodsVo.getReleaseTime();
                // read goods.img
                goodsImg = goodsVo.getImg();
                // read goods.content
                goodsContent = goodsVo.getContent();
            }


            // read ("放行时间：") + (goods.releaseTime)
            releaseTimeString = ("放行时间：") + (goodsReleaseTime);
            // read "0".equals(goods.status)
            auditing = "0".equals(goodsStatus);
            // Only 0x4, meaning not auditing, is read later; 0x8, 0x10 and 0x20 only record
            // branches on the local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if (auditing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Runs only when the status is not "0". Example: status "1" picks release_status_yes,
        // while "2" or null picks release_status_no.
        if ((dirtyFlags & 0x4L) != 0) {
            // read "1".equals(goods.status)
            final boolean agree = "1".equals(goodsStatus);
            if ((dirtyFlags & 0x4L) != 0) {
                if (agree) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Each drawable is looked up through the statusIcon view.
            statusIconGoodsStatusRes = agree ? getDrawableFromResource(statusIcon, R.drawable.release_status_yes) : getDrawableFromResource(statusIcon, R.drawable.release_status_no);
        }
        // For status "0" the block above did not run, so the pending icon assigned here is the
        // only value.
        if ((dirtyFlags & 0x3L) != 0) {
            // an item under review shows the pending icon instead of the approved/rejected one
            statusIconGoodsStatusRes = auditing ? getDrawableFromResource(statusIcon, R.drawable.release_status_ing) : statusIconGoodsStatusRes;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, goodsContent);
            // Only the value StringUtils.firstItem returns for the image string is loaded into the
            // image view.
            cn.telvobex.support.component.ViewBindings.loadImage(this.image, StringUtils.firstItem(goodsImg));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconGoodsStatusRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.releaseTimeText, releaseTimeString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The assignment drops any pending 0x1 bit, but 0x2 passes the same 0x3 checks, so the next
     * pass still re-reads everything.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves goods unchanged.
        if (57 == variableId) {
            setGoods((ReleaseGoodsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Shows one released-goods record. setGoods, or setVariable with id 57, stores a ReleaseGoodsVO,
 * raises bit 0x1 and requests a rebind; executeBindings then reads the record's fields into the
 * text views. Besides plain text, it builds a status label from the status code and hides the
 * image container when the image string is empty. The dirty bits are shared between the setters
 * and executeBindings, and they are only read or reset under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.utils.StringUtils;

public class ReleaseGoodsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 8);
        viewsWithIds.put(R.id.main_content, 9);
    }
    // views
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final TextView contacts;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout imageContainer;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView releaseTime;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView phone;
    /**
     * Nullable; when it is null, every field read in executeBindings stays null.
     */
    @Nullable
    private ReleaseGoodsVO goods;
    private long dirtyFlags = -1L;

    public ReleaseGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, matching the indices 0 to 9 used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.contacts = (TextView) bindings[3];
        // Only views found through a binding tag get it cleared. The id-only views, mainContent
        // and toolbarLayout, are left as they are.
        this.contacts.setTag(null);
        this.content = (TextView) bindings[6];
        this.content.setTag(null);
        this.releaseTime = (TextView) bindings[5];
        this.releaseTime.setTag(null);
        this.imageContainer = (LinearLayout) bindings[7];
        this.imageContainer.setTag(null);
        this.mainContent = (LinearLayout) bindings[9];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.phone = (TextView) bindings[4];
        this.phone.setTag(null);
        this.toolbarLayout = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field is written before the bit is raised, so the rebind requested here reads the new
     * record.
     */
    public void setGoods(@Nullable ReleaseGoodsVO goods) {
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers registered for id 57 are notified; setVariable accepts the same id.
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
        java.lang.String goodsReleaseTime = null;
        java.lang.String goodsImg = null;
        java.lang.String goodsContent = null;
        java.lang.String goodsPhone = null;
        String goodsStatus = null;
        // Defaults to 0, the value of View.VISIBLE, but it is only applied inside the 0x3 block,
        // where it is always recomputed first.
        int imgUrlVisible = 0;
        java.lang.String goodsContacts = null;
        java.lang.String goodsDate = null;
        boolean auditing = false;
        java.lang.String goodsStatusText = null;
        cn.telvobex.feparks.model.vo.ReleaseGoodsVO goodsVo = this.goods;
        if ((dirtyFlags & 0x3L) != 0) {
            if (goodsVo != null) {
                goodsReleaseTime = goodsVo.getReleaseTime();
                goodsImg = goodsVo.getImg();
                goodsContent = goodsVo.getContent();
                goodsPhone = goodsVo.getPhone();
                goodsStatus = goodsVo.getStatus();
                goodsContacts = goodsVo.getContacts();
                goodsDate = goodsVo.getDate();
            }
            final boolean imgUrlEmpty = StringUtils.isEmpty(goodsImg);
            // Status "0" is the auditing case. Any other value, including null, goes on to the
            // check for "1" below.
            auditing = "0".equals(goodsStatus);
            // Bits 0x4/0x8 and 0x10/0x20 are raised only on the local copy to record which branch
            // was taken; of these, only 0x10 is read again further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if (imgUrlEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (auditing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            imgUrlVisible = imgUrlEmpty ? View.GONE : View.VISIBLE;
        }
        // Reached only when the status is not "0". Example: status "1" gives "可放行", while "2" or a
        // null status gives "不通过".
        if ((dirtyFlags & 0x10L) != 0) {
            final boolean agree = "1".equals(goodsStatus);
            if ((dirtyFlags & 0x10L) != 0) {
                if (agree) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            goodsStatusText = agree ? "可放行" : "不通过";
        }
        // For status "0" the 0x10 block was skipped, so goodsStatusText is still null here and
        // becomes "审核中".
        if ((dirtyFlags & 0x3L) != 0) {
            if (auditing) {
                goodsStatusText = "审核中";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contacts, goodsContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, goodsContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.releaseTime, goodsReleaseTime);
            // imageContainer is GONE when the image string is empty and VISIBLE otherwise.
            this.imageContainer.setVisibility(imgUrlVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, goodsStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, goodsDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, goodsPhone);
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
     * Replaces every bit with 0x2, which lies inside the 0x3 mask, so the next pass re-reads every
     * field.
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

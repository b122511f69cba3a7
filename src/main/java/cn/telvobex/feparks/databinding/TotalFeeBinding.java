/*
 * Loads an image URL into a resizable image view of a fee summary layout, with a drawable as
 * placeholder, and exposes the fee layout, fee text and tip text views. setImageUrl, also reached
 * through setVariable with id 48, stores the URL, sets bit 0x1, notifies listeners and schedules a
 * rebind; invalidateAll sets bit 0x2. When either bit is pending, executeBindings passes the URL
 * and the placeholder to ViewBindings.loadImageWithPlaceholder.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.ResizableImageView;

public class TotalFeeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 come from ids; slot 1 is the tagged rewardImg and slot 0 the root, five
        // slots in total.
        sViewsWithIds.put(R.id.total_fee_layout, 2);
        sViewsWithIds.put(R.id.total_fee_tv, 3);
        sViewsWithIds.put(R.id.tip_text, 4);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ResizableImageView rewardImg;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final LinearLayout totalFeeLayout;
    @NonNull
    public final TextView totalFeeTv;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;
    @Nullable
    private String imageUrl;

    public TotalFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rewardImg = (ResizableImageView) bindings[1];
        // rewardImg was found by its tag, so that tag is cleared like the root's.
        this.rewardImg.setTag(null);
        this.tipText = (TextView) bindings[4];
        this.totalFeeLayout = (LinearLayout) bindings[2];
        this.totalFeeTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // ORed in so that a pending full-invalidate bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        // 48 is the same id that setVariable accepts for the URL.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so a full invalidate reloads the image even when the
            // URL is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String imageUrl = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the bits are cleared; a concurrent setImageUrl sets a new bit and gets
        // another rebind.
        imageUrl = this.imageUrl;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, so a null URL is still passed on; what happens then depends on
            // loadImageWithPlaceholder.
            ViewBindings.loadImageWithPlaceholder(this.rewardImg, imageUrl, R.drawable.pay_reward_bg);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a non-String value for 48 throws ClassCastException.
        if (48 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }
}

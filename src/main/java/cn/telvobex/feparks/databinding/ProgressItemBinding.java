/*
 * Binds a list item that has a title text, a create-time text and a status image. Whenever a
 * rebind is pending, executeBindings copies titleVal and createtime from the progress field into
 * the two texts, and writes null to both while progress is null. markAllDirty and invalidateAll
 * set the flag to 2 and schedule that rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ProgressVO;

public class ProgressItemBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    /**
     * Public, unlike the private root fields in most sibling bindings.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView statusImage;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private ProgressVO progress;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    public final TextView titleText;

    static {
        // Only status_img is found by ID, at slot 3. Slots 1 and 2 hold the title and create-time
        // texts, which mapBindings locates by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_img, 3);
    }

    public ProgressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] objs = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (RelativeLayout) objs[0];
        rootLayout.setTag(null);
        titleText = (TextView) objs[1];
        // Clears the binding tag used to find the view, as is done for the create-time text and
        // the root.
        titleText.setTag(null);
        createTimeText = (TextView) objs[2];
        createTimeText.setTag(null);
        statusImage = (ImageView) objs[3];
        setRootTag(root);

        // Sets the flags from -1 to 2, so the first executeBindings passes the mask check below.
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so both texts come from the same object within one pass.
        ProgressVO progress = this.progress;
        String titleVal;
        String createtime;
        // Example: after construction the flags are 2, and 2 & 3 = 2, which is nonzero; progress
        // is null, so titleVal and createtime both become null.
        if (((prevDirty & 3) != 0) && (progress != null)) {
            titleVal = progress.getTitleVal();
            createtime = progress.getCreatetime();
        } else {
            createtime = null;
            titleVal = null;
        }
        // When the flags hold neither bit 1 nor bit 2, both texts are left unchanged.
        if ((prevDirty & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, titleVal);
            TextViewBindingAdapter.setText(createTimeText, createtime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

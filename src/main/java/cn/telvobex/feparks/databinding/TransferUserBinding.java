/*
 * Exposes the views of a form that asks for a user name: a title row, a user name input and a
 * transfer text. The constructor fills a four-slot array through mapBindings, casts each slot into
 * a field and schedules the first rebind. The binding holds no variables, so executeBindings
 * clears the dirty flags and leaves every view as inflated.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TransferUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout usernameLayout;
    @NonNull
    public final TextView transferTv;
    @NonNull
    public final EditText usernameEdt;
    private long mDirtyFlags = -1L;

    static {
        // R.id.title lands in usernameLayout at slot 1, while username_edt and transfer fill slots
        // 2 and 3. The array size of four counts the root at slot 0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.username_edt, 2);
        sViewsWithIds.put(R.id.transfer, 3);
    }

    public TransferUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameLayout = (LinearLayout) bindings[1];
        this.transferTv = (TextView) bindings[3];
        this.usernameEdt = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the synchronized block, so scheduling never runs while
        // this binding's lock is held.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

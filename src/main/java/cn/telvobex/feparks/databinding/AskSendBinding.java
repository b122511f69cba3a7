/*
 * Holds the views of the question-sending screen: title and content inputs, the send area and
 * button, and the toolbar. It binds no data: setVariable rejects every id, and executeBindings
 * only takes and clears mDirtyFlags. Callers read and write the public view fields directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AskSendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then invalidateAll sets it to 0x1, the only flag this binding
     * uses.
     */
    private long mDirtyFlags = -1L;
    public final EditText contentEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    public final RelativeLayout sendLayout;
    public final TextView sendButton;
    public final EditText titleEdit;
    @Nullable
    public final View toolbarLayout;

    public AskSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots: slots 1 to 5 come from the ids in sViewsWithIds, and only the root at slot 0
        // is located by a binding tag, so only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.contentEdit = (EditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendLayout = (RelativeLayout) bindings[4];
        this.sendButton = (TextView) bindings[5];
        this.titleEdit = (EditText) bindings[2];
        this.toolbarLayout = (View) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag still schedules a pass, which does nothing except clear the
            // flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags here is the only effect of a binding pass, and it makes
            // hasPendingBindings report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.send, 4);
        sViewsWithIds.put(R.id.send_btn, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }
}

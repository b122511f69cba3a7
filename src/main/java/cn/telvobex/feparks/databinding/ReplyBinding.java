/*
 * Maps a reply bar: a LinearLayout root at slot 0, an EditText at slot 1 and a Button at slot 2,
 * with the two children located by id. The constructor clears the root's binding tag, stores the
 * binding on the root and calls invalidateAll, which sets flag 1 and requests a rebind.
 * hasPendingBindings then reports true until executeBindings zeroes the flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

/**
 * Binding for a LinearLayout root holding the reply EditText and Button. It has no variables, so
 * executeBindings() only clears the dirty flags.
 */
public class ReplyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reply_edt, 1);
        sViewsWithIds.put(R.id.reply_btn, 2);
    }

    @NonNull
    public final Button replyBtn;
    @NonNull
    public final EditText replyEdt;
    @NonNull
    public final EditText replyEdit;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first
     * executeBindings() has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout replyLayout;

    public ReplyBinding(@NonNull android.databinding.DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.replyBtn = (Button) bindings[2];
        this.replyEdt = (EditText) bindings[1];
        // replyEdt and replyEdit are both taken from slot 1, so they refer to the same EditText
        // object.
        this.replyEdit = (EditText) bindings[1];
        this.replyLayout = (LinearLayout) bindings[0];
        this.replyLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag value is read and the field zeroed in one locked step, so hasPendingBindings()
        // turns false once this pass has run.
        synchronized (this) {
            long l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

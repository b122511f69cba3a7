/*
 * Holds direct references to the views of a form layout: four text inputs, a tip text, an add
 * button, a file list view and send controls. The constructor finds each view once through
 * mapBindings and keeps it in a final field, so callers read fields instead of searching the
 * hierarchy. No data variables are bound, so the dirty-flag methods only record and clear a
 * pending pass in which nothing is written to the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.gallery.TakeFileListView;

public class FeedbackBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these slots run 1 to 9 and the constructor asks for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.contact, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.add_file_tip, 5);
        sViewsWithIds.put(R.id.add_file_btn, 6);
        sViewsWithIds.put(R.id.take_file_list, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.send_btn, 9);
    }
    // views
    @NonNull
    public final ImageView addFileButton;
    @NonNull
    public final TextView addFileTipText;
    @NonNull
    public final EditText contactEdit;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final RelativeLayout sendLayout;
    @NonNull
    public final TextView sendButtonText;
    @NonNull
    public final TakeFileListView takeFileListView;
    @NonNull
    public final EditText titleEdit;

    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every non-root view is found by id through sViewsWithIds, so only the root has its tag
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addFileButton = (ImageView) bindings[6];
        this.addFileTipText = (TextView) bindings[5];
        this.contactEdit = (EditText) bindings[3];
        this.contentEdit = (EditText) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[4];
        this.sendLayout = (RelativeLayout) bindings[8];
        this.sendButtonText = (TextView) bindings[9];
        this.takeFileListView = (TakeFileListView) bindings[7];
        this.titleEdit = (EditText) bindings[1];
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass, which clears it.
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

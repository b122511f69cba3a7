/*
 * Holds typed references to a suggestion or complaint form: a type radio group with two radio
 * buttons, a topic field, a photo grid, contact and phone fields, and a send area with its button.
 * The constructor finds every view by id through mapBindings, then invalidates. No variables are
 * bound, so callers read and write the form only through these public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.gallery.TakePhotoGridView;

public class SuggestFormBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton complaintRadio;
    @NonNull
    public final EditText contactEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final RelativeLayout sendLayout;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final RadioButton suggestRadio;
    @NonNull
    public final TakePhotoGridView photoGrid;
    @NonNull
    public final EditText topicEdit;
    @NonNull
    public final RadioGroup typeGroup;
    /**
     * Set to 0x1 by the constructor's invalidateAll and cleared to 0 by executeBindings.
     * hasPendingBindings is true only between those two calls.
     */
    private long dirtyFlags = -1;

    static {
        // All nine views are found by id, in slots 1 to 9, with the root in slot 0. That is why
        // mapBindings is asked for 10 entries. None of them carries a binding tag to clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_group, 1);
        sViewsWithIds.put(R.id.suggest, 2);
        sViewsWithIds.put(R.id.complaint, 3);
        sViewsWithIds.put(R.id.topic_content, 4);
        sViewsWithIds.put(R.id.take_photo_grid, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.send_btn, 9);
    }

    public SuggestFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.complaintRadio = (RadioButton) bindings[3];
        this.contactEdit = (EditText) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[7];
        this.sendLayout = (RelativeLayout) bindings[8];
        this.sendButton = (TextView) bindings[9];
        this.suggestRadio = (RadioButton) bindings[2];
        this.photoGrid = (TakePhotoGridView) bindings[5];
        this.topicEdit = (EditText) bindings[4];
        this.typeGroup = (RadioGroup) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags to 0 under the lock; with no variables, nothing is copied into the
     * form's views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The form binds no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

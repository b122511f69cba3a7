/*
 * Binds the form screen layout and gives callers typed references to its views: a scroll view
 * wrapping the form container, a send area with its button, and a loading mask. No variables or
 * expressions are bound. executeBindings therefore only clears the dirty word that invalidateAll
 * sets, and setVariable returns false for every id. Callers fill and wire the exposed views
 * themselves after inflation.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.support.view.LoadingMaskView;

public class FormViewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five id-mapped views take slots 1–5 in this order. Slot 0 is reserved for the root
        // layout.
        sViewsWithIds.put(R.id.scroll_container, 1);
        sViewsWithIds.put(R.id.form_main, 2);
        sViewsWithIds.put(R.id.send, 3);
        sViewsWithIds.put(R.id.send_btn, 4);
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }

    @NonNull
    public final FormViewContainer formView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout sendContainer;
    @NonNull
    public final TextView sendButton;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public FormViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.formView = (FormViewContainer) bindings[2];
        this.loadingMaskView = (LoadingMaskView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the other views are found by id, not by binding tag.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.sendContainer = (RelativeLayout) bindings[3];
        this.sendButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings
            // resets the word to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id, including ones other layouts accept, returns
        // false.
        return false;
    }
}

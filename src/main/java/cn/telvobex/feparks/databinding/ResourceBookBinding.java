/*
 * Exposes the views of a resource booking form as typed public fields: two editable text fields,
 * labels, a scroll container and the book button. mapBindings fills nine slots. Slot 0 is the
 * root, whose binding tag is then cleared, and slots 1 to 8 are looked up through the id table in
 * the static block. No variables exist, so executeBindings only clears the pending bits. Every
 * form value must be read from and written to the fields directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ResourceBookBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;
    @NonNull
    public final LinearLayout bookBtnLayer;
    /**
     * Private; callers reach the root through the base class's getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button bookButton;
    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    public final TextView newsListTitle;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final TextView typeName;
    @NonNull
    public final EditText resTitle;
    @NonNull
    public final EditText summary;
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. It only makes hasPendingBindings report
            // true until the empty pass runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ResourceBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot numbers must match the static block: slot 8 is book_btn and slot 7 is book_btn_lyr.
        this.bookButton = (Button) bindings[8];
        this.bookBtnLayer = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsListTitle = (TextView) bindings[4];
        this.resTitle = (EditText) bindings[5];
        this.scrollWrap = (ScrollView) bindings[2];
        this.summary = (EditText) bindings[6];
        // Nullable and typed as View, so callers cast and null-check it.
        this.toolbarLayout = (View) bindings[1];
        this.typeName = (TextView) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ResourceBookBinding.sViewsWithIds.put(R.id.toolbar_layout, 1);
        ResourceBookBinding.sViewsWithIds.put(R.id.scroll_wrap, 2);
        ResourceBookBinding.sViewsWithIds.put(R.id.type_name, 3);
        ResourceBookBinding.sViewsWithIds.put(R.id.news_list_title, 4);
        ResourceBookBinding.sViewsWithIds.put(R.id.res_title, 5);
        ResourceBookBinding.sViewsWithIds.put(R.id.summary, 6);
        ResourceBookBinding.sViewsWithIds.put(R.id.book_btn_lyr, 7);
        ResourceBookBinding.sViewsWithIds.put(R.id.book_btn, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every id, so binding a variable on this layout has no effect.
        return false;
    }
}

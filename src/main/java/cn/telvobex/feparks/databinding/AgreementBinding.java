/*
 * Gives typed access to the views of a layout holding a web progress bar, a web view and an action
 * area with refuse and agree text buttons, and binds no data to them. The constructor maps the
 * inflated tree into a six-slot array, stores each view, attaches this binding to the root and
 * calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings only
 * copies and clears the flags, so once it has run hasPendingBindings reports false until
 * invalidateAll is called again.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AgreementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is not in this map
        // and holds the root.
        sViewsWithIds.put(R.id.web_progress, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.action_area, 3);
        sViewsWithIds.put(R.id.refuse_btn, 4);
        sViewsWithIds.put(R.id.agree_btn, 5);
    }

    @NonNull
    public final LinearLayout actionArea;
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView refuseButton;
    @NonNull
    public final ProgressBar webProgress;
    @NonNull
    public final WebView webView;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public AgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root in slot 0 plus the five mapped ids; a smaller size would put an
        // index used below out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionArea = (LinearLayout) bindings[3];
        this.agreeButton = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refuseButton = (TextView) bindings[4];
        this.webProgress = (ProgressBar) bindings[1];
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets, since it declares no variables.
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
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the same lock that invalidateAll uses, so a
            // concurrent invalidation is not half-applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id is rejected.
        return false;
    }
}

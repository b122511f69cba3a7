/*
 * Binds the about screen's layout. The constructor finds its views through the data binding
 * library, and executeBindings writes one derived string into versionText. mapBindings fills an
 * eight-slot array. Slot 0 is the root, slot 1 is the tagged version label, and slots 2 to 7 come
 * from the resource-id table built in the static block. The label text joins two string resources
 * with versionName. Whether a pass rebuilds it depends on the dirtyFlags bits.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AboutBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView adText;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout shareApp;
    @NonNull
    public final LinearLayout versionUpdateLayout;
    @NonNull
    public final RelativeLayout imgBg;
    @NonNull
    public final LinearLayout clauseLayout;
    @NonNull
    public final TextView csText;
    private static final IncludedLayouts sIncludes;
    @NonNull
    public final TextView versionText;
    @Nullable
    private String versionName;
    /**
     * Holds the pending-work bits. invalidateAll sets 2, and executeBindings rebuilds the label
     * whenever bit 1 or bit 2 (mask 3) is set.
     */
    private long dirtyFlags;

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String name = null;
        String text = null;
        // Snapshot and clear under the lock, so that a flag another thread sets after this point
        // waits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        name = this.versionName;
        if((3L & dirtyFlags) != 0L ) {
            // Both resources are resolved from the label's own Resources. A null versionName is
            // appended by Java concatenation as the text "null".
            text = this.versionText.getResources().getString(R.string.app_name) + this.versionText.getResources().getString(R.string.two_blank) + name;
        }
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with 2, which falls inside mask 3, so the next executeBindings
     * pass rewrites versionText. requestRebind schedules that pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public AboutBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks everything dirty before mapping; invalidateAll below then narrows it to 2.
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, AboutBinding2.sIncludes, AboutBinding2.sViewsWithIds);
        this.adText = (TextView) bindings[7];
        this.clauseLayout = (LinearLayout) bindings[4];
        this.csText = (TextView) bindings[6];
        this.imgBg = (RelativeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the layout gives bound views. Only the root and versionText carry
        // one here.
        this.rootLayout.setTag(null);
        this.shareApp = (LinearLayout) bindings[5];
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.versionUpdateLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Maps layout ids to array slots for mapBindings. If a listed id is absent from the
        // layout, its slot and the matching cast field stay null.
        sViewsWithIds = new SparseIntArray();
        AboutBinding2.sViewsWithIds.put(R.id.img_bg, 2);
        AboutBinding2.sViewsWithIds.put(R.id.versionUpdate_li, 3);
        AboutBinding2.sViewsWithIds.put(R.id.clause_li, 4);
        AboutBinding2.sViewsWithIds.put(R.id.share_app, 5);
        AboutBinding2.sViewsWithIds.put(R.id.cs_textview, 6);
        AboutBinding2.sViewsWithIds.put(R.id.ad_textview, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables exist, so every id is rejected with false.
        return false;
    }
}

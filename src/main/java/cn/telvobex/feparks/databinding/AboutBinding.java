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

public class AboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 8 are found by resource id, and slots 0 to 2 come from binding tags in the
        // layout; mapBindings places each view at the index given here.
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.versionUpdate_li, 4);
        sViewsWithIds.put(R.id.clause_li, 5);
        sViewsWithIds.put(R.id.share_app, 6);
        sViewsWithIds.put(R.id.cs_textview, 7);
        sViewsWithIds.put(R.id.ad_textview, 8);
    }

    @NonNull
    public final TextView adText;

    @NonNull
    public final LinearLayout clauseLayout;

    @NonNull
    public final TextView csText;

    @NonNull
    public final RelativeLayout imgBackground;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView copyrightText;

    @Nullable
    private String year;

    @Nullable
    private String versionName;

    @NonNull
    public final LinearLayout shareAppLayout;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final LinearLayout versionUpdateLayout;

    /**
     * Bit 0x1 guards year, 0x2 guards versionName and 0x4 forces every view; the initial -1 is
     * overwritten with 0x4 when the constructor calls markDirty.
     */
    private long dirtyFlags = -1;

    public AboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: index 0 is the root, 1 and 2 are the tagged text views written later, and 3
        // to 8 are the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adText = (TextView) bindings[8];
        this.clauseLayout = (LinearLayout) bindings[5];
        this.csText = (TextView) bindings[7];
        this.imgBackground = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views reached through a layout tag have that tag cleared once resolved; id-mapped views
        // keep their tags.
        this.rootLayout.setTag(null);
        this.copyrightText = (TextView) bindings[2];
        this.copyrightText.setTag(null);
        this.shareAppLayout = (LinearLayout) bindings[6];
        this.appNameText = (TextView) bindings[1];
        this.appNameText.setTag(null);
        this.versionUpdateLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a bit that another thread sets during
        // this pass stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String year = this.year;
        final String versionName = this.versionName;
        String yearAppAppendToyearAppJavaLangObjectNull = null;
        if ((dirtyFlags & 0x5L) != 0) {
            yearAppAppendToyearAppJavaLangObjectNull = ("Copyright " + "\u00a9" + year)
                    + " 样本科技集团";
        }
        String appNameTextResourcesGetStringRStringAppNameAppendAppNameTextResourcesGetStringRStringTwoBlank = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // The app name and the two_blank resource strings are looked up through the text
            // view's own resources on every pass, then versionName is appended.
            appNameTextResourcesGetStringRStringAppNameAppendAppNameTextResourcesGetStringRStringTwoBlank = this.appNameText.getResources().getString(R.string.app_name) + this.appNameText.getResources().getString(R.string.two_blank) + versionName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.copyrightText, yearAppAppendToyearAppJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.appNameText, appNameTextResourcesGetStringRStringAppNameAppendAppNameTextResourcesGetStringRStringTwoBlank);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

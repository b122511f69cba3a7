package cn.telvobex.feparks.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import cn.telvobex.feparks.R;

public class AboutUsBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array. Slots 0 to 2 are absent here; they
        // are the root and the two views that receive text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.img_bg, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.versionUpdate_li, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.clause_li, 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.share_app, 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.cs_textview, 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ad_textview, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView adTextView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout clauseLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView csTextView;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout imgBg;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Private because only executeBindings writes its text.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView copyrightView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout shareApp;
    @android.support.annotation.NonNull
    public final android.widget.TextView appNameView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout versionUpdateLayout;
    // variables
    @Nullable
    private String copyrightYear;
    @Nullable
    private String versionName;

    public AboutUsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adTextView = (android.widget.TextView) bindings[8];
        this.clauseLayout = (android.widget.LinearLayout) bindings[5];
        this.csTextView = (android.widget.TextView) bindings[7];
        this.imgBg = (android.widget.RelativeLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the views not listed in sViewsWithIds have their tag cleared.
        this.rootLayout.setTag(null);
        this.copyrightView = (android.widget.TextView) bindings[2];
        this.copyrightView.setTag(null);
        this.shareApp = (android.widget.LinearLayout) bindings[6];
        this.appNameView = (android.widget.TextView) bindings[1];
        this.appNameView.setTag(null);
        this.versionUpdateLayout = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills both texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x4 alone already selects both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setCopyrightYear(@Nullable String CopyrightYear) {
        this.copyrightYear = CopyrightYear;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 58 is the variable id that setVariable maps back to this setter.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * The constructor registers no observable fields, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during the rest of this pass sets a
        // fresh bit and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CopyrightYearSubId0 = null;
        java.lang.String versionNameAndappNameView1 = null;
        java.lang.String versionName = this.versionName;
        java.lang.String copyrightYear = this.copyrightYear;

        // 0x5 matches a changed year or a full refresh. A null year is concatenated as the text
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
                CopyrightYearSubId0 = ("Copyright ©" + copyrightYear)+ " Example Corp.";
        }
        if ((dirtyFlags & 0x6L) != 0) {
                versionNameAndappNameView1 = (appNameView.getResources().getString(R.string.app_name)) + (appNameView.getResources().getString(R.string.two_blank));
                versionNameAndappNameView1 = versionNameAndappNameView1 + versionName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightView, CopyrightYearSubId0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameView, versionNameAndappNameView1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CopyrightYear
        flag 1 (0x2L): versionName
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (58 == variableId) {
            setCopyrightYear((String) variable);
        } else if (56 == variableId) {
            setVersionName((String) variable);
        } else {
            return false;
        }
        return true;
    }
}

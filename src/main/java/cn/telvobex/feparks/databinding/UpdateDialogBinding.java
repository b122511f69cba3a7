/*
 * Binds an update dialog to two variables: latestVersion drives the version text and
 * updateRequired decides whether the hint view is shown. Each setter ORs in its own dirty bit,
 * announces its property id and requests a rebind. updateRequired uses bit 1 and latestVersion
 * uses bit 2. executeBindings uses mask 5 for the hint and mask 6 for the version text, so a
 * change to one variable updates only its own view. invalidateAll's bit 4 refreshes both. The
 * buttons, checkbox and content views are only looked up by id and are left for callers to fill
 * and wire.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class UpdateDialogBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView updateHint;
    @NonNull
    public final TextView updateContent;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout updateFrame;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CheckBox idCheck;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView versionText;
    @Nullable
    private String latestVersion;
    /**
     * Bit 1 means updateRequired changed, bit 2 means latestVersion changed, and bit 4 means a
     * full refresh. After setLatestVersion alone the value is 2: 2 & 5 is 0 while 2 & 6 is 2, so
     * only versionText is rewritten.
     */
    private long dirtyFlags;
    @Nullable
    private Boolean updateRequired;

    public void setLatestVersion(@Nullable String latestVersion) {
        this.latestVersion = latestVersion;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Property id 56 must match the id setVariable routes to this setter.
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean updateRequired = this.updateRequired;
        
        String value = this.latestVersion;
        int updateHintAndroidViewVISIBLEAndroidViewGONE = 0;
        // This local String shadows the TextView field of the same name. The view is reached below
        // as this.updateHint, and the string goes to versionText.
        String updateHint = null;
        
        if ((dirtyFlags & 5L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset updateRequired hides the hint
            // instead of throwing on unboxing.
            boolean updateRequiredBoolean = ViewDataBinding.safeUnbox(updateRequired);
            if ((dirtyFlags & 5L) != 0L) {
                if (updateRequiredBoolean) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            updateHintAndroidViewVISIBLEAndroidViewGONE = (updateRequiredBoolean) ? View.VISIBLE : View.GONE;
        }
        
        if ((dirtyFlags & 6L) != 0L) {
            // A null latestVersion still yields the label followed by the text "null".
            updateHint = "最新版本:" + value;
        }
        
        if ((dirtyFlags & 5L) != 0L) {
            this.updateHint.setVisibility(updateHintAndroidViewVISIBLEAndroidViewGONE);
        }
        
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, updateHint);
        }
    }

    public void setUpdateRequired(@Nullable Boolean updateRequired) {
        this.updateRequired = updateRequired;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Announces property id 16, which setVariable also maps to this setter.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both mask 5 and mask 6, so the next pass updates the hint
            // visibility and the version text together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public UpdateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: 0 is the root, 1 (versionText) and 2 (the hint) come from binding tags, and
        // 3 to 7 are the dialog controls listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateHint = (TextView) bindings[2];
        this.updateHint.setTag(null);
        this.updateContent = (TextView) bindings[4];
        this.updateFrame = (LinearLayout) bindings[3];
        this.cancelButton = (Button) bindings[7];
        this.idCheck = (CheckBox) bindings[5];
        this.okButton = (Button) bindings[6];
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        UpdateDialogBinding.sViewsWithIds.put(R.id.update_frame, 3);
        UpdateDialogBinding.sViewsWithIds.put(R.id.update_content, 4);
        UpdateDialogBinding.sViewsWithIds.put(R.id.update_id_check, 5);
        UpdateDialogBinding.sViewsWithIds.put(R.id.update_id_ok, 6);
        UpdateDialogBinding.sViewsWithIds.put(R.id.update_id_cancel, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 56 and 16 must match the ones the two setters announce; any other id returns false
        // and stores nothing.
        if (56 == variableId) {
            setLatestVersion((String) variable);
        } else if (16 == variableId) {
            setUpdateRequired((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}

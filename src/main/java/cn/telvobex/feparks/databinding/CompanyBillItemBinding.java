/*
 * Locates a company bill row's root (slot 0) and five id-located views (slots 1 to 5): company
 * name, money, date and two images. It exposes them as fields for other code to fill. There are no
 * bound variables, so setVariable rejects every id and executeBindings only clears the dirty bit.
 * invalidateAll uses bit 0x1 here because no variable bit is needed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class CompanyBillItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 5, and the constructor reads these views from those indexes.
        sViewsWithIds.put(R.id.company_name, 1);
        sViewsWithIds.put(R.id.money, 2);
        sViewsWithIds.put(R.id.show_up_img, 3);
        sViewsWithIds.put(R.id.show_date, 4);
        sViewsWithIds.put(R.id.show_next_img, 5);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView companyNameText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView showDateText;
    @NonNull
    public final ImageView showNextImage;
    @NonNull
    public final ImageView showUpImage;

    public CompanyBillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the tagged root at 0 and the five id-located views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.companyNameText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has a binding tag to clear. The five other views were found by id.
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.showDateText = (TextView) bindings[4];
        this.showNextImage = (ImageView) bindings[5];
        this.showUpImage = (ImageView) bindings[3];
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings is true until the first executeBindings pass clears
        // it.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // No view is written. Clearing the bit is the whole effect of the pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}

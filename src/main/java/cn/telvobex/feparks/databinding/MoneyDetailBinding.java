/*
 * Holds typed references to a money detail layout: company name, amount, a date with up and next
 * images, a frame for a detail list and the toolbar. Nothing is bound from data, so the text and
 * images of these views are set only through the public fields. The constructor builds a nine-slot
 * array with mapBindings, then sets the flags to 0x4 and requests a rebind whose executeBindings
 * only clears them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class MoneyDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView companyNameText;
    @NonNull
    public final FrameLayout detailList;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Public and never written by this class; its text is whatever the caller sets.
     */
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView showDateText;
    @NonNull
    public final ImageView showNextImage;
    @NonNull
    public final ImageView showUpImage;
    /**
     * The only field annotated as nullable, though it is read from slot 1 like the rest.
     */
    @Nullable
    public final View toolbarLayout;

    /**
     * Starts as all ones and is replaced by 0x4 in the constructor; it only feeds
     * hasPendingBindings.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Supplies slots 1 to 8 in the constructor's array; slot 0, the root, is found without an id.
     */
    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.head, 2);
        viewIds.put(R.id.company_name, 3);
        viewIds.put(R.id.money, 4);
        viewIds.put(R.id.show_up_img, 5);
        viewIds.put(R.id.show_date, 6);
        viewIds.put(R.id.show_next_img, 7);
        viewIds.put(R.id.detail_list, 8);
    }

    public MoneyDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indexes 0 to 8; each cast below must match the class of the view found in
        // its slot or construction throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.companyNameText = (TextView) bindings[3];
        this.detailList = (FrameLayout) bindings[8];
        this.headLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag below attaches this binding to it.
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.showDateText = (TextView) bindings[6];
        this.showNextImage = (ImageView) bindings[7];
        this.showUpImage = (ImageView) bindings[5];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        // Sets the flags to 0x4 and schedules a rebind that only clears them again.
        invalidateFields();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all this does, because the layout has no variables and no bound
        // view.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    public void invalidateFields() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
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

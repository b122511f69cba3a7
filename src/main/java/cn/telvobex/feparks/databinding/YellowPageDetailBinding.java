/*
 * Binds one YellowPageVO to a detail screen: its logo string goes to two image views, and its
 * release phone and wnet strings go to two text views. setYellowPage stores the value, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2; executeBindings reads the value
 * once and, when either bit is set, pushes the three strings to the four views. The toolbar layout
 * is found by id and exposed to callers but receives no bound value.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.component.ViewBindings;

public class YellowPageDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar is found by id; slots 0 to 4 are the bound views located through their
        // layout tags.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
    }

    /**
     * toolbarLayout holds the toolbar_layout view from slot 5 and is marked nullable.
     */
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final ImageView logoImage;
    /**
     * Written only by setYellowPage and read once per executeBindings pass.
     */
    @Nullable
    private YellowPageVO mYellowPage;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView secondaryImage;
    @NonNull
    private final TextView releaseTelView;
    @NonNull
    private final TextView wnetView;

    public YellowPageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 6 must reach slot 5, or toolbarLayout would be missing from the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryImage = (ImageView) bindings[2];
        this.secondaryImage.setTag(null);
        this.releaseTelView = (TextView) bindings[3];
        this.releaseTelView.setTag(null);
        this.wnetView = (TextView) bindings[4];
        this.wnetView.setTag(null);
        // Unlike the five bound views above, the toolbar's tag is left in place.
        this.toolbarLayout = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the field keeps the whole pass on one value if setYellowPage replaces it
        // meanwhile.
        YellowPageVO yellowPage = mYellowPage;
        java.lang.String yellowPageLogo = null;
        java.lang.String yellowPageWnet = null;
        java.lang.String yellowPageReleaseTel = null;

        // 0x3 joins the setter's bit 0x1 and invalidateAll's bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null value all three strings stay null and are still passed to every view
                // below, replacing what was there before.
                if (yellowPage != null) {
                    // read yellowPage.logo
                    yellowPageLogo = yellowPage.getLogo();
                    // read yellowPage.wnet
                    yellowPageWnet = yellowPage.getWnet();
                    // read yellowPage.releaseTel
                    yellowPageReleaseTel = yellowPage.getReleaseTel();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The same logo string feeds loadRoundCornersImage for logoImage and loadCircleImage
            // for secondaryImage.
            ViewBindings.loadRoundCornersImage(this.logoImage, yellowPageLogo);
            ViewBindings.loadCircleImage(this.secondaryImage, yellowPageLogo);
            TextViewBindingAdapter.setText(this.releaseTelView, yellowPageReleaseTel);
            TextViewBindingAdapter.setText(this.wnetView, yellowPageWnet);
        }
    }

    public void setYellowPage(@Nullable YellowPageVO yellowPage) {
        this.mYellowPage = yellowPage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 57 matches the id that setVariable routes to setYellowPage.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value of another type fails the cast with ClassCastException; every other id
        // returns false.
        if (57 == variableId) {
            setYellowPage((YellowPageVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds one YellowPageVO to a list row: the logo string goes to a circle image loader, and the
 * hname and release phone strings go to two text views, while a dial image view is exposed for
 * callers but not bound. setYellowPage sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x2; executeBindings reads the value once and applies all three strings when either bit is
 * set. Only the dial view is found by id.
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

public class YellowPageItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The dial view is slot 4; slots 0 to 3 are the root, logo, hname and release phone views
        // found through layout tags.
        sViewsWithIds.put(R.id.dial, 4);
    }

    @NonNull
    public final ImageView dialView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView hnameView;
    @NonNull
    public final TextView releaseTelView;
    @Nullable
    private YellowPageVO mYellowPage;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public YellowPageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: four tagged views plus the dial, so bindings[4] is the highest index read.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The dial's tag is not cleared, unlike the four bound views.
        this.dialView = (ImageView) bindings[4];
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hnameView = (TextView) bindings[2];
        this.hnameView.setTag(null);
        this.releaseTelView = (TextView) bindings[3];
        this.releaseTelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which still passes the 0x3 check in
            // executeBindings.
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
        // Read once so all three strings come from the same value.
        YellowPageVO yellowPage = mYellowPage;
        java.lang.String yellowPageLogo = null;
        java.lang.String yellowPageHname = null;
        java.lang.String yellowPageReleaseTel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null value leaves all three strings null; they are still passed to the views
                // below.
                if (yellowPage != null) {
                    // read yellowPage.logo
                    yellowPageLogo = yellowPage.getLogo();
                    // read yellowPage.releaseTel
                    yellowPageReleaseTel = yellowPage.getReleaseTel();
                    // read yellowPage.hname
                    yellowPageHname = yellowPage.getHname();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The logo string goes to ViewBindings.loadCircleImage, and the two text views get
            // hname and release phone through TextViewBindingAdapter.
            ViewBindings.loadCircleImage(this.logoImage, yellowPageLogo);
            TextViewBindingAdapter.setText(this.hnameView, yellowPageHname);
            TextViewBindingAdapter.setText(this.releaseTelView, yellowPageReleaseTel);
        }
    }

    public void setYellowPage(@Nullable YellowPageVO yellowPage) {
        this.mYellowPage = yellowPage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 57 that setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 casts to YellowPageVO, throwing ClassCastException for another non-null type; any
        // other id returns false.
        if (57 == variableId) {
            setYellowPage((YellowPageVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds one document type row: a container whose background, a title whose text and color, and a
 * divider whose visibility all follow the bound type's name and status. setDocType marks bit 0x1
 * and requests a rebind. executeBindings then computes the look from the status and applies it to
 * all three views together. Status 1 gives the selected look; any other status, or a null type,
 * gives the unselected look.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.DocTypeVO;

public class DocTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView titleText;
    @Nullable
    private DocTypeVO mDocType;
    private long mDirtyFlags = -1;

    public DocTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the container, the divider and the title, in that order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Takes effect on the next executeBindings. Passing null shows the unselected look with a null
     * title.
     */
    public void setDocType(@Nullable DocTypeVO DocType) {
        this.mDocType = DocType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 52 is the one setVariable routes to this setter.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean docTypeStatusEquals1 = false;
        DocTypeVO docType = mDocType;
        int docTypeStatus = 0;
        int containerBackgroundColor = 0;
        int titleTextColor = 0;
        int dividerVisibility = 0;
        String docTypeName = null;

        // Mask 0x3 covers setDocType (0x1) and invalidateAll (0x2). Either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null type the status stays 0, which falls into the unselected branch.
            if (docType != null) {
                docTypeStatus = docType.getStatus();
                docTypeName = docType.getName();
            }
            docTypeStatusEquals1 = (docTypeStatus) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (docTypeStatusEquals1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // status 1 marks the selected type
            containerBackgroundColor = ((docTypeStatusEquals1) ? (getColorFromResource(container, R.color.window_background)) : (getColorFromResource(container, R.color.window_background_secondary)));
            titleTextColor = ((docTypeStatusEquals1) ? (getColorFromResource(titleText, R.color.primary)) : (getColorFromResource(titleText, R.color.secondary_text)));
            // Only the selected row shows its divider; all other rows hide it with GONE, so it
            // takes no space.
            dividerVisibility = ((docTypeStatusEquals1) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The color int is wrapped in a drawable because the container's background takes a
            // drawable, not a color.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.titleText, docTypeName);
            this.titleText.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 52 is accepted; any other id returns false and leaves the row unchanged.
        if (52 == variableId) {
            setDocType((DocTypeVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

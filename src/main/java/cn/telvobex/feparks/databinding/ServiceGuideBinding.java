/*
 * Displays one ServiceGuideVO as title, content and update time in a LinearLayout. setServiceGuide
 * stores the value, sets bit 1 and requests a rebind. executeBindings then copies the three
 * strings into their TextViews when bit 1 or the full-refresh bit 2 is set. With a null guide, the
 * three views receive null text.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ServiceGuideVO;

public class ServiceGuideBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView contentText;
    /**
     * Guide being shown; null until setServiceGuide is called.
     */
    @Nullable
    private ServiceGuideVO serviceGuide;
    @NonNull
    public final TextView updateTimeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the guide changed and bit 2 means a full refresh; mask 3 tests for either.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ServiceGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = (long) -1;
        // Four slots: 0 is the root layout, 1 the title, 2 the content and 3 the update time, all
        // found by binding tag because there is no id map.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.updateTimeText = (TextView) bindings[3];
        this.updateTimeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the guide, sets bit 1 under the lock and notifies listeners with id 24, which is the
     * id setVariable accepts. It then schedules the pass that updates the text.
     */
    public void setServiceGuide(@Nullable ServiceGuideVO ServiceGuide) {
        this.serviceGuide = ServiceGuide;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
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
            this.dirtyFlags = 0;
        }
        ServiceGuideVO serviceGuide = this.serviceGuide;
        String serviceGuideUpdateTime = null;
        String serviceGuideContent = null;
        String serviceGuideTitle = null;
        // The getters are skipped when the guide is null or no relevant bit is set, which leaves
        // all three strings null.
        if ((3 & dirtyFlags) != 0 && serviceGuide != null) {
            serviceGuideUpdateTime = serviceGuide.getUpdateTime();
            serviceGuideContent = serviceGuide.getContent();
            serviceGuideTitle = serviceGuide.getTitle();
        }
        // The same mask guards the writes, so views are touched only on a pass that computed their
        // values.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, serviceGuideContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, serviceGuideUpdateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, serviceGuideTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Sets exactly bit 2, which the mask 3 recognises, and schedules a pass that rewrites all
        // three texts.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setServiceGuide((ServiceGuideVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

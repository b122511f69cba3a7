/*
 * Binds a service-switch layout of five views to ServiceBaseBinding. The public constructor maps
 * the views, and the private one passes slots 1 to 4 up, clears the root's tag and requests a
 * first bind. There are no variables or expressions, so executeBindings only resets dirtyFlags
 * under the instance lock.
 */
package cn.telvobex.feparks.databinding;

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

public class ServiceSwitchAltBinding extends ServiceBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Only slot 0, the root, is found by its binding tag. The other four slots come from these
     * ids.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.toolbar_title_tv, 2);
        viewsWithIds.put(R.id.switch_btn, 3);
        viewsWithIds.put(R.id.service_fragment_container, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ServiceSwitchAltBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ServiceSwitchAltBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot order differs from the argument order: the container is slot 4, the switch 3,
        // the toolbar 1 and the title 2.
        super(bindingComponent, root, 0
            , (FrameLayout) views[4]
            , (ImageView) views[3]
            , (LinearLayout) views[1]
            , (TextView) views[2]
        );
        this.rootLayout = (RelativeLayout) views[0];
        // Clears the tag that located the root during mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the only flag this binding uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}

/*
 * Provides typed references to a file-list block: title row, description, a list view, and an
 * empty-state line and tip under a LinearLayout root. No data is bound. The constructor maps the
 * six views, clears the root's binding tag and calls invalidateAll, whose scheduled rebind only
 * zeroes the flags under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.NoScrollListView;

public class FileListBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final TextView contentDesc;
    @NonNull

    public final View emptyLine;
    @NonNull

    public final TextView emptyTip;
    @NonNull

    public final NoScrollListView fileList;
    @NonNull

    public final LinearLayout titleContainer;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Five child ids take slots 1 to 5; slot 0 is the root, found from its binding tag.
        viewIds.put(R.id.title_container, 1);
        viewIds.put(R.id.content_desc, 2);
        viewIds.put(R.id.file_list, 3);
        viewIds.put(R.id.empty_line, 4);
        viewIds.put(R.id.empty_tip, 5);
    }

    public FileListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in all; the index for each view must stay below this size.
        Object[] views = mapBindings(bindingComponent, root, 6, includes, viewIds);
        contentDesc = (TextView) views[2];
        emptyLine = (View) views[4];
        emptyTip = (TextView) views[5];
        // The list view is taken from slot 3, matching R.id.file_list above.
        fileList = (NoScrollListView) views[3];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        titleContainer = (LinearLayout) views[1];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Done under the same lock as invalidateAll, so the two cannot interleave.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings now returns true until the next executeBindings pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

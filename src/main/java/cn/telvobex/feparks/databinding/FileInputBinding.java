/*
 * Collects typed references to the views of a file-input block: title row, description, icon,
 * required marker, file list, and an empty-state line and tip. Nothing from data is bound. The
 * constructor maps all eight views, clears the root's binding tag and calls invalidateAll, which
 * sets bit 0 and requests a rebind. The rebind pass only reads and zeroes the flags under the
 * object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.gallery.TakeFileListView;

public class FileInputBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final TextView contentDesc;
    @NonNull

    public final View emptyLine;
    @NonNull

    public final TextView emptyTip;
    @NonNull

    public final TakeFileListView fileList;
    @NonNull

    public final ImageView icon;
    @NonNull

    public final View mustInputTip;
    @NonNull

    public final LinearLayout titleContainer;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Seven child ids fill slots 1 to 7; slot 0, the root, is found from its binding tag.
        viewIds.put(R.id.title_container, 1);
        viewIds.put(R.id.content_desc, 2);
        viewIds.put(R.id.icon, 3);
        viewIds.put(R.id.is_must_input_tip, 4);
        viewIds.put(R.id.file_list, 5);
        viewIds.put(R.id.empty_line, 6);
        viewIds.put(R.id.empty_tip, 7);
    }

    public FileInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids above, so any new index must stay below this
        // size.
        Object[] views = mapBindings(bindingComponent, root, 8, includes, viewIds);
        contentDesc = (TextView) views[2];
        emptyLine = (View) views[6];
        emptyTip = (TextView) views[7];
        // Slot 5 matches R.id.file_list, so the view with that id must be a TakeFileListView or
        // this cast throws.
        fileList = (TakeFileListView) views[5];
        icon = (ImageView) views[3];
        mustInputTip = (View) views[4];
        rootLayout = (LinearLayout) views[0];
        // Only the root came from a binding tag, so only its tag is cleared.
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
            // Clearing inside the lock keeps hasPendingBindings consistent with the pass that just
            // ran.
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
        // No variables are declared, so every id is rejected.
        return false;
    }
}

/*
 * Holds the eight view slots of a topic-detail screen: a swipe-refresh list, a reply bar with an
 * edit field and button, a loading mask, the main and root layouts and an optional toolbar. No
 * data variable is declared, so setVariable rejects every id and executeBindings writes no view;
 * callers use the public view fields directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class TopicDetailBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final SwipeRefreshRecyclerView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button replyButton;
    @NonNull
    public final EditText replyEditText;
    @NonNull
    public final LinearLayout replyLayout;
    /**
     * Slot 1, found by R.id.toolbar_layout; it is null when the inflated tree lacks that id.
     */
    @Nullable
    public final View toolbarLayout;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the start value -1L makes hasPendingBindings
     * true until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 7 come from view ids; slot 0 is the tagged root, the only view whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.reply_lyt, 4);
        sViewsWithIds.put(R.id.reply_edt, 5);
        sViewsWithIds.put(R.id.reply_btn, 6);
        sViewsWithIds.put(R.id.loading_mask_view, 7);
    }

    public TopicDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the tagged root plus the seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listView = (SwipeRefreshRecyclerView) bindings[3];
        this.loadingMaskView = (LoadingMaskView) bindings[7];
        this.mainLayout = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyButton = (Button) bindings[6];
        this.replyEditText = (EditText) bindings[5];
        this.replyLayout = (LinearLayout) bindings[4];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags under the lock, so hasPendingBindings turns false after
        // the pass; there is nothing to write.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

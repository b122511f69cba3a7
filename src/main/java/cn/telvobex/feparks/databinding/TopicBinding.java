/*
 * Maps the topic screen's RelativeLayout root and eight children found by id into nine slots, then
 * marks the binding dirty and requests a rebind. No values are bound, so callers work through the
 * public fields. Each rebind only copies and zeroes mDirtyFlags under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.SegmentView;

/**
 * Binding with no variables for the topic screen. executeBindings() has nothing to write.
 */
public class TopicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Some field names differ from their ids: topic_content is topicContent, send is sendText
        // and checkType is segmentView. Likewise tip is tipLayout, tip_btn is tipButton and
        // tip_text is tipText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.topic_content, 2);
        sViewsWithIds.put(R.id.send, 3);
        sViewsWithIds.put(R.id.checkType, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.tip_btn, 7);
        sViewsWithIds.put(R.id.tip_text, 8);
    }

    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SegmentView segmentView;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final EditText topicContent;
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ImageView tipButton;

    private long mDirtyFlags = -1;

    public TopicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and one for each id, numbered 1 to 8 as in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.segmentView = (SegmentView) bindings[4];
        this.topLayout = (RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared, because the eight children were located by id
        // and keep their tags.
        this.topLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.sendText = (TextView) bindings[3];
        this.tipLayout = (LinearLayout) bindings[6];
        this.tipButton = (ImageView) bindings[7];
        this.tipText = (TextView) bindings[8];
        // The toolbar slot is stored as a plain View and is the one field marked Nullable.
        this.toolbarLayout = (View) bindings[1];
        this.topicContent = (EditText) bindings[2];

        setRootTag(root);
        // Sets flag 1 and schedules a rebind, so hasPendingBindings() stays true until
        // executeBindings() runs.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so no field change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

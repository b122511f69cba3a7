/*
 * Exposes the views of a topic publishing form, namely a toolbar layout, a topic type row with its
 * name text, a content edit box, a video preview surface and a submit button, as typed fields with
 * no data bound. The constructor fills a seven-slot array, casts each slot to its field, attaches
 * the binding to the root and requests one rebind. That rebind's executeBindings only clears the
 * dirty flags, so hasPendingBindings turns false after it and stays so until invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TopicPublishBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six ids fill slots 1 to 6; the root takes slot 0.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.topic_type_layout, 2);
        sViewsWithIds.put(R.id.type_name, 3);
        sViewsWithIds.put(R.id.topic_content, 4);
        sViewsWithIds.put(R.id.video_preview, 5);
        sViewsWithIds.put(R.id.submit_btn, 6);
    }

    @NonNull
    public final Button submitButton;
    /**
     * Typed as a plain View and annotated nullable, unlike the other fields, so callers should
     * check it before use.
     */
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final EditText topicContent;
    @NonNull
    public final LinearLayout topicTypeLayout;
    @NonNull
    public final TextView typeName;
    @NonNull
    public final SurfaceView videoPreview;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public TopicPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must be at least 7, or bindings[6] below would be out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.toolbarLayout = (View) bindings[1];
        this.topicContent = (EditText) bindings[4];
        this.topicTypeLayout = (LinearLayout) bindings[2];
        this.typeName = (TextView) bindings[3];
        this.videoPreview = (SurfaceView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit; hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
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
        // Nothing observable is bound, so this returns false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so no id is accepted.
        return false;
    }
}

/*
 * Exposes the two slots of a reply-item layout: the root LinearLayout, whose binding tag is
 * cleared, and the TextView found by R.id.content. setTopicReply keeps a TopicReplyVO in a private
 * field, setVariable accepts no id, and executeBindings only clears the pending flags.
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

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;

public class TopicReplyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @Nullable
    private TopicReplyVO topicReply;
    /**
     * Starts at -1L and becomes 2 through the constructor's invalidateAll; hasPendingBindings
     * stays true until a pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 1 is matched by R.id.content; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.content, 1);
    }

    public TopicReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the tagged root and the content view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTopicReply(@Nullable TopicReplyVO topicReply) {
        this.topicReply = topicReply;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the reply can be set only through setTopicReply, not
        // through setVariable.
        return false;
    }
}

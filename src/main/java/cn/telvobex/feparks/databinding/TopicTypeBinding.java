/*
 * Binds the topic-type header: a banner, an all-topics button and a grid of topic types under a
 * LinearLayout root. The constructor maps four views and schedules a bind. Nothing is bound by
 * expression, so executeBindings only clears dirtyFlags under the lock.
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
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.banner.BannerView;

public class TopicTypeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slots 1 to 3 are found by id, and the root at slot 0 by its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.banner, 1);
        viewsWithIds.put(R.id.all_topic_btn, 2);
        viewsWithIds.put(R.id.topic_type_list, 3);
    }

    @NonNull
    public final TextView allTopicBtn;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final NoScrollGridView topicTypeList;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TopicTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover indices 0 through 3.
        Object[] views = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        this.allTopicBtn = (TextView) views[2];
        this.banner = (BannerView) views[1];
        this.rootLayout = (LinearLayout) views[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.topicTypeList = (NoScrollGridView) views[3];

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
            // Bit 2 is the full-invalidation value here. Any nonzero value keeps
            // hasPendingBindings true until the next pass resets it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id by returning false.
        return false;
    }
}

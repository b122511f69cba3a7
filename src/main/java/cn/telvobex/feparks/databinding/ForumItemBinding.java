/*
 * Holds typed references to the views of one forum card and writes a ForumVO's creation time and
 * content into two text views. Most children are found by resource id. The card root, the time
 * text and the content text are found from binding tags, which the constructor clears.
 * invalidateAll sets bit 1 and requests a rebind. executeBindings then snapshots and zeroes the
 * flags under the object lock and, when bit 0 or 1 is set, pushes the two strings to their views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ForumVO;
import cn.telvobex.support.view.NoScrollGridView;

public class ForumItemBinding extends ViewDataBinding {
    /**
     * Unlike most bindings here, the root card and the inner container are both public fields.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull

    public final TextView commentCount;
    @NonNull

    public final TextView commonButton;
    @NonNull

    public final CardView cardView;
    @NonNull

    public final TextView contentText;
    @NonNull

    public final TextView createTimeText;
    @NonNull

    public final TextView likeButton;
    @NonNull

    public final TextView nameText;
    @NonNull

    public final ImageView profileImage;
    @NonNull

    public final TextView readButton;
    @NonNull

    public final TextView repostCount;
    @NonNull

    public final View splitView;
    @NonNull

    public final NoScrollGridView thumbnailGrid;
    @NonNull

    public final ImageView thumbnailImage;
    /**
     * Source of the two texts; while it is null, both get null text.
     */
    @Nullable
    private ForumVO forum;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Eleven ids fill slots 3 to 13; slots 0 to 2 are left for views located through binding
        // tags.
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.profile_image, 4);
        viewIds.put(R.id.repost_count, 5);
        viewIds.put(R.id.comment_count, 6);
        viewIds.put(R.id.name_tv, 7);
        viewIds.put(R.id.thumbnail_imgv, 8);
        viewIds.put(R.id.thumbnail_grdv, 9);
        viewIds.put(R.id.split_view, 10);
        viewIds.put(R.id.common_btn, 11);
        viewIds.put(R.id.like_btn, 12);
        viewIds.put(R.id.read_btn, 13);
    }

    public ForumItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots, indices 0 to 13.
        Object[] views = mapBindings(bindingComponent, root, 14, includes, viewIds);
        cardView = (CardView) views[0];
        // Tags are cleared only on the three tag-located views: the card and the two bound text
        // views.
        cardView.setTag(null);
        commentCount = (TextView) views[6];
        commonButton = (TextView) views[11];
        container = (RelativeLayout) views[3];
        contentText = (TextView) views[2];
        contentText.setTag(null);
        createTimeText = (TextView) views[1];
        createTimeText.setTag(null);
        likeButton = (TextView) views[12];
        nameText = (TextView) views[7];
        profileImage = (ImageView) views[4];
        readButton = (TextView) views[13];
        repostCount = (TextView) views[5];
        splitView = (View) views[10];
        thumbnailGrid = (NoScrollGridView) views[9];
        thumbnailImage = (ImageView) views[8];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // One locked block reads and clears, so a rebind request arriving later keeps its bits
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        ForumVO forum = this.forum;
        String create_time = null;
        String content = null;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 3 = 2, so both strings are
        // read if forum is set.
        if ((dirtyFlags & 3L) != 0L && forum != null) {
            create_time = forum.getCreate_time();
            content = forum.getContent();
        }
        // Tested again without the null check, so the views are still written, with null, when
        // forum is null.
        if ((dirtyFlags & 3L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(contentText, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(createTimeText, create_time);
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
            // Overwrites the flags, discarding any bit set before.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}

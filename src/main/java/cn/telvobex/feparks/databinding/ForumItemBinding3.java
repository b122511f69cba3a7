/*
 * Binds a forum list card: mapBindings fills ten slots, slots 4 to 9 by layout id and slots 0 to 3
 * through the binding tags on the card and three text views, and the constructor casts them into
 * fields. executeBindings copies the dirty flags out under a lock, reads the content of the held
 * ForumVO when bit 1 or 2 is set and writes that text into the tagged text views; markDirty and
 * invalidateAll set bit 2 to force such a pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class ForumItemBinding3 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @Nullable
    private ForumVO forum;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView sourceView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView createdView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView profileImageView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final NoScrollGridView thumbnailGridView;
    @NonNull
    public final ImageView thumbnailImageView;

    static {
        // Only views without binding expressions are listed; slots 1 to 3 are absent because
        // mapBindings finds those views by their tags.
        viewsWithIds.put(R.id.container, 4);
        viewsWithIds.put(R.id.profile_image, 5);
        viewsWithIds.put(R.id.created_and_source_tv, 6);
        viewsWithIds.put(R.id.content_tv, 7);
        viewsWithIds.put(R.id.thumbnail_imgv, 8);
        viewsWithIds.put(R.id.thumbnail_grdv, 9);
    }

    public ForumItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Each tagged view has its tag cleared once read, so the tags used for slot lookup do not
        // stay on the views.
        this.cardView.setTag(null);
        this.sourceView = (TextView) bindings[2];
        this.sourceView.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[4];
        this.contentView = (TextView) bindings[7];
        this.createdView = (TextView) bindings[6];
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.profileImageView = (ImageView) bindings[5];
        this.tagView = (TextView) bindings[1];
        this.tagView.setTag(null);
        this.thumbnailGridView = (NoScrollGridView) bindings[9];
        this.thumbnailImageView = (ImageView) bindings[8];
        setRootTag(root);
        this.markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        String name = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ForumVO forum = this.forum;
        // Mask 3L tests bits 1 and 2; after markDirty the flags are 2, and 2 & 3 = 2, so the
        // branch runs. With a null forum the text stays null.
        if ((dirtyFlags & 3L) != 0L) {
            if (forum != null) {
                name = forum.getContent();
            }
        }
        // Same mask checked again, so the views are written only on passes where the value above
        // was re-read.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.sourceView, name);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.tagView, name);
        }
    }

    /**
     * Sets bit 2, which the 3L mask in executeBindings matches, so the next pass re-reads the
     * forum text.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

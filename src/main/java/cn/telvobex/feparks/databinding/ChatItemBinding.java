/*
 * Holds typed references to the views of one chat row and copies a ChatVO's description and name
 * into two text views. The constructor fills the view fields once, then invalidateAll marks the
 * binding dirty and asks for a rebind. executeBindings later reads and clears the dirty bits under
 * the object's lock and writes both texts.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ChatVO;

public class ChatItemBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull

    public final ImageView newsImage;
    @NonNull

    public final TextView descText;
    @NonNull

    public final TextView nameText;
    /**
     * Source of the two texts; while it is null, both text views are given null text.
     */
    @Nullable
    private ChatVO chat;

    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the image is found by resource id; slots 0 to 2 are filled from the views' binding
        // tags.
        viewIds.put(R.id.news_list_imgv, 3);
    }

    public ChatItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 4 covers slots 0 through 3, with slot 0 the root.
        Object[] views = mapBindings(bindingComponent, root, 4, includes, viewIds);
        rootLayout = (RelativeLayout) views[0];
        // Binding tags are cleared once the views have been located; the image was found by id, so
        // its tag is left alone.
        rootLayout.setTag(null);
        newsImage = (ImageView) views[3];
        descText = (TextView) views[2];
        descText.setTag(null);
        nameText = (TextView) views[1];
        nameText.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked block, so a flag set by invalidateAll after
            // this point survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatVO chat = this.chat;
        String desc = null;
        String name = null;
        // Mask 3 tests bits 0 and 1; after invalidateAll the flags are 0x2, and 0x2 & 3 = 2, so
        // the texts are refreshed.
        if ((dirtyFlags & 3L) != 0L && chat != null) {
            desc = chat.getDesc();
            name = chat.getName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(descText, desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, name);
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
            // Overwrites rather than ORs the flags, so any bits set earlier are replaced by bit 1
            // alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        // No observable field is tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

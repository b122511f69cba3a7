/*
 * Renders a LafVO into an image and a line of text. executeBindings reads the base class's laf
 * field, passes StringUtils.firstItem of its img string to loadImage, and puts its content into
 * the content TextView. The views are mapped by the public constructor, passed through a private
 * one to LafItemBaseBinding, and untagged. invalidateAll stores 2 in mDirtyFlags and asks for a
 * rebind, and each rebind takes and clears the flags under the object lock.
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

import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class LafItemBinding extends LafItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1;

    public LafItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the this(...) call because the super constructor, which stores image
        // and content, must run before any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LafItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);

        this.image.setTag(null);

        this.contentLayout = (LinearLayout) bindings[0];
        // Three slots are mapped: the root at 0, the image at 1 and the content at 2. All three
        // are found by binding tag because no ids are listed.
        this.contentLayout.setTag(null);

        this.content.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LafVO laf = this.laf;

        String type = null;

        String text = null;

        String imageUrl = null;

        // Mask 3 tests bits 1 and 2. invalidateAll() sets bit 2, so a full rebind always reaches
        // both views.
        if ((dirtyFlags & 3) != 0) {

            if (laf != null) {
                type = laf.getImg();
                text = laf.getContent();
            }

            imageUrl = StringUtils.firstItem(type);
        }

        if ((dirtyFlags & 3) != 0) {

            ViewBindings.loadImage(this.image, imageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, text);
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
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

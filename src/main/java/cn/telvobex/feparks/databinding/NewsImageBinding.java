/*
 * Binds a news row with a picture to a NewsVO: the image URL decides both whether the image view
 * is shown and what it loads, and the title fills the text view. setNews (or setVariable with id
 * 24) stores the object and raises dirty bit 1, and invalidateAll raises bit 2. executeBindings
 * takes and clears those bits under the lock, reads img and title from the current object, and
 * writes visibility, image and text together when either bit was set. No ids are mapped, so all
 * three views are found by binding tag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class NewsImageBinding extends HomeNewsTitleItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout carries a binding expression, so none has to be found
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    /**
     * Bit 1 marks a news change and bit 2 a full rebind. The field starts all-ones and is reset to
     * 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewsImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the tags mapBindings used to locate the views; setRootTag then sets the root's
        // own tag.
        this.mRoot.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes sure the first pass runs even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsVO news) {
        // Stored before the flag is raised, so the triggered pass reads this object.
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 24 is the id that setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int imagesUrlImageViewGONEViewVISIBLE = 0;
        String imagesUrl = null;
        String newsTitle = null;

        // Snapshot and reset under the lock, so a setNews during the pass re-raises bit 1 instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsVO userObject = news;

        // Mask 3 covers bit 1 (news set) and bit 2 (invalidated); a snapshot of 0 skips all
        // derivation and writes.
        if ((dirtyFlags & 3) != 0L) {
            // A null news leaves both imagesUrl and newsTitle null.
            if (userObject != null) {
                imagesUrl = userObject.getImg();
                newsTitle = userObject.getTitle();
            }
            final boolean isEmpty = StringUtils.isEmpty(imagesUrl);
            if ((dirtyFlags & 3) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // When StringUtils.isEmpty is true for the URL, the image is hidden with View.GONE
            // (8); otherwise it is shown with View.VISIBLE (0).
            imagesUrlImageViewGONEViewVISIBLE = isEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0L) {
            // Visibility, image and text are written in the same pass, so they always reflect the
            // same news object.
            this.image.setVisibility(imagesUrlImageViewGONEViewVISIBLE);
            // loadImage runs whether or not the image is hidden, and receives whatever URL was
            // read, null included.
            ViewBindings.loadImage(this.image, imagesUrl);
            TextViewBindingAdapter.setText(this.title, newsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, for example between construction and the first pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing; a pending bit 1 needs no preserving, because both bits
            // trigger the same writes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles only id 24, casting the value to NewsVO, which throws for any other type.
        // Unknown ids return false.
        if (24 == variableId) {
            setNews((NewsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Fills a picture news row from a NewsVO. The img value controls both whether the image view is
 * visible and what it loads, and title sets the text. Changes arrive through setNews or
 * setVariable with id 24 (dirty bit 1) or through invalidateAll (bit 2). executeBindings then
 * clears the flags under the object lock and, if either bit was set, writes the image's
 * visibility, the image content and the title in one go. The layout maps no ids, so the root,
 * image and title are all found through their binding tags.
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

public class NewsImageCopyBinding extends HomeNewsTitleItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table, since every view in this layout is reached through a binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    /**
     * Bit 1 records a news change and bit 2 a full rebind. The starting all-ones value is replaced
     * by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewsImageCopyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots: the root in 0, the image in 1, the title in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsImageCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Removes the tag each bound view was found by, now that the slots are resolved.
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first pass regardless of whether news is ever assigned.
        invalidateAll();
    }

    @Override
    public void setNews(@Nullable NewsVO news) {
        // Assigned ahead of the flag so that the pass the flag triggers reads this value.
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Raised under id 24, the same id setVariable accepts.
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

        // Taking and zeroing the flags in one locked step means a concurrent setNews re-raises bit
        // 1 and is handled by a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsVO userObject = news;

        // A snapshot of 1 or 2 passes mask 3; only 0 skips the work.
        if ((dirtyFlags & 3) != 0L) {
            // Without a news object, imagesUrl and newsTitle both stay null.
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
            // Hides the image with View.GONE (8) when StringUtils.isEmpty holds for the URL, and
            // otherwise uses View.VISIBLE (0). For example, a blank img hides the picture, while a
            // non-empty one shows it.
            imagesUrlImageViewGONEViewVISIBLE = isEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0L) {
            this.image.setVisibility(imagesUrlImageViewGONEViewVISIBLE);
            // Called regardless of visibility, so loadImage also sees empty or null URLs.
            ViewBindings.loadImage(this.image, imagesUrl);
            TextViewBindingAdapter.setText(this.title, newsTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any flag bit is set; the first pass after construction clears it.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2 outright; because bits 1 and 2 share one mask, dropping bit 1
            // changes nothing.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // id 24 must carry a NewsVO, or the cast throws; other ids return false without effect.
        if (24 == variableId) {
            setNews((NewsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

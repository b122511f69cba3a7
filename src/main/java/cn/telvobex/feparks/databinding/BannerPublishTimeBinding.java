/*
 * Binds a BannerVO to a banner row that shows a title, a publish time and an image, and hides the
 * image when its url is empty. setBanner stores the banner and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both then request a rebind. executeBindings later takes the flags
 * and clears them under the lock, and pushes text, image and visibility to the views only if
 * either bit is set. The lock on this guards mDirtyFlags between the setters and the rebinding
 * pass.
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
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerPublishTimeBinding extends BannerItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that get no bound values to their slots in the bindings array: the
     * title layout at 4 and the divider line at 5. mapBindings fills slots 0 to 3, the root and
     * the bound views, from their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }

    // views
    @NonNull
    private final RelativeLayout layoutRoot;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BannerPublishTimeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a 6-slot array, and the private constructor
        // then casts each slot into a typed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BannerPublishTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[4]
        );
        // Clears the tags that were used to find the bound views once those views are held in
        // fields.
        this.textInfo.setTag(null);
        this.imageView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills every view even if setBanner is never
        // called; in that case the banner is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBanner(@Nullable BannerVO banner) {
        this.banner = banner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the id that setVariable routes to this setter, so observers of that property are
        // told of the change.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass marks fresh bits for the next rebind, and its change is not lost.
            mDirtyFlags = 0;
        }
        BannerVO banner = this.banner;
        int bannerImgurlType = 0;
        java.lang.String bannerImgurl = null;
        java.lang.String bannerPublishTime = null;
        java.lang.String bannerTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null banner skips every getter, so url, time and title stay null and are passed to
            // the views as null.
            if (banner != null) {
                // read banner.imgurl
                bannerImgurl = banner.getImgurl();
                // read banner.publish_time
                bannerPublishTime = banner.getPublish_time();
                // read banner.title
                bannerTitle = banner.getTitle();
            }


            // read StringUtils.isEmpty(banner.imgurl)
            boolean stringUtilsIsEmptyBannerImgurl = StringUtils.isEmpty(bannerImgurl);
            // Records which branch was taken in the local copy only; mDirtyFlags itself is not
            // touched here.
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringUtilsIsEmptyBannerImgurl) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read StringUtils.isEmpty(banner.imgurl) ? View.GONE : View.VISIBLE
            bannerImgurlType = stringUtilsIsEmptyBannerImgurl ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textInfo, bannerPublishTime);
            ViewBindings.loadBannerImage(this.imageView, bannerImgurl);
            this.imageView.setVisibility(bannerImgurlType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, bannerTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setBanner((BannerVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

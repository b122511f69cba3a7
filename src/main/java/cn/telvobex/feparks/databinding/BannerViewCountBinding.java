/*
 * Pushes a BannerVO into a banner row using the same dirty-flag scheme as
 * BannerPublishTimeBinding. Bit 0x1 comes from setBanner and bit 0x2 from invalidateAll, and
 * executeBindings consumes both together, touching the views only when one of them is set. The
 * image is hidden when StringUtils.isEmpty reports its url empty. The slot order differs from
 * BannerPublishTimeBinding: here the image is slot 1, the title slot 2 and the info text slot 3.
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

/**
 * Banner item whose info line joins the banner type and view count, with images loaded through
 * loadRoundedImage.
 */
public class BannerViewCountBinding extends BannerItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title layout and the divider line are found by id; slots 1 to 3 hold the bound
     * image, title and info views, and slot 0 is the root.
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
     * All bits are set at first, so a pending rebind is reported until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public BannerViewCountBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot index, 5, plus one; the casts in the private constructor
        // rely on the same slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BannerViewCountBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (View) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[4]
        );
        this.textInfo.setTag(null);
        this.imageView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view with whatever banner is set, which is null
        // until setBanner runs.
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
        // Uses id 24, the same id that setVariable accepts, so a set through either path fires the
        // same property change.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during the pass
            // queue its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerVO banner = this.banner;
        int bannerImgurlType = 0;
        java.lang.String bannerImgurl = null;
        java.lang.String stringValueOfBannerM = null;
        java.lang.String bannerType = null;
        java.lang.String bannerTitle = null;

        // Example: type "News" and viewCount "120" give the info text "News · 120阅读". With a null
        // banner, Java string concatenation yields "null · null阅读".
        if ((dirtyFlags & 0x3L) != 0) {

            // A null banner skips every getter and leaves url, type, count and title at null.
            if (banner != null) {
                // read banner.imgurl
                bannerImgurl = banner.getImgurl();
                // read banner.type
                bannerType = banner.getType();
                // read banner.viewCount
                stringValueOfBannerM = banner.getViewCount();
                // read banner.title
                bannerTitle = banner.getTitle();
            }


            // read StringUtils.isEmpty(banner.imgurl)
            boolean stringUtilsIsEmptyBannerImgurl = StringUtils.isEmpty(bannerImgurl);
            // read banner.type + " · " + banner.viewCount
            stringValueOfBannerM = bannerType + " · " + stringValueOfBannerM;
            // read banner.type + " · " + banner.viewCount + "阅读"
            stringValueOfBannerM = stringValueOfBannerM + "阅读";
            // These bits change only the local copy during this pass; the stored flags stay zero.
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
        // The image loader and the visibility call sit under the same 0x3 check, so an empty url
        // is still passed to loadRoundedImage before the view is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textInfo, stringValueOfBannerM);
            ViewBindings.loadRoundedImage(this.imageView, bannerImgurl);
            this.imageView.setVisibility(bannerImgurlType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, bannerTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 24 returns false and leaves the banner unchanged.
        if (24 == variableId) {
            setBanner((BannerVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

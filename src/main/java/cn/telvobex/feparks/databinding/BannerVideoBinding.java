/*
 * Binds a BannerVO to the video banner layout with the same rules as the article variant.
 * setBanner sets bit 0x1, and construction or invalidateAll set bit 0x2, each followed by a rebind
 * request. On the scheduled executeBindings pass, either bit makes it read the image URL, view
 * count, publish time, title and label tag. These become texts and visibilities across eleven
 * views. An empty URL shows the image row and hides the text-only row, or the other way round when
 * the URL is present.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerVideoBinding extends BannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null since every view here is mapped from its tag, none by id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView viewCountText;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final TextView newTagText;
    @NonNull
    private final TextView viewCountAltText;
    /**
     * Bit 0x1 means the banner was replaced and bit 0x2 means rebind everything; the pass tests
     * them together with mask 0x3.
     */
    private long dirtyFlags = -1;

    public BannerVideoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates with the mapped array so the same eleven views can both go to the super
        // constructor and be stored here, because a super call cannot follow other statements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private BannerVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 10, 1, 5 and 9 fill the inherited root, image, title and both publish-time
        // fields; slots 2, 3, 4, 6, 7 and 8 are this class's own views.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[10], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[9]);
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[2];
        this.topLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.viewCountText = (TextView) bindings[4];
        this.viewCountText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.newTagText = (TextView) bindings[7];
        this.newTagText.setTag(null);
        this.viewCountAltText = (TextView) bindings[8];
        this.viewCountAltText.setTag(null);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.publishTimeText.setTag(null);
        this.publishTimeLabel.setTag(null);
        this.setRootTag(root);
        this.initDirtyFlags();
    }

    @Override
    public void setBanner(@Nullable BannerVO banner) {
        this.banner = banner;
        synchronized (this) {
            // OR-ed under the lock used for the snapshot in executeBindings, so a change made
            // during a running pass is still flagged afterwards.
            dirtyFlags |= 1;
        }
        // Id 24 is also the one setVariable routes here.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imageVisibility = 0;
        int noImageVisibility = 0;
        int viewCountVisibility = 0;
        int labelVisibility = 0;
        java.lang.String bannerViewCountString = null;
        java.lang.String bannerImgurl = null;
        java.lang.String bannerViewCount = null;
        java.lang.String bannerPublishTime = null;
        java.lang.String bannerTitle = null;
        java.lang.String bannerLabelTag = null;

        BannerVO banner = this.banner;

        if ((dirtyFlags & 0x3) != 0) {

                // Without a banner all strings stay null; texts are written as null, and the
                // visibilities depend on what StringUtils.isEmpty answers for null.
                if (banner != null) {
                    // read banner.imgurl
                    bannerImgurl = banner.getImgurl();
                    // read banner.viewCount
                    bannerViewCount = banner.getViewCount();
                    // read banner.publish_time
                    bannerPublishTime = banner.getPublish_time();
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.label_tag
                    bannerLabelTag = banner.getLabel_tag();
                }


                // read StringUtils.isEmpty(banner.imgurl)
                boolean bannerImgurlIsEmpty = StringUtils.isEmpty(bannerImgurl);


                // read (banner.viewCount) + ("看过")
                bannerViewCountString = ((bannerViewCount) + ("看过"));


                // read StringUtils.isEmpty(banner.viewCount)
                boolean bannerViewCountIsEmpty = StringUtils.isEmpty(bannerViewCount);


                // read "1".equals(banner.label_tag)
                boolean bannerLabelTagIsOne = ("1".equals(bannerLabelTag));
            // Branch record kept only in the local copy: 0x8 and 0x20 for an empty URL, otherwise
            // 0x4 and 0x10; 0x200 or 0x100 for the view count; 0x80 or 0x40 for the label tag.
            if((dirtyFlags & 0x3) != 0) {
                if(bannerImgurlIsEmpty) {
                        dirtyFlags |= 0x8 | 0x20;
                }
                else {
                        dirtyFlags |= 0x4 | 0x10;
                }
            }
            if((dirtyFlags & 0x3) != 0) {
                if(bannerViewCountIsEmpty) {
                        dirtyFlags |= 0x200;
                }
                else {
                        dirtyFlags |= 0x100;
                }
            }
            if((dirtyFlags & 0x3) != 0) {
                if(bannerLabelTagIsOne) {
                        dirtyFlags |= 0x80;
                }
                else {
                        dirtyFlags |= 0x40;
                }
            }


                // read StringUtils.isEmpty(banner.imgurl) ? View.GONE : View.VISIBLE
                imageVisibility = ((bannerImgurlIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isEmpty(banner.imgurl) ? View.VISIBLE : View.GONE
                noImageVisibility = ((bannerImgurlIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read StringUtils.isEmpty(banner.viewCount) ? View.GONE : View.VISIBLE
                viewCountVisibility = ((bannerViewCountIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read "1".equals(banner.label_tag) ? View.VISIBLE : View.GONE
                labelVisibility = ((bannerLabelTagIsOne) ? (View.VISIBLE) : (View.GONE));
        }

        // Example: imgurl "a.jpg", an empty view count and label_tag null show topLayout and
        // bannerImage, hide bottomLayout, and hide both view-count texts and both tag texts. The
        // same view-count string goes to both count texts.
        if ((dirtyFlags & 0x3) != 0) {
            this.topLayout.setVisibility(imageVisibility);
            this.labelText.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.viewCountText, bannerViewCountString);
            this.viewCountText.setVisibility(viewCountVisibility);
            this.bottomLayout.setVisibility(noImageVisibility);
            this.newTagText.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.viewCountAltText, bannerViewCountString);
            this.viewCountAltText.setVisibility(viewCountVisibility);
            // loadImage gets the URL even when it is empty; bannerImage is hidden right after in
            // that case.
            ViewBindings.loadImage(this.bannerImage, bannerImgurl);
            this.bannerImage.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.titleText, bannerTitle);
            TextViewBindingAdapter.setText(this.publishTimeText, bannerPublishTime);
            TextViewBindingAdapter.setText(this.publishTimeLabel, bannerPublishTime);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x2 makes the first pass run from a null banner before setBanner is ever called.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value that is not a BannerVO throws ClassCastException at the
        // cast.
        if (24 == variableId) {
            setBanner((BannerVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits instead of OR-ing; either bit triggers the same full pass.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}

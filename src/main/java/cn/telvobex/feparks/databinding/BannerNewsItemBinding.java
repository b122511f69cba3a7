/*
 * Binds one banner entry shown as a news row, reading the BannerVO held in the inherited banner
 * field. The private constructor takes the 14-slot array from mapBindings, gives the root,
 * divider, cover and title views to BannerItemBinding2, and keeps the remaining ten.
 * executeBindings snapshots and clears the dirty bits, derives strings and visibilities from the
 * entry, and fills both an image layout, visible when an image URL is present, and a type-wrap
 * layout, visible when it is absent. refreshDirty and invalidateAll store bit 2 and request a
 * rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerNewsItemBinding extends BannerItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 13 is the only view located by id rather than by binding tag; the other thirteen
        // slots are tagged views.
        viewIdMap.put(R.id.divider_line, 13);
    }

    /**
     * All ones at first so hasPendingBindings reports true; the constructor's refreshDirty then
     * stores 2, and executeBindings writes views only when a bit in 0x3 is set.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView viewCountTv;
    @NonNull
    private final TextView publishTimeTv;
    @NonNull
    private final LinearLayout imageLayout;
    @NonNull
    private final TextView tagTv;
    @NonNull
    private final TextView typeTv;
    @NonNull
    private final TextView viewCountTextTv;
    @NonNull
    private final TextView publishTimeTextTv;
    @NonNull
    private final LinearLayout typeWrapLayout;
    @NonNull
    private final TextView tagTextTv;
    @NonNull
    private final TextView typeTextTv;
    public BannerNewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array is built in the this(...) argument because the superclass constructor needs
        // four of its entries and must run before anything else in the constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, includes, viewIdMap));
    }

    private BannerNewsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
                , (View) bindings[13]
                , (ImageView) bindings[12]
                , (TextView) bindings[1]
        );
        // Tagged views clear their binding tag after mapping; this covers the superclass-held
        // contentLayout, coverImage and titleTv as well as this class's own views.
        this.contentLayout.setTag(null);
        this.viewCountTv = (TextView) bindings[10];
        this.viewCountTv.setTag(null);
        this.publishTimeTv = (TextView) bindings[11];
        this.publishTimeTv.setTag(null);
        this.imageLayout = (LinearLayout) bindings[2];
        this.imageLayout.setTag(null);
        this.tagTv = (TextView) bindings[3];
        this.tagTv.setTag(null);
        this.typeTv = (TextView) bindings[4];
        this.typeTv.setTag(null);
        this.viewCountTextTv = (TextView) bindings[5];
        this.viewCountTextTv.setTag(null);
        this.publishTimeTextTv = (TextView) bindings[6];
        this.publishTimeTextTv.setTag(null);
        this.typeWrapLayout = (LinearLayout) bindings[7];
        this.typeWrapLayout.setTag(null);
        this.tagTextTv = (TextView) bindings[8];
        this.tagTextTv.setTag(null);
        this.typeTextTv = (TextView) bindings[9];
        this.typeTextTv.setTag(null);
        this.coverImage.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(view);
        refreshDirty();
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
        // A single read of the banner keeps the pass consistent; with no entry, every extracted
        // string stays null.
        final BannerVO bannerVO = this.banner;
        String imageUrl = null;
        String type = null;
        String viewCount = null;
        String publishTime = null;
        int imageUrlEmptyViewVisibility = 0;
        int typeEmptyViewVisibility = 0;
        String viewCount2 = null;
        int imageUrlEmptyViewVisibility2 = 0;
        int viewCountEmptyViewVisibility = 0;
        int labelTagEmptyViewVisibility = 0;
        String title = null;
        String labelTag = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (bannerVO != null) {
                imageUrl = bannerVO.getImgurl();
                type = bannerVO.getType();
                viewCount = bannerVO.getViewCount();
                publishTime = bannerVO.getPublish_time();
                title = bannerVO.getTitle();
                labelTag = bannerVO.getLabel_tag();
            }

            final boolean imageUrlEmptyView = StringUtils.isEmpty(imageUrl);
            final boolean typeEmptyView = StringUtils.isEmpty(type);
            // Joined before the emptiness test, so a null count produces null followed by 看过; the
            // two count views are hidden whenever StringUtils.isEmpty finds the raw count empty.
            viewCount2 = viewCount + "看过";
            final boolean viewCountEmptyView = StringUtils.isEmpty(viewCount);
            // Only a label tag equal to "1" makes this true and shows the tag views; with the
            // literal on the left, a null tag gives false instead of throwing.
            final boolean labelTagEmptyView = "1".equals(labelTag);

            if ((dirtyFlags & 0x3L) != 0) {
                if (imageUrlEmptyView) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (typeEmptyView) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewCountEmptyView) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (labelTagEmptyView) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: an entry with an image URL shows the image layout and the cover and hides
            // the type-wrap layout; an empty URL does the reverse, so the two layouts never show
            // together.
            imageUrlEmptyViewVisibility = imageUrlEmptyView ? View.GONE : View.VISIBLE;
            imageUrlEmptyViewVisibility2 = imageUrlEmptyView ? View.VISIBLE : View.GONE;
            typeEmptyViewVisibility = typeEmptyView ? View.GONE : View.VISIBLE;
            viewCountEmptyViewVisibility = viewCountEmptyView ? View.GONE : View.VISIBLE;
            labelTagEmptyViewVisibility = labelTagEmptyView ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The count, type and publish time each go to one text view in each layout, so the
            // visible layout always carries the same values as the hidden one.
            TextViewBindingAdapter.setText(this.viewCountTv, viewCount2);
            this.viewCountTv.setVisibility(viewCountEmptyViewVisibility);
            TextViewBindingAdapter.setText(this.publishTimeTv, publishTime);
            this.imageLayout.setVisibility(imageUrlEmptyViewVisibility);
            this.tagTv.setVisibility(labelTagEmptyViewVisibility);
            TextViewBindingAdapter.setText(this.typeTv, type);
            this.typeTv.setVisibility(typeEmptyViewVisibility);
            TextViewBindingAdapter.setText(this.viewCountTextTv, viewCount2);
            this.viewCountTextTv.setVisibility(viewCountEmptyViewVisibility);
            TextViewBindingAdapter.setText(this.publishTimeTextTv, publishTime);
            this.typeWrapLayout.setVisibility(imageUrlEmptyViewVisibility2);
            this.tagTextTv.setVisibility(labelTagEmptyViewVisibility);
            TextViewBindingAdapter.setText(this.typeTextTv, type);
            this.typeTextTv.setVisibility(typeEmptyViewVisibility);
            // The image is requested whatever the URL, and the cover's visibility set next hides
            // it when the URL is empty.
            ViewBindings.loadImage(this.coverImage, imageUrl);
            this.coverImage.setVisibility(imageUrlEmptyViewVisibility);
            TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }

    /**
     * Stores bit 2, inside the 0x3 mask, and schedules a rebind; the constructor relies on this
     * for the first bind.
     */
    public void refreshDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, from the initial all-ones until executeBindings resets
        // the field to 0.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is handled, so this always returns false and leaves the binding unchanged.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

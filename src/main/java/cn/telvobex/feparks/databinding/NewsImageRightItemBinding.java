/*
 * Binds one news row to an image-on-the-right layout, with the same view fields and setNews
 * contract as NewsItemWithImageBinding. Setting the item through setNews, or setVariable with id
 * 24, marks bit 0x1 and requests a rebind. executeBindings reads publish time, image URL and title
 * and applies them. An empty image URL hides the image and content text and shows the time text; a
 * non-empty one does the opposite. Unlike the left-image row, the title color is not set here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class NewsImageRightItemBinding extends NewsItemWithImageBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    public NewsImageRightItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five views before the private constructor runs, because the super call takes
        // them as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsImageRightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the image is slot 1 and the texts are slots 2 to 4, a different order from the
        // left-image row; the casts depend on this layout's tags.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.image.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setNews(@Nullable NewsVO news) {
        // The field is set before the flag, so the pass that consumes bit 0x1 sees the new item.
        this.news = news;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String newsPublishtime;
        java.lang.String newsTitle;
        java.lang.String newsImg;
        int imageVisibility;
        int timeTextVisibility;

        NewsVO news = this.news;
        // Also runs on the first pass, because invalidateAll leaves 0x2 set; a null news leaves
        // all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {

            if(news != null) {

                // news.publishtime
                newsPublishtime = news.getPublishtime();
                // news.img
                newsImg = news.getImg();
                // news.title
                newsTitle = news.getTitle();
            } else {
                newsTitle = null;
                newsImg = null;
                newsPublishtime = null;
            }


            // Computed once and reused for both visibility values, which are always opposite: 8
            // (GONE) paired with 0 (VISIBLE).
            final boolean newsImgIsEmpty = StringUtils.isEmpty(newsImg);
            // Branch bits go into the local copy only; the mDirtyFlags field is not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(newsImgIsEmpty) {
                        // if news.img is empty
                    dirtyFlags |= 0x8L;
                }
                else {
                        // if news.img is empty
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsImgIsEmpty) {
                        // if news.img is empty
                    dirtyFlags |= 0x20L;
                }
                else {
                        // if news.img is empty
                    dirtyFlags |= 0x10L;
                }
            }


                // news.img is empty ? View.GONE : View.VISIBLE
            imageVisibility = newsImgIsEmpty ? 8 : 0;
                // news.img is empty ? View.VISIBLE : View.GONE
            timeTextVisibility = newsImgIsEmpty ? 0 : 8;
        } else {
            // Every local must be definitely assigned on this path too; these defaults apply only
            // when neither low bit is set, and in that case no view is written.
            newsTitle = null;
            timeTextVisibility = 0;
            newsImg = null;
            newsPublishtime = null;
            imageVisibility = 0;
        }
        // Worked example: img "x.jpg" makes the image and content VISIBLE and the time text GONE;
        // an empty img makes the image and content GONE and the time text VISIBLE, showing the
        // publish time.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.image, newsImg);

            this.image.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            // The content text and the time text both receive the publish time; visibility decides
            // which one is seen.
            TextViewBindingAdapter.setText(this.contentText, newsPublishtime);
            this.contentText.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.timeText, newsPublishtime);
            this.timeText.setVisibility(timeTextVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a non-NewsVO value for id 24 fails at the cast.
        if (24 == variableId) {
            setNews((NewsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

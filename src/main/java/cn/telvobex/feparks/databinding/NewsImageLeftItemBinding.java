/*
 * Binds one news row to a layout with an image, title, content and time text, using the view
 * fields shared through NewsItemWithImageBinding. setNews, or setVariable with id 24, stores the
 * item, sets bit 0x1, notifies and requests a rebind. executeBindings then reads publish time,
 * read flag, image URL and title and writes them to the views. An empty image URL hides the image
 * and content text and shows the time text; a non-empty one does the reverse. A read flag of "1"
 * greys the title.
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

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class NewsImageLeftItemBinding extends NewsItemWithImageBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    public NewsImageLeftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five views first and then delegates to the private constructor, because the
        // super call needs the mapped views as arguments and must come before any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsImageLeftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In this layout the image is slot 4 and the three texts are slots 1 to 3; the casts only
        // hold if those slot numbers match the layout's binding tags.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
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
        // The field is written before the flag is set, so the executeBindings pass that consumes
        // the flag reads the new item.
        this.news = news;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the variable id that setVariable also checks; property listeners receive this id.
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

        int imageVisibility = 0;
        java.lang.String newsPublishtime = null;
        java.lang.String newsIsRead = null;
        java.lang.String newsImg = null;
        NewsVO news = this.news;
        int titleTextColor = 0;
        java.lang.String newsTitle = null;
        int timeTextVisibility;

        // On the first pass mDirtyFlags is 0x2, so this branch runs even while news is null, and
        // all strings then stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if(news != null) {

                // news.publishtime
                newsPublishtime = news.getPublishtime();
                // news.isRead
                newsIsRead = news.getIsRead();
                // news.img
                newsImg = news.getImg();
                // news.title
                newsTitle = news.getTitle();
            }


            // Putting the literal first makes a null read flag give false instead of throwing;
            // null, "0" or any value other than "1" selects the primary text color.
            final boolean newsIsReadEquals1 = "1".equals(newsIsRead);
            final boolean newsImgIsEmpty = StringUtils.isEmpty(newsImg);
            if((dirtyFlags & 0x3L) != 0) {
                // These branch bits are ORed into the local copy only; mDirtyFlags itself stays
                // cleared.
                if(newsIsReadEquals1) {
                        // if news.isRead == "1"
                    dirtyFlags |= 0x20L;
                }
                else {
                        // if news.isRead == "1"
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsImgIsEmpty) {
                        // if news.img is empty
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        // if news.img is empty
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }


                // news.isRead == "1" ? @color/grey_label_text : @color/primary_text
            titleTextColor = newsIsReadEquals1 ? getColorFromResource(this.titleText, R.color.grey_label_text) : getColorFromResource(this.titleText, R.color.primary_text);
            // news.img is empty ? View.GONE : View.VISIBLE
            imageVisibility = newsImgIsEmpty ? 8 : 0;
            // news.img is empty ? View.VISIBLE : View.GONE
            timeTextVisibility = newsImgIsEmpty ? 0 : 8;
        } else {
            timeTextVisibility = 0;
        }
        // Worked example: img "a.png" with isRead "1" makes the image and content VISIBLE (0), the
        // time text GONE (8), and the title grey. With an empty img the image and content become
        // GONE and the time text becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.image, newsImg);

            this.image.setVisibility(imageVisibility);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            // The content text and the time text both receive the publish time, and their
            // visibilities are opposite, so only one of them shows it.
            TextViewBindingAdapter.setText(this.contentText, newsPublishtime);
            this.contentText.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.timeText, newsPublishtime);
            this.timeText.setVisibility(timeTextVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is handled. A value of another type for id 24 fails at the cast, and any
        // other id returns false without touching state.
        if (24 == variableId) {
            setNews((NewsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

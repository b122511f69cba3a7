/*
 * Binds one news list row without an image: type label, publish time, title and content texts in a
 * linear layout, plus line and circle views that are exposed but not bound. setNews, or
 * setVariable with id 24, stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * reads the fields, appends a middle dot to the type name, and greys the title when the read flag
 * is "1". Because the constructor calls invalidateAll, the first pass writes every text even
 * before an item is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NewsVO;

public class NewsItemBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Registers the three decoration views by id at slots 5 to 7; slots 0 to 4 are found through
     * binding tags, and those tags are cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View circleView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView typeText;

    @NonNull
    private final TextView publishTimeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topLine;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.circle_view, 6);
        sViewsWithIds.put(R.id.bottom_line, 7);
    }

    public NewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root 0, type 1, publish time 2, title 3, content 4, and the id-mapped views
        // 5 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // Views found by id keep their tags; only the views found by tag get setTag(null).
        this.bottomLine = (View)bindings[7];
        this.circleView = (View)bindings[6];

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.typeText = (TextView)bindings[1];
        this.typeText.setTag(null);

        this.publishTimeText = (TextView)bindings[2];
        this.publishTimeText.setTag(null);

        this.contentText = (TextView)bindings[4];
        this.contentText.setTag(null);

        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);

        this.topLine = (View)bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private NewsVO news;

    public void setNews(@Nullable NewsVO news) {
        // The item is stored before the flag is set, so the pass that consumes bit 0x1 reads it.
        this.news = news;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This local shadows the typeText field, which is why the view is addressed as
        // this.typeText below.
        java.lang.String typeText = null;
        int titleTextColor = 0;
        java.lang.String newsContent = null;
        java.lang.String newsTypename = null;
        java.lang.String newsTitle = null;
        java.lang.String newsPublishtime = null;

        NewsVO news = this.news;
        // Either low bit triggers the reads; on the first pass with no item, all strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            java.lang.String newsIsRead = null;
            if(news != null) {

                // news.publishtime
                newsPublishtime = news.getPublishtime();
                // news.isRead
                newsIsRead = news.getIsRead();
                // news.content
                newsContent = news.getContent();
                // news.typename
                newsTypename = news.getTypename();
                // news.title
                newsTitle = news.getTitle();
            }


            // Putting the literal first makes the check null-safe, and only the exact string "1"
            // counts as read. In the next line, string concatenation turns a null type name into
            // "null·".
            final boolean newsIsReadEquals1 = "1".equals(newsIsRead);
            // news.typename + "·"
            typeText = newsTypename + "·";
            // Branch bits are recorded in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(newsIsReadEquals1) {
                        // if news.isRead == "1"
                    dirtyFlags |= 0x8L;
                }
                else {
                        // if news.isRead == "1"
                    dirtyFlags |= 0x4L;
                }
            }


                // news.isRead == "1" ? @color/grey_label_text : @color/primary_text
            titleTextColor = newsIsReadEquals1 ? getColorFromResource(titleText, R.color.grey_label_text) : getColorFromResource(titleText, R.color.primary_text);
        }
        // Worked example: typename "Notice" with isRead "0" shows "Notice·" and a primary_text
        // title; with isRead "1" the title uses grey_label_text instead.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.typeText, typeText);
            TextViewBindingAdapter.setText(this.publishTimeText, newsPublishtime);
            TextViewBindingAdapter.setText(this.contentText, newsContent);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is handled; a value of the wrong type fails at the cast, and other ids return
        // false.
        if (24 == variableId) {
            setNews((NewsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

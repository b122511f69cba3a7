/*
 * Keeps references to the homepage layout's views and toggles the title and subtitle on whether
 * the response's news list is empty. The constructor fills 17 slots via mapBindings, then
 * invalidateAll marks bit 0x4 and requests a rebind. executeBindings takes and clears the pending
 * flags under the lock. If any bit in 0x5 was pending, it reads getNewsList(), counting a null
 * response or null list as size 0, and makes both texts VISIBLE only when the count is 0, GONE
 * otherwise.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

public class HomepageLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Layout ids map to slots 3 to 16. The root, title and subtitle take slots 0 to 2 through
        // their binding tags, so they need no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.schedule, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.evaluate, 6);
        sViewsWithIds.put(R.id.scroll_wrap, 7);
        sViewsWithIds.put(R.id.function_grideview, 8);
        sViewsWithIds.put(R.id.news_banner, 9);
        sViewsWithIds.put(R.id.notices_wrap, 10);
        sViewsWithIds.put(R.id.more_notices_tv, 11);
        sViewsWithIds.put(R.id.home_notice_list, 12);
        sViewsWithIds.put(R.id.content_text2, 13);
        sViewsWithIds.put(R.id.more_news_tv, 14);
        sViewsWithIds.put(R.id.home_news_list, 15);
        sViewsWithIds.put(R.id.loading_mask_view, 16);
    }
    // views
    @NonNull
    public final TextView contentText2;
    @NonNull
    public final FrameLayout evaluateLayout;
    @NonNull
    public final NoScrollGridView functionGridView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final NoScrollListView homeNewsList;
    @NonNull
    public final NoScrollListView homeNoticeList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private HomepageResponse homepageResponse;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    public final FrameLayout messageLayout;
    @NonNull
    public final TextView moreNewsText;
    @NonNull
    public final TextView moreNoticesText;
    @NonNull
    public final BannerView newsBanner;
    @NonNull
    public final RelativeLayout noticesWrap;
    @NonNull
    public final FrameLayout scheduleLayout;
    @NonNull
    public final ScrollView scrollWrap;
    /**
     * Begins at -1, then the constructor's invalidateAll sets exactly 0x4. That bit matches the
     * 0x5 mask, so the first executeBindings always updates the texts.
     */
    private long dirtyFlags = -1;
    
    public HomepageLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 17 covers indices 0 to 16, the largest value in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.contentText2 = (TextView)bindings[13];
        this.evaluateLayout = (FrameLayout)bindings[6];
        this.functionGridView = (NoScrollGridView)bindings[8];
        this.headerLayout = (LinearLayout)bindings[3];
        this.homeNewsList = (NoScrollListView)bindings[15];
        this.homeNoticeList = (NoScrollListView)bindings[12];
        this.loadingMaskView = (LoadingMaskView)bindings[16];
        // The three tag-located views have their tags reset to null after they are read from the
        // array.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[2];
        this.subtitleText.setTag(null);
        this.messageLayout = (FrameLayout)bindings[5];
        this.moreNewsText = (TextView)bindings[14];
        this.moreNoticesText = (TextView)bindings[11];
        this.newsBanner = (BannerView)bindings[9];
        this.noticesWrap = (RelativeLayout)bindings[10];
        this.scheduleLayout = (FrameLayout)bindings[4];
        this.scrollWrap = (ScrollView)bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // long flag word is never seen half-written.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4 alone; the rebind request is made after the
                // lock is released.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (local field count 0), so nothing changes here and
        // false is returned.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing inside the lock lets a rebind requested mid-pass add new bits
            // rather than have them wiped at the end.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int homepageResponseGetNewsListSizeInt0 = 0;
        java.util.List<cn.telvobex.feparks.model.vo.NewsVO> javaUtilListHomepageResponseGetNewsList = null;
        boolean homepageResponseGetNewsListSizeInt0NEGATE0 = false;
        HomepageResponse homepageResponse = this.homepageResponse;
        int viewGONEViewVISIBLE = 0;
    
        // Example: with flags 0x4, 0x4 & 0x5 is nonzero and the list is read. For an empty list,
        // size 0 makes the test true and gives VISIBLE. For a list of 5, the test is false and
        // gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
    
                    // read homepageResponse.newsList
                    javaUtilListHomepageResponseGetNewsList = (homepageResponse != null) ? homepageResponse.getNewsList() : null;
    
                    // read homepageResponse.newsList.size()
                    homepageResponseGetNewsListSizeInt0 = (javaUtilListHomepageResponseGetNewsList) != null ? javaUtilListHomepageResponseGetNewsList.size() : 0;
                    // read homepageResponse.newsList.size() == 0
                    homepageResponseGetNewsListSizeInt0NEGATE0 = (homepageResponseGetNewsListSizeInt0) == (0);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(homepageResponseGetNewsListSizeInt0NEGATE0) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // read homepageResponse.newsList.size() == 0 ? View.VISIBLE : View.GONE
                    viewGONEViewVISIBLE = ((homepageResponseGetNewsListSizeInt0NEGATE0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Skipped when no bit in 0x5 was pending, leaving the current visibility of both texts in
        // place.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(viewGONEViewVISIBLE);
            this.subtitleText.setVisibility(viewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so false is returned and no field is set.
        return false;
    }
}

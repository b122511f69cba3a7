/*
 * Binds a news section and hides or shows its title text depending on whether the homepage
 * response carries any news. The constructor resolves eight slots with mapBindings, then
 * invalidateAll marks bit 0x4 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock. When a bit in 0x5 is pending, it reads the news list, treating a null
 * response or null list as size 0, and shows the title only for size 0.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

public class NewsSectionBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Ids map to slots 2 to 7. The root and title use slots 0 and 1 through their binding
        // tags, so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.function_grideview, 2);
        sViewsWithIds.put(R.id.news_banner, 3);
        sViewsWithIds.put(R.id.content_text2, 4);
        sViewsWithIds.put(R.id.more_news_tv, 5);
        sViewsWithIds.put(R.id.home_news_list, 6);
        sViewsWithIds.put(R.id.loading_mask_view, 7);
    }
    // views
    @NonNull
    public final TextView contentText2;
    @NonNull
    public final NoScrollGridView functionGridView;
    @NonNull
    public final NoScrollListView homeNewsList;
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
    public final TextView moreNewsText;
    @NonNull
    public final BannerView newsBanner;
    /**
     * The -1 start is replaced by 0x4 in the constructor. That bit is inside the 0x5 mask, so the
     * first pass always sets the title's visibility.
     */
    private long dirtyFlags = -1;
    
    public NewsSectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 holds indices 0 to 7, the highest being loadingMaskView at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentText2 = (TextView)bindings[4];
        this.functionGridView = (NoScrollGridView)bindings[2];
        this.homeNewsList = (NoScrollListView)bindings[6];
        this.loadingMaskView = (LoadingMaskView)bindings[7];
        // Slots 0 and 1 come from binding tags, which are cleared here once the views are held.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.moreNewsText = (TextView)bindings[5];
        this.newsBanner = (BannerView)bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4 only; requestRebind runs after the lock is
                // released.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, since the constructor passes a local field count of 0, so
        // false is returned.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means a rebind requested during this pass sets new bits
            // instead of being erased afterwards.
            this.dirtyFlags = 0;
        }
        int homepageResponseGetNewsListSizeInt0 = 0;
        java.util.List<cn.telvobex.feparks.model.vo.NewsVO> javaUtilListHomepageResponseGetNewsList = null;
        boolean homepageResponseGetNewsListSizeInt0NEGATE0 = false;
        HomepageResponse homepageResponse = this.homepageResponse;
        int viewGONEViewVISIBLE = 0;
    
        // Trace: flags 0x4 pass the 0x5 test. A news list of 2 gives size 2 and GONE. A null
        // response, null list or empty list gives size 0 and VISIBLE.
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
        // Only titleText is updated, and only when the mask matched; otherwise its visibility
        // stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(viewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so homepageResponse is not set through this call.
        return false;
    }
}

/*
 * Binds an OneYuanHomePageResponse to a home screen. It shows the buying and winning counts as
 * text and sets the visibility of the banner, layouts and section titles from whether each of four
 * lists is empty. The constructor maps 19 slots once, passes thirteen views to
 * OneYuanHomePageBindingBase and keeps six as fields. setHomePage or setVariable stores the
 * response in the base's homePage field and raises bit 0x1. executeBindings then snapshots and
 * clears mDirtyFlags under the lock, sizes the lists and writes every bound view in one block.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

import java.util.List;

public class OneYuanHomePageBinding extends OneYuanHomePageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout ids map to slots 9 to 18, and slots 0 to 8 hold views without ids. The largest
        // slot, 18, gives the size of 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.notices_wrap, 11);
        sViewsWithIds.put(R.id.more_notices_tv, 12);
        sViewsWithIds.put(R.id.latest_list, 13);
        sViewsWithIds.put(R.id.right_away_list, 14);
        sViewsWithIds.put(R.id.hot_layout, 15);
        sViewsWithIds.put(R.id.more_activity_tv, 16);
        sViewsWithIds.put(R.id.hot_list, 17);
        sViewsWithIds.put(R.id.loading_mask_view, 18);
    }

    /**
     * Bit 0x1 marks a new response and bit 0x2 an invalidateAll. The initial -1 keeps a binding
     * pending until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView buyingCountText;
    @NonNull
    private final TextView winningCountText;
    @NonNull
    private final TextView latestTitleText;
    @NonNull
    private final TextView hotTitleText;
    @NonNull
    private final TextView rightAwayTitleText;
    @NonNull
    private final RelativeLayout rootLayout;

    public OneYuanHomePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OneYuanHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes three LinearLayouts, three NoScrollRecyclerViews and two
        // TextViews by position. Reordering same-typed slots would compile yet wire the wrong
        // views.
        super(bindingComponent, root, 0, (BannerView) bindings[1], (LinearLayout) bindings[15], (NoScrollRecyclerView) bindings[17], (LinearLayout) bindings[4], (NoScrollRecyclerView) bindings[13], (LoadingMaskView) bindings[18], (TextView) bindings[16], (TextView) bindings[12], (RelativeLayout) bindings[11], (VpSwipeRefreshLayout) bindings[10], (LinearLayout) bindings[6], (NoScrollRecyclerView) bindings[14], (View) bindings[9]);
        // banner, newWinningLayout and announcedLayout are base fields assigned by super, so their
        // tags are cleared only after that call.
        this.banner.setTag(null);
        this.newWinningLayout.setTag(null);
        this.buyingCountText = (TextView) bindings[2];
        this.buyingCountText.setTag(null);
        this.winningCountText = (TextView) bindings[3];
        this.winningCountText.setTag(null);
        this.latestTitleText = (TextView) bindings[5];
        this.latestTitleText.setTag(null);
        this.hotTitleText = (TextView) bindings[7];
        this.hotTitleText.setTag(null);
        this.rightAwayTitleText = (TextView) bindings[8];
        this.rightAwayTitleText.setTag(null);
        this.announcedLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores into the base's homePage before raising bit 0x1, so the pass scheduled by
     * requestRebind reads the new response.
     */
    @Override
    public void setHomePage(@Nullable OneYuanHomePageResponse homePage) {
        this.homePage = homePage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a setHomePage racing this pass sets its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String homePageBuyingCount = null;
        int homePageHotTitleVisibile = 0;
        int homePageBannerVisibile = 0;
        int homePageAnnouncedLayoutVisibile = 0;
        OneYuanHomePageResponse homePage = this.homePage;
        int homePageNewWinningLayoutVisibile = 0;
        int homePageLatestTitleVisibile = 0;
        int homePageRightAwayTitleVisibile = 0;
        String homePageWinningCount = null;

        // A null response and a null list both count as size 0, meaning empty. With no response,
        // the banner, newWinningLayout and announcedLayout hide, and the three title texts show.
        if ((dirtyFlags & 0x3L) != 0) {
            List<OneYuanGoodsVO> homePageHotList = null;
            List<OneYuanGoodsVO> homePageAnnouncedList = null;
            List<OneYuanGoodsVO> homePageNewWinningList = null;
            List<OneYuanGoodsVO> homePageTopAdList = null;

            if (homePage != null) {
                // read homePage.buyingCount
                homePageBuyingCount = homePage.getBuyingCount();
                // read homePage.hotList
                homePageHotList = homePage.getHotList();
                // read homePage.announcedList
                homePageAnnouncedList = homePage.getAnnouncedList();
                // read homePage.newWinningList
                homePageNewWinningList = homePage.getNewWinningList();
                // read homePage.winningCount
                homePageWinningCount = homePage.getWinningCount();
                // read homePage.topAdList
                homePageTopAdList = homePage.getTopAdList();
            }


            // read homePage.hotList.size()
            int homePageHotListSize = (homePageHotList != null) ? homePageHotList.size() : 0;
            // read homePage.announcedList.size()
            int homePageAnnouncedListSize = (homePageAnnouncedList != null) ? homePageAnnouncedList.size() : 0;
            // read homePage.newWinningList.size()
            int homePageNewWinningListSize = (homePageNewWinningList != null) ? homePageNewWinningList.size() : 0;
            // read homePage.topAdList.size()
            int homePageTopAdListSize = (homePageTopAdList != null) ? homePageTopAdList.size() : 0;

            boolean homePageHotListEmpty = homePageHotListSize == 0;
            boolean homePageAnnouncedListEmpty = homePageAnnouncedListSize == 0;
            boolean homePageNewWinningListEmpty = homePageNewWinningListSize == 0;
            boolean homePageTopAdListEmpty = homePageTopAdListSize == 0;
            // Bits 0x4 to 0x2000 only record each list's branch in the local copy. The writes
            // below depend on the 0x3 mask alone.
            if ((dirtyFlags & 0x3L) != 0) {
                if (homePageHotListEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homePageAnnouncedListEmpty) {
                    dirtyFlags |= 0x8L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homePageNewWinningListEmpty) {
                    dirtyFlags |= 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homePageTopAdListEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. The hot list drives rightAwayTitleText and the
            // announced list drives hotTitleText, and each title shows only when its list is
            // empty, while the banner and the two layouts show only when their list has items. For
            // example, a three-item topAdList shows the banner, and an empty newWinningList hides
            // newWinningLayout and shows latestTitleText.
            homePageRightAwayTitleVisibile = (homePageHotListEmpty) ? 0 : 8;
            homePageHotTitleVisibile = (homePageAnnouncedListEmpty) ? 0 : 8;
            homePageAnnouncedLayoutVisibile = (homePageAnnouncedListEmpty) ? 8 : 0;
            homePageNewWinningLayoutVisibile = (homePageNewWinningListEmpty) ? 8 : 0;
            homePageLatestTitleVisibile = (homePageNewWinningListEmpty) ? 0 : 8;
            homePageBannerVisibile = (homePageTopAdListEmpty) ? 8 : 0;
        }
        // Runs only when bit 0x1 or 0x2 was set. The count strings are written as given, null
        // included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.banner.setVisibility(homePageBannerVisibile);
            this.newWinningLayout.setVisibility(homePageNewWinningLayoutVisibile);
            TextViewBindingAdapter.setText(this.buyingCountText, homePageBuyingCount);
            TextViewBindingAdapter.setText(this.winningCountText, homePageWinningCount);
            this.latestTitleText.setVisibility(homePageLatestTitleVisibile);
            this.hotTitleText.setVisibility(homePageHotTitleVisibile);
            this.rightAwayTitleText.setVisibility(homePageRightAwayTitleVisibile);
            this.announcedLayout.setVisibility(homePageAnnouncedLayoutVisibile);
        }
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
        // Overwrites every bit with 0x2, which the 0x3 mask treats like a new response.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 reaches setHomePage. Any other id returns false, so the caller can tell the
        // variable was not taken.
        if (57 == variableId) {
            setHomePage((OneYuanHomePageResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

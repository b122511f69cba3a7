/*
 * Fills a one-yuan home page from an OneYuanHomePageResponse. Two count texts are set, and the
 * visibility of the banner and of paired content and empty-state views is chosen from the sizes of
 * four lists. The public constructor maps 19 view slots, hands thirteen of them to the
 * OneYuanHomePageBindingBase constructor, and keeps five more as private fields. setHomePage, or
 * setVariable with id 57, stores the response in the inherited homePage field, sets dirty bit 0x1
 * and requests a rebind. executeBindings then snapshots and clears the flags and applies every
 * value in one pass.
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

public class OneYuanHomePageBinding2 extends OneYuanHomePageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView buyingCountTv;
    @NonNull
    private final TextView winningCountTv;
    @NonNull
    private final TextView newWinningLayout2;
    @NonNull
    private final TextView announcedLayout2;
    @NonNull
    private final TextView topAdLayout;

    static {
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

    public OneYuanHomePageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires the super call to come first, so the bindings array is built inside this
        // this(...) argument. The private constructor can then pass views from the array straight
        // to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OneYuanHomePageBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                /*0*/ (BannerView) bindings[1],
                /*1*/ (LinearLayout) bindings[15],
                /*2*/ (NoScrollRecyclerView) bindings[17],
                /*3*/ (LinearLayout) bindings[4],
                /*4*/ (NoScrollRecyclerView) bindings[13],
                /*5*/ (LoadingMaskView) bindings[18],
                /*6*/ (TextView) bindings[16],
                /*7*/ (TextView) bindings[12],
                /*8*/ (RelativeLayout) bindings[11],
                /*9*/ (VpSwipeRefreshLayout) bindings[10],
                /*10*/ (LinearLayout) bindings[6],
                /*11*/ (NoScrollRecyclerView) bindings[14],
                /*12*/ (View) bindings[9]
        );
        // Clears the binding tags of the inherited views that executeBindings writes to, the same
        // as for the private views below.
        this.banner.setTag(null);
        this.newWinningLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyingCountTv = (TextView) bindings[2];
        this.buyingCountTv.setTag(null);
        this.winningCountTv = (TextView) bindings[3];
        this.winningCountTv.setTag(null);
        this.newWinningLayout2 = (TextView) bindings[5];
        this.newWinningLayout2.setTag(null);
        this.announcedLayout2 = (TextView) bindings[7];
        this.announcedLayout2.setTag(null);
        this.topAdLayout = (TextView) bindings[8];
        this.topAdLayout.setTag(null);
        this.announcedLayout.setTag(null);
        setRootTag(root);
        // initialize components
        initDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirty() {
        synchronized (this) {
            // Bit 0x2 alone lets the first pass run with whatever homePage holds. If that is null,
            // all four lists count as empty.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHomePage(@Nullable OneYuanHomePageResponse homePage) {
        // Writes the field inherited from the base class, which is where executeBindings reads it
        // back from.
        this.homePage = homePage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 57: BR id of the bound variable
        super.notifyPropertyChanged(57);
        // Schedules executeBindings instead of running it, so repeated sets before the next frame
        // cost one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFieldFlags = 0;
        String buyingCountHomePageBuyingCount = null;
        String winningCountHomePageWinningCount = null;
        List<OneYuanGoodsVO> homePageHotList = null;
        List<OneYuanGoodsVO> homePageNewWinningList = null;
        List<OneYuanGoodsVO> homePageTopAdList = null;
        List<OneYuanGoodsVO> homePageAnnouncedList = null;
        boolean toTalViewGone = false;
        boolean toTalViewGone1 = false;
        boolean toTalViewGone2 = false;
        boolean announcedListHomePageAnRight1ViewGone = false;
        int announcedCount = 0;
        int winningCount = 0;
        int hotCount = 0;
        int topAdCount = 0;
        int hotEmptyVisibility = 0;
        int announcedEmptyVisibility = 0;
        int announcedLayoutVisibility = 0;
        int newWinningLayoutVisibility = 0;
        int newWinningEmptyVisibility = 0;
        int bannerVisibility = 0;
        synchronized (this) {
            localFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OneYuanHomePageResponse homePage = this.homePage;

        // Bit 0x1 or 0x2 re-reads all six properties. The response is not observed (onFieldChange
        // returns false), so edits made inside it show only after another set or invalidateAll.
        if ((localFieldFlags & 0x3L) != 0) {
            if (homePage != null) {
                // read homePage.buyingCount
                buyingCountHomePageBuyingCount = homePage.getBuyingCount();
                // read homePage.hotList
                homePageHotList = homePage.getHotList();
                // read homePage.announcedList
                homePageAnnouncedList = homePage.getAnnouncedList();
                // read homePage.newWinningList
                homePageNewWinningList = homePage.getNewWinningList();
                // read homePage.winningCount
                winningCountHomePageWinningCount = homePage.getWinningCount();
                // read homePage.topAdList
                homePageTopAdList = homePage.getTopAdList();
            }

            // A null list leaves its count at 0, the same as an empty list, so either one selects
            // the empty-state branch below.
            if (homePageHotList != null) {
                // read homePage.hotList.size()
                hotCount = homePageHotList.size();
            }
            if (homePageAnnouncedList != null) {
                // read homePage.announcedList.size()
                announcedCount = homePageAnnouncedList.size();
            }
            if (homePageNewWinningList != null) {
                // read homePage.newWinningList.size()
                winningCount = homePageNewWinningList.size();
            }
            if (homePageTopAdList != null) {
                // read homePage.topAdList.size()
                topAdCount = homePageTopAdList.size();
            }

            // read homePage.hotList.size() == 0
            toTalViewGone = (hotCount) == (0);
            // read homePage.announcedList.size() == 0
            toTalViewGone1 = (announcedCount) == (0);
            // read homePage.newWinningList.size() == 0
            toTalViewGone2 = (winningCount) == (0);
            // read homePage.topAdList.size() == 0
            announcedListHomePageAnRight1ViewGone = (topAdCount) == (0);
            // Stores each branch choice in the local flag copy as a bit or pair of bits, for
            // example 0x2000 or 0x1000 for the hot list. The apply step below tests only bits 0x1
            // and 0x2.
            if ((localFieldFlags & 0x3L) != 0) {
                if (toTalViewGone) {
                    localFieldFlags |= 0x2000L;
                } else {
                    localFieldFlags |= 0x1000L;
                }
            }
            if ((localFieldFlags & 0x3L) != 0) {
                if (toTalViewGone1) {
                    localFieldFlags |= 0x8L | 0x80L;
                } else {
                    localFieldFlags |= 0x4L | 0x40L;
                }
            }
            if ((localFieldFlags & 0x3L) != 0) {
                if (toTalViewGone2) {
                    localFieldFlags |= 0x200L | 0x800L;
                } else {
                    localFieldFlags |= 0x100L | 0x400L;
                }
            }
            if ((localFieldFlags & 0x3L) != 0) {
                if (announcedListHomePageAnRight1ViewGone) {
                    localFieldFlags |= 0x20L;
                } else {
                    localFieldFlags |= 0x10L;
                }
            }

            // homePage.hotList.size() == 0 ? VISIBLE : GONE
            hotEmptyVisibility = (toTalViewGone) ? (0) : (8);
            // homePage.announcedList.size() == 0 ? VISIBLE : GONE
            announcedEmptyVisibility = (toTalViewGone1) ? (0) : (8);
            // homePage.announcedList.size() == 0 ? GONE : VISIBLE
            announcedLayoutVisibility = (toTalViewGone1) ? (8) : (0);
            // homePage.newWinningList.size() == 0 ? GONE : VISIBLE
            newWinningLayoutVisibility = (toTalViewGone2) ? (8) : (0);
            // homePage.newWinningList.size() == 0 ? VISIBLE : GONE
            newWinningEmptyVisibility = (toTalViewGone2) ? (0) : (8);
            // homePage.topAdList.size() == 0 ? GONE : VISIBLE
            bannerVisibility = (announcedListHomePageAnRight1ViewGone) ? (8) : (0);
        }
        // Example: 3 hot items, no announced items, 2 new winners and 1 top ad. This sets
        // topAdLayout GONE, announcedLayout2 VISIBLE, announcedLayout GONE, newWinningLayout
        // VISIBLE, newWinningLayout2 GONE and banner VISIBLE.
        if ((localFieldFlags & 0x3L) != 0) {
            this.banner.setVisibility(bannerVisibility);
            this.newWinningLayout.setVisibility(newWinningLayoutVisibility);
            // The two count strings are passed through unchanged; a null response leaves both
            // null.
            TextViewBindingAdapter.setText(this.buyingCountTv, buyingCountHomePageBuyingCount);
            TextViewBindingAdapter.setText(this.winningCountTv, winningCountHomePageWinningCount);
            this.newWinningLayout2.setVisibility(newWinningEmptyVisibility);
            this.announcedLayout2.setVisibility(announcedEmptyVisibility);
            // topAdLayout receives the visibility computed from the hot list's size, not from the
            // top-ad list.
            this.topAdLayout.setVisibility(hotEmptyVisibility);
            this.announcedLayout.setVisibility(announcedLayoutVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 sets the response. Any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (57 == variableId) {
            setHomePage((OneYuanHomePageResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which by itself makes the next executeBindings re-read
            // the response and rewrite every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

/*
 * Binds a HomepageResponse to the homepage layout through HomepageBaseBinding. Construction maps
 * the inflated tree into 38 slots, hands most to the superclass, keeps five in private fields and
 * ends with invalidateAll. Setting a response marks bit 0x1 and invalidateAll marks bit 0x2 of
 * mDirtyFlags, and either bit makes executeBindings derive section visibilities plus the first two
 * activities' names and posters from the stored response, then write them to the views. Apart from
 * its initializer, mDirtyFlags is accessed only inside synchronized (this) blocks.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.ViewBindings;

import java.util.List;

public class HomepageBindingImpl extends HomepageBaseBinding {
    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots 10–37 of the bindings array; slots 0–9 have no entry here yet
     * are read by the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Slot numbers must match the indices cast in the private constructor; R.id.scroll_wrap
        // lands in slot 10, cast to ScrollView as the last super argument.
        sViewsWithIds.put(R.id.scroll_wrap, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.res, 12);
        sViewsWithIds.put(R.id.per_home_voucher, 13);
        sViewsWithIds.put(R.id.per_home_voucher_tv, 14);
        sViewsWithIds.put(R.id.bus_home_progress, 15);
        sViewsWithIds.put(R.id.per_home_scan, 16);
        sViewsWithIds.put(R.id.per_home_scan_tv, 17);
        sViewsWithIds.put(R.id.bill, 18);
        sViewsWithIds.put(R.id.per_home_pay, 19);
        sViewsWithIds.put(R.id.per_home_pay_tv, 20);
        sViewsWithIds.put(R.id.card, 21);
        sViewsWithIds.put(R.id.home_card, 22);
        sViewsWithIds.put(R.id.home_card_tv, 23);
        sViewsWithIds.put(R.id.function_grideview, 24);
        sViewsWithIds.put(R.id.news_banner, 25);
        sViewsWithIds.put(R.id.notices_wrap, 26);
        sViewsWithIds.put(R.id.more_notices_tv, 27);
        sViewsWithIds.put(R.id.home_notice_list, 28);
        sViewsWithIds.put(R.id.more_activity_tv, 29);
        sViewsWithIds.put(R.id.act_1, 30);
        sViewsWithIds.put(R.id.chart_layout, 31);
        sViewsWithIds.put(R.id.char_recycler_view, 32);
        sViewsWithIds.put(R.id.chart_loading_mask_view, 33);
        sViewsWithIds.put(R.id.content_text2, 34);
        sViewsWithIds.put(R.id.more_news_tv, 35);
        sViewsWithIds.put(R.id.home_news_list, 36);
        sViewsWithIds.put(R.id.loading_mask_view, 37);
    }

    /**
     * Views from slots 0, 1, 2, 8 and 9 that only this class updates; their tags are cleared in
     * the constructor.
     */
    private final RelativeLayout mRootLayout;
    private final TextView mNewsHeaderText;
    private final LinearLayout mActivityListLayout;
    private final TextView mEmptyActivityText;
    private final TextView mEmptyNewsText;

    // Ensure that all bindings are marked dirty by setting to -1L
    private long mDirtyFlags = -1L;
    
    /**
     * Maps the tree under root into 38 slots, 0–37, enough for the highest index in sViewsWithIds,
     * then delegates.
     */
    public HomepageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout must have there; a mismatch at any slot throws
     * ClassCastException while constructing.
     */
    private HomepageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[30] /* act_1 */
                , (android.widget.FrameLayout) bindings[5] /* schedule_layout */
                , (android.widget.ImageView) bindings[3] /* header_icon */
                , (android.widget.ImageView) bindings[6] /* header_icon_right */
                , (android.widget.TextView) bindings[4] /* header_subtitle */
                , (android.widget.TextView) bindings[7] /* header_title */
                , (android.widget.RelativeLayout) bindings[18] /* bill */
                , (android.widget.RelativeLayout) bindings[15] /* bus_home_progress */
                , (android.widget.RelativeLayout) bindings[21] /* card */
                , (android.support.v7.widget.RecyclerView) bindings[32] /* char_recycler_view */
                , (android.widget.LinearLayout) bindings[31] /* chart_layout */
                , (cn.telvobex.support.view.LoadingMaskView) bindings[33] /* chart_loading_mask_view */
                , (android.widget.TextView) bindings[34] /* content_text2 */
                , (cn.telvobex.support.view.NoScrollGridView) bindings[24] /* function_grideview */
                , (android.widget.LinearLayout) bindings[11] /* header */
                , (android.widget.ImageView) bindings[22] /* home_card */
                , (android.widget.TextView) bindings[23] /* home_card_tv */
                , (cn.telvobex.support.view.NoScrollListView) bindings[36] /* home_news_list */
                , (cn.telvobex.support.view.NoScrollListView) bindings[28] /* home_notice_list */
                , (cn.telvobex.support.view.LoadingMaskView) bindings[37] /* loading_mask_view */
                , (android.widget.TextView) bindings[29] /* more_activity_tv */
                , (android.widget.TextView) bindings[35] /* more_news_tv */
                , (android.widget.TextView) bindings[27] /* more_notices_tv */
                , (cn.telvobex.support.view.banner.BannerView) bindings[25] /* news_banner */
                , (android.widget.RelativeLayout) bindings[26] /* notices_wrap */
                , (android.widget.ImageView) bindings[19] /* per_home_pay */
                , (android.widget.TextView) bindings[20] /* per_home_pay_tv */
                , (android.widget.ImageView) bindings[16] /* per_home_scan */
                , (android.widget.TextView) bindings[17] /* per_home_scan_tv */
                , (android.widget.ImageView) bindings[13] /* per_home_voucher */
                , (android.widget.TextView) bindings[14] /* per_home_voucher_tv */
                , (android.widget.RelativeLayout) bindings[12] /* res */
                , (android.widget.ScrollView) bindings[10] /* scroll_wrap */
        );
        // Slots 3–7 are the header and schedule views written by executeBindings; their tags are
        // reset to null.
        this.scheduleLayout.setTag(null);
        this.headerIcon.setTag(null);
        this.headerIconRight.setTag(null);
        this.headerTitle.setTag(null);
        this.headerSubtitle.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNewsHeaderText = (android.widget.TextView) bindings[1];
        this.mNewsHeaderText.setTag(null);
        this.mActivityListLayout = (android.widget.LinearLayout) bindings[2];
        this.mActivityListLayout.setTag(null);
        this.mEmptyActivityText = (android.widget.TextView) bindings[8];
        this.mEmptyActivityText.setTag(null);
        this.mEmptyNewsText = (android.widget.TextView) bindings[9];
        this.mEmptyNewsText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with 0x2 and requests a rebind, so the first pass takes the
        // full path even with no response set; a null response then binds as two empty lists.
        invalidateAll();
    }

    /**
     * Assigns the field before setting bit 0x1 under the lock, so the next executeBindings sees
     * the new value. Null is allowed and binds both sections as empty.
     */
    @Override
    public void setHomepageResponse(@Nullable cn.telvobex.feparks.model.protocol.HomepageResponse homepageResponse) {
        this.homepageResponse = homepageResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id 57 that setVariable handles; the rebind is scheduled rather than run
        // immediately.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Always false, so no reported field change triggers a rebind; only setHomepageResponse and
     * invalidateAll schedule one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * One pass: snapshot the flags, derive all values from homepageResponse, then write the views.
     * Bits from 0x4 upward are OR'd only into the local dirtyFlags to pick branches within this
     * call and are never stored back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock lets a response set during binding leave a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityListLayoutVisibility = 0;
        boolean activitiesListNotNull = false;
        boolean activityListEmptyViewVis = false;
        boolean activitySection2Show = false;
        String entityActivityList0ActiveName = null;
        String entityActivityList1ActivePosterUrl = null;
        HomepageResponse entity = this.homepageResponse;
        int activitySection2BoxVisibility = 0;
        String activity1Title = null;
        boolean activityListNotEmpty = false;
        boolean activitiesListNull = false;
        boolean activitySection1Show = false;
        String activity2PosterUrl = null;
        int emptyActivityVisibility = 0;
        String activity1PosterUrl = null;
        boolean multipleActivities = false;
        int emptyNewsVisibility = 0;
        int activityListSize = 0;
        String entityActivityList0ActivePosterUrl = null;
        List<ActivityVO> entityActivityList;

        // Bit 0x1 (new response) or 0x2 (invalidateAll) triggers the full recompute; without
        // either, no view is written below.
        if ((dirtyFlags & 0x3L) != 0) {
            List<NewsVO> newsList;
            // A null response is treated as null news and activity lists.
            if (entity != null) {
                newsList = entity.getNewsList();
                entityActivityList = entity.getActivityList();
            } else {
                entityActivityList = null;
                newsList = null;
            }
            // Null news counts as size 0, so null and an empty list both show the empty-news text.
            int newsListSize = newsList != null ? newsList.size() : 0;
            activitiesListNotNull = entityActivityList != null;
            activitiesListNull = entityActivityList == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // For a non-null list, 0x20, 0x200 and 0x8000 enable the size > 1, size == 1 and
                // size > 0 tests further down.
                if (activitiesListNotNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activitiesListNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // A null list keeps activityListSize at 0, so size-based checks treat null like empty.
            if (entityActivityList != null) {
                activityListSize = entityActivityList.size();
            }
            boolean newsListEmptyViewVis = newsListSize == 0;
            activityListEmptyViewVis = activityListSize == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsListEmptyViewVis) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListEmptyViewVis) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Empty-state texts are VISIBLE at size 0 and GONE otherwise; emptyNewsVisibility is
            // also applied to the news header text.
            emptyNewsVisibility = newsListEmptyViewVis ? View.VISIBLE : View.GONE;
            emptyActivityVisibility = activityListEmptyViewVis ? View.VISIBLE : View.GONE;
        } else {
            entityActivityList = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing activity list hides the list layout like an empty one
            if (activitiesListNull) {
                activityListEmptyViewVis = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListEmptyViewVis) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // E.g. two activities give VISIBLE; null or an empty list give GONE, so the layout
            // takes no space.
            activityListLayoutVisibility = activityListEmptyViewVis ? View.GONE : View.VISIBLE;
        }
        // Each size test runs only if its bit was set for a non-null list; otherwise the false
        // defaults remain.
        if ((dirtyFlags & 0x8000L) != 0) {
            activityListNotEmpty = activityListSize > 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            multipleActivities = activityListSize > 1;
        }
        boolean singleActivity;
        if ((dirtyFlags & 0x200L) != 0) {
            singleActivity = activityListSize == 1;
        } else {
            singleActivity = false;
        }
        // Section 1 needs one or more activities and section 2 two or more: with three, both are
        // true; with one, only section 1 and singleActivity are true.
        if ((dirtyFlags & 0x3L) != 0) {
            activitySection2Show = activitiesListNotNull && multipleActivities;
            if (!activitiesListNotNull) {
                singleActivity = false;
            }
            activitySection1Show = activitiesListNotNull && activityListNotEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20000 and 0x800000 are set only when the list has at least two items, so
                // get(1) below never runs on a shorter list once invalidateAll has replaced the
                // initial -1L.
                if (activitySection2Show) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            // singleActivity holds only for exactly one item; empty or null leaves it false, so
            // scheduleLayout stays VISIBLE with an empty poster and text.
            if ((dirtyFlags & 0x3L) != 0) {
                if (singleActivity) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Likewise 0x2000 and 0x200000 are set only for a non-empty list, which guards
                // get(0).
                if (activitySection1Show) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            // with exactly one activity the frame keeps its space but is not shown
            activitySection2BoxVisibility = singleActivity ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x202000 joins the name bit 0x2000 and the poster bit 0x200000; either one fetches the
        // first item.
        if ((dirtyFlags & 0x202000L) != 0) {
            ActivityVO entityActivityList0;
            if (entityActivityList != null) {
                entityActivityList0 = entityActivityList.get(0);
            } else {
                entityActivityList0 = null;
            }
            // A null element leaves the name and URL null rather than throwing.
            if ((dirtyFlags & 0x2000L) != 0 && entityActivityList0 != null) {
                entityActivityList0ActiveName = entityActivityList0.getActiveName();
            }
            if ((dirtyFlags & 0x200000L) != 0 && entityActivityList0 != null) {
                entityActivityList0ActivePosterUrl = entityActivityList0.getActivePosterUrl();
            }
        }
        String entityActivityList1ActiveName;
        // 0x820000 joins the poster bit 0x20000 and the name bit 0x800000 for the second item.
        if ((dirtyFlags & 0x820000L) != 0) {
            ActivityVO entityActivityList1;
            if (entityActivityList != null) {
                entityActivityList1 = entityActivityList.get(1);
            } else {
                entityActivityList1 = null;
            }
            if ((dirtyFlags & 0x20000L) != 0 && entityActivityList1 != null) {
                entityActivityList1ActivePosterUrl = entityActivityList1.getActivePosterUrl();
            }
            if ((dirtyFlags & 0x800000L) != 0 && entityActivityList1 != null) {
                entityActivityList1ActiveName = entityActivityList1.getActiveName();
            } else {
                entityActivityList1ActiveName = null;
            }
        } else {
            entityActivityList1ActiveName = null;
        }
        // Hidden sections get "" instead of item data: with one activity, the second poster URL
        // and the subtitle become "", while activity1Title is the first item's name, null if that
        // item or its name is null.
        if ((dirtyFlags & 0x3L) != 0) {
            activity1Title = activitySection1Show ? entityActivityList0ActiveName : "";
            activity2PosterUrl = activitySection2Show ? entityActivityList1ActivePosterUrl : "";
            activity1PosterUrl = activitySection1Show ? entityActivityList0ActivePosterUrl : "";
            if (!activitySection2Show) {
                entityActivityList1ActiveName = "";
            }
        } else {
            entityActivityList1ActiveName = null;
        }
        // Worked case, one activity and three news items: scheduleLayout INVISIBLE, headerIcon and
        // headerTitle from item 0, the right icon and subtitle get "", the activity list layout
        // VISIBLE, the empty-activity text GONE, and the news header and empty-news text GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.scheduleLayout.setVisibility(activitySection2BoxVisibility);
            // The computed URL is passed as is, including "" for a hidden section and null for a
            // missing poster URL.
            ViewBindings.loadImage(this.headerIcon, activity1PosterUrl);
            ViewBindings.loadImage(this.headerIconRight, activity2PosterUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, activity1Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle, entityActivityList1ActiveName);
            this.mNewsHeaderText.setVisibility(emptyNewsVisibility);
            this.mActivityListLayout.setVisibility(activityListLayoutVisibility);
            this.mEmptyActivityText.setVisibility(emptyActivityVisibility);
            this.mEmptyNewsText.setVisibility(emptyNewsVisibility);
        }
    }

    /**
     * True from construction until a pass clears the flags, and again after setHomepageResponse or
     * invalidateAll sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs 0x2, dropping any pending 0x1; both bits trigger the same full
     * recompute, so a new response is still bound.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 57 is handled: the value is cast to HomepageResponse, so another type throws
     * ClassCastException while null passes through; other ids return false and store nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setHomepageResponse((cn.telvobex.feparks.model.protocol.HomepageResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

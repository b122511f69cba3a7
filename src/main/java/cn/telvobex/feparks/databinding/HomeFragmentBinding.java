/*
 * Binds the home page. executeBindings reads the FindPageResponse held in the inherited
 * pageResponse field and turns its article, news, banner and activity lists into visibilities, the
 * first two activities' names and posters, and a shown or hidden banner container. The private
 * constructor takes the 32-slot array from mapBindings, passes most views to BaseBinding and keeps
 * six tagged views of its own. Derived conditions are recorded as extra bits in a local copy of
 * the dirty flags, and later steps test those bits to decide which activities to read, so the
 * order of the steps matters.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.FindPageResponse;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 12 to 31 hold views found by id alone; slots 0 to 11 are the tagged views that
        // take part in binding and clear their tags in the constructor.
        viewIdMap.put(R.id.toolbar_layout, 12);
        viewIdMap.put(R.id.toolbar_title_tv, 13);
        viewIdMap.put(R.id.toolbar_divider, 14);
        viewIdMap.put(R.id.refresh_layout, 15);
        viewIdMap.put(R.id.all_notice, 16);
        viewIdMap.put(R.id.all_news, 17);
        viewIdMap.put(R.id.all_activity, 18);
        viewIdMap.put(R.id.all_article, 19);
        viewIdMap.put(R.id.notices_wrap, 20);
        viewIdMap.put(R.id.more_notices_tv, 21);
        viewIdMap.put(R.id.home_notice_list, 22);
        viewIdMap.put(R.id.more_activity_tv, 23);
        viewIdMap.put(R.id.act_1, 24);
        viewIdMap.put(R.id.content_text2, 25);
        viewIdMap.put(R.id.more_news_tv, 26);
        viewIdMap.put(R.id.home_news_list, 27);
        viewIdMap.put(R.id.content_text3, 28);
        viewIdMap.put(R.id.more_article_tv, 29);
        viewIdMap.put(R.id.home_article_list, 30);
        viewIdMap.put(R.id.loading_mask_view, 31);
    }

    /**
     * All ones at first so bindings count as pending; after that only 0 and 2 are stored here,
     * while the higher bits exist only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView newsTitleTv;
    @NonNull
    private final TextView activityTitleTv;
    @NonNull
    private final TextView moreNoticeTv;
    @NonNull
    private final LinearLayout noticesWrapLayout;
    @NonNull
    private final TextView emptyTv;
    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping is done in the this(...) argument because the superclass constructor needs many
        // entries of the array and must be called before any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewIdMap));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[24]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[16]
                , (BannerView) bindings[1]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (NoScrollListView) bindings[30]
                , (NoScrollListView) bindings[27]
                , (NoScrollListView) bindings[22]
                , (LoadingMaskView) bindings[31]
                , (TextView) bindings[23]
                , (TextView) bindings[29]
                , (TextView) bindings[26]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[20]
                , (SwipeRefreshLayout) bindings[15]
                , (View) bindings[14]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[13]
        );
        // Superclass fields that came from tagged slots clear their tags here too; the id-only
        // views passed up are left untouched.
        this.secondActivityLayout.setTag(null);
        this.firstPosterImage.setTag(null);
        this.secondPosterImage.setTag(null);
        this.firstActivityNameTv.setTag(null);
        this.secondActivityNameTv.setTag(null);
        this.bannerContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsTitleTv = (TextView) bindings[10];
        this.newsTitleTv.setTag(null);
        this.activityTitleTv = (TextView) bindings[11];
        this.activityTitleTv.setTag(null);
        this.moreNoticeTv = (TextView) bindings[2];
        this.moreNoticeTv.setTag(null);
        this.noticesWrapLayout = (LinearLayout) bindings[3];
        this.noticesWrapLayout.setTag(null);
        this.emptyTv = (TextView) bindings[9];
        this.emptyTv.setTag(null);
        setRootTag(root);
        refreshDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen atomically, so a rebind request made during this pass leaves
        // bits set for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int activityLayoutVisibility = 0;
        boolean hasActivityList = false;
        boolean activityListEmptyView = false;
        boolean showSecondActivity = false;
        int bannerListVisibility = 0;
        String firstActivityName = null;
        String secondPosterUrl = null;
        // The response is read once so every list in this pass comes from the same object.
        final FindPageResponse findPageResponse = this.pageResponse;
        int secondActivityLayoutVisibility = 0;
        String firstActivityNameText = null;
        boolean hasAnyActivity = false;
        boolean activityListNull = false;
        boolean showFirstActivity = false;
        String secondPosterText = null;
        int activityListEmptyViewVisibility = 0;
        String firstPosterText = null;
        boolean hasManyActivities = false;
        int newsListEmptyViewVisibility = 0;
        int articleListEmptyViewVisibility = 0;
        int activityListCount = 0;
        String firstPosterUrl = null;
        ArrayList<ActivityVO> activityList;
        // This branch runs only when bit 0 or 1 is set; otherwise activityList is null and every
        // derived value keeps its zero or false default.
        if ((dirtyFlags & 0x3L) != 0) {
            final List<BannerVO> articleList;
            final List<BannerVO> bannerList;
            final List<NewsVO> newsList;
            // A null response is handled as if all four lists were null.
            if (findPageResponse != null) {
                articleList = findPageResponse.getArticleList();
                newsList = findPageResponse.getNewsList();
                bannerList = findPageResponse.getBannerList();
                activityList = findPageResponse.getActivityList();
            } else {
                activityList = null;
                bannerList = null;
                newsList = null;
                articleList = null;
            }

            // Null lists count as size 0, so a missing list and an empty one lead to the same
            // visibility.
            final int articleListCount = articleList != null ? articleList.size() : 0;
            final int newsListCount = newsList != null ? newsList.size() : 0;
            final int bannerListCount = bannerList != null ? bannerList.size() : 0;
            hasActivityList = activityList != null;
            activityListNull = activityList == null;
            // These bits choose which later activity steps run: with a list present, 0x20000, 0x20
            // and 0x800 enable the tests for at least one, more than one and exactly one activity.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasActivityList) {
                    dirtyFlags |= 0x20L | 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x10L | 0x400L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (activityList != null) {
                activityListCount = activityList.size();
            }
            final boolean articleListEmptyView = articleListCount == 0;
            final boolean newsListEmptyView = newsListCount == 0;
            final boolean bannerListEmptyView = bannerListCount == 0;
            activityListEmptyView = activityListCount == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (articleListEmptyView) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newsListEmptyView) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (bannerListEmptyView) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListEmptyView) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            // Each of these is VISIBLE for an empty list, except the banner container, which is
            // GONE when there are no banners.
            articleListEmptyViewVisibility = articleListEmptyView ? View.VISIBLE : View.GONE;
            newsListEmptyViewVisibility = newsListEmptyView ? View.VISIBLE : View.GONE;
            bannerListVisibility = bannerListEmptyView ? View.GONE : View.VISIBLE;
            activityListEmptyViewVisibility = activityListEmptyView ? View.VISIBLE : View.GONE;
        } else {
            activityList = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing list counts as empty
            if (activityListNull) {
                activityListEmptyView = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityListEmptyView) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: a present but empty activity list and a null one both give GONE here, since
            // the count stays 0 either way.
            activityLayoutVisibility = activityListEmptyView ? View.GONE : View.VISIBLE;
        }

        // The bits tested in these three steps are set only when the list is present, so a null
        // list leaves all three conditions false.
        if ((dirtyFlags & 0x20000L) != 0) {
            hasAnyActivity = activityListCount > 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            hasManyActivities = activityListCount > 1;
        }
        boolean singleActivity;
        if ((dirtyFlags & 0x800L) != 0) {
            singleActivity = activityListCount == 1;
        } else {
            singleActivity = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example with two activities: hasAnyActivity and hasManyActivities are true and
            // singleActivity is false, so both slots are filled and the second layout stays
            // VISIBLE.
            showSecondActivity = hasActivityList ? hasManyActivities : false;
            if (!hasActivityList) {
                singleActivity = false;
            }
            showFirstActivity = hasActivityList ? hasAnyActivity : false;
            if ((dirtyFlags & 0x3L) != 0) {
                // Setting 0x80000 and 0x2000000 is what lets the second-activity block run; when
                // they are not set, get(1) is never called.
                if (showSecondActivity) {
                    dirtyFlags |= 0x80000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (singleActivity) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8000 and 0x800000 gate the first-activity block; they are set only when the
                // list has at least one element, so get(0) never runs on an empty list.
                if (showFirstActivity) {
                    dirtyFlags |= 0x8000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x400000L;
                }
            }

            // With a single activity the second slot keeps its space but is hidden
            secondActivityLayoutVisibility = singleActivity ? View.INVISIBLE : View.VISIBLE;
        }

        // 0x808000 is 0x800000 combined with 0x8000, so this block runs when either first-activity
        // bit is set.
        if ((dirtyFlags & 0x808000L) != 0) {
            final ActivityVO firstActivity;
            if (activityList != null) {
                firstActivity = activityList.get(0);
            } else {
                firstActivity = null;
            }
            if ((dirtyFlags & 0x8000L) != 0 && firstActivity != null) {
                firstActivityName = firstActivity.getActiveName();
            }
            if ((dirtyFlags & 0x800000L) != 0 && firstActivity != null) {
                firstPosterUrl = firstActivity.getActivePosterUrl();
            }
        }
        String secondActivityName;
        // 0x2080000 combines the two second-activity bits; with exactly one activity,
        // showSecondActivity is false, neither bit is set, and index 1 is never read.
        if ((dirtyFlags & 0x2080000L) != 0) {
            final ActivityVO secondActivity;
            if (activityList != null) {
                secondActivity = activityList.get(1);
            } else {
                secondActivity = null;
            }
            if ((dirtyFlags & 0x80000L) != 0 && secondActivity != null) {
                secondPosterUrl = secondActivity.getActivePosterUrl();
            }
            if ((dirtyFlags & 0x2000000L) != 0 && secondActivity != null) {
                secondActivityName = secondActivity.getActiveName();
            } else {
                secondActivityName = null;
            }
        } else {
            secondActivityName = null;
        }
        // Hidden slots get an empty string instead of null, so their texts are cleared and
        // loadImage receives "" for their posters.
        if ((dirtyFlags & 0x3L) != 0) {
            firstActivityNameText = showFirstActivity ? firstActivityName : "";
            secondPosterText = showSecondActivity ? secondPosterUrl : "";
            firstPosterText = showFirstActivity ? firstPosterUrl : "";
            if (!showSecondActivity) {
                secondActivityName = "";
            }
        } else {
            // Without bit 0 or 1 nothing is written below, so this value is never used.
            secondActivityName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen together, after every value has been derived, and only when
            // bit 0 or 1 was set.
            this.secondActivityLayout.setVisibility(secondActivityLayoutVisibility);
            ViewBindings.loadImage(this.firstPosterImage, firstPosterText);
            ViewBindings.loadImage(this.secondPosterImage, secondPosterText);
            TextViewBindingAdapter.setText(this.firstActivityNameTv, firstActivityNameText);
            TextViewBindingAdapter.setText(this.secondActivityNameTv, secondActivityName);

            this.bannerContainer.setVisibility(bannerListVisibility);

            this.newsTitleTv.setVisibility(newsListEmptyViewVisibility);
            this.activityTitleTv.setVisibility(articleListEmptyViewVisibility);
            this.moreNoticeTv.setVisibility(newsListEmptyViewVisibility);
            this.noticesWrapLayout.setVisibility(activityLayoutVisibility);
            this.emptyTv.setVisibility(activityListEmptyViewVisibility);

        }
    }

    /**
     * Stores bit 2 so the next executeBindings passes every 0x3 check and rewrites all bound
     * views; the constructor calls this to get the first bind.
     */
    public void refreshDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains, from the initial all-ones until
        // executeBindings resets the field.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so this binding cannot be changed through generic variable
        // setting.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Same effect as refreshDirty: bit 2 makes the next pass rewrite every bound view.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

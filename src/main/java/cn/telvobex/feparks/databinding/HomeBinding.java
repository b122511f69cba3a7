/*
 * Fills the home page from a FindPageResponse read from the inherited pageResponse field. Banner,
 * news and article sections are shown or hidden by whether their lists are empty, and up to two
 * activities are shown by name and poster. The constructor maps 31 view slots, hands most of them
 * to BaseBinding, keeps six of its own, clears binding tags and calls invalidateAll.
 * executeBindings takes and clears the dirty bits under the lock. When bit 0x1 or 0x2 is set, it
 * derives every visibility and text from the response, records its branch choices in higher bits,
 * then writes them to the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

public class HomeBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids fill slots 12 to 30; slots 0 to 11 are views located by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar_title_tv, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.all_notice, 15);
        sViewsWithIds.put(R.id.all_news, 16);
        sViewsWithIds.put(R.id.all_activity, 17);
        sViewsWithIds.put(R.id.all_article, 18);
        sViewsWithIds.put(R.id.notices_wrap, 19);
        sViewsWithIds.put(R.id.more_notices_tv, 20);
        sViewsWithIds.put(R.id.home_notice_list, 21);
        sViewsWithIds.put(R.id.more_activity_tv, 22);
        sViewsWithIds.put(R.id.act_1, 23);
        sViewsWithIds.put(R.id.content_text2, 24);
        sViewsWithIds.put(R.id.more_news_tv, 25);
        sViewsWithIds.put(R.id.home_news_list, 26);
        sViewsWithIds.put(R.id.content_text3, 27);
        sViewsWithIds.put(R.id.more_article_tv, 28);
        sViewsWithIds.put(R.id.home_article_list, 29);
        sViewsWithIds.put(R.id.loading_mask_view, 30);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView newsTitle;
    @NonNull
    private final TextView articleTitle;
    @NonNull
    private final TextView newsSubtitle;
    @NonNull
    private final LinearLayout activityWrap;
    @NonNull
    private final TextView activityEmptyText;
    /**
     * Starts at -1 but the constructor's invalidateAll replaces it with 0x2; all access to the
     * field itself happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run in the argument list because this(...) must come first; 31 slots
        // cover the 12 tagged views and the 19 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in BaseBinding's parameter order, and one parameter receives null
        // instead of a slot.
        super(bindingComponent, root, 0, (FrameLayout) bindings[23]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[15]
                , (BannerView) bindings[1]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (NoScrollListView) bindings[29]
                , (NoScrollListView) bindings[26]
                , (NoScrollListView) bindings[21]
                , (LoadingMaskView) bindings[30]
                , (TextView) bindings[22]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[20]
                , (RelativeLayout) bindings[19]
                , (SwipeRefreshLayout) bindings[14]
                , null
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[13]
        );
        // Tags are cleared on six inherited views and on the six views kept here; views found
        // through the id table keep their own tags.
        this.secondActivityLayout.setTag(null);
        this.firstPosterImage.setTag(null);
        this.secondPosterImage.setTag(null);
        this.firstActivityNameTv.setTag(null);
        this.secondActivityNameTv.setTag(null);
        this.bannerContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsTitle = (TextView) bindings[10];
        this.newsTitle.setTag(null);
        this.articleTitle = (TextView) bindings[11];
        this.articleTitle.setTag(null);
        this.newsSubtitle = (TextView) bindings[2];
        this.newsSubtitle.setTag(null);
        this.activityWrap = (LinearLayout) bindings[3];
        this.activityWrap.setTag(null);
        this.activityEmptyText = (TextView) bindings[9];
        this.activityEmptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so bits set during the pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int activityWrapVisibility = 0;
        boolean hasActivityList = false;
        boolean activityListEmpty = false;
        boolean hasSecondActivity = false;
        int bannerVisibility = 0;
        String firstActiveName = null;
        String secondPosterUrl = null;
        // Read once, so every value derived below comes from the same response even if the field
        // is replaced meanwhile.
        FindPageResponse response = this.pageResponse;
        int secondFrameVisibility = 0;
        String firstNameText = null;
        boolean activityListSizeGt0 = false;
        boolean activityListIsNull = false;
        boolean hasFirstActivity = false;
        String secondImageUrl = null;
        int activityEmptyTextVisibility = 0;
        String firstImageUrl = null;
        boolean activityListSizeGt1 = false;
        int newsEmptyVisibility = 0;
        int articleEmptyVisibility = 0;
        int activityListSize = 0;
        String firstPosterUrl = null;
        ArrayList<ActivityVO> activityList;

        // the higher flag bits only record which branches apply during this pass
        if ((dirtyFlags & 0x3L) != 0L) {
            List<BannerVO> articleList;
            List<BannerVO> bannerList;
            List<NewsVO> newsList;
            // A null response is treated as four null lists, which the size checks below count as
            // size zero.
            if (response != null) {
                articleList = response.getArticleList();
                newsList = response.getNewsList();
                bannerList = response.getBannerList();
                activityList = response.getActivityList();
            } else {
                activityList = null;
                bannerList = null;
                newsList = null;
                articleList = null;
            }
            int articleListSize = articleList != null ? articleList.size() : 0;
            int newsListSize = newsList != null ? newsList.size() : 0;
            int bannerListSize = bannerList != null ? bannerList.size() : 0;
            // These two booleans are always opposites; the bits set from them decide which
            // activity-count comparisons run further down.
            hasActivityList = activityList != null;
            activityListIsNull = activityList == null;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasActivityList) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (activityListIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (activityList != null) {
                activityListSize = activityList.size();
            }
            // Null lists reach here as size 0, so null and empty behave the same.
            boolean articleListEmpty = articleListSize == 0;
            boolean newsListEmpty = newsListSize == 0;
            boolean bannerListEmpty = bannerListSize == 0;
            activityListEmpty = activityListSize == 0;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (articleListEmpty) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (newsListEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (bannerListEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (activityListEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The banner shows only when banners exist,
            // while the article and news views driven here, and the activity empty text, show only
            // when their lists are empty. For example, three banners and no news give
            // bannerVisibility 0 and newsEmptyVisibility 0.
            articleEmptyVisibility = articleListEmpty ? 0 : 8;
            newsEmptyVisibility = newsListEmpty ? 0 : 8;
            bannerVisibility = bannerListEmpty ? 8 : 0;
            activityEmptyTextVisibility = activityListEmpty ? 0 : 8;
        } else {
            activityList = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null activity list is forced into the empty case, whatever activityListSize holds.
            if (activityListIsNull) {
                activityListEmpty = true;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (activityListEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // With no activities the wrap is GONE and the empty text, set above, is VISIBLE
            // instead.
            activityWrapVisibility = activityListEmpty ? 8 : 0;
        }
        // The count comparisons run only when the list is non-null, since only then are bits
        // 0x20000, 0x20 and 0x800 set; otherwise they stay false.
        if ((dirtyFlags & 0x20000L) != 0L) {
            activityListSizeGt0 = activityListSize > 0;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            activityListSizeGt1 = activityListSize > 1;
        }
        boolean singleActivity;
        if ((dirtyFlags & 0x800L) != 0L) {
            singleActivity = activityListSize == 1;
        } else {
            singleActivity = false;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Worked case: a list of one activity gives hasFirstActivity true, hasSecondActivity
            // false and singleActivity true; an empty list makes all three false.
            hasSecondActivity = hasActivityList ? activityListSizeGt1 : false;
            if (!hasActivityList) {
                singleActivity = false;
            }
            hasFirstActivity = hasActivityList ? activityListSizeGt0 : false;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasSecondActivity) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (singleActivity) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasFirstActivity) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                }
            }
            // 4 is View.INVISIBLE: the second slot keeps its space when only one activity exists
            secondFrameVisibility = singleActivity ? 4 : 0;
        }
        // Bits 0x8000 and 0x800000 are set only when hasFirstActivity holds, meaning size above 0,
        // so get(0) stays in range; an empty list skips this block.
        if ((dirtyFlags & 0x808000L) != 0L) {
            ActivityVO firstActivity;
            if (activityList != null) {
                firstActivity = activityList.get(0);
            } else {
                firstActivity = null;
            }
            if ((dirtyFlags & 0x8000L) != 0L && firstActivity != null) {
                firstActiveName = firstActivity.getActiveName();
            }
            if ((dirtyFlags & 0x800000L) != 0L && firstActivity != null) {
                firstPosterUrl = firstActivity.getActivePosterUrl();
            }
        }
        String secondActiveName;
        // Bits 0x80000 and 0x2000000 are set only when hasSecondActivity holds, meaning size above
        // 1, so get(1) stays in range.
        if ((dirtyFlags & 0x2080000L) != 0L) {
            ActivityVO secondActivity;
            if (activityList != null) {
                secondActivity = activityList.get(1);
            } else {
                secondActivity = null;
            }
            if ((dirtyFlags & 0x80000L) != 0L && secondActivity != null) {
                secondPosterUrl = secondActivity.getActivePosterUrl();
            }
            if ((dirtyFlags & 0x2000000L) != 0L && secondActivity != null) {
                secondActiveName = secondActivity.getActiveName();
            } else {
                secondActiveName = null;
            }
        } else {
            secondActiveName = null;
        }
        // Slots without an activity get an empty string instead of null. With one activity, the
        // first slot gets its name and poster URL while the second gets "" for both.
        if ((dirtyFlags & 0x3L) != 0L) {
            firstNameText = hasFirstActivity ? firstActiveName : "";
            secondImageUrl = hasSecondActivity ? secondPosterUrl : "";
            firstImageUrl = hasFirstActivity ? firstPosterUrl : "";
            if (!hasSecondActivity) {
                secondActiveName = "";
            }
        } else {
            secondActiveName = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Eleven view writes, all made only on passes where bit 0x1 or 0x2 was set; the
            // inherited views are written through the same fields the constructor cleared.
            this.secondActivityLayout.setVisibility(secondFrameVisibility);
            ViewBindings.loadImage(this.firstPosterImage, firstImageUrl);
            ViewBindings.loadImage(this.secondPosterImage, secondImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstActivityNameTv, firstNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondActivityNameTv, secondActiveName);
            this.bannerContainer.setVisibility(bannerVisibility);
            // newsTitle and newsSubtitle share one visibility value, so they always appear or
            // vanish together.
            newsTitle.setVisibility(newsEmptyVisibility);
            articleTitle.setVisibility(articleEmptyVisibility);
            newsSubtitle.setVisibility(newsEmptyVisibility);
            this.activityWrap.setVisibility(activityWrapVisibility);
            this.activityEmptyText.setVisibility(activityEmptyTextVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the scheduled pass recomputes every view from the
            // current response.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the response rendered here comes from the inherited
        // pageResponse field, not through this method.
        return false;
    }
}

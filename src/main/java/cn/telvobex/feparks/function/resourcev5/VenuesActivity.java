/*
 * Shows one venue's details and lets the user pick bookable time slots for a chosen day. onCreate
 * wires the views and fires two requests through loadData: venue info fills the banner, rating and
 * two key/value lists, and the site list for one date feeds a header row of sites plus three slot
 * rows for morning, afternoon and evening. Those four horizontal rows scroll together, and the
 * summed horizontal offset lets a row opened later catch up. Checked slots gather in
 * selectedSites, which drives the bottom booking bar, is cleared whenever the date changes or a
 * matching event arrives, and is handed on with a full date by bookRes.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VenuesInfoBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.KeyValueAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeColumnAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeCheckAdapter;
import cn.telvobex.feparks.function.resourcev5.view.ResourceDateShowView;
import cn.telvobex.feparks.model.holder.FlaggedTextHolder;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is its own listener for three callbacks: offsets from the observable scroll view,
 * slots removed from the selected strip, and slots checked or unchecked in the period rows.
 */
public class VenuesActivity extends BaseActivity implements ObservableScrollView.ScrollChangeListener, SiteTimeCheckAdapter.OnSiteTimeRemovedListener, SiteTimeColumnAdapter.OnTimeCheckListener {

    private VenuesInfoBinding binding;

    /**
     * The venue id travels under the "venuesid" extra, which loadData, bookRes, goDetail and
     * goComment all read back from the launching intent.
     */
    public static Intent newIntent(Context context, String venuesId) {
        Intent intent = new Intent(context, VenuesActivity.class);
        intent.putExtra("venuesid", venuesId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_venues_activity);

        // From Lollipop on, content is laid out behind a transparent status bar so the banner
        // reaches the top edge; the toolbar tint set in onScrollChanged then paints over it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Registering with EventBus is what lets onEventMainThread receive FlaggedTextHolder
        // events on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);

        {
            // The banner height is the same value used as bannerHeight, which sets the distance
            // over which the toolbar fades in onScrollChanged.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidthRatio());
            binding.banner.setLayoutParams(layoutParams);
            binding.banner.hideTitle();
            binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int position, BannerVO bannerItem, View view) {
                    // The images arrive as one comma-separated string; the tapped position indexes
                    // the same split list, because onResponse builds the banner items from that
                    // split in the same order.
                    if (null != venueInfo.getImages()) {
                        Intent intent = GalleryAnimationActivity.newIntent(VenuesActivity.this, venueInfo.getImages().split(","), position);
                        startActivity(intent);
                    }
                }
            });
        }

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh reloads both venue info and the site list for whatever date
        // venuesListRequest already holds; onResponse stops the spinner.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        dateShowView = (ResourceDateShowView) binding.loadingView.findViewById(R.id.res_date_show_view);
        dateShowView.setOnDateItemClick(new ResourceDateShowView.OnDateItemClickListener() {
            @Override
            public void onDateSelected(String date) {
                // The value "0" means another day is wanted: the chooser receives the venue's
                // bookable days and the last chosen date, and its answer comes back through
                // onActivityResult with request code 1.
                if (StringUtils.equalsNonEmpty("0", date)) {
                    Intent dateIntent = SingleDateChooseActivity.createIntentWithLimit(VenuesActivity.this,
                            venueInfo.getDays(), selectedDate);
                    VenuesActivity.this.startActivityForResult(dateIntent, 1);
                } else {
                    // Any other value is read as today when it equals "今天" and as tomorrow
                    // otherwise; the list is re-requested for that MM-dd and the selection and
                    // booking bar are dropped, since picked slots belong to the old day.
                    venuesListRequest.setDate(StringUtils.equalsNonEmpty("今天", date)
                            ? DateUtils.getTodayDate("MM-dd")
                            : DateUtils.getTomorrowDate("MM-dd"));
                    request(venuesListRequest, ResourceV5VenuesListResponse.class);
                    selectedSites.clear();
                    binding.btnWrap.setVisibility(View.GONE);
                    selectedSitesAdapter.replaceData(selectedSites);
                }
            }
        });

        venueInfoAdapter = new KeyValueAdapter(this);
        venueInfoAdapter.updateFooterState(2);
        binding.infoList.setAdapter(venueInfoAdapter);

        serviceInfoAdapter = new KeyValueAdapter(this);
        serviceInfoAdapter.updateFooterState(2);
        binding.serviceList.setAdapter(serviceInfoAdapter);

        // onResponse writes into allSitesAdapter and the three period adapters, and the date
        // listener uses selectedSitesAdapter, so the init calls below must have created them
        // before any response or date tap is handled; selectDefaultTab comes after initSiteLists
        // so the row it opens already has its adapter.
        loadData();
        initSiteLists();
        initScrollSync();
        selectDefaultTab();

        initSelectedSites();

        initScrollView();
    }

    /**
     * The info request is rebuilt on each call, but the list request is created once with today's
     * MM-dd and then reused, so a refresh keeps whichever date the user last picked.
     */
    private void loadData() {
        request(new ResourceV5VenuesInfoRequest(getIntent().getStringExtra("venuesid")),
                ResourceV5VenuesInfoResponse.class);

        if (venuesListRequest == null) {
            venuesListRequest = new ResourceV5VenuesListRequest(getIntent().getStringExtra("venuesid"));
            venuesListRequest.setDate(DateUtils.getTodayDate("MM-dd"));
        }
        request(venuesListRequest, ResourceV5VenuesListResponse.class);
    }

    /**
     * Acts only on events whose text is "3", the same code this activity passes to the order,
     * detail and comment screens: the selection is cleared, both requests are re-sent, and when
     * the flag is false the order screen is opened as well.
     */
    public void onEventMainThread(FlaggedTextHolder holder) {
        if (StringUtils.equalsNonEmpty("3", holder.getText())) {

            selectedSites.clear();
            selectedSitesAdapter.replaceData(selectedSites);
            binding.btnWrap.setVisibility(View.GONE);

            loadData();
            if (!holder.isFlag()) {
                startActivity(OrderActivity.createIntent(this));
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof ResourceV5VenuesInfoRequest) {
            venueInfo = (ResourceV5VenuesInfoResponse) response;
            // setTransformImages runs before setVenuesInfo, so the bound layout reads the response
            // as left by that call.
            venueInfo.setTransformImages();
            binding.setVenuesInfo(venueInfo);
            if (venueInfo.images != null) {
                List<BannerVO> mBannerList = new ArrayList<>();
                // Each comma-separated entry becomes one BannerVO in order, e.g. "a.jpg,b.jpg"
                // yields two items at positions 0 and 1, matching the positions the banner click
                // handler splits out.
                for (int i = 0; i < venueInfo.images.split(",").length; i++) {
                    BannerVO bannerItem = new BannerVO();
                    bannerItem.setImgurl(venueInfo.images.split(",")[i]);
                    mBannerList.add(bannerItem);
                }
                binding.banner.setDataList(mBannerList);
            }
            binding.star.setMark(StringUtils.parseFloatOrZero(venueInfo.getScore()));

            venueInfoAdapter.replaceData(venueInfo.getIntroduce_list());
            serviceInfoAdapter.replaceData(venueInfo.getService_list());
        } else if (request instanceof ResourceV5VenuesListRequest) {
            ResourceV5VenuesListResponse listResponse = (ResourceV5VenuesListResponse) response;

            // The same site list feeds the header row and all three period rows; each period
            // adapter was built with its own period key, so the four rows draw from one list in
            // one order.
            allSitesAdapter.replaceData(listResponse.getSites());

            morningAdapter.replaceData(listResponse.getSites());
            afternoonAdapter.replaceData(listResponse.getSites());
            eveningAdapter.replaceData(listResponse.getSites());

            binding.loadingMaskView.showFinishLoad();
        }
        // This runs for either response, so the refresh spinner stops as soon as the first of the
        // two replies arrives.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Top of siteWrap, compared against the outer scroll offset; it is 0 until focus is first
     * gained, so before then any scroll position counts as past the site area.
     */
    private int stickyTop;
    /**
     * totalScrollX sums horizontal deltas from user-driven scrolls of any site row, and
     * lastScrollY keeps only the latest vertical delta; a row opened later replays both.
     */
    private int totalScrollX;
    private int lastScrollY;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Read on focus because by then the layout pass has given siteWrap its final position,
            // which onCreate runs too early to see.
            stickyTop = binding.siteWrap.getTop();
        }
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

        // Once scrolled past the site area, the indicator is moved into the fixed header; otherwise it goes back
        if (y >= stickyTop) {
            // Already in the fixed header: removing and re-adding it leaves it as the header's
            // last child, and it is made visible.
            if (binding.sundayIndicator.getParent() == binding.llFixedView && binding.sundayIndicator.getParent() != null) {
                binding.llFixedView.removeView(binding.sundayIndicator);
                binding.llFixedView.addView(binding.sundayIndicator);
                binding.sundayIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.llFixedView.setVisibility(View.VISIBLE);
                // Otherwise the header is shown and the indicator detached from siteWrap; it is
                // added only once it has no parent, because ViewGroup.addView throws for a view
                // that still has one.
                binding.siteWrap.removeView(binding.sundayIndicator);
                if (binding.sundayIndicator.getParent() == null) {
                    binding.llFixedView.addView(binding.sundayIndicator);
                } else {
                    binding.siteWrap.removeView(binding.sundayIndicator);
                    if (binding.sundayIndicator.getParent() == null) {
                        binding.llFixedView.addView(binding.sundayIndicator);
                    }
                }
            }
        } else if (binding.sundayIndicator.getParent() != binding.siteWrap || binding.sundayIndicator.getParent() == null) {
            binding.llFixedView.setVisibility(View.GONE);
            binding.llFixedView.removeView(binding.sundayIndicator);
            if (binding.sundayIndicator.getParent() == null) {
                binding.siteWrap.addView(binding.sundayIndicator);
            }
        }

        // Below the threshold, alpha = y * 255 / bannerHeight. With bannerHeight 1080 and y 540 this
        // gives 540 * 0.2361 = 127.5, cast to 127. Past bannerHeight the toolbar is solid white
        // with a black title.
        if (y > bannerHeight) {
            binding.toolbarLayoutCustom.setBackgroundColor(Color.WHITE);
            binding.toolbarTitle.setTextColor(Color.parseColor("#000000"));
        } else {
            // Color.argb takes alpha first, so only the white background's opacity changes with y
            // while the title stays white over the banner.
            binding.toolbarLayoutCustom.setBackgroundColor(Color.argb((int) (y * alphaStep), 255, 255, 255));
            binding.toolbarTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onSiteTimeRemoved(SiteTimeVO siteTime) {
        siteTime.setCheck(false);

        morningAdapter.notifyDataSetChanged();
        afternoonAdapter.notifyDataSetChanged();
        eveningAdapter.notifyDataSetChanged();

        selectedSites.remove(siteTime);
        // Collections.sort uses SiteTimeVO's own compareTo, the same order onTimeChecked keeps.
        Collections.sort(selectedSites);
        if (selectedSites.size() == 0) {
            binding.btnWrap.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTimeChecked(SiteTimeVO siteTime, boolean check) {
        if (check) {
            selectedSites.add(siteTime);
        } else {
            selectedSites.remove(siteTime);
        }
        Collections.sort(selectedSites);

        // The booking bar is shown exactly while at least one slot is selected.
        if (selectedSites.size() > 0) {
            binding.btnWrap.setVisibility(View.VISIBLE);
        } else {
            binding.btnWrap.setVisibility(View.GONE);
        }

        selectedSitesAdapter.replaceData(selectedSites);
    }

    //region 滑动控制

    SiteAdapter allSitesAdapter;

    SiteTimeColumnAdapter morningAdapter;
    SiteTimeColumnAdapter afternoonAdapter;
    SiteTimeColumnAdapter eveningAdapter;

    /**
     * Each row forwards its deltas to the other three only while it is itself being scrolled, i.e.
     * its state is not idle; the rows moved by scrollBy stay idle and so do not forward the same
     * delta again.
     */
    private void initScrollSync() {
        binding.siteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.siteList2.scrollBy(dx, dy);
                    binding.siteList3.scrollBy(dx, dy);
                    binding.siteList4.scrollBy(dx, dy);
                    // Only the row being dragged adds its delta, so each movement counts once:
                    // drags of +120 then -40 px leave totalScrollX at 80.
                    totalScrollX += dx;
                    lastScrollY = dy;
                }
            }
        });

        binding.siteList2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.siteList.scrollBy(dx, dy);
                    binding.siteList3.scrollBy(dx, dy);
                    binding.siteList4.scrollBy(dx, dy);
                    totalScrollX += dx;
                    lastScrollY = dy;
                }
            }
        });

        binding.siteList3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.siteList2.scrollBy(dx, dy);
                    binding.siteList4.scrollBy(dx, dy);
                    binding.siteList.scrollBy(dx, dy);
                    totalScrollX += dx;
                    lastScrollY = dy;
                }
            }
        });

        binding.siteList4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.siteList2.scrollBy(dx, dy);
                    binding.siteList3.scrollBy(dx, dy);
                    binding.siteList.scrollBy(dx, dy);
                    totalScrollX += dx;
                    lastScrollY = dy;
                }
            }
        });
    }

    /**
     * siteList shows the sites through SiteAdapter, while siteList2, siteList3 and siteList4 use
     * SiteTimeColumnAdapter with the keys "MORNING", "AFTERNOON" and "EVENING" and report checks
     * to this activity. All four use horizontal LinearLayoutManagers, so the same dx applies to
     * each; the period rows also auto-measure to size around their content.
     */
    private void initSiteLists() {
        allSitesAdapter = new SiteAdapter(this);
        allSitesAdapter.updateFooterState(2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.siteList.setLayoutManager(layoutManager);
        binding.siteList.setAdapter(allSitesAdapter);

        morningAdapter = new SiteTimeColumnAdapter(this, "MORNING");
        morningAdapter.setOnTimeCheckListener(this);
        morningAdapter.updateFooterState(2);
        LinearLayoutManager morningLayoutManager = new LinearLayoutManager(this);
        morningLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        morningLayoutManager.setAutoMeasureEnabled(true);
        binding.siteList2.setLayoutManager(morningLayoutManager);
        binding.siteList2.setAdapter(morningAdapter);

        afternoonAdapter = new SiteTimeColumnAdapter(this, "AFTERNOON");
        afternoonAdapter.setOnTimeCheckListener(this);
        afternoonAdapter.updateFooterState(2);
        LinearLayoutManager afternoonLayoutManager = new LinearLayoutManager(this);
        afternoonLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        afternoonLayoutManager.setAutoMeasureEnabled(true);
        binding.siteList3.setLayoutManager(afternoonLayoutManager);
        binding.siteList3.setAdapter(afternoonAdapter);

        eveningAdapter = new SiteTimeColumnAdapter(this, "EVENING");
        eveningAdapter.setOnTimeCheckListener(this);
        eveningAdapter.updateFooterState(2);
        LinearLayoutManager eveningLayoutManager = new LinearLayoutManager(this);
        eveningLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eveningLayoutManager.setAutoMeasureEnabled(true);
        binding.siteList4.setLayoutManager(eveningLayoutManager);
        binding.siteList4.setAdapter(eveningAdapter);
    }

    /**
     * morningNeedsScroll stays true until the morning row has replayed the shared offset once.
     */
    boolean morningExpanded = false;
    boolean morningNeedsScroll = true;

    /**
     * Toggles the morning row between its list and its tip text. On the first open only, a posted
     * Runnable scrolls the row by totalScrollX and lastScrollY after the visibility change has
     * been handled, so it starts at the offset the other rows reached: with totalScrollX at 300 it
     * is scrolled 300 px; later opens skip the replay.
     */
    public void openMorning(View view) {
        if (!morningExpanded) {
            binding.siteList2.setVisibility(View.VISIBLE);
            binding.morningTipText.setVisibility(View.GONE);
            binding.morningImg.setVisibility(View.VISIBLE);

            if (morningNeedsScroll) {
                binding.siteList2.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.siteList2.scrollBy(totalScrollX, lastScrollY);
                    }
                });
                morningNeedsScroll = false;
            }
        } else {
            binding.siteList2.setVisibility(View.GONE);
            binding.morningTipText.setVisibility(View.VISIBLE);
            binding.morningImg.setVisibility(View.GONE);
        }

        morningExpanded = !morningExpanded;
        // setSelected gives the button its selected-state look, and updateArrow switches its
        // bottom icon between up and down.
        binding.morningBtn.setSelected(morningExpanded);
        updateArrow(morningExpanded, binding.morningBtn);
    }

    /**
     * setCompoundDrawables draws only drawables with bounds set, hence setBounds to the minimum
     * size first; the view passed in must be a TextView or the cast throws.
     */
    private void updateArrow(boolean expand, View v) {
        Drawable drawableBottom;
        if (expand) {
            drawableBottom = getResources().getDrawable(R.drawable.icon_up_white);
        } else {
            drawableBottom = getResources().getDrawable(R.drawable.icon_down_white);
        }
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        TextView textView = (TextView) v;
        textView.setCompoundDrawables(null, null, null, drawableBottom);
    }

    boolean afternoonExpanded = false;
    boolean afternoonNeedsScroll = true;

    /**
     * Same toggle as openMorning, for siteList3 with its own expansion and one-time replay flags.
     */
    public void openAfternoon(View view) {
        if (!afternoonExpanded) {
            binding.siteList3.setVisibility(View.VISIBLE);
            binding.afternoonTipText.setVisibility(View.GONE);
            binding.afternoonImg.setVisibility(View.VISIBLE);

            if (afternoonNeedsScroll) {
                binding.siteList3.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.siteList3.scrollBy(totalScrollX, lastScrollY);
                    }
                });
                afternoonNeedsScroll = false;
            }
        } else {
            binding.siteList3.setVisibility(View.GONE);
            binding.afternoonTipText.setVisibility(View.VISIBLE);
            binding.afternoonImg.setVisibility(View.GONE);
        }

        afternoonExpanded = !afternoonExpanded;
        binding.afternoonBtn.setSelected(afternoonExpanded);
        updateArrow(afternoonExpanded, binding.afternoonBtn);
    }

    boolean eveningExpanded = false;
    boolean eveningNeedsScroll = true;

    /**
     * Same toggle for siteList4, except the text hidden while it is open is remarkText.
     */
    public void openEvening(View view) {
        if (!eveningExpanded) {
            binding.siteList4.setVisibility(View.VISIBLE);
            binding.remarkText.setVisibility(View.GONE);
            binding.eveningImg.setVisibility(View.VISIBLE);

            if (eveningNeedsScroll) {
                binding.siteList4.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.siteList4.scrollBy(totalScrollX, lastScrollY);
                    }
                });
                eveningNeedsScroll = false;
            }
        } else {
            binding.siteList4.setVisibility(View.GONE);
            binding.remarkText.setVisibility(View.VISIBLE);
            binding.eveningImg.setVisibility(View.GONE);
        }

        eveningExpanded = !eveningExpanded;
        binding.eveningBtn.setSelected(eveningExpanded);
        updateArrow(eveningExpanded, binding.eveningBtn);
    }

    // Expands the section matching the current part of the day
    private void selectDefaultTab() {
        // getDayPeriod returning 0, 1 or 2 opens morning, afternoon or evening; performClick goes
        // through the button's own click handling, so the section opens as a tap would, and any
        // other value leaves all three closed.
        int period = DateUtils.getDayPeriod();
        switch (period) {
            case 0:
                binding.morningBtn.performClick();
                break;
            case 1:
                binding.afternoonBtn.performClick();
                break;
            case 2:
                binding.eveningBtn.performClick();
                break;
            default:
                break;
        }
    }
    //endregion

    //region 场地信息控制

    final int bannerHeight = ScreenUtils.getScreenWidthRatio();

    /**
     * This depends on bannerHeight being initialised first. Field initialisers run in declaration
     * order, so moving this above bannerHeight would divide by 0.
     */
    private float alphaStep = 255.0f / bannerHeight;

    /**
     * Registers the activity so onScrollChanged receives the outer scroll view's offsets.
     */
    private void initScrollView() {
        binding.scrollWrap.setOnObservableScrollViewScrollChanged(this);
    }

    //endregion

    KeyValueAdapter venueInfoAdapter;

    KeyValueAdapter serviceInfoAdapter;

    /**
     * Null until the first info response; the banner click, the date chooser and callPhone read
     * it.
     */
    ResourceV5VenuesInfoResponse venueInfo;

    ResourceDateShowView dateShowView;

    /**
     * Created once in loadData and then kept; its MM-dd date is both the day whose slots are shown
     * and the day bookRes books.
     */
    ResourceV5VenuesListRequest venuesListRequest;
    /**
     * Slots the user has checked, kept sorted; it is cleared on every date change and on a "3"
     * event, and bookRes passes it to the confirm screen.
     */
    private ArrayList<SiteTimeVO> selectedSites = new ArrayList<>();

    /**
     * The full date is the day from the date chooser, with its own year, or else the current year,
     * then "-", then the stored MM-dd.
     */
    public void bookRes(View view) {
        // If the chooser's yyyy-MM-dd ends with "-" plus the stored MM-dd it is passed as is;
        // after a today or tomorrow pick the tail normally differs, so the current year is
        // prefixed to the stored MM-dd instead.
        startActivity(ConfirmOrderActivity.createIntent(
                this,
                "3",
                getIntent().getStringExtra("venuesid"),
                selectedDate != null && selectedDate.endsWith("-" + venuesListRequest.getDate()) ? selectedDate
                        : DateUtils.getCurrentYear() + "-" + venuesListRequest.getDate(),
                selectedSites));
    }

    SiteTimeCheckAdapter selectedSitesAdapter;

    /**
     * The strip reports slots removed in it back through onSiteTimeRemoved.
     */
    private void initSelectedSites() {
        selectedSitesAdapter = new SiteTimeCheckAdapter(this);
        selectedSitesAdapter.updateFooterState(2);
        selectedSitesAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.siteSelectList.setLayoutManager(layoutManager);
        binding.siteSelectList.setAdapter(selectedSitesAdapter);
    }

    public void callPhone(View view) {
        // An empty number shows a toast; otherwise ACTION_CALL places the call directly, which
        // Android allows only with the CALL_PHONE permission.
        if (StringUtils.isEmpty(venueInfo.getTel())) {
            ToastUtils.showToast("电话号码为空");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + venueInfo.getTel()));//设置要呼出的电话号码
            startActivity(intent);// start 拨打电话页面
        }
    }

    /**
     * Full date string from the chooser, null until one is picked; it is handed back to the
     * chooser on the next open and checked in bookRes.
     */
    String selectedDate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the date chooser. The text after the first "-" of the returned date
        // becomes the MM-dd shown and requested, so yyyy-MM-dd gives MM-dd; then, as with the
        // today and tomorrow buttons, the list reloads and the selection and booking bar are
        // cleared.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    selectedDate = data.getStringExtra("SELECE_DATE");
                    dateShowView.setChooseDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
                    venuesListRequest.setDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
                    request(venuesListRequest, ResourceV5VenuesListResponse.class);
                    selectedSites.clear();
                    binding.btnWrap.setVisibility(View.GONE);
                    selectedSitesAdapter.replaceData(selectedSites);
                }
                break;
        }
    }

    public void close(View view) {
        finish();
    }

    /**
     * Passes the same code "3" as bookRes, together with the venue id from the launching intent.
     */
    public void goDetail(View view) {
        startActivity(ResourceDetailActivity.createIntent(this, "3", getIntent().getStringExtra("venuesid")));
    }

    public void goComment(View view) {
        startActivity(CommentsActivity.createIntent(this, "3", getIntent().getStringExtra("venuesid")));
    }
}

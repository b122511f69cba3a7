/*
 * Shows one apartment: a banner of its images, info and service lists, a rating, its rooms as
 * expandable groups, and a bar of selected rooms that is pinned under the toolbar once scrolled
 * past. loadData sends an info request and a room-list request, both on start and on
 * pull-to-refresh, and onResponse routes each reply by request type. A date range chosen in
 * DateChooseActivity is written into the reused list request and clears the selection. EventBus
 * events either open order confirmation for a chosen room or, for type "2", reload the page.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceApartmentBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.KeyValueAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.MeetingRoomAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeCheckAdapter;
import cn.telvobex.feparks.model.holder.ApartmentHolder;
import cn.telvobex.feparks.model.holder.FlaggedTextHolder;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;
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
import java.util.List;

public class ApartmentActivity extends BaseActivity implements ObservableScrollView.ScrollChangeListener, MeetingRoomAdapter.OnRoomActionListener, SiteTimeAdapter.OnTimeCheckListener {

    private ResourceApartmentBinding binding;
    /**
     * Top of siteWrap inside the scroll content, set whenever the window gains focus. It stays 0
     * until then, so every scroll position counts as past the bar.
     */
    private int topOffset;
    private List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> items = new ArrayList<>();
    /**
     * Alpha added per scrolled pixel, so the toolbar goes from transparent at y 0 to opaque at
     * BANNER_HEIGHT. With BANNER_HEIGHT 510 it is 0.5, and y 200 gives alpha 100.
     */
    private float alphaStep;
    /**
     * Also used as the banner's height in onCreate, so the toolbar turns opaque as the banner
     * scrolls away.
     */
    final int BANNER_HEIGHT = ScreenUtils.getScreenWidthRatio();
    KeyValueAdapter introAdapter;
    KeyValueAdapter serviceAdapter;
    ResourceV5ApartmentInfoResponse apartmentInfo;
    /**
     * Created once by loadData and then reused, so dates set in onActivityResult are sent again on
     * every refresh.
     */
    ResourceV5ApartmentListRequest listRequest;
    /**
     * Rooms currently checked, in check order. The same list is given to siteAdapter after each
     * change.
     */
    private List<SiteTimeVO> selectedSites = new ArrayList<>();
    SiteTimeCheckAdapter siteAdapter;
    /**
     * startDate and endDate are yyyy-MM-dd, today and tomorrow until a range is chosen. dayLabel
     * has the 共N天 shape that the room event cuts N from.
     */
    String startDate, endDate, dayLabel;

    /**
     * The id travels under "apartmentid", which loadData, the room event, goComment and goDetail
     * all read back.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ApartmentActivity.class);
        intent.putExtra("apartmentid", id);
        return intent;
    }

    /**
     * Returns a collapsed header holding one sub item per sub room. Null or empty sub rooms give a
     * header with no children.
     */
    public static ApartmentHeaderItem buildRoomModel(ApartmentVO item) {
        ApartmentHeaderItem model = new ApartmentHeaderItem(item);
        model.setExpanded(false);

        if (item.getSubRooms() != null && item.getSubRooms().size() > 0) {
            for (int k = 0; k < item.getSubRooms().size(); k++) {
                ApartmentSubItem childModel = new ApartmentSubItem(item.getSubRooms().get(k));
                model.addSubItem(childModel);
            }
        }

        return model;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_apartment_activity);
        de.greenrobot.event.EventBus.getDefault().register(this);

        // From Lollipop on, content is laid out under a transparent status bar, so the banner
        // reaches the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        alphaStep = 255f / BANNER_HEIGHT;

        // The scroll container takes focus before its descendants, so a nested list does not take
        // it first.
        binding.scrollWrap.setFocusableInTouchMode(true);
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        startDate = DateUtils.getToday("yyyy-MM-dd");
        endDate = DateUtils.getTomorrow("yyyy-MM-dd");

        binding.showDateTip.setText(DateUtils.getToday("MM月dd日") + "至 " + DateUtils.getTomorrow("MM月dd日"));
        dayLabel = "共1天";

        binding.showDateTip2.setText(dayLabel);

        introAdapter = new KeyValueAdapter(this);
        introAdapter.updateFooterState(2);
        binding.infoList.setAdapter(introAdapter);

        serviceAdapter = new KeyValueAdapter(this);
        serviceAdapter.updateFooterState(2);
        binding.serviceList.setAdapter(serviceAdapter);

        loadData();

        FrameLayout.LayoutParams banner = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidthRatio());
        binding.banner.setLayoutParams(banner);
        binding.banner.hideTitle();
        binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int pos, BannerVO model, View bannerView) {
                // images is a comma-separated list. The gallery gets every image and opens at the
                // tapped position.
                if (apartmentInfo.getImages() != null) {
                    startActivity(GalleryAnimationActivity.createIntent(ApartmentActivity.this, apartmentInfo.getImages().split(","), pos));
                }
            }
        });

        setupSiteList();
        setupScrollListener();
    }

    /**
     * The info request is rebuilt on every call, while the list request is built only the first
     * time, so its chosen dates carry over.
     */
    private void loadData() {
        request(new ResourceV5ApartmentInfoRequest(getIntent().getStringExtra("apartmentid")), ResourceV5ApartmentInfoResponse.class);

        if (listRequest == null) {
            listRequest = new ResourceV5ApartmentListRequest(getIntent().getStringExtra("apartmentid"));
        }

        request(listRequest, ResourceV5ApartmentListResponse.class);
    }

    /**
     * Called after each room-list reply. It builds a new adapter over items, which showRooms has
     * just refilled, and attaches it with a vertical layout manager.
     */
    private void setupFlexibleAdapter() {
        eu.davidea.flexibleadapter.FlexibleAdapter adapter = new eu.davidea.flexibleadapter.FlexibleAdapter<>(items, this);
        adapter.setAutoCollapseOnExpand(false)
                .setAutoScrollOnExpand(true)
                .setMinCollapsibleLevel(Integer.MAX_VALUE).setAnimationOnScrolling(true)
                .setAnimationOnReverseScrolling(true);

        binding.apartmentList.setLayoutManager(new LinearLayoutManager(this));
        binding.apartmentList.setAdapter(adapter);
        adapter.setDisplayHeadersAtStartUp(false).setStickyHeaders(false).setOnlyEntryAnimation(true);
    }

    private void setupScrollListener() {
        binding.scrollWrap.setOnObservableScrollViewScrollChanged(this);
    }

    private void setupSiteList() {
        siteAdapter = new SiteTimeCheckAdapter(this);
        siteAdapter.updateFooterState(2);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.siteSelectList.setLayoutManager(lm);
        binding.siteSelectList.setAdapter(siteAdapter);
    }

    /**
     * Keeps siteChild inline in siteWrap while y is above topOffset, and moves it into llFixedView
     * once y reaches topOffset so it stays pinned. A view may have only one parent, and addView
     * throws if it already has one, so each move first removes it from the old container.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

        if (y >= topOffset) { // 滑动超过固定条
            // Not yet in the fixed container: show that container, detach siteChild from siteWrap
            // and attach it to llFixedView.
            if (binding.siteChild.getParent() != binding.llFixedView || binding.siteChild.getParent() == null) {
                binding.llFixedView.setVisibility(View.VISIBLE);

                binding.siteWrap.removeView(binding.siteChild);

                if (binding.siteChild.getParent() == null) {
                    binding.llFixedView.addView(binding.siteChild);
                } else {
                    binding.siteWrap.removeView(binding.siteChild);
                    if (binding.siteChild.getParent() == null) {
                        binding.llFixedView.addView(binding.siteChild);
                    }
                }
            } else {
                // Already pinned: detaching and re-adding keeps it as the last child of
                // llFixedView, and it is forced visible.
                binding.llFixedView.removeView(binding.siteChild);
                binding.llFixedView.addView(binding.siteChild);
                binding.siteChild.setVisibility(View.VISIBLE);
            }
        } else {
            // Back above the bar: hide the fixed container and return siteChild to siteWrap if it
            // is detached.
            if (binding.siteChild.getParent() != binding.siteWrap || binding.siteChild.getParent() == null) {
                binding.llFixedView.setVisibility(View.GONE);

                binding.llFixedView.removeView(binding.siteChild);
                if (binding.siteChild.getParent() == null) {
                    binding.siteWrap.addView(binding.siteChild);
                }
            }
        }

        // Past BANNER_HEIGHT the toolbar is opaque white with a black title. Below it the toolbar
        // is white with alpha alphaStep * y and a white title over the banner.
        if (y > BANNER_HEIGHT) {
            binding.toolbarLayoutCustom.setBackgroundColor(Color.WHITE);
            binding.toolbarTitleTv.setTextColor(Color.parseColor("#000000"));
        } else {
            binding.toolbarLayoutCustom.setBackgroundColor(Color.argb((int) (alphaStep * y), 255, 255, 255));
            binding.toolbarTitleTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Replaces the room groups with one header per returned room. The list view only shows them
     * once setupFlexibleAdapter builds a new adapter.
     */
    public void showRooms(ResourceV5ApartmentListResponse resp) {
        items.clear();

        for (int i = 0; i < resp.getRooms().size(); i++) {
            ApartmentHeaderItem header = buildRoomModel(resp.getRooms().get(i));
            items.add(header);
        }
    }

    /**
     * Tracks the checked rooms. The booking button area is visible exactly while at least one room
     * is checked.
     */
    @Override
    public void onCheckChanged(SiteTimeVO model, boolean isChecked) {
        if (isChecked) {
            selectedSites.add(model);
        } else {
            selectedSites.remove(model);
        }

        if (selectedSites.size() > 0) {
            binding.btnWrap.setVisibility(View.VISIBLE);
        } else {
            binding.btnWrap.setVisibility(View.GONE);
        }

        siteAdapter.replaceData(selectedSites);
    }

    /**
     * Wraps the chosen room, the current date range and the day count into one SiteTimeVO. It then
     * opens order confirmation with type "2", the apartment id, the room id and the range text
     * startDate至endDate.
     */
    public void onEventMainThread(ApartmentHolder info) {
        ArrayList<SiteTimeVO> list = new ArrayList<>();
        SiteTimeVO siteTime = new SiteTimeVO();
        siteTime.setName(info.getApartment().getName());
        siteTime.setPrice(info.getApartment().getPrice());
        siteTime.setParentId(info.getApartment().getParentid());
        siteTime.setStartTime(startDate);
        siteTime.setEndTime(endDate);
        siteTime.setParentImage(info.getApartment().getImages());
        // Takes N out of 共N天: for "共3天" the 天 is at index 2, so substring(1, 2) yields "3".
        // Without a label the count is "1", matching the default one-night range.
        if (dayLabel != null) siteTime.setNum(dayLabel.substring(1, dayLabel.indexOf("天")));
        else siteTime.setNum("1");
        siteTime.setStartTime(startDate);
        siteTime.setEndTime(endDate);
        list.add(siteTime);

        startActivity(ConfirmOrderActivity.createIntentWithRoom(this, "2", getIntent().getStringExtra("apartmentid"), info.getApartment().getId(), startDate + "至" + endDate, list));
    }

    /**
     * Reacts only to text "2". It reloads both requests, and when the flag is false it also opens
     * the order list.
     */
    public void onEventMainThread(FlaggedTextHolder info) {
        if (StringUtils.equalsNonEmpty("2", info.getText())) {
            loadData();
            if (!info.isFlag()) {
                startActivity(OrderActivity.createIntent(this));
            }
        }
    }

    /**
     * Info replies fill the binding, banner, both key-value lists and the star mark, and list
     * replies rebuild the room list. setTransformImages runs before the response is bound.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        if (request instanceof ResourceV5ApartmentInfoRequest) {
            apartmentInfo = (ResourceV5ApartmentInfoResponse) response;
            apartmentInfo.setTransformImages();
            binding.setApartmentInfo(apartmentInfo);

            if (apartmentInfo.images != null) {
                List<BannerVO> models = new ArrayList<>();
                // Each comma-separated URL becomes one banner item, so "a.jpg,b.jpg" gives two.
                for (int k = 0; k < apartmentInfo.images.split(",").length; k++) {
                    BannerVO model = new BannerVO();
                    model.setImgurl(apartmentInfo.images.split(",")[k]);
                    models.add(model);
                }

                binding.banner.setDataList(models);
            }

            introAdapter.replaceData(apartmentInfo.getIntroduce_list());
            serviceAdapter.replaceData(apartmentInfo.getService_list());
            binding.star.setMark(StringUtils.parseFloatOrZero(apartmentInfo.score));
        } else if (request instanceof ResourceV5ApartmentListRequest) {
            showRooms((ResourceV5ApartmentListResponse) response);
            setupFlexibleAdapter();
        }

        // Runs after either reply, so the first one back stops the refresh spinner and hides the
        // loading mask.
        binding.refreshLayout.setRefreshing(false);
        binding.loadingMaskView.hide();
    }

    /**
     * Views are laid out by the time the window has focus, so topOffset is read here, and it is
     * re-read on every focus gain.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            topOffset = binding.siteWrap.getTop();
        }
    }

    /**
     * ACTION_CALL dials at once rather than opening the dialer and needs the CALL_PHONE
     * permission. An empty number only shows a toast.
     */
    public void callPhone(View view) {
        if (StringUtils.isEmpty(apartmentInfo.getTel())) {
            ToastUtils.showToast("电话号码为空");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + apartmentInfo.getTel());
            intent.setData(data);
            startActivity(intent);
        }
    }

    public void close(View view) {
        this.finish();
    }

    public void selectTime(View view) {
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(DateChooseActivity.createIntent(this, 100), 1);
    }

    /**
     * On a confirmed range, only the room list is requested again, with the new dates, and
     * listRequest exists because onCreate already ran loadData. The labels come from the picker's
     * extras, and the selection is cleared since it was made for the old range. The total-days
     * extra replaces dayLabel, so it must keep the 共N天 shape.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    startDate = data.getStringExtra(DateChooseActivity.EXTRA_START_DATE);
                    endDate = data.getStringExtra(DateChooseActivity.EXTRA_END_DATE);
                    listRequest.setStarttime(startDate);
                    listRequest.setEndtime(endDate);
                    request(listRequest, ResourceV5ApartmentListResponse.class);

                    binding.showDateTip.setText(data.getStringExtra(DateChooseActivity.EXTRA_RANGE_TEXT));
                    dayLabel = data.getStringExtra(DateChooseActivity.EXTRA_TOTAL_DAYS);
                    binding.showDateTip2.setText(data.getStringExtra(DateChooseActivity.EXTRA_TOTAL_DAYS));

                    selectedSites.clear();
                    binding.btnWrap.setVisibility(View.GONE);
                    siteAdapter.replaceData(selectedSites);
                }
                break;
        }
    }

    @Override
    public void onTimeCheckChanged(boolean isChecked, int pos) {
        Log.d("dd", "======" + isChecked);
    }

    /**
     * Type "2" goes with the apartment id, the same pair used for order confirmation and the
     * detail page.
     */
    public void goComment(View view) {
        startActivity(CommentsActivity.createIntent(this, "2", getIntent().getStringExtra("apartmentid")));
    }

    public void goDetail(View view) {
        startActivity(ResourceDetailActivity.createIntent(this, "2", getIntent().getStringExtra("apartmentid")));
    }
}

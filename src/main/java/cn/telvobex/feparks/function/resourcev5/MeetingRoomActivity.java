/*
 * Shows one meeting venue with its image banner, rating, services and, for the chosen day, a list
 * of rooms whose time slots can be picked and then booked. Two requests feed the screen: the venue
 * info request fills the banner, data binding and services list, and the room list request fills
 * the room adapter for the date held in the reused roomListRequest. Slot choices from room rows
 * arrive through the adapter callbacks and are collected in selectedTimes, which drives the
 * horizontal "selected" strip and the booking button. Changing the day, or an EventBus event
 * carrying "1", clears the selection. While scrolling, the slot section is moved into a pinned
 * container and the toolbar fades in.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MeetingRoomInfoBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.KeyValueAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.MeetingRoomAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.SiteTimeCheckAdapter;
import cn.telvobex.feparks.function.resourcev5.view.ResourceDateShowView;
import cn.telvobex.feparks.model.holder.FlaggedTextHolder;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomListResponse;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeetingRoomActivity extends BaseActivity implements ObservableScrollView.ScrollChangeListener, MeetingRoomAdapter.OnRoomActionListener,
        SiteTimeAdapter.OnTimeCheckListener, SiteTimeCheckAdapter.OnSiteTimeRemovedListener {

    /**
     * Static, so every instance of this screen shares it; each path that empties the selection
     * also resets it.
     */
    public static String selectedPayType;

    private ResourceV5MeetingRoomInfoResponse roomInfoResponse;
    /**
     * Created once in loadData and then kept, so a date picked later survives pull-to-refresh and
     * is reused by every list reload.
     */
    private ResourceV5MeetingRoomListRequest roomListRequest;
    private ResourceV5MeetingRoomListResponse roomListResponse;

    private MeetingRoomInfoBinding binding;
    /**
     * Full date string returned by the date chooser, including its leading year part; null until
     * the chooser has returned once.
     */
    String selectedDate;

    /**
     * Slots the user has picked across all rooms; the same list is handed to selectedTimeAdapter,
     * and its size decides whether btnWrap is shown.
     */
    private ArrayList<SiteTimeVO> selectedTimes = new ArrayList<>();
    ResourceDateShowView dateShowView;

    MeetingRoomAdapter roomAdapter;
    KeyValueAdapter serviceAdapter;
    SiteTimeCheckAdapter selectedTimeAdapter;


    /**
     * The id goes under the "mettingid" key, which goComment and goDetail read back from the
     * intent.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, MeetingRoomActivity.class);
        intent.putExtra("mettingid", id);
        return intent;
    }

    /**
     * The info request is new on each call, while the list request is built only the first time,
     * with today's date, so a reload keeps whatever date the user picked.
     */
    private void loadData() {
        if (roomListRequest == null) {
            roomListRequest = new ResourceV5MeetingRoomListRequest();
            roomListRequest.setDate(DateUtils.getToday(""));
        }
        request(new ResourceV5MeetingRoomInfoRequest(), ResourceV5MeetingRoomInfoResponse.class);
        request(roomListRequest, ResourceV5MeetingRoomListResponse.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_meetingroom_activity);
        // Registration lets onEventMainThread receive FlaggedTextHolder events posted elsewhere.
        EventBus.getDefault().register(this);
        //如果 SDK 版本 >= 21 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets the layout draw under the status bar, which is made transparent so the banner
            // shows through it.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding.scrollWrap.setFocusableInTouchMode(true);
        // The scroll view takes focus ahead of its children.
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.refreshLayout.setColorSchemeResources(R.color.primary);//刷新指示器颜色
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        dateShowView = (ResourceDateShowView) binding.sundayIndicator.findViewById(R.id.res_date_show_view);
        dateShowView.setOnDateItemClick(new ResourceDateShowView.OnDateItemClickListener() {

            @Override
            public void onDateSelected(String date) {
                // The value "0" stands for the "pick another date" item and opens the chooser with
                // request code 1, which onActivityResult handles.
                if (StringUtils.equalsNonEmpty("0", date)) {
                    //跳转到时间选择界面
                    startActivityForResult(SingleDateChooseActivity.createIntent(MeetingRoomActivity.this, selectedDate), 1);
                } else {
                    //修改请求参数
                    roomListRequest.setDate(StringUtils.equalsNonEmpty("", date) ? DateUtils.getToday("") : DateUtils.getTomorrow());
                    request(roomListRequest, ResourceV5MeetingRoomListResponse.class);
                    selectedTimes.clear();
                    selectedPayType = "";
                    binding.btnWrap.setVisibility(View.GONE);
                    selectedTimeAdapter.replaceData(selectedTimes);
                }
            }
        });

        serviceAdapter = new KeyValueAdapter(this);
        serviceAdapter.updateFooterState(2);
        binding.serviceList.setAdapter(serviceAdapter);

        loadData();
        //设置宽高比例
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidthRatio());
        binding.banner.setLayoutParams(layoutParams);
        binding.banner.hideTitle();
        binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, BannerVO dataItem, View view) {
                // Images are a comma-separated string, and the clicked banner position is passed
                // on as the index into the split array.
                if (roomInfoResponse.getImages() != null) {
                    startActivity(GalleryAnimationActivity.createIntent(MeetingRoomActivity.this, roomInfoResponse.getImages().split(","), position));
                }
            }
        });

        roomAdapter = new MeetingRoomAdapter(this);
        roomAdapter.setListener(this);
        roomAdapter.updateFooterState(2);
        binding.roomsList.setAdapter(roomAdapter);
        // Must run before any selection callback, since the date and slot handlers call
        // selectedTimeAdapter.replaceData.
        initSelectedTimeList();
        bindScrollListener();
    }

    private void bindScrollListener() {
        binding.scrollWrap.setOnObservableScrollViewScrollChanged(this);
    }

    private void initSelectedTimeList() {
        selectedTimeAdapter = new SiteTimeCheckAdapter(MeetingRoomActivity.this);
        selectedTimeAdapter.updateFooterState(2);
        selectedTimeAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.siteSelectList.setLayoutManager(layoutManager);
        binding.siteSelectList.setAdapter(selectedTimeAdapter);
    }

    /**
     * Taken as the banner height, matching the banner layout params set in onCreate.
     */
    final int bannerHeight = ScreenUtils.getScreenWidthRatio();
    /**
     * Maps scroll offset to toolbar alpha: if the height were 540, the scale would be about 0.472
     * and an offset of 270 would give alpha 127.
     */
    private float alphaScale = 255f / bannerHeight;

    /**
     * The top of siteWrap, read in onWindowFocusChanged; it stays 0 until then, so before the
     * first focus any offset counts as past it.
     */
    private int contentTop;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Past the top of the slot section, contentLayout is moved into fixedView so it stays
        // pinned; above it, it goes back into siteWrap. A view can have only one parent, so it is
        // always removed before being added elsewhere.
        if (t >= contentTop) {
            if (binding.contentLayout.getParent() == binding.fixedView && binding.contentLayout.getParent() != null){
                binding.fixedView.removeView(binding.contentLayout);
                binding.fixedView.addView(binding.contentLayout);
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.fixedView.setVisibility(View.VISIBLE);
                binding.siteWrap.removeView(binding.contentLayout);
                if (binding.contentLayout.getParent() == null) {
                    binding.fixedView.addView(binding.contentLayout);
                } else {
                    binding.siteWrap.removeView(binding.contentLayout);
                    if (binding.contentLayout.getParent() == null){
                        binding.fixedView.addView(binding.contentLayout);
                    }
                }
            }
        } else {
            // Moves the layout back only when it is not already in siteWrap, so repeated scroll
            // events below the threshold do nothing.
            if (binding.contentLayout.getParent() != binding.siteWrap || binding.contentLayout.getParent() == null) {
                binding.fixedView.setVisibility(View.GONE);
                binding.fixedView.removeView(binding.contentLayout);
                if (binding.contentLayout.getParent() == null) {
                    binding.siteWrap.addView(binding.contentLayout);
                }
            }
        }

        // Beyond the banner the toolbar is opaque white; inside it, alpha grows linearly with the
        // offset, reaching 255 at the banner height.
        if (t > bannerHeight) {
            binding.toolbarLayout.setBackgroundColor(Color.WHITE);
            binding.toolbarTitle.setTextColor(Color.parseColor(""));
        } else {
            binding.toolbarLayout.setBackgroundColor(Color.argb((int) (alphaScale * t), 255, 255, 255));
            binding.toolbarTitle.setTextColor(Color.parseColor(""));
        }
    }

    //放弃选择时间
    @Override
    public void onSiteTimeRemoved(SiteTimeVO vo) {
        // Unchecks the slot in the room data and refreshes the room list so the room row stops
        // showing it as selected.
        vo.setCheck(false);
        roomAdapter.notifyDataSetChanged();
        selectedTimes.remove(vo);
        Collections.sort(selectedTimes);
        // When the last slot is removed, the booking button is hidden and the pay type is reset.
        if (selectedTimes.size() == 0) {
            selectedPayType = "";
            binding.btnWrap.setVisibility(View.GONE);
        }
    }

    //单个选择时间
    @Override
    public void onCheckChanged(SiteTimeVO vo, boolean isChecked) {
        if (isChecked) {
            selectedTimes.add(vo);
        } else {
            selectedTimes.remove(vo);
        }
        // Kept sorted, so the strip shows the slots in order and bookRes reads its first entry.
        Collections.sort(selectedTimes);
        if (selectedTimes.size() > 0) {
            binding.btnWrap.setVisibility(View.VISIBLE);
        } else {
            selectedPayType = "";
            binding.btnWrap.setVisibility(View.GONE);
        }
        selectedTimeAdapter.replaceData(selectedTimes);

    }

    //全选时间
    @Override
    public void onTimeCheckChanged(boolean isChecked, int position) {
        // position indexes the same room list given to roomAdapter, so it has to match the last
        // list response.
        for (SiteTimeVO vo : roomListResponse.getRooms().get(position).getTimes()) {
            // Only slots whose isEnable is "0" are toggled; the contains checks keep a slot from
            // being added twice or removed when absent.
            if (StringUtils.equalsNonEmpty("0", vo.getIsEnable())) {
                vo.setCheck(isChecked);
                if (isChecked && !selectedTimes.contains(vo)) {
                    selectedTimes.add(vo);
                } else if (!isChecked && selectedTimes.contains(vo)) {
                    selectedTimes.remove(vo);
                }
            }
        }
        if (selectedTimes.size() > 0) {
            binding.btnWrap.setVisibility(View.VISIBLE);
        } else {
            binding.btnWrap.setVisibility(View.GONE);
            selectedPayType = "";
        }
        selectedTimeAdapter.replaceData(selectedTimes);
    }

    //预定资源
    public void bookRes(View view) {
        // With nothing selected the tap does nothing. The parent id of the first selected slot
        // identifies the resource being ordered.
        if (selectedTimes.size() > 0) {
            // A day from the date chooser keeps its own year, which may be the next one.
            startActivity(ConfirmOrderActivity.createIntent(this, "1", selectedTimes.get(0).getParentId(),
                    selectedDate != null && selectedDate.endsWith("-" + roomListRequest.getDate()) ? selectedDate
                            : DateUtils.getCurrentYear() + "-" + roomListRequest.getDate(), selectedTimes));
        }
    }

    //打电话
    public void callPhone(View view) {
        if (StringUtils.isEmpty(roomInfoResponse.getTel())) {
            ToastUtils.showToast("电话号码为空");
        } else {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("" + roomInfoResponse.getTel()));
            startActivity(intent);
        }
    }

    //关闭
    public void close(View view) {
        finish();
    }

    //评论
    public void goComment(View view) {
        // Type "1" and the venue id from createIntent; goDetail passes the same pair.
        startActivity(CommentsActivity.createIntent(this, "1", getIntent().getStringExtra("mettingid")));
    }

    //介绍
    public void goDetail(View view) {
        startActivity(ResourceDetailActivity.createIntent(this, "1", getIntent().getStringExtra("mettingid")));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Cancelling the chooser leaves the date and selection untouched.
                if (resultCode == RESULT_OK) {
                    selectedDate = data.getStringExtra("SELECE_DATE");
                    // Everything up to and including the first dash is dropped, so the view and
                    // the request get the date without its leading year part, while selectedDate
                    // keeps the full string for bookRes.
                    dateShowView.setChooseDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
                    roomListRequest.setDate(selectedDate.substring(selectedDate.indexOf("-") + 1));
                    request(roomListRequest, ResourceV5MeetingRoomListResponse.class);
                    selectedTimes.clear();
                    selectedPayType = "";
                    binding.btnWrap.setVisibility(View.GONE);
                    selectedTimeAdapter.replaceData(selectedTimes);
                }
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this on the main thread by its method name. Text "1" clears the selection and
     * reloads both requests; when the flag is false, it also opens the order list.
     */
    public void onEventMainThread(FlaggedTextHolder holder) {
        if (StringUtils.equalsNonEmpty("1", holder.getText())) {
            selectedTimes.clear();
            selectedPayType = "";
            selectedTimeAdapter.replaceData(selectedTimes);
            binding.btnWrap.setVisibility(View.GONE);
            this.loadData();
            if (!holder.isFlag()) {
                startActivity(OrderActivity.createIntent(this));
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Responses are told apart by their request type; both branches end by stopping the
        // refresh indicator.
        if (request instanceof ResourceV5MeetingRoomInfoRequest) {
            roomInfoResponse = (ResourceV5MeetingRoomInfoResponse) response;
            roomInfoResponse.setTransformImages();
            binding.setRoomInfo(roomInfoResponse);
            if (roomInfoResponse.images != null) {
                List<BannerVO> bannerVOList = new ArrayList<>();
                // Each comma-separated image becomes one banner item, in the same order the
                // gallery uses on click.
                for (int i = 0; i < roomInfoResponse.images.split(",").length; i++) {
                    BannerVO vo = new BannerVO();
                    vo.setImgurl(roomInfoResponse.images.split(",")[i]);
                    bannerVOList.add(vo);
                }
                binding.banner.setDataList(bannerVOList);
            }
            serviceAdapter.replaceData(roomInfoResponse.getService_list());
            // A score that cannot be parsed shows as zero stars.
            binding.star.setMark(StringUtils.parseFloatOrZero(roomInfoResponse.score));
        } else if (request instanceof ResourceV5MeetingRoomListRequest) {
            roomListResponse = (ResourceV5MeetingRoomListResponse) response;
            roomAdapter.replaceData(roomListResponse.getRooms());
            binding.loadingMaskView.hide();
        }
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus) {
            // By the time the window has focus the layout has run, so getTop gives a real offset
            // for the pin check.
            contentTop = binding.siteWrap.getTop();
        }
    }
}

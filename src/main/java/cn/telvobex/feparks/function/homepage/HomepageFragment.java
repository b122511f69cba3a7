/*
 * Builds and drives the park app's home screen: one homepage request fills the header shortcuts,
 * news, notices, banner, module grid and data-bound fields, and only a successful homepage
 * response triggers a second request for cost reports. The last homepage response is kept in a
 * field and read later by the click handlers. Each of the two requests has its own loading mask,
 * error display and retry path. An EventBus event that changes the park code resends the homepage
 * request, and the menu offers an add-sub-account web page except to user type "4".
 */
package cn.telvobex.feparks.function.homepage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomepageBaseBinding;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.find.ActListActivity;
import cn.telvobex.feparks.function.homepage.adapter.ChartAdapter;
import cn.telvobex.feparks.function.homepage.adapter.GridAdapter;
import cn.telvobex.feparks.function.homepage.adapter.NewsAdapter;
import cn.telvobex.feparks.function.homepage.adapter.NoticeAdapter;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.function.personalhome.AllFunctionActivity;
import cn.telvobex.feparks.function.service.ServiceProgressActivity;
import cn.telvobex.feparks.model.holder.StringHolder;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.protocol.CostReportListRequest;
import cn.telvobex.feparks.model.protocol.CostReportListResponse;
import cn.telvobex.feparks.model.protocol.HomepageRequest;
import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.AllTypeTabActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on fixed views, list and grid items, the two loading masks' reload requests and the
 * options menu.
 */
public class HomepageFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, LoadingMaskView.ReloadListener {
    private NewsAdapter newsAdapter;
    private NoticeAdapter noticeAdapter;
    private GridAdapter moduleAdapter;
    private ChartAdapter costReportAdapter;
    /**
     * Null until the first homepage response arrives, then replaced on each one; the header, grid
     * and activity click handlers read their items from it.
     */
    HomepageResponse response;

    private HomepageBaseBinding binding;
    /**
     * Built once per view in onCreateView and reused by every reload, so a park code set through
     * onEventMainThread carries into later retries.
     */
    HomepageRequest request;

    private void bindModuleItem(ImageView imageView, TextView textView, ModuleVO item) {
        ImageLoader.load(imageView, item.getImgPath());
        textView.setText(item.getItemname());
    }

    /**
     * An allowRight of "0" blocks the module with a toast whose wording depends on whether the
     * user is a sub-account or sub-user; any other value, including null, hands the item to the
     * router.
     */
    private void openModule(ModuleVO item) {
        if ("0".equals(item.getAllowRight())) {
            if (!UserManager.getInstance().isSubAccount() && !UserManager.getInstance().isSubUser()) {
                ToastUtils.showToast("当前账号不能使用" + item.getItemname() + "功能");
            } else {
                ToastUtils.showToast("企业子账号不能使用" + item.getItemname() + "功能");
            }
        } else {
            IntentRouter.startModule(getActivity(), item);
        }
    }

    public static HomepageFragment newInstance() {
        return new HomepageFragment();
    }

    /**
     * Positions past the end of the header list, or a missing response, do nothing, so tapping an
     * empty slot cannot throw.
     */
    private void openHeaderModule(int position) {
        if (response != null && response.getHeaderList() != null && response.getHeaderList().size() > position) {
            openModule(response.getHeaderList().get(position));
        }
    }

    /**
     * Header slots are rendered first, then payment settings are updated (the user id only when a
     * card number is present). Each section is hidden when its list is null or empty and refilled
     * otherwise.
     */
    private void onHomepageResponse(Response response_) {
        this.response = (HomepageResponse) response_;
        renderHeaderItems();
        if (StringUtils.isNotEmpty(response.getCard_no())) {
            PayUtils.updateUserId(response.getCard_no());
        }
        PayUtils.setIntervalTime(response.getInterval_time());
        if (response.getNewsList() == null || response.getNewsList().size() == 0) {
            binding.homeNoticeList.setVisibility(View.GONE);
        } else {
            binding.homeNoticeList.setVisibility(View.VISIBLE);
            newsAdapter.resetItems(response.getNewsList());
        }

        if (response.getNoticeList() == null || response.getNoticeList().size() == 0) {
            binding.scrollLayout.setVisibility(View.GONE);
        } else {
            binding.scrollLayout.setVisibility(View.VISIBLE);
            noticeAdapter.resetItems(response.getNoticeList());
        }
        renderModuleFunctions();
        if (response.getBannerList() == null || response.getBannerList().size() == 0) {
            binding.newsBanner.setVisibility(View.GONE);
        } else {
            binding.newsBanner.setVisibility(View.VISIBLE);
            binding.newsBanner.setDataList(response.getBannerList());
        }

        // Data binding is flushed at once so the bound fields show the new response before the
        // cost report request goes out.
        binding.setHomepageResponse(response);
        binding.executePendingBindings();
        if (StringUtils.isNotEmpty(response.getBmall_url())) {
            EventBus.getDefault().post(new StringHolder(response.getBmall_url()));
        }
        binding.secondLoadingMaskView.hide();
        // Old reports are cleared before the follow-up request so that a failed or empty answer
        // does not leave the previous park's charts on screen.
        costReportAdapter.clearData();
        // Cost reports are only ever fetched here, after a homepage success.
        sendRequest(new CostReportListRequest(), CostReportListResponse.class);
    }

    /**
     * All four slots are hidden first, so a list shorter than the last one leaves no stale
     * entries: with two items only footerLayout and noticesLayout become visible again, and with a
     * null list all stay hidden.
     */
    private void renderHeaderItems() {
        binding.footerLayout.setVisibility(View.INVISIBLE);
        binding.noticesLayout.setVisibility(View.INVISIBLE);
        binding.headerLayout.setVisibility(View.INVISIBLE);
        binding.newsLayout.setVisibility(View.INVISIBLE);
        List<ModuleVO> list = response.getHeaderList();
        if (list == null) {
            return;
        }

        if (list.size() > 0) {
            bindModuleItem(binding.notificationIcon, binding.notificationText, list.get(0));
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
        if (list.size() > 1) {
            bindModuleItem(binding.evaluateIcon, binding.evaluateText, list.get(1));
            binding.noticesLayout.setVisibility(View.VISIBLE);
        }

        if (list.size() > 2) {
            bindModuleItem(binding.scheduleIcon, binding.scheduleText, list.get(2));
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
        if (list.size() > 3) {
            bindModuleItem(binding.messageIcon, binding.messageText, list.get(3));
            binding.newsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null list hides the whole container, and a non-empty one shows it again. Only a
     * non-empty result hides the loading mask.
     */
    private void onCostReportResponse(Response response) {
        CostReportListResponse costReportResponse = (CostReportListResponse) response;
        if (costReportResponse.getCostReportList() == null || costReportResponse.getCostReportList().size() == 0) {
            binding.scheduleContainer.setVisibility(View.GONE);
        } else {
            binding.scheduleContainer.setVisibility(View.VISIBLE);
            costReportAdapter.setReports(costReportResponse.getCostReportList());
            binding.loadingMaskView.hide();
        }
    }

    /**
     * A null module list returns early and leaves whatever items the grid already had.
     */
    private void renderModuleFunctions() {
        if (response.getModuleFunctionList() == null) {
            return;
        }
        // More than 12 modules: show the first 11 and an "all" entry that opens the full list
        if (response.getModuleFunctionList().size() > 12) {
            List<ModuleVO> moduleVOArrayList = new ArrayList<>();
            // With 15 modules this copies indices 0 to 10 and appends the "all" entry at index 11,
            // giving 12 cells; with exactly 12 the else branch shows all of them unchanged.
            for (int i = 0; i < 11; i++) {
                moduleVOArrayList.add(response.getModuleFunctionList().get(i));
            }
            // The synthetic entry is not in the response list; onItemClick recognises it by its
            // position and the list size, not by its item code.
            ModuleVO moduleVO = new ModuleVO();
            moduleVO.setItemcod("-100");
            moduleVO.setItemname("全部");
            moduleVO.setImgPath(R.drawable.all_function);
            moduleVOArrayList.add(moduleVO);
            moduleAdapter.resetItems(moduleVOArrayList);
        } else {
            moduleAdapter.resetItems(response.getModuleFunctionList());
        }
    }

    /**
     * The park code comes from the current user and the page number is always "1".
     */
    private HomepageRequest buildHomepageRequest() {
        HomepageRequest request = new HomepageRequest();
        request.setParkscode(UserManager.getInstance().getParksCode());
        request.setPageNumber("1");
        return request;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (response instanceof HomepageResponse) {
            onHomepageResponse(response);
        } else {
            onCostReportResponse(response);
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        if (request instanceof HomepageRequest) {
            binding.secondLoadingMaskView.showError();
        } else {
            binding.loadingMaskView.showError();
        }
    }

    @Override
    public void onReload() {
        sendRequest(request, HomepageResponse.class);
    }

    @Override
    public void onClick(View v) {
        String baseUrl = RequestHelper.getBaseUrl();
        String url;
        switch (v.getId()) {
            case R.id.res:openHeaderModule(0);
                break;
            case R.id.bus_home_progress:
                openHeaderModule(1);
                break;
            case R.id.bill:
                openHeaderModule(2);
                break;
            case R.id.card:
                openHeaderModule(3);
                break;
            case R.id.message:
                url = baseUrl + "/to/getNotifiList/" + OpenKeyUtils.encodeOpenKey();
                Log.d("dd", baseUrl + "/to/getNotifiList/");
                startActivity(WebViewActivity.newIntent(getActivity(), url, "消息中心"));
                break;
            case R.id.more_notices_tv:
                startActivity(AllTypeTabActivity.newIntent(getActivity(), "1"));
                break;
            case R.id.more_activity_tv:
                startActivity(ActListActivity.newIntent(getActivity(), "0"));
                break;
            case R.id.act_1:
                // The first and second entries of the activity list back the two activity views.
                startActivity(ActDetailActivity.newIntent(getActivity(), response.getActivityList().get(0).getId()));
                break;
            case R.id.act_2:
                startActivity(ActDetailActivity.newIntent(getActivity(), response.getActivityList().get(1).getId()));
                break;
            case R.id.more_news_tv:
                startActivity(AllTypeTabActivity.newIntent(getActivity(), "0"));
                break;
            case R.id.schedule:
                startActivity(ServiceProgressActivity.newIntent(getActivity()));
                break;
            case R.id.evaluate:
                ToastUtils.showToast("服务评价");
                url = baseUrl + "/to/getEvaluateList/" + OpenKeyUtils.encodeOpenKey();
                startActivity(WebViewActivity.newIntent(getActivity(), url, "服务评价"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        // The add-account item is removed only after the menu is inflated; user type "4" never
        // sees it.
        if ("4".equals(UserManager.getInstance().getUserInfo().getUserType())) {
            menu.removeItem(R.id.add_account);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The request must exist before the first send and before any park-change event can modify
        // it.
        request = buildHomepageRequest();
        binding = DataBindingUtil.inflate(inflater, R.layout.home_main_v2_activity, container, false);
        moduleAdapter = new GridAdapter(getActivity(), 1);
        binding.functionGridView.setAdapter(moduleAdapter);

        newsAdapter = new NewsAdapter(getActivity());
        binding.homeNoticeList.setAdapter(newsAdapter);
        binding.homeNoticeList.setOnItemClickListener(this);

        noticeAdapter = new NoticeAdapter(getActivity());
        binding.homeNewsList.setAdapter(noticeAdapter);

        costReportAdapter = new ChartAdapter(getActivity());
        binding.functionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.functionRecyclerView.setAdapter(costReportAdapter);
        binding.homeNewsList.setOnItemClickListener(this);

        binding.secondLoadingMaskView.setReloadListener(this);
        // The cost report retry sends a fresh CostReportListRequest, since that request carries no
        // fields set elsewhere.
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                sendRequest(new CostReportListRequest(), CostReportListResponse.class);
            }
        });
        binding.contentText.setOnClickListener(this);
        binding.scheduleTitle.setOnClickListener(this);
        binding.moreNewsText.setOnClickListener(this);
        binding.functionGridView.setOnItemClickListener(this);

        binding.evaluateLayout.setOnClickListener(this);
        binding.scheduleLayout.setOnClickListener(this);
        binding.scrollWrap.setFocusableInTouchMode(true);
        // Lets the scroll wrapper take focus before its children, so a child list does not claim
        // focus when it is filled.
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // The banner is full width, its height comes from the screen-width ratio helper, and it
        // has a 10 dp bottom margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidthRatio());
        layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        binding.newsBanner.setLayoutParams(layoutParams);
        binding.newsBanner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, BannerVO model, View view) {
                IntentRouter.startBanner(getActivity(), model);
            }
        });
        binding.footerLayout.setOnClickListener(this);
        binding.noticesLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.newsLayout.setOnClickListener(this);

        ViewHelper.applyTouchEffect(binding.footerLayout);
        ViewHelper.applyTouchEffect(binding.noticesLayout);
        ViewHelper.applyTouchEffect(binding.headerLayout);
        ViewHelper.applyTouchEffect(binding.newsLayout);

        // Sent last, after every adapter has been created, because the response handlers use the
        // adapters without null checks.
        sendRequest(request, HomepageResponse.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is stopped through the binding of the most recent view, which stays
        // referenced after onDestroyView.
        binding.newsBanner.stop();
    }

    /**
     * The EventBus 2 naming convention delivers this on the main thread. The pair's first value
     * becomes the new park code, the homepage is reloaded and its mask is shown loading.
     */
    public void onEventMainThread(StringPairHolder holder) {
        request.setParkscode(holder.getFirst());
        onReload();
        binding.secondLoadingMaskView.showLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent view's id selects the handler, so each list keeps its own adapter lookup.
        switch (parent.getId()) {
            case R.id.function_grideview:
                String url = moduleAdapter.getItem(position).getUrl();
                String moduleName = moduleAdapter.getItem(position).getItemname();
                // A card status of "0" blocks every grid tap, including the "all" entry, with a
                // frozen-card toast.
                if (StringUtils.equalsNonEmpty(response.getStatus(), "0"))
                    ToastUtils.showToast("该卡已被冻结,请联系管理员!");
                // Position 11 is the "all" entry when the module list was truncated
                else if (position == 11 && response.getModuleFunctionList().size() > 12) {
                    startActivity(AllFunctionActivity.createIntent(getActivity(), response.getModuleFunctionList()));
                } else {
                    // Indices below 11 in the truncated grid match the same positions in the full
                    // list, so the full list can be indexed directly.
                    openModule(response.getModuleFunctionList().get(position));
                }
                break;
            case R.id.home_notice_list:
                NoticeVO noticeVO = noticeAdapter.getItem(position);
                // Only an unread notice is changed locally: it is marked read and its view count
                // is incremented, so "7" becomes "8" and a blank or non-numeric count becomes "1".
                // The adapter is then refreshed before the detail page opens.
                if ("0".equals(noticeVO.getIsRead())) {
                    noticeVO.setIsRead("1");
                    noticeVO.setViewCount("" + (StringUtils.parseIntOrZero(noticeVO.getViewCount()) + 1));
                    noticeAdapter.notifyDataSetChanged();
                }
                startActivity(NewsDetailActivity.newIntent(getActivity(), getString(R.string.notice_detail),
                        noticeVO.transform2NewsVO(), "1"));
                break;
            case R.id.home_news_list:
                startActivity(NewsDetailActivity.newIntent(getActivity(), getString(R.string.trend_detail),
                        newsAdapter.getItem(position), "2"));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String url;
        String baseUrl = RequestHelper.getBaseUrl();
        switch (item.getItemId()) {
            case R.id.add_account:
                url = baseUrl + "/to/getSonAccount/" + OpenKeyUtils.encodeOpenKey();
                startActivity(WebViewActivity.newIntent(getActivity(), url, "添加子账户"));
                break;
        }
        return true;
    }
}

/*
 * Shows a floor-based page in one of two modes chosen by the int argument: 1 loads the "服务+" list
 * through EasyShopHomeRequest, and any other value loads the "应用" list through
 * AllApplicationRequest. The request is built once per view, and loadData pairs it with the
 * matching response class. Loading is lazy: needsRefresh together with the visibility hint decides
 * when reloadData fires. A park-switch event updates the request's park code and marks the data
 * stale, so the page reloads the next time it becomes visible. Errors show the mask only when
 * nothing has loaded yet.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorBaseBinding;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationRequest;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.protocol.homepage.EasyShopHomeRequest;
import cn.telvobex.feparks.model.protocol.homepage.EasyShopHomeResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.FloorViewUtils;
import cn.telvobex.support.utils.PageStatistics;
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 全部应用（无底bar）
 * 或服务加
 */

public class AllApplicationFragment extends BaseFragment implements LoadingMaskView.ReloadListener {
    private FloorBaseBinding binding;
    Request request;
    Response response;
    /**
     * True until the first load starts. The park-switch event sets it again, so the next visible
     * moment reloads.
     */
    private boolean needsRefresh = true;

    /**
     * Type 1 selects the service list and any other value selects all applications. createRequest,
     * loadData and the page statistics each read the value again.
     */
    public static AllApplicationFragment newInstance(int type) {
        AllApplicationFragment fragment = new AllApplicationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also sets the toolbar title, so it needs the binding; onCreateView calls it only after
     * inflating.
     */
    private Request createRequest() {
        Request4RESTful request;
        if (getArguments().getInt("PARAM") == 1) {
            binding.toolbarTitleTv.setText("服务+");
            request = new EasyShopHomeRequest();
        } else {
            binding.toolbarTitleTv.setText("应用");
            request = new AllApplicationRequest();
        }
        return request;
    }

    private void bindListeners() {
        binding.loadingMaskView.setReloadListener(this);
        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Tests the same argument as createRequest, so the response class always matches the request
     * that was built.
     */
    private void loadData() {
        if (getArguments().getInt("PARAM") == 1) {
            sendRequest(request, EasyShopHomeResponse.class);
        } else {
            sendRequest(request, AllApplicationResponse.class);
        }
    }

    // 需要刷新
    private void reloadData() {
        // Cleared before sending, so a second visibility callback does not start a duplicate load.
        needsRefresh = false;
        loadData();
        binding.loadingMaskView.showLoading();
    }


    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();
        // The spinner is stopped only when data was already shown, meaning the call came from a
        // pull refresh. The first load ends by hiding the mask instead.
        if (this.response != null) {
            binding.refreshLayout.refreshComplete();
        }
        // Kept so that onRequestError can tell a failed first load from a failed refresh.
        this.response = response;
        if (this.response instanceof EasyShopHomeResponse) {
            // The service list passes an extra false to addFloors, while the all-applications list
            // uses the shorter overload.
            FloorViewUtils.addFloors(getActivity(), ((EasyShopHomeResponse) this.response).getOverlyList(), binding.floorWrap, false);
        } else if (this.response instanceof AllApplicationResponse) {
            FloorViewUtils.addFloors(getActivity(), ((AllApplicationResponse) this.response).getOverlyList(), binding.floorWrap);
        }

    }

    @Override
    protected void onRequestError(Request request, String code, String message) {
        super.onRequestError(request, code, message);
        // With nothing loaded, the error mask offers a reload. Otherwise only the pull spinner
        // stops and the old floors stay.
        if (this.response == null) {
            binding.loadingMaskView.showError();
        } else {
            binding.refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onReload() {
        // Reloading from the error mask resends the same request without touching needsRefresh.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.per_all_floor, container, false);
        binding.scrollWrap.setFocusableInTouchMode(true);
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        request = createRequest();
        bindListeners();
        // Loads now only if the page is already visible; otherwise setUserVisibleHint starts the
        // load later.
        if (needsRefresh && getUserVisibleHint()) reloadData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 切换园区使用
     *
     * @param event
     */
    public void onEventMainThread(StringPairHolder event) {
        // The first value of the pair is the park code, written into whichever request type
        // createRequest built.
        if (request instanceof EasyShopHomeRequest) {
            ((EasyShopHomeRequest) request).setParkscode(event.getFirst());
        } else if (request instanceof AllApplicationRequest) {
            ((AllApplicationRequest) request).setParkscode(event.getFirst());
        }

        // Nothing is reloaded now. Clearing response makes the next load behave like a first load:
        // it hides the mask, shows the error mask on failure, and skips refreshComplete.
        needsRefresh = true;
        response = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check covers a hint that arrives before onCreateView; in that case
        // onCreateView performs the load itself.
        if (needsRefresh && isVisibleToUser && binding != null) reloadData();
        // The page name joins the class name and the type, for example "AllApplicationFragment_1".
        if (isVisibleToUser)
            PageStatistics.recordPage(getActivity(), getClass().getSimpleName() + "_" + getArguments().getInt("PARAM"));
    }
}

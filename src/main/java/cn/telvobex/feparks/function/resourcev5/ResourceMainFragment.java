/*
 * Shows the main resource list through BaseBindingListFragment. The base class inflates
 * res_v5_list, sends a ResourceV5MainRequest and passes the resources from each
 * ResourceV5MainResponse to a ResourceAdapter. getLoadingView and findRecyclerView cast the
 * generic binding to SwipeListBinding and delegate to typed helpers, which return its
 * loadingMaskView and its listView.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SwipeListBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.ResourceAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MainRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MainResponse;
import cn.telvobex.support.component.BaseBindingListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

public class ResourceMainFragment extends BaseBindingListFragment {

    public static ResourceMainFragment newInstance() {
        return new ResourceMainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_v5_list;
    }

    @Override
    public Request createListRequest() {
        return new ResourceV5MainRequest();
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ResourceV5MainResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Builds a new adapter on every call.
        return new ResourceAdapter(getActivity());
    }

    @Override
    public List parseList(Response response) {
        ResourceV5MainResponse resp = (ResourceV5MainResponse) response;

        // The base class shows this list as it is; nothing is filtered here.
        return resp.getResources();
    }

    public SwipeRefreshRecyclerView getRecyclerView(SwipeListBinding binding) {
        return binding.listView;
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding binding) {
        // The cast holds only while getLayoutId returns a layout whose generated binding is
        // SwipeListBinding.
        return getLoadingMaskView((SwipeListBinding) binding);
    }

    public LoadingMaskView getLoadingMaskView(SwipeListBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding binding) {
        // Uses the same cast as getLoadingView, so both depend on the layout chosen in
        // getLayoutId.
        return getRecyclerView((SwipeListBinding) binding);
    }
}

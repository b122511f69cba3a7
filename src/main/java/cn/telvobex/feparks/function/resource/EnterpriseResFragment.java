/*
 * Shows a paged list of enterprise resources, loaded by a list request built from the fragment's
 * arguments. The base recycler fragment is given a request, a response class, a parser and an
 * adapter. The adapter reports row taps and "more" taps back here; these open a detail screen or
 * the full list. The isHome flag is read in two places: it turns on the adapter's "more" button
 * and turns off paging, so the home variant shows one page that ends in a link to the full list.
 */
package cn.telvobex.feparks.function.resource;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resource.adapter.EnterpriseResAdapter;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesListRequest;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesListResponse;
import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class EnterpriseResFragment extends BaseRecyclerFragment implements EnterpriseResAdapter.EnterpriseItemListener,
        EnterpriseResAdapter.EnterpriseMoreListener {

    private static String KEY_IS_HOME = "is_home";

    private static String KEY_TYPE = "type";

    /**
     * Both values go into the argument bundle rather than fields, so createListRequest,
     * createAdapter and onPreCreateView each read them again from getArguments().
     */
    public static EnterpriseResFragment newInstance(boolean isHome, String type) {
        EnterpriseResFragment enterpriseResourceFragment = new EnterpriseResFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_HOME, isHome);
        bundle.putString(KEY_TYPE, type);

        enterpriseResourceFragment.setArguments(bundle);
        return enterpriseResourceFragment;
    }

    @Override
    public List parseList(Response response) {
        return ((EnterpriseResourcesListResponse) response).getEnterpriseReourcesList();
    }

    @Override
    public void onItemClick(EnterpriseReourcesVO enterpriseReourcesVO) {
        startActivity(BusinessResDetailActivity.createIntent(getActivity(), enterpriseReourcesVO.getId()));
    }

    @Override
    public Request createListRequest() {
        // The type 全部 is sent as "0". Any other value, including a missing one, goes to the
        // request unchanged.
        String type = getArguments().getString(KEY_TYPE);
        if ("全部".equals(type)) {
            type = "0";
        }
        return new EnterpriseResourcesListRequest(type);
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return EnterpriseResourcesListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        EnterpriseResAdapter adapter = new EnterpriseResAdapter(getActivity());
        adapter.setItemListener(this);
        adapter.setMoreListener(this);
        // With isHome on, only the last row shows the "more" button that leads to onMoreClick.
        adapter.setShowMore(getArguments().getBoolean(KEY_IS_HOME));
        return adapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // Home instances load only the first page, and the non-home list pages normally. This is
        // set before the view is created.
        setPagingEnabled(!getArguments().getBoolean(KEY_IS_HOME));
    }

    @Override
    public void onMoreClick() {
        startActivity(BusinessResListActivity.createIntent(getActivity(),
                getString(R.string.res_business)));
    }
}

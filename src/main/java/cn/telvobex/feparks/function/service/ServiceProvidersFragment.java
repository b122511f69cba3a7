/*
 * Shows a paged list of service providers for one TypeVO category. newInstance stores the TypeVO
 * as a Parcelable under PARAM_KEY, and onPreCreateView reads it back into typeVo.
 * createListRequest then copies its type into each ServiceProvidersListRequest. The order matters:
 * typeVo must be restored before any list request is built.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.ProviderAdapter;
import cn.telvobex.feparks.model.protocol.ServiceProvidersListRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ServiceProvidersFragment extends BaseRecyclerFragment {

    /**
     * newInstance writes the argument under this key and onPreCreateView reads it back, so both
     * sides share the one spelling "PRAM".
     */
    public static String PARAM_KEY = "PRAM";

    /**
     * Null until onPreCreateView runs.
     */
    private TypeVO typeVo;

    private ProviderAdapter adapter;

    /**
     * 服务商列表
     */
    public static ServiceProvidersFragment newInstance(TypeVO typeVo) {
        ServiceProvidersFragment fragment = new ServiceProvidersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_KEY,typeVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        ServiceProvidersListResponse listResponse = (ServiceProvidersListResponse) response;
        return listResponse.getProviderList();
    }

    @Override
    public Request createListRequest() {
        ServiceProvidersListRequest request = new ServiceProvidersListRequest();
        // Throws a NullPointerException if typeVo was never restored, for example when the
        // fragment was built without newInstance.
        request.setType(typeVo.getType());
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ServiceProvidersListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ProviderAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // Restores the category passed to newInstance; the Parcelable comes back from the
        // arguments, not from the caller's object.
        typeVo = getArguments().getParcelable(PARAM_KEY);
    }
}

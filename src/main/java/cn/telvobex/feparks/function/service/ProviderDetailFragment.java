/*
 * Loads a provider's details and its paged comments through the BaseRecyclerFragment hooks.
 * createInitRequest and getInitResponseClass fetch the details, which onResponseReceived hands to
 * the adapter. createListRequest, getListResponseClass and parseList fetch the comment pages. The
 * provider id comes from the host activity's intent in onPreCreateView, so it is set before either
 * request is built.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.function.service.adapter.ServiceProviderAdapter;
import cn.telvobex.feparks.model.protocol.ServiceProvidersCommentListRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersCommentListResponse;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ProviderDetailFragment extends BaseRecyclerFragment {

    /**
     * Must match ProviderDetailActivity.EXTRA_VO, because the provider is read from the activity's
     * intent.
     */
    public static String EXTRA_VO = "VO";

    private ServiceProvidersDetailResponse detailResponse;
    private ProviderVO provider;
    private ServiceProviderAdapter adapter;
    private ServiceProvidersCommentListRequest commentListRequest;
    private OnCommentsLoadedListener listener;

    /**
     * Package-private callback that fires each time a comment page is parsed.
     */
    interface OnCommentsLoadedListener {
        void onCommentsLoaded();
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        provider = getActivity().getIntent().getParcelableExtra(EXTRA_VO);
    }

    public void setOnCommentsLoadedListener(OnCommentsLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public Request createListRequest() {
        // A new request is built on each call and replaces the stored one.
        commentListRequest = new ServiceProvidersCommentListRequest();
        // With no provider extra, the request carries an empty id instead of failing.
        commentListRequest.setId(provider != null ? provider.getId() : "");

        return commentListRequest;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ServiceProvidersCommentListResponse.class;
    }

    @Override
    public Request createInitRequest() {
        ServiceProvidersDetailRequest request = new ServiceProvidersDetailRequest();
        request.setId(provider != null ? provider.getId() : "");

        return request;
    }

    @Override
    public Class<?extends Response> getInitResponseClass() {
        return ServiceProvidersDetailResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ServiceProviderAdapter(getActivity());

        return adapter;
    }

    @Override
    public List parseList(Response response) {
        // The listener is told before the cast, on every page, including an empty one.
        if (listener != null) {
            listener.onCommentsLoaded();
        }

        // Assumes the list response class declared by getListResponseClass.
        ServiceProvidersCommentListResponse listResponse = (ServiceProvidersCommentListResponse) response;

        return listResponse.getCommentList();
    }

    @Override
    public void onResponseReceived(Response response) {
        // Assumes the response is the detail type from getInitResponseClass. The adapter then
        // shows the details alongside the comments.
        detailResponse = (ServiceProvidersDetailResponse) response;
        adapter.setDetail(detailResponse);
    }

    /**
     * Returns null until createAdapter has run.
     */
    public ServiceProviderAdapter getAdapter() {
        return adapter;
    }
}

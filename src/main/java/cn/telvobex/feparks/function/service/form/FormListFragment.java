/*
 * Pages the current user's submissions for one form through the base recycler fragment's request
 * and paging flow. The form id given to newInstance is stored as "PARAM" and becomes the request's
 * form id. Responses are cast to FormListResponse, and their list is handed to a FormListAdapter.
 * While its view exists, the fragment listens on the default EventBus and returns the list to the
 * top when a DelayedEvent of 100 or 101 arrives.
 */
package cn.telvobex.feparks.function.service.form;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.FormListAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.FormListRequest;
import cn.telvobex.feparks.model.protocol.service.FormListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import de.greenrobot.event.EventBus;

import java.util.List;

public class FormListFragment extends BaseRecyclerFragment {

    public static FormListFragment newInstance(String iid) {
        FormListFragment fragment = new FormListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", iid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        // The cast holds because getListResponseClass names FormListResponse.
        return ((FormListResponse) response).getList();
    }

    @Override
    protected void onRequestError(Request request, String code, String error) {
        super.onRequestError(request, code, error);
    }

    @Override
    public Request createListRequest() {
        FormListRequest request = new FormListRequest();
        // Requires the arguments set by newInstance.
        request.setFormId(getArguments().getString("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return FormListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new FormListAdapter(getActivity());
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.activity_background);
        // Registered here and unregistered in onDestroyView, so events reach only a live view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(DelayedEvent eventType) {
        // FormViewActivity posts 101 after an evaluation is saved; 100 also makes FormMainActivity
        // switch to this page.
        if (eventType.getValue() == 100 || eventType.getValue() == 101)
            resetToTop();
    }
}

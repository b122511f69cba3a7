/*
 * Lists one expert's details and question/answer items. The init request loads an
 * ExpertDetailResponse, which is handed to the adapter, and the list request loads the
 * question/answer entries that parseList extracts. expertId must be read in onPreCreateView before
 * either request is created, and the adapter must exist before the detail response arrives.
 */
package cn.telvobex.feparks.function.expertonline;

import cn.telvobex.feparks.function.expertonline.adapter.ExpertQuestionAdapter;
import cn.telvobex.feparks.model.protocol.ExpertDetailRequest;
import cn.telvobex.feparks.model.protocol.ExpertDetailResponse;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerListRequest;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ExpertDetailFragment extends BaseRecyclerFragment {

    private ExpertDetailResponse detailResponse;

    private String expertId;

    private ExpertQuestionAdapter adapter;

    @Override
    public List parseList(Response response) {
        // Assumes the base class passes only list responses here, as declared by
        // getListResponseClass.
        ExpertQuestionAnswerListResponse listResponse = (ExpertQuestionAnswerListResponse) response;
        return listResponse.getExpertQuestionAnswerList();
    }

    @Override
    public Request createListRequest() {
        return new ExpertQuestionAnswerListRequest(expertId);
    }

    @Override
    protected void onResponseReceived(Response response){
        // The detail is stored and also handed to the adapter, so it can be shown alongside the
        // question list.
        detailResponse = (ExpertDetailResponse) response;
        adapter.setDetail(detailResponse);
    }

    @Override
    public Class<? extends Response> getListResponseClass(){
        return ExpertQuestionAnswerListResponse.class;
    }

    @Override
    protected Request createInitRequest() {
        return new ExpertDetailRequest(expertId);
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ExpertQuestionAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // Taken from the host activity's intent, so the fragment relies on an activity that sets
        // "expertId".
        expertId = getActivity().getIntent().getStringExtra("expertId");
    }

    @Override
    protected Class<? extends Response> getInitResponseClass() {
        return ExpertDetailResponse.class;
    }
}

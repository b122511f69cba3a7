/*
 * Fragment whose list is one ActDetailAdapter showing an activity's detail followed by its
 * comments. activityId, read in onPreCreateView, goes into both the detail request and every
 * comment request. When the detail arrives it is stored, bound into the adapter and, if a listener
 * is set, passed on to the host. onResponseReceived uses the adapter field that createAdapter
 * fills, so the adapter must exist before the detail response is handled.
 */
package cn.telvobex.feparks.function.find;

import cn.telvobex.feparks.function.find.adapter.ActDetailAdapter;
import cn.telvobex.feparks.model.protocol.ActivityCommentListRequest;
import cn.telvobex.feparks.model.protocol.ActivityCommentListResponse;
import cn.telvobex.feparks.model.protocol.ActivityDetailRequest;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 * Detail and comments of one activity, placed by ActDetailActivity's layout. The activity id is
 * read from the host's intent. The detail is loaded first, then the comment pages.
 */
public class ActDetailFragment extends BaseRecyclerFragment {

    private String activityId;
    private ActivityDetailResponse detail;
    private ActDetailAdapter detailAdapter;
    /**
     * Optional. While it is null, the share button and the data flag are not updated.
     */
    private ActDetailFragmentListener listener;

    public void setListener(ActDetailFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Null until the detail has loaded.
     */
    public ActivityDetailResponse getDetail() {
        return detail;
    }

    public ActDetailAdapter getAdapter() {
        return detailAdapter;
    }

    public SwipeRefreshRecyclerView getRefreshView() {
        return getRecyclerView();
    }

    /**
     * Loads the detail and the first comment page again.
     */
    public void reload() {
        resetToTop();
    }

    @Override
    protected void onPreCreateView() {
        // A missing extra leaves activityId null, and that null is then sent as is in both
        // requests.
        activityId = getActivity().getIntent().getStringExtra(ActDetailActivity.ACT_ID_KEY);
    }

    @Override
    protected Request createInitRequest() {
        ActivityDetailRequest request = new ActivityDetailRequest();
        request.setId(activityId);
        return request;
    }

    @Override
    protected Class<? extends Response> getInitResponseClass() {
        return ActivityDetailResponse.class;
    }

    @Override
    protected void onResponseReceived(Response response) {
        // The cast holds because getInitResponseClass names ActivityDetailResponse as the type of
        // this response.
        detail = (ActivityDetailResponse) response;
        detailAdapter.bindDetail(detail);
        if (listener != null) {
            listener.bindShareButton(detail, detailAdapter);
            // An enrolled user has joiner data, so the host hides its join button.
            listener.setHasData("1".equals(detail.getIsEnroll()));
        }
    }

    @Override
    public Request createListRequest() {
        ActivityCommentListRequest request = new ActivityCommentListRequest();
        request.setId(activityId);
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ActivityCommentListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        // The comments become the list rows. The cast relies on getListResponseClass naming
        // ActivityCommentListResponse.
        return ((ActivityCommentListResponse) response).getCommentList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Kept in a field because the same instance also receives the detail in
        // onResponseReceived.
        detailAdapter = new ActDetailAdapter(getActivity());
        return detailAdapter;
    }

    public interface ActDetailFragmentListener {
        void bindShareButton(ActivityDetailResponse detail, ActDetailAdapter adapter);

        void setHasData(boolean hasData);
    }
}

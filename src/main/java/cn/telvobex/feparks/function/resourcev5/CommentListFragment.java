/*
 * Lists the comments for one venue through BaseRecyclerFragment. createListRequest builds the
 * request from the "id" and "type" arguments, and the base class fetches a
 * ResourcrV5CommentListResponse. parseList passes the whole response to the host CommentsActivity
 * and then returns the comments for the adapter. setResType changes the type on the stored request
 * and reloads the list from the top.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.os.Bundle;

import cn.telvobex.feparks.function.resourcev5.adapter.CommentAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class CommentListFragment extends BaseRecyclerFragment {
    private ResourcrV5CommentListRequest request;
    private CommentAdapter adapter;

    public static CommentListFragment newInstance(String type, String id) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        ResourcrV5CommentListResponse resp = (ResourcrV5CommentListResponse) response;
        // The host must be a CommentsActivity. It receives the full response before the comment
        // list goes back to the base class.
        CommentsActivity act = (CommentsActivity) getActivity();
        act.showComments(resp);
        return resp.getComments();
    }

    public void setResType(String resType) {
        // request is only assigned once createListRequest has run, so calling setResType before
        // then throws a NullPointerException. resetToTop reloads the list with the new type.
        request.setRes_type(resType);
        resetToTop();
    }

    @Override
    public Request createListRequest() {
        // Keeps the request in a field so setResType can change it later.
        request = new ResourcrV5CommentListRequest(getArguments().getString("type"));
        request.setVenues_id(getArguments().getString("id"));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ResourcrV5CommentListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The adapter is created once and reused, so repeated calls return the same instance.
        if (adapter == null) {
            adapter = new CommentAdapter(getActivity());
        }
        return adapter;
    }
}

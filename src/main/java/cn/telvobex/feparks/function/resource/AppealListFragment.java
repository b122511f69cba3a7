/*
 * Shows a list of resource appeals inside the shared recycler-list base class, which asks this
 * fragment for the request, response class, list parser and adapter. All of these are built from
 * the arguments that newInstance stores. One boolean argument picks the mode: a preview list with
 * paging off and a "more" entry that opens the full list screen, or a full list with paging on.
 * Tapping an item opens its detail screen by id. The arguments must already be set when the base
 * calls createAdapter, createListRequest or onPreCreateView.
 */
package cn.telvobex.feparks.function.resource;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resource.adapter.AppealAdapter;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealListRequest;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealListResponse;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class AppealListFragment extends BaseRecyclerFragment implements AppealAdapter.AppealItemListener, AppealAdapter.AppealMoreListener {

    private static String TITLE_ARG = "title";
    private static String TYPE_ARG = "type";
    private static String FLAG_ARG = "";

    private AppealAdapter adapter;

    /**
     * The boolean chooses preview or full mode. The type string becomes the list filter, and an
     * empty string is turned into "0" when the request is built.
     */
    public static AppealListFragment newInstance(Boolean flag, String type) {
        AppealListFragment fragment = new AppealListFragment();
        Bundle args = new Bundle();
        args.putBoolean(FLAG_ARG, flag);
        args.putString(TYPE_ARG, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ResourcesAppealListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        return ((ResourcesAppealListResponse) response).getReourcesAppealList();
    }

    @Override
    public void onItemClick(ReourcesAppealVO vo) {
        startActivity(AppealDetailActivity.createIntent(getActivity(), vo.getId()));
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new AppealAdapter(getActivity());
        // Registers this fragment for both item clicks and "more" clicks, so onItemClick and
        // onMoreClick are both reached through the adapter.
        adapter.setItemListener(this);
        adapter.setMoreListener(this);
        adapter.setShowMore(getArguments().getBoolean(FLAG_ARG));
        return adapter;
    }

    @Override
    public Request createListRequest() {
        String type = getArguments().getString(TYPE_ARG);
        // An empty type is sent as "0". A null type passes through unchanged, because
        // "".equals(null) is false.
        type = "".equals(type) ? "0" : type;
        return new ResourcesAppealListRequest(type);
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // Paging is the inverse of the show-more flag: a preview list with a "more" link loads one
        // page only, while a full list can load further pages.
        setPagingEnabled(!getArguments().getBoolean(FLAG_ARG));
    }

    @Override
    public void onMoreClick() {
        // The full list opened here gets the appeal string resource as its title, and no type is
        // passed along.
        startActivity(AppealListActivity.createIntent(getActivity(), getString(R.string.res_appeal)));
    }
}

/*
 * Lists the user's DuoBao numbers through BaseRecyclerFragment's hooks. The hooks build a request
 * for the id taken from the hosting activity, name the response class, pull the rows out of the
 * parsed response, and supply the adapter that shows them.
 */
package cn.telvobex.feparks.function.rushbuy;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanDuoBaoNoAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyDuoBaoListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyDuoBaoListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 我的夺宝号列表
 */
public class MyDuoBaoNoListFragment extends BaseRecyclerFragment {

    private OneYuanDuoBaoNoAdapter adapter;

    @Override public List parseList(Response response) {
        // The cast depends on the response being the class returned by getListResponseClass.
        return ((OneYuanMyDuoBaoListResponse) response).getMyDuobaoList();
    }

    @Override public Request createListRequest() {
        OneYuanMyDuoBaoListRequest request = new OneYuanMyDuoBaoListRequest();
        // The pid comes from the hosting activity's "PARAM" extra. getStringExtra returns null if
        // that extra is absent.
        request.setPid(getActivity().getIntent().getStringExtra("PARAM"));
        return request;
    }

    @Override public Class<? extends Response> getListResponseClass() {
        return OneYuanMyDuoBaoListResponse.class;
    }

    @Override public LoadMoreAdapter createAdapter() {
        adapter = new OneYuanDuoBaoNoAdapter(getActivity());
        return adapter;
    }

    @Override protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.light_yellow);
    }
}

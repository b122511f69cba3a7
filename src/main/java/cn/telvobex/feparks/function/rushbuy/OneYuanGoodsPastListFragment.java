/*
 * Lists past rounds and their winners for one goods id. The id passed to newInstance is sent with
 * each list request, each response yields pastList, and a tapped winner opens the detail activity
 * for that entry's id.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanWinnerAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsPastListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsPastListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanGoodsPastListFragment extends BaseRecyclerFragment {

    /**
     * The id is kept under the PARAM key and read back by createListRequest on every page load.
     */
    public static OneYuanGoodsPastListFragment newInstance(String id) {
        OneYuanGoodsPastListFragment fragment = new OneYuanGoodsPastListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        OneYuanGoodsPastListResponse listResponse = (OneYuanGoodsPastListResponse) response;
        return listResponse.getPastList();
    }

    @Override
    public Request createListRequest() {
        OneYuanGoodsPastListRequest request = new OneYuanGoodsPastListRequest();
        request.setId(getArguments().getString("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return OneYuanGoodsPastListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Click handling is set inline on the adapter, opening detail for the tapped entry's id.
        pastAdapter = new OneYuanWinnerAdapter(getActivity());
        pastAdapter.setListener(new OneYuanWinnerAdapter.WinnerClickListener() {
            @Override
            public void onItemClick(OneYuanGoodsWinnerVO vo) {
                startActivity(OneYuanGoodsDetailMainActivity.createIntent(getActivity(), vo.getId()));
            }
        });
        return pastAdapter;
    }

    private OneYuanWinnerAdapter pastAdapter;
}

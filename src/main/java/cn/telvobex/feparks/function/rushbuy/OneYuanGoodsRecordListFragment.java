/*
 * Lists the records for the current period of one goods item, whose id comes from the hosting
 * activity's "PARAM" extra. parseList hands the whole response to the adapter before returning
 * only its rows to BaseRecyclerFragment. The fragment registers on EventBus and scrolls the list
 * back to the top whenever an IntHolder event arrives.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanRecordAdapter;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 当期记录
 */
public class OneYuanGoodsRecordListFragment extends BaseRecyclerFragment {

    private OneYuanRecordAdapter adapter;
    private String goodsId;

    @Override public List parseList(Response response) {
        OneYuanGoodsRecordListResponse recordListResponse = (OneYuanGoodsRecordListResponse) response;
        // The adapter field is assigned in createAdapter. Here it receives the full response as
        // well as the row list that is returned.
        adapter.bindRecordList(recordListResponse);
        return recordListResponse.getRecordList();
    }

    @Override public Request createListRequest() {
        OneYuanGoodsRecordListRequest request = new OneYuanGoodsRecordListRequest();
        request.setId(goodsId);
        return request;
    }

    @Override public Class<? extends Response> getListResponseClass() {
        return OneYuanGoodsRecordListResponse.class;
    }

    @Override public LoadMoreAdapter createAdapter() {
        adapter = new OneYuanRecordAdapter(getActivity());
        return adapter;
    }

    @Override protected void onPreCreateView() {
        super.onPreCreateView();
        // goodsId stays null until this runs, and createListRequest sends it as the request id.
        goodsId = getActivity().getIntent().getStringExtra("PARAM");
        setAlwaysShowContent(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(IntHolder intHolder) {
        // Any IntHolder event triggers this. Its value is ignored.
        resetToTop();
    }
}

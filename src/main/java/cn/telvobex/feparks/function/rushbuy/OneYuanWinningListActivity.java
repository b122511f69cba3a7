/*
 * Shows one of two winner lists, chosen by a type string passed under "PARAM". The same value is
 * sent in the list request, picks the adapter, and picks the toolbar title. With "2" the list uses
 * OneYuanGoodsProgressAdapter and any other value uses OneYuanNewWinningAdapter. Both adapters
 * deliver taps to onItemClick, which opens goods detail by goods id.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanGoodsProgressAdapter;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanNewWinningAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanWinningListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanWinningListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanWinningListActivity extends BaseRecyclerViewActivity implements
    OneYuanGoodsProgressAdapter.GoodsProgressClickListener,
    OneYuanNewWinningAdapter.NewWinningClickListener {

    /**
     * Set in initBeforeLayout and read by createListRequest, createAdapter and onCreate.
     */
    private String type;


    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, OneYuanWinningListActivity.class);
        intent.putExtra("PARAM", type);
        return intent;
    }

    @Override
    public List parseItems(Response responseContent) {
        OneYuanWinningListResponse response = (OneYuanWinningListResponse) responseContent;
        return response.getWinningList();
    }

    @Override
    public void onItemClick(OneYuanGoodsVO goods) {
        startActivity(OneYuanGoodsDetailMainActivity.createIntent(this, goods.getId()));
    }

    /**
     * The type is forwarded so the server returns the list that matches the chosen adapter.
     */
    @Override
    public Request createListRequest() {
        OneYuanWinningListRequest request = new OneYuanWinningListRequest();
        request.setType(type);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return OneYuanWinningListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        LoadMoreAdapter adapter;
        // Only the exact string "2" selects the progress adapter; null or any other value gets the
        // new-winning adapter.
        if ("2".equals(type)) {
            OneYuanGoodsProgressAdapter progressAdapter = new OneYuanGoodsProgressAdapter(this);
            progressAdapter.setListener(this);
            adapter = progressAdapter;
        } else {
            OneYuanNewWinningAdapter newWinningAdapter = new OneYuanNewWinningAdapter(this);
            newWinningAdapter.setListener(this);
            adapter = newWinningAdapter;
        }
        return adapter;
    }

    /**
     * The type must already be set when createAdapter and createListRequest run and when onCreate
     * tests it after super.onCreate returns, which is why it is read in this hook rather than in
     * onCreate.
     */
    @Override
    public void initBeforeLayout() {
        type = getIntent().getStringExtra("PARAM");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same "2" test as createAdapter, so the title always matches the adapter in use.
        if ("2".equals(type)) {
            setToolbarTitle("即将揭晓");
        } else {
            setToolbarTitle("最新揭晓");
        }
    }

}

/*
 * Lists the user's rush-buy purchases by supplying a request, a response class, a parser and an
 * adapter to BaseRecyclerViewActivity, which runs the loading and list display. Tapping an item
 * opens the goods detail screen for that goods id.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanMyBuyingAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyBuyingListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyBuyingListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * Implements the adapter's click interface so the activity itself receives item taps.
 */
public class OneYuanMyBuyingListActivity extends BaseRecyclerViewActivity implements OneYuanMyBuyingAdapter.MyBuyingClickListener{

    public static Intent newIntent(Context context) {
        return new Intent(context, OneYuanMyBuyingListActivity.class);
    }

    private OneYuanMyBuyingAdapter adapter;

    /**
     * The cast depends on getResponseClass naming the same type, so the two methods must change
     * together.
     */
    @Override
    public List parseItems(Response responseContent) {
        OneYuanMyBuyingListResponse response = (OneYuanMyBuyingListResponse) responseContent;
        return response.getBuyingList();
    }

    @Override
    public void onItemClick(OneYuanGoodsVO goods) {
        startActivity(OneYuanGoodsDetailMainActivity.createIntent(this, goods.getId()));
    }

    @Override
    public Request createListRequest() {
        return new OneYuanMyBuyingListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return OneYuanMyBuyingListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The adapter is kept in a field and given this activity as its listener before it is
        // handed to the base class.
        adapter = new OneYuanMyBuyingAdapter(this);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我的抢购");
    }

}

/*
 * Lists the user's prizes through BaseRecyclerViewActivity, supplying the request, response class,
 * parser and adapter. Tapping an item opens the goods detail screen. The item's button opens
 * OneYuanGoodsTakeAwardActivity by winning id and consum type, and when that screen returns
 * RESULT_OK the list scrolls to the top and reloads.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanMyWinningAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyWinningListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyWinningListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanMyWinningListActivity extends BaseRecyclerViewActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OneYuanMyWinningListActivity.class);
    }

    private OneYuanMyWinningAdapter adapter;

    /**
     * The cast must match the class returned by getResponseClass.
     */
    @Override
    public List parseItems(Response responseContent) {
        OneYuanMyWinningListResponse response = (OneYuanMyWinningListResponse) responseContent;
        return response.getWinningList();
    }

    @Override
    public Request createListRequest() {
        return new OneYuanMyWinningListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return OneYuanMyWinningListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new OneYuanMyWinningAdapter(this);
        // The anonymous listener keeps the two click paths apart: tapping the row opens goods
        // detail by goods id, and tapping the button opens the claim screen.
        adapter.setListener(new OneYuanMyWinningAdapter.MyWinningClickListener() {
            @Override
            public void onItemClick(OneYuanGoodsWinnerVO goods) {
                startActivity(OneYuanGoodsDetailMainActivity.createIntent(OneYuanMyWinningListActivity.this, goods.getId()));
            }

            @Override
            public void onButtonClick(OneYuanGoodsWinnerVO goods) {
                // Passes wid and consum type so the claim screen fetches the record itself and
                // picks its layout; 0xd2 is matched in onActivityResult.
                startActivityForResult(OneYuanGoodsTakeAwardActivity.newIntentByIds(OneYuanMyWinningListActivity.this,
                        goods.getWid(), goods.getConsum_type()), 0xd2);
            }
        });
        return adapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Sets the empty-state background after the base view setup in super.onViewReady has run.
        setEmptyBackground(R.color.divider_color_secondary);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The claim screen returns RESULT_OK only after a successful save, so the list reloads
        // only when a prize's state has actually changed.
        if (requestCode == 0xd2 && resultCode == RESULT_OK) {
            scrollToTopAndRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我的奖品");
    }

}

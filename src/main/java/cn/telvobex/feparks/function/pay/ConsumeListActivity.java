/*
 * Shows consumption records under a header summary. A primary request loads the header, which is
 * passed to the adapter. The paged list request carries a protime cursor taken from the last item
 * of the previous page, and a pull-to-refresh clears it. An empty first page puts the adapter's
 * header into its empty state. The chart menu item opens the monthly bill web page with the
 * encoded open key.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.adapter.ConsumeListAdapter;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListHeaderRequest;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListHeaderResponse;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListRequest;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListResponse;
import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ConsumeListActivity extends BaseRecyclerViewActivity {
    /**
     * One request object is reused from page to page, so the protime cursor set in parseItems
     * carries into the next load. It is replaced whenever createListRequest runs.
     */
    private ConsumeListRequest request;
    private ConsumeListAdapter adapter;
    public static Intent newIntent(Context context) {
        return new Intent(context, ConsumeListActivity.class);
    }

    @Override
    public List parseItems(Response response) {
        List<ConsumeVO> list = ((ConsumeListResponse) response).getDatas();
        // The cursor becomes the last item's protime; for a page of 10 items, the next request
        // uses the 10th item's value. An empty page leaves the cursor unchanged.
        if(list.size()>0){
            request.setProtime(list.get(list.size()-1).getProtime());
        }

        // page comes from the base class. Only an empty first page triggers the empty header; an
        // empty later page is simply returned with no items.
        if (page == 1) {
            if (list.size()==0) {
                adapter.showHeaderEmpty();
            }
        }
        return list;
    }

    @Override
    public Request createListRequest() {
        // Each new request starts with a fresh, unset cursor.
        request = new ConsumeListRequest();
        return request;
    }

    @Override
    public void onPrimaryResponse(Response primary) {
        // The cast relies on getPrimaryResponseClass returning ConsumeListHeaderResponse.
        adapter.updateHeader((ConsumeListHeaderResponse) primary);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ConsumeListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ConsumeListAdapter(this);
        return adapter;
    }

    @Override
    public Request createPrimaryRequest() {
        return new ConsumeListHeaderRequest();
    }

    @Override
    public Class<? extends Response> getPrimaryResponseClass() {
        return ConsumeListHeaderResponse.class;
    }

    @Override
    public void onRefresh() {
        // The cursor is cleared before the base refresh runs, so the reload starts from the newest
        // records rather than after the last page loaded.
        request.setProtime("");
        super.onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //statusBar背景色
        setStatusBarColor(Color.argb(255, 118, 222, 254));
        //toolbar标题
        setToolbarTitle(getString(R.string.consume_detail));
        //toolbar标题颜色
        setToolbarTitleColor(Color.argb(255, 255, 255, 255));
        //返回键颜色
        setBackKeyColor(Color.argb(255, 255, 255, 255));
        //toolbar背景色
        setToolbarBackgroundColor(Color.argb(255, 118, 222, 254));

        // hide the toolbar bottom line
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int id = item.getItemId();
        if (id == R.id.action_chart_btn) {
            // The open key is added to the month-bill URL as a query parameter, and the page opens
            // in ShopWebViewActivity.
            startActivity(ShopWebViewActivity.createIntent(this, RequestHelper.getBaseUrl()+"/mobiles/monthBill.html?openKey="+OpenKeyUtils.encodeOpenKey(), "月账单"));
            handled = true;
        } else {
            // Any other item, such as the toolbar back key, goes to the base handling.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}

/*
 * Policy list screen. It requests items with ZcfgListRequest type "3" for the current user's parks
 * code, but parses the reply as NewsListResponse and shows it with NewsListAdapter. Tapping a row
 * opens NewsDetailActivity with an empty type, so no view-count request is sent and no read flag
 * is changed here.
 */
package cn.telvobex.feparks.function.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.news.adapter.NewsListAdapter;
import cn.telvobex.feparks.model.protocol.NewsListResponse;
import cn.telvobex.feparks.model.protocol.ZcfgListRequest;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BaseListActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

/**
 * 政策法规列表
 */
public class PolicesListActivity extends BaseListActivity implements AdapterView.OnItemClickListener {
    private BaseListAdapter adapter;

    @Override
    @SuppressWarnings("rawtypes")
    public List parseItems(Response response) {
        // Must agree with getResponseClass, which also names NewsListResponse.
        return ((NewsListResponse) response).getNewsList();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        ListView listView = getListView();
        listView.setOnItemClickListener(this);
        listView.setDivider(getResources().getDrawable(R.color.divider_color));
        // The 1dp divider is converted to pixels, so it keeps the same physical thickness across
        // screen densities.
        listView.setDividerHeight(ScreenUtils.dpToPxRounded(1));
        listView.setFooterDividersEnabled(false);
    }

    @Override
    public Request createRequest() {
        ZcfgListRequest request = new ZcfgListRequest();
        request.setType("3"); //3政策法规
        String parkscode = UserManager.getInstance().getParksCode();
        request.setParkscode(parkscode);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return NewsListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Kept in a field so onItemClick can cast it back to NewsListAdapter for getItem.
        adapter = new NewsListAdapter(this);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.policies));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsVO item = ((NewsListAdapter) adapter).getItem(position);
        String title = getString(R.string.policies);
        // The empty type makes onCreate in NewsDetailActivity skip the view-count request even
        // when the item has an id.
        startActivity(NewsDetailActivity.newIntent(this, title, item, ""));
    }
}

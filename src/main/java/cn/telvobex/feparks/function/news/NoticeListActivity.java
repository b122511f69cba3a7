/*
 * Stand-alone notice list screen. It always requests notices with type "0" for the current user's
 * parks code and shows them with NewsAltListAdapter. Tapping a row opens NewsDetailActivity with
 * type "1" and updates the row's read flag in place, like the notice branch of NewsListFragment
 * but without its exception handling.
 */
package cn.telvobex.feparks.function.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.news.adapter.NewsAltListAdapter;
import cn.telvobex.feparks.model.protocol.NoticeListRequest;
import cn.telvobex.feparks.model.protocol.NoticeListResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BaseListActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

/**
 * 通知公告列表
 */
public class NoticeListActivity extends BaseListActivity implements AdapterView.OnItemClickListener {
    private BaseListAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, NoticeListActivity.class);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List parseItems(Response response) {
        // Matches getResponseClass; the cast fails if the two are changed apart.
        return ((NoticeListResponse) response).getNoticeList();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getListView().setOnItemClickListener(this);
        getListView().setFooterDividersEnabled(false);
        getListView().setBackgroundColor(Color.parseColor("#f6f6f6"));
    }

    @Override
    public Request createRequest() {
        NoticeListRequest request = new NoticeListRequest();
        // Unlike NewsListFragment, the type here is fixed rather than taken from arguments.
        request.setType("0");
        String parkscode = UserManager.getInstance().getParksCode();
        request.setParkscode(parkscode);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return NoticeListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new NewsAltListAdapter(this);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("通知公告");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsVO item = ((NewsAltListAdapter) adapter).getItem(position);
        // Passing "1" with the item's id lets the detail screen send a view-count request. A null
        // item still opens an empty detail page.
        startActivity(NewsDetailActivity.newIntent(this, getString(R.string.notice_detail), item, "1"));
        // Marking read changes only the local item, and only when it is not already "1", so
        // repeated taps cause no extra redraw.
        if (item != null && !"1".equals(item.getIsRead())) {
            item.setIsRead("1");
            adapter.notifyDataSetChanged();
        }
    }
}

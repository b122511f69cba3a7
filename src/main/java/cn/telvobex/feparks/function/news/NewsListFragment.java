/*
 * Shows a refreshable list of either news items or notices, chosen by the string type argument.
 * The request, response class, parser and adapter each branch on the same typeCode test, which
 * keeps the four consistent: "0" means NewsListRequest, NewsListResponse and NewsListAdapter, and
 * any other value means the notice classes. Tapping a row opens NewsDetailActivity with a type
 * code that depends on the branch and marks the row read in place.
 */
package cn.telvobex.feparks.function.news;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.news.adapter.NewsAltListAdapter;
import cn.telvobex.feparks.function.news.adapter.NewsListAdapter;
import cn.telvobex.feparks.model.protocol.NewsListRequest;
import cn.telvobex.feparks.model.protocol.NewsListResponse;
import cn.telvobex.feparks.model.protocol.NoticeListRequest;
import cn.telvobex.feparks.model.protocol.NoticeListResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {
    public static String TYPE_ARG = "PRAM_TYPE";
    public static String TYPE_VO_ARG = "PRAM_TYPE_VO";
    private BaseListAdapter adapter;
    private String typeCode;   //0 园区动态，其他为通知公告
    private TypeVO typeVo;

    /**
     * Arguments are stored in a Bundle, so the type and TypeVO survive the fragment being
     * recreated.
     */
    public static NewsListFragment newInstance(String type, TypeVO typeVO) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_ARG, type);
        args.putParcelable(TYPE_VO_ARG, typeVO);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates only the in-memory flag and redraws the list. Items already marked "1" cause no
     * redraw, and null is ignored.
     */
    private void markRead(NewsVO item) {
        if (item != null && !"1".equals(item.getIsRead())) {
            item.setIsRead("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List parseList(Response response) {
        // The cast must match getResponseClass for the same typeCode, or it fails with
        // ClassCastException.
        return "0".equals(typeCode) ? ((NewsListResponse) response).getNewsList() : ((NoticeListResponse) response).getNoticeList();
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        typeVo = getArguments().getParcelable(TYPE_VO_ARG);
        // Every other override branches on typeCode and typeVo, so they rely on these fields being
        // set here first.
        typeCode = getArguments().getString(TYPE_ARG);
    }

    @Override
    public Request createRequest() {
        Request request;
        if ("0".equals(typeCode)) {
            NewsListRequest newsRequest = new NewsListRequest();
            // Without a TypeVO argument, the type filter is sent as an empty string.
            newsRequest.setType(typeVo != null ? typeVo.getType() : "");
            String parkscode = UserManager.getInstance().getParksCode();
            newsRequest.setParkscode(parkscode);
            request = newsRequest;
        } else {
            NoticeListRequest noticeRequest = new NoticeListRequest();
            noticeRequest.setType(typeVo != null ? typeVo.getType() : "");
            String parkscode = UserManager.getInstance().getParksCode();
            noticeRequest.setParkscode(parkscode);
            request = noticeRequest;
        }

        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return "0".equals(typeCode) ? NewsListResponse.class : NoticeListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        if ("0".equals(typeCode)) {
            // The adapter is kept in a field because onItemClick and markRead cast it back to the
            // concrete class chosen here.
            adapter = new NewsListAdapter(getActivity());
        } else {
            adapter = new NewsAltListAdapter(getActivity());
        }

        return adapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getListView().setOnItemClickListener(this);
        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        // This is 1 raw pixel, unlike the dp-converted divider in PolicesListActivity.
        getListView().setDividerHeight(1);
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            NewsVO item;
            if ("0".equals(typeCode)) {
                item = ((NewsListAdapter) adapter).getItem(position);
                String title = getString(R.string.trend_detail);
                // The fourth argument sets the TYPE_KEY extra: "2" here and "1" in the notice
                // branch. Together with the item id, it makes the detail screen send a view-count
                // request.
                startActivity(NewsDetailActivity.newIntent(getActivity(), title, item, "2"));
            } else {
                item = ((NewsAltListAdapter) adapter).getItem(position);
                String title = getString(R.string.notice_detail);
                startActivity(NewsDetailActivity.newIntent(getActivity(), title, item, "1"));
            }
            // This runs after startActivity, so if the launch throws, the row is not marked read.
            markRead(item);
        } catch (Exception e) {
            // Any failure, including a null item or a bad cast, is logged and shown as a toast
            // instead of crashing.
            Log.e("NewsListFragment", e.getMessage(), e);
            ToastUtils.showToast("出错了-NewsList");
        }
    }

}

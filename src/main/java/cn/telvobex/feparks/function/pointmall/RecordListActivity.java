/*
 * Shows a paged list of point records on a white background. createAdapter supplies a
 * PointRecordAdapter, and onCreate sets the title and starts a PointRecordLoader, whose refresh
 * loads the first page.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pointmall.adapter.PointRecordAdapter;
import cn.telvobex.feparks.model.vo.pointmall.PointRecordListBean;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.restful.BaseRecyclerViewActivity;
import cn.telvobex.support.view.swiperefresh.restful.RecyclerContract;
import cn.telvobex.support.view.swiperefresh.restful.RecyclerPresenter;

import io.reactivex.Observable;

import java.util.List;

public class RecordListActivity extends BaseRecyclerViewActivity {

    private PointRecordAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, RecordListActivity.class);
    }

    @Override
    protected void afterSetup() {
        super.afterSetup();
        setBackgroundRes(R.color.white);
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new PointRecordAdapter(this);
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("积分记录");
        // The loader is bound to this activity as its list view, and refresh loads the first page.
        new PointRecordLoader(this).refresh();
    }

    /**
     * Public and static, so any list view contract can reuse it to page through records.
     */
    public static class PointRecordLoader extends RecyclerPresenter {

        public PointRecordLoader(RecyclerContract.ListViewContract view) {
            super(view);
        }

        @Override
        public Observable<? extends Response> createPageSource(int pageIndex) {
            return RequestHelper.getCookieApiService().recordList(OpenKeyUtils.encodeOpenKey(), pageIndex);
        }

        @Override
        public List extractItems(int pageIndex, Response result) {
            PointRecordListBean listBean = (PointRecordListBean) result;
            // The reply is cast to PointRecordListBean and its ivList becomes the page's items.
            return listBean.getIvList();
        }
    }
}

/*
 * Point-mall home screen built on CustomRecyclerViewActivity. The base class drives loading and
 * paging and calls the hooks here for the layout, the recycler, the loading mask and the adapter.
 * This class passes each home-page response to the adapter's header, lays goods out in two
 * columns, and runs check-in through a dialog. One presenter object serves as both the list
 * presenter and the check-in presenter. Goods clicks open GoodsDetailActivity, the floating button
 * opens the order list, and a menu item opens the introduction page.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointListBinding;
import cn.telvobex.feparks.function.pointmall.adapter.PointGoodsAdapter;
import cn.telvobex.feparks.function.pointmall.contract.CheckInContract;
import cn.telvobex.feparks.function.pointmall.presenter.CheckInPresenterImpl;
import cn.telvobex.feparks.function.pointmall.view.CheckInDialog;
import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.support.view.swiperefresh.restful.CustomRecyclerViewActivity;
import cn.telvobex.support.view.swiperefresh.restful.RecyclerContract;

public class MallMainActivity extends CustomRecyclerViewActivity<ViewDataBinding> implements PointGoodsAdapter.OnGoodsClickListener, CheckInContract.CheckInView {
    private CheckInContract.CheckInPresenter checkInPresenter;
    private PointGoodsAdapter goodsAdapter;
    private HomePageBean homePage;

    public static Intent newIntent(Context context) {
        return new Intent(context, MallMainActivity.class);
    }

    @Override
    public LoadingMaskView getLoadingMaskView(ViewDataBinding binding) {
        // The cast requires the layout from getLayoutId to produce a PointListBinding.
        return getLoadingView((PointListBinding) binding);
    }

    @Override
    public void onGoodsClick(PointGoodsVO goods) {
        startActivity(GoodsDetailActivity.createIntent(this, goods.getId()));
    }

    @Override
    protected void onDataArrived(Response data) {
        super.onDataArrived(data);

        // Each response is cast to HomePageBean, so the list presenter must deliver that type. It
        // is stored so the introduction menu item can read its URL.
        homePage = (HomePageBean) data;
        goodsAdapter.updateHeader(homePage);
    }

    @Override
    public void setPresenter(RecyclerContract.ListPresenter presenter) {
        super.setPresenter(presenter);
        // Any presenter passed in must also implement CheckInPresenter, or this cast throws.
        checkInPresenter = (CheckInContract.CheckInPresenter) presenter;
    }

    @Override
    public void showEmpty(boolean visible) {
        // The empty state is drawn by the adapter rather than by a separate view.
        goodsAdapter.setEmptyVisible(visible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.point_mall_main;
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding binding) {
        return getRecycler((PointListBinding) binding);
    }

    public SwipeRefreshRecyclerView getRecycler(PointListBinding listBinding) {
        return listBinding.listView;
    }

    public LoadingMaskView getLoadingView(PointListBinding listBinding) {
        return listBinding.loadingMaskView;
    }

    public void checkIn(View v) {
        checkInPresenter.checkIn();
    }

    @Override
    protected void beforeSetup() {
        // The empty state is turned on before the base setup runs.
        super.beforeSetup();
        setEmptyStateEnabled(true);
    }

    @Override
    protected void afterSetup() {
        super.afterSetup();
        // This replaces the layout manager chosen during the base setup with a two-column grid.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));

        // goodsAdapter is set by then, because createAdapter runs during the base setup.
        goodsAdapter.getFooterHolder().footerView.setBackgroundResource(R.drawable.point_mall_shadow_bottom);
        goodsAdapter.getFooterHolder().footerView.setPadding(0, 0, 0, ScreenUtils.dpToPxRounded(10));

        ((PointListBinding) binding).fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyOrderMainActivity.createIntent(MallMainActivity.this));
            }
        });
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // A reference is kept so later callbacks can update the header, the empty state and the
        // points.
        goodsAdapter = new PointGoodsAdapter(this);
        goodsAdapter.setGoodsClickListener(this);
        return goodsAdapter;
    }

    private CheckInDialog checkInDialog;

    @Override
    public void showCheckInLoading() {
        // The dialog and its listener are created once and reused for every later check-in.
        if (checkInDialog == null) {
            checkInDialog = CheckInDialog.newInstance();
            checkInDialog.setListener(new CheckInDialog.CheckInDialogListener() {
                @Override
                public void onRetry() {
                    checkInPresenter.checkIn();
                }

                @Override
                public void onDismissed(boolean success, CheckInBean checkInResult) {
                    if (success) { // 签到成功才刷新列表
                        // The score and sign-in days from the result update the header in place,
                        // without a reload.
                        goodsAdapter.updateIntegral(checkInResult.getScore(), checkInResult.getSign_days());
                    }
                }
            });
        }

        // The isAdded check stops repeated check-in requests from showing the same dialog fragment
        // twice.
        if (!checkInDialog.isAdded()) {
            checkInDialog.show(getFragmentManager(), "dialog");
        }
    }

    @Override
    public void showCheckInError() {
        // Errors and results are dropped if no dialog has been created yet.
        if (checkInDialog != null) {
            checkInDialog.showRetry();
        }
    }

    @Override
    public void showCheckInResult(CheckInBean checkInResult) {
        if (checkInDialog != null) {
            checkInDialog.showResult(checkInResult);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("");
        // The check-in presenter is wired back through setPresenter, which the checkIn paths
        // depend on.
        new CheckInPresenterImpl(this).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_point_mall, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The introduction item does nothing until the first home-page response has arrived.
        if (id == R.id.introduce_btn && homePage != null) {
            startActivity(WebViewActivity.newIntent(MallMainActivity.this,
                    homePage.getIntroduce_url(),
                    ""));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void toPointList(View v) {
        // Takes a View so that it can act as a click handler and open the points record list.
        startActivity(RecordListActivity.newIntent(this));
    }
}

/*
 * Lists point-mall orders for one status string given at creation, paged by a RecyclerPresenter.
 * afterSetup reads the status, builds a presenter that fetches each page through orderList and
 * takes its ieList, then loads the first page. Tapping a row opens OrderDetailActivity for that
 * order, and a DeliveryConfirmedHolder event reloads the lists that show statuses "30" or "40".
 */
package cn.telvobex.feparks.function.pointmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointMallOrderItemBinding;
import cn.telvobex.feparks.model.holder.DeliveryConfirmedHolder;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.pointmall.PointOrderListBean;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ViewUtils;
import cn.telvobex.support.view.swiperefresh.DataBindingAdapter;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.restful.BaseRecyclerViewFragment;
import cn.telvobex.support.view.swiperefresh.restful.RecyclerPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.List;

public class PointOrderFragment extends BaseRecyclerViewFragment {

    private String orderStatus;

    public static PointOrderFragment newInstance(String status) {
        PointOrderFragment fragment = new PointOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void afterSetup() {
        super.afterSetup();

        // The status has to be read before the presenter is built, because createPageSource sends
        // it with every page.
        orderStatus = getArguments().getString("PARAM");

        RecyclerPresenter presenter = new RecyclerPresenter(this) {
            @Override
            public Observable<PointOrderListBean> createPageSource(int pageIndex) {
                // Each page is requested with an encoded open key, the page index and the status
                // filter.
                return RequestHelper.getCookieApiService().orderList(OpenKeyUtils.encodeOpenKey(), pageIndex, orderStatus);
            }

            @Override
            public List extractItems(int pageIndex, Response result) {
                PointOrderListBean listBean = (PointOrderListBean) result;
                return listBean.getIeList();
            }
        };
        // refresh loads the first page straight away.
        presenter.refresh();

        // Registration is needed for the DeliveryConfirmedHolder handler below to run.
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new DataBindingAdapter<PointMallOrderVO, PointMallOrderItemBinding>(getActivity()) {

            @Override
            public int getLayoutId() {
                return R.layout.point_mall_order_list_item;
            }

            @Override
            public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

                PointMallOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
                BindingViewHolder viewHolder = new BindingViewHolder<>(binding.getRoot());
                viewHolder.binding = binding;

                // The item image width is scaled from the screen width each time a new holder is
                // created.
                int itemBoundWidth = ScreenUtils.scaleToScreenWidth(8, 5);
                ViewUtils.setViewWidth(binding.goodsImage, itemBoundWidth);

                return viewHolder;
            }

            @Override
            public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                super.onBindItemViewHolder(viewHolder, position);
                PointMallOrderItemBinding binding = ((BindingViewHolder<PointMallOrderItemBinding>) viewHolder).binding;
                binding.rootLayout.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen is opened with payType 0 for the item at the bound
                        // position.
                        PointOrderFragment.this.startActivity(OrderDetailActivity.newIntent(PointOrderFragment.this.getActivity(), getItem(position), 0));
                    }
                });
            }

            @Override
            public void onBindItem(PointMallOrderItemBinding binding, PointMallOrderVO vo) {
                binding.setOrder(vo);
            }
        };
    }

    /**
     * 确认收货后刷新
     */
    public void onEventMainThread(DeliveryConfirmedHolder event) {
        // Only the "30" and "40" lists reload, since a confirmed delivery changes the orders in
        // those two.
        if ("30".equals(orderStatus) || "40".equals(orderStatus)) {
            reloadFirstPage();
        }
    }
}

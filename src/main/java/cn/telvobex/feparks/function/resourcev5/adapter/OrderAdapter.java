/*
 * Binds each OrderVO into a card that holds a nested list of its detail rows, each served by its
 * own OrderDetailAdapter, and sets the card's buttons from the order's status code. Tapping the
 * card, or any detail row (reported through onPositionClick), opens the order detail screen for
 * that order's type and id. The two buttons open a review screen or the venue's booking screen,
 * chosen by status and then by type. The list fragment passed to the constructor becomes the item
 * listener of every nested adapter, so taps on a detail row's QR image go to the fragment. Rows
 * are always read from LoadMoreAdapter's getData() at the bound position.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderDetailBinding2;
import cn.telvobex.feparks.function.resourcev5.ApartmentActivity;
import cn.telvobex.feparks.function.resourcev5.CommentsActivity;
import cn.telvobex.feparks.function.resourcev5.CommentsAddActivity;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.function.resourcev5.OrderDetailActivityV5;
import cn.telvobex.feparks.function.resourcev5.OrderListFragment;
import cn.telvobex.feparks.function.resourcev5.VenuesActivity;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;

/**
 * Implementing OnPositionClickListener lets each nested detail adapter report a row tap back as
 * the position of the outer order.
 */
public class OrderAdapter extends LoadMoreAdapter<OrderVO> implements OrderDetailAdapter.OnPositionClickListener {
    private Context context;
    /**
     * Handed to every nested OrderDetailAdapter as its OnOrderItemClickListener.
     */
    private OrderListFragment orderCallback;
    /**
     * appealClickListener forwards to this only while it is non-null; otherwise the tap is
     * ignored.
     */
    private OnAppealClickListener appealListener;

    public interface OnAppealClickListener {
        void onAppealClick(ReourcesAppealVO resourcesAppealVO);
    }

    public OrderAdapter(Context context, OrderListFragment orderCallback) {
        super(context);
        this.context = context;
        this.orderCallback = orderCallback;
    }

    /**
     * Expects the clicked view's tag to be a ReourcesAppealVO: a tag of another type throws
     * ClassCastException, and a null tag is passed on as null.
     */
    private View.OnClickListener appealClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appealListener != null) {
                ReourcesAppealVO resourcesAppealVO = (ReourcesAppealVO) v.getTag();
                appealListener.onAppealClick(resourcesAppealVO);
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the binding is
        // kept on the holder so later binds reach views without lookups.
        OrderDetailBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_order_item,
                parent,
                false
        );
        OrderViewHolder viewHolder = new OrderViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    /**
     * The position comes from the nested adapter's setPosition, so it indexes this adapter's
     * orders, not the detail rows.
     */
    @Override
    public void onPositionClick(int position) {
        context.startActivity(OrderDetailActivityV5.createIntent(context, getData().get(position).getType(), getData().get(position).getId()));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderViewHolder viewHolder = (OrderViewHolder) holder;

        OrderVO vo = getData().get(position);
        // A fresh OrderDetailAdapter is built on every bind, so a recycled card never keeps
        // another order's rows. With null or empty details the nested adapter is set to null,
        // which clears rows left from the order the holder showed before.
        if (vo.getDetails() != null && vo.getDetails().size() > 0) {
            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(context);
            viewHolder.binding.detailList.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.binding.detailList.setAdapter(orderDetailAdapter);
            orderDetailAdapter.updateFooterState(2);
            orderDetailAdapter.setOrderItemListener(orderCallback);
            // The outer position is what lets a tapped detail row route back to onPositionClick
            // for this order.
            orderDetailAdapter.setPosition(position);
            orderDetailAdapter.setPositionClickListener(this);
            orderDetailAdapter.replaceData(vo.getDetails());
        } else {
            viewHolder.binding.detailList.setAdapter(null);
        }
        // Only codes "0" to "3" change visibility. Any other code leaves the views as the recycled
        // holder last had them. Code "0" hides the two buttons and the total line but leaves
        // btnWrap as it was. Code "1" hides btnWrap as a whole.
        switch (getData().get(position).getStatus_code()) {
            case "0":
                viewHolder.binding.btn1.setVisibility(View.GONE);
                viewHolder.binding.btn2.setVisibility(View.GONE);
                viewHolder.binding.totalLine.setVisibility(View.GONE);
                break;
            case "1":
                viewHolder.binding.btnWrap.setVisibility(View.GONE);
                viewHolder.binding.totalLine.setVisibility(View.GONE);
                break;
            // Codes "2" and "3" show the same views. Only btn1's label differs: "  评价  " (rate,
            // padded with spaces) versus "查看评价" (view reviews). btn2 reads "再次预订" (book again) in
            // both.
            case "2":
                viewHolder.binding.btnWrap.setVisibility(View.VISIBLE);
                viewHolder.binding.totalLine.setVisibility(View.VISIBLE);
                viewHolder.binding.btn1.setVisibility(View.VISIBLE);
                viewHolder.binding.btn2.setVisibility(View.VISIBLE);
                viewHolder.binding.btn1.setText("  评价  ");
                viewHolder.binding.btn2.setText("再次预订");
                break;
            case "3":
                viewHolder.binding.btnWrap.setVisibility(View.VISIBLE);
                viewHolder.binding.totalLine.setVisibility(View.VISIBLE);
                viewHolder.binding.btn1.setVisibility(View.VISIBLE);
                viewHolder.binding.btn2.setVisibility(View.VISIBLE);
                viewHolder.binding.btn1.setText("查看评价");
                viewHolder.binding.btn2.setText("再次预订");
                break;
            default:
                break;
        }

        // The status is read again at click time. Code "2" opens the review-writing screen with
        // the order's details, id and type. Code "3" opens the review list for the type and venue
        // id. Other codes do nothing.
        viewHolder.binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (getData().get(position).getStatus_code()) {
                    case "2":
                        // The cast requires getDetails() to return an ArrayList; any other List
                        // type throws ClassCastException here.
                        context.startActivity(CommentsAddActivity.createIntent(context, (ArrayList<OrderItemVO>) getData().get(position).getDetails(), getData().get(position).getId(), getData().get(position).getType()));
                        break;
                    case "3":
                        context.startActivity(CommentsActivity.createIntent(context, getData().get(position).getType(), getData().get(position).getVenues_id()));
                        break;
                    default:
                        break;
                }
            }
        });

        // For codes "2" and "3" the order type picks the booking screen, each opened with the
        // venue id: "1" opens MeetingRoomActivity, "2" ApartmentActivity, "3" VenuesActivity. Any
        // other type shows the toast "暂无该模块" (module not available). Other status codes do
        // nothing.
        viewHolder.binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (getData().get(position).getStatus_code()) {
                    case "2":
                    case "3":
                        switch (getData().get(position).getType()) {
                            case "1":
                                context.startActivity(MeetingRoomActivity.createIntent(context, getData().get(position).getVenues_id()));
                                break;
                            case "2":
                                context.startActivity(ApartmentActivity.createIntent(context, getData().get(position).getVenues_id()));
                                break;
                            case "3":
                                context.startActivity(VenuesActivity.newIntent(context, getData().get(position).getVenues_id()));
                                break;
                            default:
                                ToastUtils.showToast("暂无该模块");
                                break;
                        }
                        break;
                    default:
                        break;

                }
            }
        });

        // Goes to the same screen as onPositionClick, so tapping the card or one of its detail
        // rows lands in one place.
        viewHolder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(OrderDetailActivityV5.createIntent(context, getData().get(position).getType(), getData().get(position).getId()));
            }
        });

        // executePendingBindings applies the new order right away rather than on the next frame,
        // so a recycled card does not briefly show the previous order.
        viewHolder.binding.setOrder(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    /**
     * The binding is assigned just after construction in onCreateItemViewHolder, and is null until
     * then.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderDetailBinding2 binding;

        public OrderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Binds the detail rows of one order inside an OrderAdapter card. It keeps two indexes apart: the
 * field position is the owning order's place in the outer list, set through setPosition, while
 * each bind's position parameter is the row's own index. A tap on a row's container reports the
 * outer position through OnPositionClickListener, and a tap on the QR image reports that row's
 * item through OnOrderItemClickListener. Only rows whose status code is "1" show the QR image.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderItemBinding2;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Description: 订单详情适配器
 */

public class OrderDetailAdapter extends LoadMoreAdapter<OrderItemVO> {
    private Context context;
    /**
     * Index of the owning order in the outer list, not of any row here; it stays 0 until
     * setPosition is called.
     */
    private int position;
    private OnPositionClickListener positionListener;
    private OnOrderItemClickListener orderItemListener;

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    public interface OnOrderItemClickListener {
        void onOrderItemClick(OrderItemVO item);
    }

    public OrderDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OrderItemBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_order_detail_item,
                parent,
                false
        );
        OrderDetailViewHolder viewHolder = new OrderDetailViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;

        // Visibility is set in both branches, so a recycled holder never keeps the QR image from
        // another row.
        switch (getData().get(position).getStatus_code()) {
            case "1":
                viewHolder.binding.qrImage.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.binding.qrImage.setVisibility(View.GONE);
                break;
        }

        viewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified field is needed because the bind parameter of the same name
                // shadows it; this way the outer order's position is reported, not the row index.
                if (positionListener != null) positionListener.onPositionClick(OrderDetailAdapter.this.position);
            }
        });
        viewHolder.binding.qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the unqualified position is the row's own index, so the listener receives
                // the tapped detail item.
                if (orderItemListener != null) orderItemListener.onOrderItemClick(getData().get(position));
            }
        });
        // Runs on every bind before the item is given to the binding, so whatever it prepares on
        // the item is ready when the layout reads it.
        getData().get(position).setTransformImages();
        viewHolder.binding.setOrderItem(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public void setPositionClickListener(OnPositionClickListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setOrderItemListener(OnOrderItemClickListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    public static class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public OrderItemBinding2 binding;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
        }
    }
}

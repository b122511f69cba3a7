/*
 * A BaseAdapter for ListView-style widgets over a fixed list of OrderItemVO, using the convertView
 * pattern. A binding is inflated only when no view is offered for reuse, and its holder is stored
 * in the root view's tag so later calls recover it. Before binding, each item's parent image is
 * set from its own img string.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderItemBinding;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;

import java.util.ArrayList;

public class OrderItemAdapter extends BaseAdapter{
    /**
     * Stores the caller's list reference, so later changes to that list show up here once the
     * widget redraws; a null list makes getCount throw.
     */
    private ArrayList<OrderItemVO> items;
    private Context context;

    public OrderItemAdapter(Context context, ArrayList<OrderItemVO> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new OrderItemViewHolder();
            viewHolder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.order_list_item,
                    parent,
                    false
            );
            // The tag is how the else branch finds the holder again; a convertView whose tag is
            // not an OrderItemViewHolder would throw ClassCastException there.
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (OrderItemViewHolder) convertView.getTag();
        }

        // The first of the comma-separated images is shown
        if (items.get(position).getImg() != null) {
            // Example: "a.jpg,b.jpg" gives "a.jpg". A value without commas is used whole. A value
            // starting with a comma, such as ",b.jpg", gives an empty string.
            items.get(position).setParentImage(items.get(position).getImg().split(",")[0]);
        }

        viewHolder.binding.setOrderItem(items.get(position));
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class OrderItemViewHolder {
        public OrderItemBinding binding;
    }
}

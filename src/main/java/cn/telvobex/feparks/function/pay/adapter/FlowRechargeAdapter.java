/*
 * Binds FlowRechargeVO rows from the LoadMoreAdapter data into traffic_list_item layouts through
 * data binding. Each view holder keeps its binding, so binding a row is one setter call and needs
 * no view lookups.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FlowRechargeBinding;
import cn.telvobex.feparks.model.vo.FlowRechargeVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class FlowRechargeAdapter extends LoadMoreAdapter<FlowRechargeVO> {
    private Context context;

    public FlowRechargeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public static class FlowRechargeViewHolder extends RecyclerView.ViewHolder {
        public FlowRechargeBinding binding;

        public FlowRechargeViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        FlowRechargeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.traffic_list_item, parent, false);
        FlowRechargeViewHolder holder = new FlowRechargeViewHolder(binding.getRoot());
        // The binding is attached to the holder here because onBindItemViewHolder reads it back
        // through a cast.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlowRechargeViewHolder viewHolder = (FlowRechargeViewHolder) holder;

        FlowRechargeVO flowRechargeVO = getData().get(position);
        viewHolder.binding.setFlowRecharge(flowRechargeVO);
        // Applies the new item at once, so a recycled row does not show the previous item's values
        // until the next frame.
        viewHolder.binding.executePendingBindings();
    }
}

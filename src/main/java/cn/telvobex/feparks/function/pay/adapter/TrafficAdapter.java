/*
 * Backs the package grid for a list passed in by reference, so status changes made here are seen
 * by whoever owns the list. Selection is single-choice and kept in each item's status field. A tap
 * sets every status to 0, sets the tapped item to 1, rebinds the whole grid and then tells the
 * listener.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TrafficItemBinding;
import cn.telvobex.feparks.model.vo.PayTrafficVO;

import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter {

    public static class TrafficViewHolder extends RecyclerView.ViewHolder {
        public TrafficItemBinding binding;

        public TrafficViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;
    private List<PayTrafficVO> trafficList;
    private OnTrafficSelectedListener listener;

    public TrafficAdapter(Context mContext, List<PayTrafficVO> mTrafficList) {
        this.context = mContext;
        this.trafficList = mTrafficList;
    }

    public TrafficAdapter.TrafficViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        TrafficAdapter.TrafficViewHolder mViewHolder = null;
        TrafficItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.pay_traffic_recharge_item, viewGroup, false);
        mViewHolder = new TrafficAdapter.TrafficViewHolder(binding.getRoot());
        mViewHolder.binding = binding;

        return mViewHolder;
    }

    public List<PayTrafficVO> getTrafficList() {
        return this.trafficList;
    }

    public void setListener(OnTrafficSelectedListener listener) {
        this.listener = listener;
    }

    public void bindItem(TrafficViewHolder viewHolder, int position) {
        // The item is stored as the view's tag so the one shared click listener can tell which
        // package was tapped.
        viewHolder.binding.itemLayout.setTag(this.trafficList.get(position));
        viewHolder.binding.itemLayout.setOnClickListener(itemClickListener);
        viewHolder.binding.setPayTraffic(this.trafficList.get(position));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.trafficList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TrafficViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public interface OnTrafficSelectedListener {
        void onTrafficSelected(PayTrafficVO trafficVO);
    }

    /**
     * One listener instance serves every row; the package comes from the tag set in bindItem.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PayTrafficVO traffic = (PayTrafficVO) view.getTag();
            for (int i = 0; i < getTrafficList().size(); i++) {
                PayTrafficVO trafficTempVO = getTrafficList().get(i);
                trafficTempVO.setStatus(0);
            }
            traffic.setStatus(1);
            // Rebinds every row so the previously selected item redraws without its selected
            // state.
            notifyDataSetChanged();
            // The callback is optional; with no listener set, only the statuses and the grid
            // change.
            if (listener != null) {
                listener.onTrafficSelected(traffic);
            }
        }
    };
}

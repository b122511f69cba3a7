/*
 * Shows point records as a vertical timeline. Each row shows the amount signed and colored by
 * record type. The connecting lines are hidden at the ends: the first row has no line above it,
 * and the last row has no line or circle below it.
 */
package cn.telvobex.feparks.function.pointmall.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointRecordItemBinding;
import cn.telvobex.feparks.model.vo.pointmall.PointRecordVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class PointRecordAdapter extends LoadMoreAdapter<PointRecordVO> {

    private Context recordContext;

    public PointRecordAdapter(Context recordContext) {
        super(recordContext);
        this.recordContext = recordContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        PointRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.point_mall_record_list_item, parent, false);
        RecordViewHolder holder = new RecordViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder vh = (RecordViewHolder) holder;
        vh.binding.setPointRecord(getData().get(position));
        PointRecordVO chargeIntegral = getData().get(position);
        // Type "1" is shown as a gain, so an integral of 10 becomes "+10" in blue; any other type,
        // null included, is shown as a deduction in red.
        if ("1".equals(chargeIntegral.getType())) {
            vh.binding.pointTv.setText("+" + chargeIntegral.getIntegral());
            vh.binding.pointTv.setTextColor(Color.parseColor("#7ec9ff"));
        } else {
            vh.binding.pointTv.setText("-" + chargeIntegral.getIntegral());
            vh.binding.pointTv.setTextColor(Color.parseColor("#ff7b7b"));
        }
        // INVISIBLE keeps the line's space, so the row stays aligned with the rest of the
        // timeline.
        if (position == 0) {
            vh.binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            vh.binding.topLine.setVisibility(View.VISIBLE);
        }

        // With a single record, position 0 is also the last, so the top line, the bottom line and
        // the circle are all hidden.
        if (position == getData().size() - 1) {
            vh.binding.bottomLine.setVisibility(View.INVISIBLE);
            vh.binding.bottomCircle.setVisibility(View.INVISIBLE);
        } else {
            vh.binding.bottomLine.setVisibility(View.VISIBLE);
            vh.binding.bottomCircle.setVisibility(View.VISIBLE);
        }
        // Applies the pending record binding now so the row is complete before it is measured.
        vh.binding.executePendingBindings();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateItemViewHolder right after construction.
         */
        public PointRecordItemBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}

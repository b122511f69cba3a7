/*
 * Draws each fee type as a trapezoid grid cell, colored by the sign of its tb value, and opens
 * BillDetailDialogFragment when the cell is tapped. While drawing, it records each type's sign in
 * the static trendByType map, which BillHeaderAdapter reads for its rows. Because the map is
 * static, all instances share it, and each constructor call empties it.
 */
package cn.telvobex.feparks.function.bill.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailItemBinding;
import cn.telvobex.feparks.function.bill.view.BillDetailDialogFragment;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.HashMap;
import java.util.Map;

public class FeeTypeGridAdapter extends BaseListAdapter<BillDetailInfoVO> {
    /**
     * Values are -1 for a leading minus sign, 0 for the listed zero spellings and 1 otherwise.
     * Keys are getType values.
     */
    public static Map<String, Integer> trendByType = new HashMap<>();
    private Context context;

    public FeeTypeGridAdapter(Context context) {
        super(context);
        this.context = context;
        trendByType.clear();
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        FeeTypeViewHolder holder;
        // Reuses a recycled cell when one is given. The holder travels in the view's tag, so the
        // binding is inflated only once per cell.
        if (itemView == null) {
            holder = new FeeTypeViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bill_type_fee_grid_item, parent, false);
            itemView = holder.binding.getRoot();
            itemView.setTag(holder);
        } else {
            holder = (FeeTypeViewHolder) itemView.getTag();
        }

        // alternate the trapezoid orientation every two cells
        if ((position / 2) % 2 == 0) {
            // Positions 0 and 1 get type 0, 2 and 3 get type 1, 4 and 5 get type 0, and so on.
            holder.binding.trapView.setTrapType(0);
        } else {
            holder.binding.trapView.setTrapType(1);
        }
        String tb = dataSet.get(position).getTb();

        // Only these six spellings count as zero and take the down color. A value such as "0.000"
        // falls to the branches below.
        if ("0".equals(tb) || "0.0".equals(tb) || "0.00".equals(tb) || "-0".equals(tb) || "-0.0".equals(tb) || "-0.00".equals(tb)) {
            trendByType.put(dataSet.get(position).getType(), 0);
            holder.binding.setGrowthDirection(0);
            holder.binding.setTitle(tb);
            holder.binding.trapView.setColor(ContextCompat.getColor(context, R.color.bill_growth_down_bg));
        } else {
            // A null tb skips this test and is recorded as 1, with a null title.
            if (tb != null && tb.startsWith("-")) {
                trendByType.put(dataSet.get(position).getType(), -1);
                holder.binding.setGrowthDirection(-1);
                // Removes every minus sign, so "-12.5" shows as "12.5" and the direction -1
                // carries the sign.
                holder.binding.setTitle(tb.replace("-", ""));
                holder.binding.trapView.setColor(ContextCompat.getColor(context, R.color.bill_growth_down_bg));
            } else {
                trendByType.put(dataSet.get(position).getType(), 1);
                holder.binding.setGrowthDirection(1);
                holder.binding.setTitle(tb);
                holder.binding.trapView.setColor(ContextCompat.getColor(context, R.color.bill_growth_up_bg));
            }
        }

        holder.binding.setBillDetailInfo(dataSet.get(position));
        holder.binding.executePendingBindings();


        // The listener is set again on every getView, so a reused cell opens the item at its
        // current position. The dialog opens only when the context is an Activity, through its
        // fragment manager.
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    BillDetailDialogFragment.newInstance(dataSet.get(position), trendByType.get(dataSet.get(position).getType())).show(((Activity) context).getFragmentManager(), "dialog");
                }
            }
        });
        return holder.binding.getRoot();
    }

    public static class FeeTypeViewHolder {
        public BillDetailItemBinding binding;
    }
}

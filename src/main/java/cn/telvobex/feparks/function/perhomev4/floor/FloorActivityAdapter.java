/*
 * Adapts a list of activity records into recycled list rows, each inflated through data binding
 * and tagged with a holder so a row view can be reused. Every time a row is bound, its card gets a
 * fresh click handler that opens the detail screen for that row's activity id, taken from the base
 * adapter's dataSet.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractActivityItemBinding;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class FloorActivityAdapter extends BaseListAdapter<ActivityVO> {

    private Context context;

    public FloorActivityAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new convertView gets a holder stored as its tag, and a recycled one gives it back, so
        // each row view is inflated only once.
        ActivityViewHolder holder;
        if (convertView == null) {
            holder = new ActivityViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.home_floor_act_list_item, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }
        
        // The listener is replaced on every bind because a recycled card may still hold a handler
        // captured for an earlier position.
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ActDetailActivity.newIntent(context, dataSet.get(position).getActiveId()));
            }
        });

        holder.binding.setActivity(dataSet.get(position));
        // Bindings are flushed now so a recycled row shows the new activity before it is measured,
        // not one frame later.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class ActivityViewHolder {
        public AbstractActivityItemBinding binding;
    }
}

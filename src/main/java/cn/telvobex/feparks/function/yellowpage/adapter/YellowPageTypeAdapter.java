/*
 * Supplies the cells of the type grid. The constructor hands the type list to the base list
 * adapter, and getView binds the type at each position to a data-bound grid item view.
 */
package cn.telvobex.feparks.function.yellowpage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.YellowPageTypeItemBinding;
import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class YellowPageTypeAdapter extends BaseListAdapter<YellowPageTypeVO> {
    private Context context;

    public YellowPageTypeAdapter(Context context, List<YellowPageTypeVO> types) {
        super(context);
        this.context = context;
        resetItems(types);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;

        // A recycled view keeps its GridViewHolder in its tag, set when the view was first
        // inflated, so the binding is reused and not inflated again.
        if (convertView != null) {
            holder = (GridViewHolder) convertView.getTag();
        } else {
            YellowPageTypeItemBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yellow_page_type_grid_item, parent, false);
            holder = new GridViewHolder();
            holder.binding = binding;
            binding.getRoot().setTag(holder);
        }

        holder.binding.setYellowPageType(getItem(position));

        // Runs the binding now so the cell shows the new type before the view is returned.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class GridViewHolder {
        public YellowPageTypeItemBinding binding;
    }
}

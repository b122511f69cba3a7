/*
 * RecyclerView adapter that shows ModuleVO entries in home_grid_item_2 cells and reports taps
 * through an optional OnItemClickListener. HallAdapter creates one as the nested grid of each
 * service hall row. A tap on a cell's container layout calls onItemClick with the position and the
 * module at that position.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ModuleItemBinding;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.listener.OnItemClickListener;

public class ModuleAdapter extends LoadMoreAdapter<ModuleVO> {
    private Context context;
    public static class ModuleHolder extends RecyclerView.ViewHolder {
        public ModuleItemBinding binding;

        public ModuleHolder(View itemView) {
            super(itemView);
        }
    }

    public ModuleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ModuleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.home_grid_item_2, parent, false);
        ModuleHolder holder = new ModuleHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder h, final int position) {
        final ModuleHolder holder = (ModuleHolder) h;
        // A new click listener is attached on every bind and replaces the one left from the
        // holder's previous position. It captures the bound position, and the module is looked up
        // from getData only when the tap occurs.
        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onItemClick(position, getData().get(position));
                }
            }
        });

        // The cell binds the same list element that a tap on it reports.
        holder.binding.setModule(getData().get(position));
        holder.binding.executePendingBindings();
    }

    /**
     * Null until setListener is called; taps made while it is null do nothing.
     */
    private OnItemClickListener listener;
    public void setListener(OnItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }

}

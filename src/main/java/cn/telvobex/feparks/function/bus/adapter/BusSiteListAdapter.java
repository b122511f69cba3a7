/*
 * Shows a line's stops as plain RecyclerView rows, using the same site layout as
 * BusLineSiteAdapter but without selection, highlighting or click handling. Each holder keeps the
 * binding it was inflated with, so a bind only sets values.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusSiteItemBinding;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class BusSiteListAdapter extends LoadMoreAdapter<BusLineSiteVO> {

    public static class SiteListViewHolder extends RecyclerView.ViewHolder {
        public BusSiteItemBinding binding;

        public SiteListViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;

    public BusSiteListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BusSiteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_site_list_item, parent, false);
        SiteListViewHolder holder = new SiteListViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteListViewHolder siteListViewHolder = (SiteListViewHolder) holder;

        siteListViewHolder.binding.setIndex(position);
        // Only the last stop in getData() is flagged hidden; with a single stop, position 0 is
        // also the last, so that row is hidden.
        siteListViewHolder.binding.setHidden(position == getData().size() - 1);
        siteListViewHolder.binding.setSite(getData().get(position));

        siteListViewHolder.binding.executePendingBindings();
    }
}

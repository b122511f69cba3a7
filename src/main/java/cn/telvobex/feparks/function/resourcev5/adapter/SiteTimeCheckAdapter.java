/*
 * Lists the selected time slots, each with a delete button. A delete tap tells
 * OnSiteTimeRemovedListener which slot is going, then removes that slot from the adapter's data
 * and rebinds the whole list.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SiteTimeBinding2;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class SiteTimeCheckAdapter extends LoadMoreAdapter<SiteTimeVO> {
    private Context context;
    /**
     * With no listener set, the delete button does nothing, and the item stays in the list.
     */
    private OnSiteTimeRemovedListener listener;

    public interface OnSiteTimeRemovedListener {
        void onSiteTimeRemoved(SiteTimeVO siteTimeVO);
    }

    public SiteTimeCheckAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SiteTimeBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_site_time_check_item,
                parent,
                false
        );
        SiteTimeCheckViewHolder viewHolder = new SiteTimeCheckViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SiteTimeCheckViewHolder viewHolder = (SiteTimeCheckViewHolder) holder;
        viewHolder.binding.setSiteTime(getData().get(position));

        viewHolder.binding.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before removal, so it still finds the item at this index
                    // in getData(). The full notifyDataSetChanged matters because rows after the
                    // removed one shift up by one. Example: with three slots, deleting index 0
                    // moves the others to 0 and 1, and the rebind gives their delete buttons those
                    // new positions.
                    listener.onSiteTimeRemoved(getData().get(position));
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });

        viewHolder.binding.executePendingBindings();
    }

    public static class SiteTimeCheckViewHolder extends RecyclerView.ViewHolder {
        public SiteTimeBinding2 binding;

        public SiteTimeCheckViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(OnSiteTimeRemovedListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows SiteVO names as items whose width is forced, on each bind, to a third of the screen width,
 * so three items span the screen.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SiteNameBinding;
import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Description: 场地名称适配器
 */

public class SiteAdapter extends LoadMoreAdapter<SiteVO> {
    private Context context;

    public SiteAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SiteNameBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_site_item,
                parent,
                false
        );
        SiteViewHolder viewHolder = new SiteViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SiteViewHolder viewHolder = (SiteViewHolder) holder;

        viewHolder.binding.setSite(getData().get(position));
        // Each item takes a third of the screen width
        viewHolder.binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() / 3;
        viewHolder.binding.executePendingBindings();
    }

    public static class SiteViewHolder extends RecyclerView.ViewHolder {
        public SiteNameBinding binding;

        public SiteViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a list of ProviderVO entries, each inflated from the provider item layout through data
 * binding, and opens ProviderDetailActivity for the row that is tapped. Every bind stores the
 * row's item in the root layout's tag. One click listener is shared by all rows and reads that tag
 * back to learn which provider to open, so no listener is created per bind.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ProviderItemBinding;
import cn.telvobex.feparks.function.service.ProviderDetailActivity;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ProviderAdapter extends LoadMoreAdapter<ProviderVO> {

    /**
     * Kept so the shared click listener can start the detail activity.
     */
    private Context context;

    public ProviderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ProviderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_provider_item, parent, false);

        ProviderViewHolder holder = new ProviderViewHolder(binding.getRoot());
        holder.binding = binding;

        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
        // The tag is the only link between a click and its item, so it is reset on every bind and
        // replaces any value a recycled row still holds.
        viewHolder.binding.rootLayout.setTag(getItem(position));
        viewHolder.binding.rootLayout.setOnClickListener(itemClickListener);
        viewHolder.binding.setProvider(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    /**
     * A single instance serves every row and relies on the ProviderVO placed in the tag during
     * binding.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProviderVO item = (ProviderVO) v.getTag();

            context.startActivity(ProviderDetailActivity.newIntent(context, item));
        }
    };

    public static class ProviderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in right after construction by onCreateItemViewHolder, and read on every bind.
         */
        private ProviderItemBinding binding;

        public ProviderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

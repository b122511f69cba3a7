/*
 * Shows ResourceVO cards. Tapping the card or its book button opens the booking screen chosen by
 * the resource's module id, passing the resource id. Card taps go through bookBtn.performClick, so
 * both paths share one handler.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceItemBinding;
import cn.telvobex.feparks.function.resourcev5.ApartmentActivity;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.function.resourcev5.VenuesActivity;
import cn.telvobex.feparks.model.vo.resourcev5.ResourceVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ResourceAdapter extends LoadMoreAdapter<ResourceVO>{

    private Context context;

    public ResourceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ResourceItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_resource_item,
                parent,
                false
        );
        ResourceViewHolder viewHolder = new ResourceViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ResourceViewHolder viewHolder = (ResourceViewHolder) holder;

        viewHolder.binding.setResource(getData().get(position));
        // performClick runs the bookBtn listener set just below, so only one handler decides where
        // to go.
        viewHolder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.binding.bookBtn.performClick();
            }
        });
        viewHolder.binding.bookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Module "1" opens MeetingRoomActivity, "2" ApartmentActivity and "3"
                // VenuesActivity. Any other id shows the "暂无该模块" (module not available) toast.
                // getModuleID must not be null, since a switch on a null String throws
                // NullPointerException.
                switch (getData().get(position).getModuleID()) {
                    case "1":
                        context.startActivity(MeetingRoomActivity.createIntent(context, getData().get(position).getId()));
                        break;
                    case "2":
                        context.startActivity(ApartmentActivity.createIntent(context, getData().get(position).getId()));
                        break;
                    case "3":
                        context.startActivity(VenuesActivity.newIntent(context, getData().get(position).getId()));
                        break;
                    default:
                        ToastUtils.showToast("暂无该模块");
                        break;
                }
            }
        });
        // Applies the resource to the views during this bind, so a recycled card does not briefly
        // show the previous resource.
        viewHolder.binding.executePendingBindings();
    }

    public static class ResourceViewHolder extends RecyclerView.ViewHolder {
        public ResourceItemBinding binding;

        public ResourceViewHolder(View itemView) {
            super(itemView);
        }
    }
}

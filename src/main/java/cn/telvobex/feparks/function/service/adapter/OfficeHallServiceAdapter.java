/*
 * Lists office-hall service items in a load-more recycler. Each row binds one
 * OfficeHallServiceItemsVO. A tap on its container starts the service detail screen with the whole
 * item, through a listener wrapped by ClickListeners.wrap. The holder's binding is assigned right
 * after inflation in onCreateItemViewHolder.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OfficeHallServiceItemBinding;
import cn.telvobex.feparks.function.service.ServiceDetailActivity;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;
import cn.telvobex.support.component.ClickListeners;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OfficeHallServiceAdapter extends LoadMoreAdapter<OfficeHallServiceItemsVO> {
    private Context context;

    public OfficeHallServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OfficeHallServiceItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.officehall_service_item, parent, false);
        OfficeHallServiceViewHolder viewHolder = new OfficeHallServiceViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfficeHallServiceViewHolder viewHolder = (OfficeHallServiceViewHolder) holder;
        // The listener is replaced on every bind, so a recycled holder never keeps the click
        // target of its earlier position.
        viewHolder.binding.container.setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole item object, not just an id, and reads it from getData() at
                // click time by the captured position.
                context.startActivity(ServiceDetailActivity.newIntent(context, getData().get(position)));
            }
        }));
        // Binding happens after the listener is set and is flushed at once, so the row shows the
        // new item without waiting a frame.
        viewHolder.binding.setItem(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class OfficeHallServiceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null until onCreateItemViewHolder assigns it right after construction.
         */
        public OfficeHallServiceItemBinding binding;

        public OfficeHallServiceViewHolder(View view) {
            super(view);
        }
    }
}

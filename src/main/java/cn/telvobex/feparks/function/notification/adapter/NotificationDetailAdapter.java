/*
 * A RecyclerView adapter for NotificationDetailVO rows, built on LoadMoreAdapter. Creating a
 * holder inflates a binding and keeps it on the holder. Binding a row attaches a click handler
 * that asks NotificationDetailVO for a target intent. It also shows or hides the detail section
 * depending on the item, then binds the item.
 */
package cn.telvobex.feparks.function.notification.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NotificationDetailBinding;
import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class NotificationDetailAdapter extends LoadMoreAdapter<NotificationDetailVO> {
    /**
     * The context passed in at construction; the click handler uses it both to build the intent
     * and to start it.
     */
    private Context context;

    public NotificationDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        NotificationDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notification_detail_list_item, parent, false);
        // The binding is attached to the holder so binding a row needs no view lookups.
        NotificationDetailHolder holder = new NotificationDetailHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NotificationDetailHolder viewHolder = (NotificationDetailHolder) holder;

        // The listener is replaced on every bind because one holder serves many positions over
        // time. The position it captures is the one from this bind.
        viewHolder.binding.rootLayout.setOnClickListener(ViewHelper.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = NotificationDetailVO.getIntent(context, NotificationDetailAdapter.this.getItem(position));
                // A null intent means the item has no destination, and the click then does
                // nothing.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        }));

        // Both branches set visibility so a recycled row does not keep the previous item's state.
        if (NotificationDetailVO.cannotShowDetail(getData().get(position)))
            viewHolder.binding.showDetailLayout.setVisibility(View.GONE);
        else
            viewHolder.binding.showDetailLayout.setVisibility(View.VISIBLE);

        // Bound and flushed last, after the listener and visibility are set up for this position.
        viewHolder.binding.setNotification(getData().get(position));

        viewHolder.binding.executePendingBindings();
    }

    public static class NotificationDetailHolder extends RecyclerView.ViewHolder {
        public NotificationDetailBinding binding;

        public NotificationDetailHolder(View v) {
            super(v);
        }
    }
}

/*
 * A RecyclerView adapter for notification summary rows on LoadMoreAdapter. Every row opens the
 * same detail list screen. Content text is greyed when the item has no content, and the count
 * badge appears only for a non-zero count. Holder creation keeps the inflated binding on the
 * holder for binding later.
 */
package cn.telvobex.feparks.function.notification.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NotificationItemBinding;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class NotificationListAdapter extends LoadMoreAdapter<NotificationDetailVO> {

    /**
     * Used only to build and start the detail list intent from row clicks.
     */
    private Context context;

    public NotificationListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notification_list_item, parent, false);
        NotificationListHolder holder = new NotificationListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationListHolder viewHolder = (NotificationListHolder) holder;

        // The click opens NotificationDetailListActivity without passing anything about the
        // clicked row, so all rows lead to the same screen.
        viewHolder.binding.rootLayout.setOnClickListener(ViewHelper.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NotificationDetailListActivity.newIntent(context));
            }
        }));
        // Empty content gets light grey #d7d7d7 and anything else gets black. Both branches are
        // set because rows are recycled.
        if (StringUtils.isEmpty(getItem(position).getContent()))
            viewHolder.binding.contentText.setTextColor(Color.parseColor("#d7d7d7"));
        else
            viewHolder.binding.contentText.setTextColor(Color.parseColor("#000000"));

        // The badge shows only when msgCount is non-empty and not the exact string "0": "3" shows
        // it, while "" or "0" hides it. The test is a string comparison, so "00" would still show
        // it.
        if (StringUtils.isNotEmpty(getItem(position).getMsgCount()) && !"0".equals(getItem(position).getMsgCount())) {
            viewHolder.binding.countText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.countText.setVisibility(View.GONE);
        }

        // Bound and flushed after the color and badge are set, so everything for this position is
        // applied together.
        viewHolder.binding.setNotification(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class NotificationListHolder extends RecyclerView.ViewHolder {
        public NotificationItemBinding binding;

        public NotificationListHolder(View v) {
            super(v);
        }
    }
}

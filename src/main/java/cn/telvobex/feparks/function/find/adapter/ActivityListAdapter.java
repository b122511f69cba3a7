/*
 * Adapter for the paged activity list. Each created row sizes its poster image from the screen
 * width, each bound row opens ActDetailActivity for its activity's id, and updateJoinCount applies
 * an ActivityRefreshEvent to the matching item's join count and then redraws the whole list.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityItemBinding3;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.model.holder.ActivityRefreshEvent;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ViewSizeUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ActivityListAdapter extends LoadMoreAdapter<ActivityVO> {

    private Context context;
    private String history;

    public ActivityListAdapter(Context context, String history) {
        super(context);
        this.context = context;
        this.history = history;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ActivityItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.act_list_item, parent, false);
        // The size is worked out and applied once per created holder, not on every bind, so all
        // rows get the same poster size.
        int screenWidth = ScreenUtils.scaleToScreenWidth(1000, 500);
        ViewSizeUtils.resizeView(binding.posterImage, screenWidth);

        ActivityHolder holder = new ActivityHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityHolder h = (ActivityHolder) holder;
        h.binding.container.setOnClickListener(ViewHelper.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the id of the item at the position captured when the row was
                // bound, read when the click happens.
                context.startActivity(ActDetailActivity.newIntent(context, getItem(position).getId()));
            }
        }));

        h.binding.setActivity(getData().get(position));
        h.binding.executePendingBindings();
    }

    /**
     * Finds the first item whose id equals the event's activity id, combines its string join count
     * with the event's count through StringUtils.addParsedInt, and stores the result back as a
     * decimal string. The loop stops at the first match. notifyDataSetChanged runs even when no
     * item matches.
     */
    public void updateJoinCount(ActivityRefreshEvent event) {
        for (ActivityVO vo : getData()) {
            if (vo.getId().equals(event.getActivityId())) {
                String oldCountStr = vo.getJoinCount();
                int newCount = StringUtils.addParsedInt(oldCountStr, event.getCount());
                vo.setJoinCount(newCount + "");
                break;
            }
        }
        notifyDataSetChanged();
    }


    public static class ActivityHolder extends RecyclerView.ViewHolder {
        public ActivityItemBinding3 binding;
        public ActivityHolder(View itemView) {
            super(itemView);
        }
    }
}

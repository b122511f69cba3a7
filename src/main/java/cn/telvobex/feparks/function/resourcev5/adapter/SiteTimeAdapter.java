/*
 * Shows time slots as tiles that can be selected and unselected. A slot can be selected only when
 * its isEnable value is "0". Each tile's background and text color reflect one of three states:
 * enabled and checked, enabled and unchecked, or disabled. A tap on an enabled slot first checks
 * the slot's pay type against MeetingRoomActivity.selectedPayType, then flips the item's check
 * flag, restyles the tile and reports the new state through OnTimeCheckListener. The layout's root
 * view must be a TextView, since it is cast to one to set the text color.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SiteTimeBinding;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Description: 场地时间选择适配器
 */

public class SiteTimeAdapter extends LoadMoreAdapter<SiteTimeVO> {
    private Context context;
    /**
     * Until setListener is called, taps return at once and never touch the shared pay type.
     */
    private OnTimeCheckListener listener;

    public interface OnTimeCheckListener {
        void onCheckChanged(SiteTimeVO timeVO, boolean isChecked);
    }

    public SiteTimeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SiteTimeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_meetingroom_time_item,
                parent,
                false
        );
        SiteTimeViewHolder viewHolder = new SiteTimeViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SiteTimeViewHolder viewHolder = (SiteTimeViewHolder) holder;
        final SiteTimeVO item = getData().get(position);
        // Any isEnable value other than "0" draws the disabled style. Every branch sets both
        // background and text color, so a recycled tile never keeps the previous slot's look.
        if (StringUtils.equalsNonEmpty("0", item.getIsEnable())) {
            if (item.isCheck()) {
                viewHolder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.v5_site_time_check_bg));
                ((TextView) viewHolder.binding.getRoot()).setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.v5_site_time_enable_bg));
                ((TextView) viewHolder.binding.getRoot()).setTextColor(Color.parseColor("#1A1A1A"));
            }
        } else {
            viewHolder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.v5_site_time_disable_bg));
            ((TextView) viewHolder.binding.getRoot()).setTextColor(Color.parseColor("#FFFFFF"));
        }
        // selectedPayType is a static field on MeetingRoomActivity. Every adapter instance reads
        // and writes the same value.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled slot or a missing listener ends the tap here, before the pay type is
                // stored.
                if (listener == null || !StringUtils.equalsNonEmpty("0", item.getIsEnable())) {
                    return;
                }
                // The first selected slot fixes the pay type; slots with another pay type are rejected
                if (StringUtils.isEmpty(MeetingRoomActivity.selectedPayType)) {
                    MeetingRoomActivity.selectedPayType = getData().get(position).getPay_type();
                } else if (!StringUtils.equalsNonEmpty(MeetingRoomActivity.selectedPayType, getData().get(position).getPay_type())) {
                    ToastUtils.showToast("暂不支持线上和线下两种支付方式同时选择");
                    return;
                }

                if (listener != null && StringUtils.equalsNonEmpty("0", item.getIsEnable())) {
                    // The item's flag is flipped along with the tile, so a later rebind draws the
                    // same state. The listener is called only after the item is updated, so it
                    // sees the new state.
                    if (item.isCheck()) {
                        viewHolder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.v5_site_time_enable_bg));
                        item.setCheck(false);
                        ((TextView) viewHolder.binding.getRoot()).setTextColor(Color.parseColor("#1A1A1A"));
                        listener.onCheckChanged(item, false);
                    } else {
                        viewHolder.binding.getRoot().setBackground(context.getResources().getDrawable(R.drawable.v5_site_time_check_bg));
                        item.setCheck(true);
                        ((TextView) viewHolder.binding.getRoot()).setTextColor(Color.parseColor("#FFFFFF"));
                        listener.onCheckChanged(item, true);
                    }

                }
            }
        });
        viewHolder.binding.setSiteTime(item);
        viewHolder.binding.executePendingBindings();
    }

    public static class SiteTimeViewHolder extends RecyclerView.ViewHolder {
        public SiteTimeBinding binding;

        public SiteTimeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Without this call every tap on a slot is ignored.
     */
    public void setListener(OnTimeCheckListener listener) {
        this.listener = listener;
    }
}

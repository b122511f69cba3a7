/*
 * Lists meeting rooms. Each row holds a grid of tips and a horizontal strip of bookable time
 * slots, both built from nested adapters. A checkbox on the row selects or clears every slot of
 * that room at once and reports the change through OnRoomActionListener. The checkbox's shown
 * state is derived from whether all slots are checked. Selection is limited to rooms of one pay
 * type by keeping the first chosen type in the static MeetingRoomActivity.selectedPayType. The
 * context passed in must also implement SiteTimeAdapter.OnTimeCheckListener, because each slot
 * adapter reports to it.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MeetingRoomItemBinding;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class MeetingRoomAdapter extends LoadMoreAdapter<MeetingRoomVO> {
    private Context context;
    private OnRoomActionListener listener;

    public interface OnRoomActionListener {
        void onTimeCheckChanged(boolean isChecked, int roomPosition);
    }

    public MeetingRoomAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        MeetingRoomItemBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_meetingroom_item, parent, false);
        MeetingRoomViewHolder holder = new MeetingRoomViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MeetingRoomViewHolder viewHolder = (MeetingRoomViewHolder) holder;
        viewHolder.binding.setRoom(getData().get(position));

        // New tip and slot adapters are created on every bind, so both nested lists are rebuilt
        // from the room's current data.
        TipAdapter tipAdapter = new TipAdapter(context);
        tipAdapter.updateFooterState(2);
        // Tips are laid out five per row.
        LoadMoreAdapter.setupGridSpan(viewHolder.binding.tipList, new GridLayoutManager(context, 5));
        viewHolder.binding.tipList.setAdapter(tipAdapter);
        tipAdapter.replaceData(getData().get(position).getTips());

        final SiteTimeAdapter timeAdapter = new SiteTimeAdapter(context);
        // The cast requires the context to implement SiteTimeAdapter.OnTimeCheckListener. Taps on
        // single slots go there, not to the room listener.
        timeAdapter.setListener((SiteTimeAdapter.OnTimeCheckListener) context);
        timeAdapter.updateFooterState(2);
        viewHolder.binding.timeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.binding.timeList.setAdapter(timeAdapter);

        timeAdapter.replaceData(getData().get(position).getTimes());


        // A pay type of "0" shows pic_pay_down; any other value shows pic_pay_up.
        if (StringUtils.equalsNonEmpty("0", getData().get(position).getPay_type())) {
            viewHolder.binding.payTypeImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_pay_down));
        } else {
            viewHolder.binding.payTypeImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_pay_up));
        }

        // The room checkbox mirrors its slots and is checked only when every slot is checked. For
        // example, 3 of 4 checked slots leave it unchecked. A room with no slots counts as all
        // checked.
        boolean allChecked = true;
        for (SiteTimeVO time : getData().get(position).getTimes()) {
            if (!time.isCheck()) {
                allChecked = false;
                break;
            }
        }
        viewHolder.binding.meetingCheck.setChecked(allChecked);
        viewHolder.binding.meetingCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static selectedPayType stores the pay type of the first room picked. A room
                // with a different pay type is refused with a toast and its slots are left
                // untouched.
                if (StringUtils.isEmpty(MeetingRoomActivity.selectedPayType)) {
                    MeetingRoomActivity.selectedPayType = getData().get(position).getPay_type();
                } else if (!StringUtils.equalsNonEmpty(MeetingRoomActivity.selectedPayType, getData().get(position).getPay_type())) {
                    ToastUtils.showToast("暂不支持线上和线下两种支付方式同时选择");
                    // By the time onClick runs, the checkbox has already toggled, so flipping it
                    // back restores its state from before the tap.
                    viewHolder.binding.meetingCheck.setChecked(!viewHolder.binding.meetingCheck.isChecked());
                    return;
                }
                // Without a listener the tap still toggles the checkbox and may set
                // selectedPayType, but the slots are not updated.
                if (listener != null) {
                    // The room listener is told first. Then every slot of the room is set to the
                    // checkbox's new state, and only the slot strip is refreshed.
                    if (viewHolder.binding.meetingCheck.isChecked()) {
                        listener.onTimeCheckChanged(true, position);
                        for (SiteTimeVO timeVO : getData().get(position).getTimes()) {
                            timeVO.setCheck(true);
                        }
                        timeAdapter.notifyDataSetChanged();
                    } else {
                        listener.onTimeCheckChanged(false, position);
                        for (SiteTimeVO timeVO : getData().get(position).getTimes()) {
                            timeVO.setCheck(false);
                        }
                        timeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(OnRoomActionListener listener) {
        this.listener = listener;
    }

    public static class MeetingRoomViewHolder extends RecyclerView.ViewHolder {
        public MeetingRoomItemBinding binding;

        public MeetingRoomViewHolder(View itemView) {
            super(itemView);
        }

    }

}

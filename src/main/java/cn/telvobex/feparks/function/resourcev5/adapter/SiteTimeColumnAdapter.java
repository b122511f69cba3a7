/*
 * Shows one column per SiteVO item in a RecyclerView, filled with one cell per time slot of the
 * period picked by timeSlot (morning, afternoon or evening). Each column is one third of the
 * screen wide, and its cells share the column height. Cells with isEnable equal to "0" can be
 * tapped. A tap flips the checked flag on that SiteTimeVO, restyles the cell in place and reports
 * the new state to the OnTimeCheckListener. Because the checked flag lives on the data object, a
 * column bound again later shows the same selection.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SimpleLayoutBinding;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class SiteTimeColumnAdapter extends LoadMoreAdapter<SiteVO> {

    /**
     * Chooses which list of each SiteVO is shown; fixed for the adapter's lifetime once the
     * constructor sets it.
     */
    private String timeSlot;
    /**
     * Read at tap time, not bind time, so a listener set after binding still receives taps.
     */
    private OnTimeCheckListener listener;
    private Context context;

    public SiteTimeColumnAdapter(Context context, String timeSlot) {
        super(context);
        this.context = context;
        this.timeSlot = timeSlot;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Binds the column layout; its root is filled with time cells later, in
        // onBindItemViewHolder.
        SimpleLayoutBinding simpleLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_site_time_item, parent, false);
        SiteTimeViewHolder siteTimeViewHolder = new SiteTimeViewHolder(simpleLayoutBinding.getRoot());
        // The holder has no binding until it is assigned here, so every holder used in
        // onBindItemViewHolder must come from this method.
        siteTimeViewHolder.binding = simpleLayoutBinding;
        return siteTimeViewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteTimeViewHolder siteTimeViewHolder = (SiteTimeViewHolder) holder;
        List<SiteTimeVO> siteTimes = null;

        // timeSlot must not be null, because a switch on a null String throws
        // NullPointerException. Any value other than the three names falls back to the morning
        // list.
        switch (timeSlot) {
            case "MORNING":
                siteTimes = getData().get(position).getMorning();
                break;
            case "AFTERNOON":
                siteTimes = getData().get(position).getAfternoon();
                break;
            case "EVENING":
                siteTimes = getData().get(position).getEvening();
                break;
            default:
                siteTimes = getData().get(position).getMorning();
        }

        // Gives each column a third of the screen width: 1080 px becomes 360 px, so three columns
        // fill the screen.
        siteTimeViewHolder.binding.getRoot().getLayoutParams().width = ScreenUtils.getScreenWidth() / 3;
        // Holders are recycled, so cells left from an earlier item are cleared before this item's
        // cells are added.
        siteTimeViewHolder.binding.root.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null or empty list leaves the column blank.
        if (siteTimes != null && siteTimes.size() > 0) {
            for (int i = 0; i < siteTimes.size(); i++) {
                SiteTimeVO timeVO = siteTimes.get(i);
                // Zero height with weight 1 splits the column height equally among the cells:
                // three cells each get a third.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, 0);
                // Spacing goes only between cells. Three cells get two 10 dp gaps, and the last
                // cell has no bottom margin.
                if (i != siteTimes.size() - 1) {
                    params.bottomMargin = ScreenUtils.dpToPxRounded(10);
                }
                params.weight = 1;
                View itemView = inflater.inflate(R.layout.res_v5_site_time_item2, null);
                TextView time_name = (TextView) itemView.findViewById(R.id.time_name);
                TextView time_price = (TextView) itemView.findViewById(R.id.time_price);
                // time_name holds the price after a currency sign, and time_price holds the
                // start-end range, as the two setText calls show.
                time_name.setText("\u00A5" +timeVO.getPrice() );
                time_price.setText(timeVO.getStartTime() +"-"+timeVO.getEndTime());

                siteTimeViewHolder.binding.root.addView(itemView, params);

                // Only the exact string "0" counts as available; any other isEnable value takes
                // the disabled branch and gets no click handler.
                if (StringUtils.equalsNonEmpty("0", timeVO.getIsEnable())) {
                    //可用
                    if (timeVO.isCheck()) {
                        itemView.setBackground(context.getDrawable(R.drawable.v5_site_time_check_bg));
                        time_name.setTextColor(Color.parseColor("#FFFFFF"));
                        time_price.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        itemView.setBackground(context.getDrawable(R.drawable.v5_site_time_enable_bg));
                        time_name.setTextColor(Color.parseColor("#1A1A1A"));
                        time_price.setTextColor(Color.parseColor("#1A1A1A"));
                    }

                    // The handler restyles the tapped view directly and does not notify the
                    // adapter. With no listener set, a tap changes neither the flag nor the look.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if (timeVO.isCheck()) {
                                    itemView.setBackground(context.getDrawable(R.drawable.v5_site_time_enable_bg));
                                    timeVO.setCheck(false);
                                    time_name.setTextColor(Color.parseColor("#1A1A1A"));
                                    time_price.setTextColor(Color.parseColor("#1A1A1A"));
                                    listener.onTimeChecked(timeVO, false);
                                } else {
                                    itemView.setBackground(context.getDrawable(R.drawable.v5_site_time_check_bg));
                                    timeVO.setCheck(true);
                                    time_name.setTextColor(Color.parseColor("#FFFFFF"));
                                    time_price.setTextColor(Color.parseColor("#FFFFFF"));
                                    listener.onTimeChecked(timeVO, true);
                                }

                            }
                        }
                    });


                } else {
                    //不可用
                    itemView.setBackground(context.getDrawable(R.drawable.v5_site_time_disable_bg));
                    time_name.setTextColor(Color.parseColor("#FFFFFF"));
                    time_price.setTextColor(Color.parseColor("#FFFFFF"));
                }

            }

        }

        // Runs any pending binding now, so the column is complete before it is measured.
        siteTimeViewHolder.binding.executePendingBindings();
    }

    /**
     * Holds the binding that onCreateItemViewHolder assigns after construction.
     */
    public static class SiteTimeViewHolder extends RecyclerView.ViewHolder {
        public SimpleLayoutBinding binding;

        public SiteTimeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * May be replaced at any time; cells already bound pick up the new listener on their next tap.
     */
    public void setOnTimeCheckListener(OnTimeCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped slot and its new checked state; the flag on timeVO already matches
     * isChecked when the call is made.
     */
    public interface OnTimeCheckListener {
        void onTimeChecked(SiteTimeVO timeVO, boolean isChecked);
    }
}

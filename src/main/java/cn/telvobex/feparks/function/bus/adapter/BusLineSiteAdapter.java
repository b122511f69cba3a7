/*
 * Lists the stops of a bus line in a ListView and, when a SiteRangeListener is given, lets the
 * user pick two stops by tapping rows. The two chosen positions live in selectedStart and
 * selectedEnd, which every row's click handler shares. Each tap changes them and redraws the list
 * so the highlights follow, and a completed pair is reported in list order. A readonly argument of
 * "1" gives rows a fixed highlighted look without expected times.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusSiteItemBinding;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class BusLineSiteAdapter extends BaseListAdapter<BusLineSiteVO> {

    public static class SiteViewHolder {
        public BusSiteItemBinding binding;
    }

    private Context context;
    private boolean showMiddle;
    /**
     * -1 means no stop is chosen; otherwise these are row positions in dataSet.
     */
    private int selectedStart = -1;
    private int selectedEnd = -1;
    private SiteRangeListener listener;
    private boolean readOnly;

    public BusLineSiteAdapter(Context context, boolean showMiddle,
                              SiteRangeListener listener, String readonly) {
        super(context);
        this.context = context;
        this.showMiddle = showMiddle;
        this.listener = listener;
        this.readOnly = "1".equals(readonly);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SiteViewHolder holder;
        if (convertView == null) {
            holder = new SiteViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                    .getContext()), R.layout.bus_line_site_list_item, parent, false);
            View view = holder.binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (SiteViewHolder) convertView.getTag();
        }

        // The first and last binding flags are set only while showMiddle is on, from the site's
        // in_middle and in_station values equalling "1".
        if (showMiddle && "1".equals(dataSet.get(position).getIn_middle())) {
            holder.binding.setFirst(true);
        } else {
            holder.binding.setFirst(false);
        }

        if (showMiddle && "1".equals(dataSet.get(position).getIn_station())) {
            holder.binding.setLast(true);
        } else {
            holder.binding.setLast(false);
        }

        // Without a listener no click handler is attached, so rows cannot be selected.
        if (listener != null) {
            holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap sets the start, and tapping the start again clears it. A tap
                    // on any other row sets the end and reports the range. For example, start 5
                    // then a tap on 2 reports site 2 as start and site 5 as end, because min and
                    // max put them in order.
                    if (selectedStart == -1) {
                        selectedStart = position;
                        notifyDataSetChanged();
                    } else if (selectedStart != -1 && selectedStart == position) {
                        selectedStart = -1;
                        notifyDataSetChanged();
                    } else {
                        selectedEnd = position;
                        notifyDataSetChanged();
                        listener.onRangeSelected(dataSet.get(Math.min(selectedStart, selectedEnd)), dataSet.get(Math.max(selectedStart, selectedEnd)));
                    }
                }
            });
        }

        // Chosen rows get the filled circle and orange name, and every other row is reset, which
        // matters for recycled rows.
        if (position == selectedStart || position == selectedEnd) {
            holder.binding.siteCircle.setBackgroundResource(R.drawable.circle_stroke_green_on);
            holder.binding.siteNameView.setTextColor(ContextCompat.getColor(context, R.color.text_orange_color));
        } else {
            holder.binding.siteCircle.setBackgroundResource(R.drawable.circle_stroke_green);
            holder.binding.siteNameView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
        }

        holder.binding.setIndex(position);
        holder.binding.setHidden(position == getCount() - 1);
        holder.binding.setSite(dataSet.get(position));

        holder.binding.executePendingBindings();

        // These direct view changes are made after executePendingBindings, so they come after the
        // bound values.
        if (readOnly) {
            holder.binding.expectTimeView.setVisibility(View.GONE);
            holder.binding.siteCircle.setBackgroundResource(R.drawable.circle_stroke_green_on);
        }

        return holder.binding.getRoot();
    }

    public interface SiteRangeListener {
        void onRangeSelected(BusLineSiteVO startSite, BusLineSiteVO endSite);
    }
}

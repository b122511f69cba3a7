/*
 * Draws each day cell of the ticket booking calendar. inflateDayView creates a DayViewHolder for
 * the custom day layout and hands it the shared list of per-date sale info. For days in the
 * current month, the holder asks TicketHelper for the day's ticket count string and picks the
 * background, ticket label and discount dot from it. Days of the previous and next months show
 * only their number in the grey colour.
 */
package cn.telvobex.feparks.function.bus.ticket;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.custom.DayViewInflater;
import com.tubb.calendarselector.library.FullDay;

import java.util.List;

public class TicketCalendarAdapter extends DayViewInflater {
    private Context context;

    /**
     * The same list reference is handed to every holder created, so cells bound later see changes
     * made to this list.
     */
    private List<TicketSellInfo> tickets;

    public TicketCalendarAdapter(Context context, List<TicketSellInfo> tickets) {
        super(context);
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public DayViewHolder inflateDayView(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.bus_order_day_view_custom, parent, false);
        return new DayViewHolder(view, tickets);
    }

    public static class DayViewHolder extends com.tubb.calendarselector.custom.DayViewHolder {
        private List<TicketSellInfo> tickets;

        protected TextView dayText;

        protected TextView ticketText;

        protected View container;

        protected View dotView;

        private int normalTextColor;

        private int outsideTextColor;

        public DayViewHolder(View itemView, List<TicketSellInfo> tickets) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.tvDay);
            container = itemView.findViewById(R.id.container);
            ticketText = (TextView) itemView.findViewById(R.id.ticket_tv);
            dotView = itemView.findViewById(R.id.dot_view);

            this.tickets = tickets;
            // Both colours come from the same resource, so previous-month and next-month days look
            // alike.
            normalTextColor = ContextCompat.getColor(mContext, R.color.c_999999);
            outsideTextColor = ContextCompat.getColor(mContext, R.color.c_999999);
        }

        @Override
        public void setPrevMonthDayText(FullDay day) {
            dayText.setTextColor(normalTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }

        @Override
        public void setCurrentMonthDayText(FullDay day, boolean isBeforeMin) {
            // getTicketCount returns the day's tickets field as text, or "-1000" when the list has
            // no entry for the date. The branches below handle "-1" and "-3" together, "0" and
            // "-2" together, positive counts, and everything else, including "-1000".
            String ticketCount = TicketHelper.getTicketCount(tickets, day);
            TicketSellInfo goalSellInfo = TicketHelper.findTicketInfo(day, tickets);

            dayText.setVisibility(View.VISIBLE);
            dayText.setText(String.valueOf(day.getDay()));
            // The negative codes are matched as exact text before the numeric test, so "-1" and
            // "-3" never reach the parse further down.
            if ("-1".equals(ticketCount) || "-3".equals(ticketCount)) {
                //还未进入预售期的日期 || 过期的日期
                container.setBackgroundResource(R.drawable.bus_order_invalid_day_view_bg);
                ticketText.setBackgroundResource(R.drawable.bus_order_invalid_ticket_view_bg);
                if ("-1".equals(ticketCount)) {
                    ticketText.setText("");
                } else {
                    ticketText.setText("");
                }
                ticketText.setVisibility(View.VISIBLE);
                ticketText.setTextColor(Color.parseColor(""));
                getDayView().setBackgroundColor(Color.parseColor(""));
            } else if ("0".equals(ticketCount) || "-2".equals(ticketCount)) {
                //无票 || 刚好是今天的情况
                container.setBackgroundResource(R.drawable.bus_order_over_sell_day_view_bg);
                ticketText.setBackgroundResource(R.drawable.bus_order_over_sell_ticket_view_bg);
                if ("0".equals(ticketCount)) {
                    ticketText.setText("");
                } else {
                    ticketText.setText("");
                }
                ticketText.setVisibility(View.VISIBLE);
                ticketText.setTextColor(Color.parseColor(""));
                getDayView().setBackgroundColor(Color.parseColor(""));

            } else if (StringUtils.parseIntOrZero(ticketCount) > 0) {
                ticketText.setVisibility(View.VISIBLE);

                // goalSellInfo is non-null here, because a positive count only comes from a found
                // entry. The dot is shown when is_discount is "1".
                if ("1".equals(goalSellInfo.getIs_discount()))
                    dotView.setVisibility(View.VISIBLE);
                getDayView().setBackgroundColor(Color.parseColor(""));
                container.setBackgroundResource(R.drawable.bus_order_valid_day_view_bg);
                ticketText.setBackgroundResource(R.drawable.bus_order_valid_ticket_view_bg);
                dayText.setTextColor(Color.parseColor(""));
                // When isBeforeMin is true, the cell and label are put in the selected state and
                // the count itself is not shown.
                container.setSelected(isBeforeMin);
                ticketText.setSelected(isBeforeMin);
                ticketText.setText(isBeforeMin ? "" : ticketCount + "");
            } else {
                // Fallback for any other code: the day number stays, and the ticket label is
                // hidden as INVISIBLE rather than GONE, so it keeps its space and the cells keep
                // the same height.
                dayText.setTextColor(Color.parseColor(""));
                ticketText.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void setNextMonthDayText(FullDay day) {
            dayText.setTextColor(outsideTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }
    }
}

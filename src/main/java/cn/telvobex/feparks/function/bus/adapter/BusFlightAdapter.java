/*
 * Builds the rows of a ListView that shows the flights of one bus line, reusing each inflated
 * data-binding layout through the row view's tag. Each row binds one BusFlightVO and wires its
 * tappable parts to a FlightActionListener set after construction. When booking, the listener
 * receives the line given to the constructor along with the flight. The discount text works
 * without the listener and opens a web page.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusFlightItemBinding;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class BusFlightAdapter extends BaseListAdapter<BusFlightVO> {

    public static class FlightViewHolder {
        public BusFlightItemBinding binding;
    }

    /**
     * Callbacks for a flight row: onFlightClick comes from the no-order icon, and onFlightBook
     * comes from both the order tip and the whole row.
     */
    public interface FlightActionListener {
        void onFlightClick(BusFlightVO busFlightVO);

        void onFlightBook(BusLineVO busLine, BusFlightVO busFlightVO);
    }

    private Context context;
    private FlightActionListener listener;
    /**
     * The line these flights belong to, handed back in every onFlightBook call together with the
     * flight.
     */
    private BusLineVO busLine;

    public BusFlightAdapter(Context context, BusLineVO busLine) {
        super(context);
        this.context = context;
        this.busLine = busLine;
    }

    public void setListener(FlightActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FlightViewHolder holder;
        // A null convertView means there is no row to recycle, so a fresh binding is inflated and
        // stored as the root view's tag; a recycled row gets its binding back from that tag.
        if (convertView == null) {
            holder = new FlightViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                    .getContext()), R.layout.bus_flight_list_item, parent, false);
            View view = holder.binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (FlightViewHolder) convertView.getTag();
        }

        // Listeners are replaced on every call because a recycled row may now stand for a
        // different position; while no listener is set, these taps do nothing.
        holder.binding.orderTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFlightBook(busLine, dataSet.get(position));
            }
        });

        // Opens the flight's content_url with an empty title whether or not a listener is set.
        holder.binding.discountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(WebViewActivity.newIntent(context, dataSet.get(position).getContent_url(), ""));
            }
        });

        holder.binding.noOrderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFlightClick(dataSet.get(position));
            }
        });

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFlightBook(busLine, dataSet.get(position));
            }
        });

        holder.binding.setFlight(dataSet.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

}

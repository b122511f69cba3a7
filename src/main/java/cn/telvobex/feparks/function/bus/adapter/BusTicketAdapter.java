/*
 * Binds the user's bus tickets to RecyclerView rows. A tap on the row goes to the ClickCallback,
 * and a tap on the location label goes to the shared map listener with the ticket as the label's
 * tag. A tap on the status label opens the ticket's QR code screen. Rows whose ticket has a map
 * location URL relabel the location label, and other rows get back the label text captured when
 * the holder was created.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusTicketBinding;
import cn.telvobex.feparks.function.bus.ShowTicketQRMainActivity;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.callback.ClickCallback;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class BusTicketAdapter extends LoadMoreAdapter<BusTicketVO> {
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public BusTicketBinding binding;
        /**
         * The text the location label had in the layout when the holder was made, kept so a
         * recycled row can undo the live-map label.
         */
        public CharSequence defaultLocationText;

        public TicketViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;
    private View.OnClickListener mapClickListener;
    private ClickCallback<BusTicketVO> itemClickListener;

    public BusTicketAdapter(Context context,
                            View.OnClickListener mapClickListener,
                            ClickCallback<BusTicketVO> callback) {
        super(context);
        this.context = context;
        this.mapClickListener = mapClickListener;
        this.itemClickListener = callback;
    }

    /**
     * Passes the single QR code as a one-element array, together with the order date and the start
     * date.
     */
    private void showTicketQr(BusTicketVO ticketVO) {
        context.startActivity(ShowTicketQRMainActivity.newIntent(
                context,
                new String[]{ticketVO.getQrcode()},
                ticketVO.getOrder_date(),
                ticketVO.getStart_date()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BusTicketBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_my_ticket_list_item_2, parent, false);
        TicketViewHolder holder = new TicketViewHolder(binding.getRoot());
        holder.binding = binding;
        holder.defaultLocationText = binding.locationLabel.getText();
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;

        ticketViewHolder.binding.setTicket(getData().get(position));
        // The row is expanded only when show_location is "1".
        ticketViewHolder.binding.setExpanded("1".equals(getData().get(position).getShow_location()));

        if (StringUtils.isNotEmpty(getData().get(position).getMap_location_url())) {
            ticketViewHolder.binding.locationLabel.setText("实时地图");
        } else {
            ticketViewHolder.binding.locationLabel.setText(ticketViewHolder.defaultLocationText);
        }

        ticketViewHolder.binding.locationLabel.setTag(getData().get(position));
        // One listener serves every row and finds the ticket through the label's tag.
        ticketViewHolder.binding.locationLabel.setOnClickListener(mapClickListener);

        ticketViewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is called without a null check, so the constructor's callback must not be
                // null.
                itemClickListener.onClick(getData().get(position));
            }
        });

        ticketViewHolder.binding.statusLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTicketQr(getData().get(position));
            }
        });

        ticketViewHolder.binding.executePendingBindings();
    }
}

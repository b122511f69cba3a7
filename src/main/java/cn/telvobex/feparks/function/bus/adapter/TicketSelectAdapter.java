/*
 * Lists tickets in a RecyclerView and, when built selectable, lets the user tick rows whose status
 * is "0". The chosen ticket ids are held in one set shared by all rows, so a selection survives
 * recycling and scrolling. Both a row tap and a direct checkbox tap update that set and tell the
 * SelectionListener. Callers read the result as the live set, a comma-joined string or the
 * matching TicketVO objects.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TicketItemBinding;
import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TicketSelectAdapter extends LoadMoreAdapter<TicketVO> {

    public static class TicketSelectViewHolder extends RecyclerView.ViewHolder {
        public TicketItemBinding binding;

        public TicketSelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(Set<String> selectedIds);
    }

    private Context context;
    /**
     * Ids of the chosen tickets; because this is a set, choosing the same id twice keeps one
     * entry.
     */
    private Set<String> selectedIds = new HashSet<>();
    private boolean selectable;
    private SelectionListener selectionListener;

    public TicketSelectAdapter(Context context, boolean selectable) {
        super(context);
        this.context = context;
        this.selectable = selectable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TicketItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_ticket_detail_list_item, parent, false);
        TicketSelectViewHolder holder = new TicketSelectViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    /**
     * Returns the adapter's own set, not a copy, so changes made by the caller alter the
     * selection.
     */
    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TicketSelectViewHolder ticketViewHolder = (TicketSelectViewHolder) holder;

        ticketViewHolder.binding.setTicket(getData().get(position));
        ticketViewHolder.binding.executePendingBindings();

        boolean selectableRow = selectable && "0".equals(getData().get(position).getStatus());
        // 是否显示check box
        ticketViewHolder.binding.checkbox.setVisibility(selectableRow ? View.VISIBLE : View.GONE);
        // drop the listener of a recycled row before restoring the checked state
        ticketViewHolder.binding.checkbox.setOnCheckedChangeListener(null);
        // A row that cannot be selected is shown unchecked, even if its id is still in the set.
        ticketViewHolder.binding.checkbox.setChecked(selectableRow && selectedIds.contains(getData().get(position).getId()));

        ticketViewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectableRow) {
                    boolean wasChecked = ticketViewHolder.binding.checkbox.isChecked();
                    // The set, not the checkbox, decides the toggle. The checkbox listener
                    // attached below is active by click time, so setChecked fires it whenever the
                    // state flips. The check that follows covers the case where the box already
                    // showed the new state, for example an id in the set on an unchecked box.
                    if (selectedIds.contains(getData().get(position).getId())) {
                        selectedIds.remove(getData().get(position).getId());
                        ticketViewHolder.binding.checkbox.setChecked(false);
                    } else {
                        selectedIds.add(getData().get(position).getId());
                        ticketViewHolder.binding.checkbox.setChecked(true);
                    }

                    // the checkbox listener already notified if the checked state changed
                    if (selectionListener != null && ticketViewHolder.binding.checkbox.isChecked() == wasChecked) {
                        selectionListener.onSelectionChanged(selectedIds);
                    }
                }
            }
        });

        // Attached last, after setChecked, so only later changes to the box update the set and
        // notify.
        ticketViewHolder.binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedIds.add(getData().get(position).getId());
                } else {
                    selectedIds.remove(getData().get(position).getId());
                }

                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedIds);
                }
            }
        });
    }

    /**
     * Joins the ids with commas and drops the final comma, so {"7", "9"} gives "7,9" or "9,7",
     * since HashSet order is not fixed. An empty set gives "".
     */
    public String getSelectedIdsText() {
        StringBuffer buffer = new StringBuffer();
        Iterator<String> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            buffer.append(iterator.next()).append(",");
        }
        return buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "";
    }

    /**
     * For each chosen id, scans items and keeps every ticket with that id. Ids with no ticket in
     * items are skipped, and the order follows the set's iteration.
     */
    public List<TicketVO> getSelectedTickets() {
        List<TicketVO> selectedTickets = new ArrayList<>();

        for (String id : selectedIds) {
            for (TicketVO entity : items) {
                if (entity.getId().equals(id)) {
                    selectedTickets.add(entity);
                }
            }
        }

        return selectedTickets;
    }
}

/*
 * Binds address items into rows of a load-more RecyclerView list and turns taps on four parts of
 * each row into callbacks. onCreateItemViewHolder inflates the row through data binding and keeps
 * the binding in the holder. onBindItemViewHolder wires the row container and the delete, update
 * and default labels to the matching AddressActionListener method, then pushes the AddressVO into
 * the binding. The listener is the only state shared between rows and is read at click time, so it
 * can be set before or after rows are bound.
 */
package cn.telvobex.feparks.function.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressItemBinding;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class AddressAdapter extends LoadMoreAdapter<AddressVO> {
    private Context context;

    public AddressAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        AddressItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.setting_address_list_item, parent, false);
        // The holder constructor only takes a View, so the binding is attached to the holder right
        // after creation; onBindItemViewHolder relies on it being non-null.
        AddressViewHolder holder = new AddressViewHolder(itemBinding.getRoot());
        holder.binding = itemBinding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        // Each handler looks up getData().get(position) at tap time instead of capturing the item,
        // and does nothing while no listener is set.
        addressViewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(getData().get(position));
                }
            }
        });

        addressViewHolder.binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(getData().get(position));
                }
            }
        });

        addressViewHolder.binding.updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(getData().get(position));
                }
            }
        });

        addressViewHolder.binding.defaultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSetDefault(getData().get(position));
                }
            }
        });


        AddressVO addressVO = getData().get(position);
        addressViewHolder.binding.setAddress(addressVO);
        // Forces the bound values onto the views now instead of on the next frame, so a recycled
        // row never shows the previous address.
        addressViewHolder.binding.executePendingBindings();
    }

    /**
     * Null until setActionListener is called; every click handler checks it before use.
     */
    private AddressActionListener listener;

    public void setActionListener(AddressActionListener listener) {
        this.listener = listener;
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddressItemBinding binding;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface AddressActionListener {
        void onSelect(AddressVO addressVO);

        void onDelete(AddressVO addressVO);

        void onEdit(AddressVO addressVO);

        void onSetDefault(AddressVO addressVO);
    }

}

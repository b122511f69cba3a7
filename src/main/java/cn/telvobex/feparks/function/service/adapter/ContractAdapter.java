/*
 * Shows contracts in a load-more recycler list, each row bound to a ContractVO through a generated
 * binding kept on its view holder. onCreateItemViewHolder inflates the row layout and stores the
 * binding. onBindItemViewHolder binds the contract at that position and wires two click targets,
 * the whole container and the view button. Both start the contract detail screen, keyed by the
 * item's getZWC00() value.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ContractListItemBinding;
import cn.telvobex.feparks.function.service.ContractDetailActivity;
import cn.telvobex.feparks.model.vo.ContractVO;
import cn.telvobex.support.component.ClickListeners;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ContractAdapter extends LoadMoreAdapter<ContractVO> {

    private Context context;

    public ContractAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ContractListItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_contract_item, parent, false);
        ContractViewHolder viewHolder = new ContractViewHolder(binding.getRoot());
        // binding is assigned right after construction and stays null between these two steps, so
        // the holder must not be used before this line.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractViewHolder viewHolder = (ContractViewHolder) holder;

        // Only the container listener goes through ClickListeners.wrap; the button listener below
        // is set directly, though both start the same intent.
        viewHolder.binding.container.setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and getData() is read again at click time, so
                // the tap opens whatever item sits at that index when tapped.
                context.startActivity(ContractDetailActivity.newIntent(context, getData().get(position).getZWC00()));
            }
        }));

        viewHolder.binding.setContract(getData().get(position));
        // Flushes the new contract into the views now, so a recycled row does not briefly show the
        // previous contract.
        viewHolder.binding.executePendingBindings();

        viewHolder.binding.viewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ContractDetailActivity.newIntent(context, getData().get(position).getZWC00()));
            }
        });
    }

    public static class ContractViewHolder extends RecyclerView.ViewHolder {

        public ContractListItemBinding binding;

        public ContractViewHolder(View view) {
            super(view);
        }
    }
}

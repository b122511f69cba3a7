/*
 * Lists online asks in a load-more recycler, each row bound to one AskVO. A tap on the row's
 * container starts the ask detail screen, passing only the ask's id. The holder keeps the
 * generated binding, assigned right after inflation.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskItemBinding;
import cn.telvobex.feparks.function.service.OnlineAskDetailActivity;
import cn.telvobex.feparks.model.vo.AskVO;
import cn.telvobex.support.component.ClickListeners;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OnlineAskAdapter extends LoadMoreAdapter<AskVO> {
    private Context context;

    public OnlineAskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        AskItemBinding askItemBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_online_ask_item, parent, false);
        OnlineAskViewHolder viewHolder = new OnlineAskViewHolder(askItemBinding.getRoot());
        viewHolder.binding = askItemBinding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineAskViewHolder viewHolder = (OnlineAskViewHolder) holder;

        // A View holds one click listener, so this wrapped, empty listener is replaced by the
        // plain one set below; the later listener is the one that runs.
        viewHolder.binding.containerLayout.setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));

        // Binding and flushing happen between the two listener assignments. The data shown does
        // not depend on which listener is in place.
        viewHolder.binding.setAsk(getData().get(position));
        viewHolder.binding.executePendingBindings();

        viewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getData() at click time with the position captured at bind, and sends only
                // getId() to the detail screen.
                context.startActivity(OnlineAskDetailActivity.newIntent(context, getData().get(position).getId()));
            }
        });
    }

    public static class OnlineAskViewHolder extends RecyclerView.ViewHolder {

        public AskItemBinding binding;

        public OnlineAskViewHolder(View view) {
            super(view);
        }
    }
}

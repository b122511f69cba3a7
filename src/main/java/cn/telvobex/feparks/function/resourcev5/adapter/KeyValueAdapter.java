/*
 * Lists KeyValueVO pairs, each bound to a res_v5_resource_key_value_item row through data binding.
 * The holder keeps the binding created in onCreateItemViewHolder. onBindItemViewHolder sets the
 * pair and executes the pending bindings, so the row is updated before it is drawn.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.KeyValueBinding;
import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class KeyValueAdapter extends LoadMoreAdapter<KeyValueVO> {

    private Context context;

    public KeyValueAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        KeyValueBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_resource_key_value_item, parent, false);
        KeyValueViewHolder holder = new KeyValueViewHolder(binding.getRoot());
        // Storing the binding on the holder lets each bind reuse it without looking up views.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyValueViewHolder viewHolder = (KeyValueViewHolder) holder;
        viewHolder.binding.setKeyValue(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class KeyValueViewHolder extends RecyclerView.ViewHolder {
        public KeyValueBinding binding;

        public KeyValueViewHolder(View itemView) {
            super(itemView);
        }
    }

}

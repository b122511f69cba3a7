/*
 * Binds the user's own reservation items into rows of a load-more list, each with two tap targets.
 * A tap on the row goes to onItemClick and a tap on the cancel button goes to onActionClick. Both
 * go through the one optional listener, which receives the item at the bound position.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MyResItemBinding;
import cn.telvobex.feparks.model.vo.MyResVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class MyResAdapter extends LoadMoreAdapter<MyResVO> {

    private MyResItemListener itemListener;

    private Context context;

    public MyResAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        MyResItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.res_my_order_list_item, parent, false);
        MyResViewHolder viewHolder = new MyResViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyResViewHolder viewHolder = (MyResViewHolder) holder;

        // Both click listeners are created again on each bind and keep the position given then.
        // The item is read from getData() at tap time.
        viewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(getData().get(position));
                }
            }
        });

        // The cancel button reports onActionClick; the listener decides what happens next.
        viewHolder.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onActionClick(getData().get(position));
                }
            }
        });

        viewHolder.binding.setMyRes(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    /**
     * One listener serves both callbacks. With none set, both taps do nothing.
     */
    public void setItemListener(MyResItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public static class MyResViewHolder extends RecyclerView.ViewHolder {

        public MyResItemBinding binding;

        public MyResViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface MyResItemListener {
        void onItemClick(MyResVO myResVO);
        void onActionClick(MyResVO myResVO);
    }
}

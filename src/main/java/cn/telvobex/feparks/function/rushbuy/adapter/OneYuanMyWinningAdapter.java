/*
 * Shows the user's winnings as OneYuanGoodsWinnerVO entries, each in a data-bound row with a
 * separate action button. Binding wires two callbacks on MyWinningClickListener. A tap on the root
 * layout goes to onItemClick, and a tap on the action button goes to onButtonClick, each with the
 * item at the bound position. The button's text color is picked from the item's consum_type before
 * the winner is handed to the layout.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RushBuyWinnerItemBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanMyWinningAdapter extends LoadMoreAdapter<OneYuanGoodsWinnerVO> {

    /**
     * Kept because binding reads color state lists from its resources, whereas layout inflation
     * uses the parent's context.
     */
    private Context context;
    private MyWinningClickListener listener;

    public OneYuanMyWinningAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RushBuyWinnerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_my_winning_list_item, parent, false);

        MyWinningViewHolder viewHolder = new MyWinningViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyWinningViewHolder viewHolder = (MyWinningViewHolder) holder;
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // Routed to onButtonClick rather than onItemClick, so the listener can treat the button
        // differently from the row.
        viewHolder.binding.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(getData().get(position));
                }
            }
        });
        // "2" gives blue text and "1" gives red. Anything else falls through to yellow, for
        // example "3". That includes null, because the literal is the receiver of equals.
        if ("2".equals(getData().get(position).getConsum_type())) {
            viewHolder.binding.actionBtn.setTextColor(context.getResources().getColorStateList(R.color.btn_rounded_blue_text_color));
        } else if ("1".equals(getData().get(position).getConsum_type())) {
            viewHolder.binding.actionBtn.setTextColor(context.getResources().getColorStateList(R.color.btn_rounded_red_text_color));
        } else {
            viewHolder.binding.actionBtn.setTextColor(context.getResources().getColorStateList(R.color.btn_rounded_yellow_text_color));
        }
        viewHolder.binding.setWinner(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(MyWinningClickListener listener) {
        this.listener = listener;
    }

    public static class MyWinningViewHolder extends RecyclerView.ViewHolder {
        public RushBuyWinnerItemBinding binding;

        public MyWinningViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implementers must handle both callbacks. Neither is called until setListener has supplied an
     * implementation.
     */
    public interface MyWinningClickListener {
        void onItemClick(OneYuanGoodsWinnerVO goods);

        void onButtonClick(OneYuanGoodsWinnerVO goods);
    }
}

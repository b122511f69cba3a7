/*
 * Shows one venue's time slots as items of a horizontal list and reports a tapped slot's index
 * together with that venue. Each slot's width depends on the venue's time type and on the left and
 * right margins given to the constructor. The height comes from the inflated layout. The slot
 * index is stored as the root view's tag at bind time, and one shared click listener reads it back
 * to call the ResOrderClickListener.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResOrderItemBinding;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.ScreenUtils;

import java.util.List;

public class ResOrderAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ResOrderVO> orders;
    private ResOrderClickListener listener;
    /**
     * The tag holds the Integer position set in bindOrderViewHolder. It is paired with the venue
     * given to the constructor, so every slot of this adapter reports the same venue.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(venueRes, (int) view.getTag());
            }
        }
    };
    /**
     * Margins are in dp and are converted with dpToPxRounded when slots are sized.
     */
    private int leftMargin;
    private int rightMargin;

    private ResVO venueRes;

    /**
     * orders may be null, which getItemCount counts as an empty list. venueRes needs its venues
     * set, because bindOrderViewHolder reads their time type.
     */
    public ResOrderAdapter(Context context, ResVO venueRes, List<ResOrderVO> orders, int leftMargin, int rightMargin) {
        this.context = context;
        this.orders = orders;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.venueRes = venueRes;
    }

    public ResOrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        ResOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.res_order_list_item, parent, false);
        ResOrderViewHolder viewHolder = new ResOrderViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    public void setListener(ResOrderClickListener listener) {
        this.listener = listener;
    }

    public void bindOrderViewHolder(ResOrderViewHolder holder, int position) {

        // Only the height of the inflated params is reused; each branch below replaces the width.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.rootLayout.getLayoutParams();
        // 时段类型为 3 时条目占满一屏宽度，为 2 时占半屏，其余按内容自适应
        if ("3".equals(venueRes.getVenues().getTime_type())) {
            // Example: if the screen is 1080 px and dpToPxRounded(32) gives 96 px, a type 3 slot
            // is 984 px wide, so one slot fills the row between the margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth()
                    - ScreenUtils.dpToPxRounded(leftMargin + rightMargin), layoutParams.height);
            holder.binding.rootLayout.setLayoutParams(params);
        } else if ("2".equals(venueRes.getVenues().getTime_type())) {
            // The extra 10 dp equals the value ResAdapter passes to its SpaceItemDecoration. If
            // the screen is 1080 px and dpToPxRounded(42) gives 126 px, each slot is (1080 - 126)
            // / 2 = 477 px.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxRounded(leftMargin + rightMargin + 10)) / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, layoutParams.height);
            holder.binding.rootLayout.setLayoutParams(params);
        } else {
            // WRAP_CONTENT sizes the slot to its text.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, layoutParams.height);
            holder.binding.rootLayout.setLayoutParams(params);
        }

        // The position tag is set again on every bind because holders are reused for other
        // indices.
        holder.binding.rootLayout.setTag(position);
        holder.binding.rootLayout.setOnClickListener(clickListener);
        holder.binding.setOrder(orders.get(position));
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // A null slot list counts as empty, so no slots are drawn.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((ResOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    public static class ResOrderViewHolder extends RecyclerView.ViewHolder {
        public ResOrderItemBinding binding;

        public ResOrderViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface ResOrderClickListener {
        void onClick(ResVO venueRes, int position);
    }
}

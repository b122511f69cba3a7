/*
 * Binds appeal items into rows of a load-more list and passes taps to two optional listeners. Each
 * row's container carries its item as a tag, so one shared click listener can tell which item was
 * tapped without keeping positions. When showMore is set, the last row shows a "more" button that
 * calls the more listener. Every other row hides that button, and the visibility is set on each
 * bind because row views are recycled.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourcesAppealItemBinding;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class AppealAdapter extends LoadMoreAdapter<ReourcesAppealVO> {

    private AppealItemListener itemListener;
    private AppealMoreListener moreListener;
    private Context context;
    private boolean showMore = false;

    /**
     * One listener serves every row. It reads the item back from the container tag set in
     * onBindItemViewHolder.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemListener != null) {
                itemListener.onItemClick((ReourcesAppealVO) view.getTag());
            }
        }
    };

    public AppealAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ResourcesAppealItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.appeal_list_item, parent, false);
        AppealViewHolder viewHolder = new AppealViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppealViewHolder appealViewHolder = (AppealViewHolder) holder;
        ReourcesAppealVO vo = getData().get(position);
        appealViewHolder.binding.container.setTag(vo);
        appealViewHolder.binding.container.setOnClickListener(clickListener);

        appealViewHolder.binding.setAppeal(getData().get(position));
        // The button shows only on the last item and only when showMore is on; in a one-item list,
        // that item is both first and last. The else branch hides the button on a recycled row
        // that used to sit last.
        if (getData().size() - 1 == position && showMore) {
            appealViewHolder.binding.moreButton.setVisibility(View.VISIBLE);
        } else {
            appealViewHolder.binding.moreButton.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, even when the button is hidden. With no more
        // listener set, a tap does nothing.
        appealViewHolder.binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    moreListener.onMoreClick();
                }
            }
        });
        // Applies the bound item at once instead of on the next frame, so the row is measured with
        // its data.
        appealViewHolder.binding.executePendingBindings();
    }

    /**
     * Sets the row click listener. Without it, row taps do nothing.
     */
    public void setItemListener(AppealItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setMoreListener(AppealMoreListener l) {
        this.moreListener = l;
    }

    /**
     * Read only during binding, so rows already on screen change only when they are bound again.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public static class AppealViewHolder extends RecyclerView.ViewHolder {

        public ResourcesAppealItemBinding binding;

        public AppealViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface AppealItemListener {
        void onItemClick(ReourcesAppealVO resourcesAppealVO);
    }

    public interface AppealMoreListener {
        void onMoreClick();
    }
}

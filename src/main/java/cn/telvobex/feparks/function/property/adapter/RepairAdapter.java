/*
 * Shows PropertyRepairItemBinding rows for PropertyRepairVO items in a load-more list. Tapping a
 * row's card reports its position to the base adapter's listener. A shared image listener opens a
 * gallery activity on the clicked picture. Each view holder keeps its binding so binding happens
 * without view lookups.
 */
package cn.telvobex.feparks.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairItemBinding;
import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class RepairAdapter extends LoadMoreAdapter<PropertyRepairVO> {
    /**
     * Reads the clicked view's tag as a String and splits it into its non-empty parts. It then
     * opens the gallery at index 0, 1 or 2 depending on whether img_0, img_1 or img_2 was tapped.
     * A view with any other id opens nothing.
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] files = StringUtils.splitNonEmpty((String) v.getTag());
            if (v.getId() == R.id.img_0) {
                context.startActivity(GalleryAnimationActivity.newIntent(context, files, 0));
            } else if (v.getId() == R.id.img_1) {
                context.startActivity(GalleryAnimationActivity.newIntent(context, files, 1));
            } else if (v.getId() == R.id.img_2) {
                context.startActivity(GalleryAnimationActivity.newIntent(context, files, 2));
            }
        }
    };
    /**
     * Used both by the base adapter and to start the gallery activity from the image listener.
     */
    private Context context;

    public RepairAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        PropertyRepairItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.repair_list_item, parent, false);
        RepairViewHolder holder = new RepairViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RepairViewHolder viewHolder = (RepairViewHolder) holder;
        // Binds the item first and applies it immediately, before the card listener is replaced.
        viewHolder.binding.setItem(getData().get(position));
        viewHolder.binding.executePendingBindings();
        // Reports the bind-time position to the base class listener, and only when one is set.
        viewHolder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null) {
                    getListener().onItemClick(position);
                }
            }
        });

    }

    public static class RepairViewHolder extends RecyclerView.ViewHolder {

        /**
         * Private, yet the outer adapter can still read and write it, because Java gives an
         * enclosing class access to its nested classes' private members.
         */
        private PropertyRepairItemBinding binding;

        public RepairViewHolder(View itemView) {
            super(itemView);
        }
    }
}

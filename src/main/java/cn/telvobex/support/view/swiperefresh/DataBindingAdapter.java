/*
 * Extends the header and footer adapter so each content row is a data-binding layout. A subclass
 * names one layout through getLayoutId and fills a binding in onBindItem. This class inflates the
 * binding, keeps it on the view holder and flushes it after each bind. Every content row uses the
 * same layout whatever its item type.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DataBindingAdapter<T, VDB extends ViewDataBinding> extends LoadMoreAdapter<T> {
    private Context bindingContext;

    public DataBindingAdapter(Context context) {
        super(context);
        this.bindingContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself; the
        // parent is still passed so the layout's root params resolve against it.
        VDB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<VDB> viewHolder = (BindingViewHolder<VDB>) holder;
        VDB vdb = viewHolder.binding;
        onBindItem(vdb, getItem(position));
        // position is already the item index, because LoadMoreAdapter subtracts one for the header
        // before calling here. executePendingBindings applies the values at once, so the row is
        // correct when it is first drawn.
        vdb.executePendingBindings();
    }

    public abstract void onBindItem(VDB binding, T item);

    public abstract int getLayoutId();

    public static class BindingViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public VDB binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}

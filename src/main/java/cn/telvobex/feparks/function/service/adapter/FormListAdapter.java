/*
 * Lists forms in a load-more recycler. Each row binds one FormListItemVO, and a tap on the root
 * layout starts the form view screen for that item. The view holder keeps the generated binding,
 * which onCreateItemViewHolder assigns right after inflation.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FormListItemBinding;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 表单列表适配
 */
public class FormListAdapter extends LoadMoreAdapter<FormListItemVO> {
    private Context context;

    public FormListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        FormListItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_form_list_item, parent, false);
        FormListViewHolder viewHolder = new FormListViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FormListViewHolder viewHolder = (FormListViewHolder) holder;

        // position is final and captured at bind, but getData() is read at click time, so the tap
        // opens whatever item sits at that index when clicked.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(FormViewActivity.newIntent(context, getData().get(position)));
            }
        });

        // The listener is wired before binding. The order does not matter, because the listener
        // does not depend on the bound values.
        viewHolder.binding.setFormListItem(getData().get(position));
        // Flushes the binding now, so a recycled row shows the new form immediately.
        viewHolder.binding.executePendingBindings();
    }

    public static class FormListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned by onCreateItemViewHolder right after construction and null until then.
         */
        public FormListItemBinding binding;

        public FormListViewHolder(View view) {
            super(view);
        }

    }

}

/*
 * Binds each bill detail item into a bill_list_item row through data binding, with paging
 * behaviour inherited from LoadMoreAdapter.
 */
package cn.telvobex.feparks.function.bill.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailInfoBinding;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class BillDetailAdapter extends LoadMoreAdapter<BillDetailInfoVO> {
    private Context context;

    public BillDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BillDetailInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bill_list_item, parent, false);
        ViewHolder itemHolder = new ViewHolder(binding.getRoot());
        // The binding is kept on the holder, so binding a row later needs no view lookups.
        itemHolder.binding = binding;
        return itemHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;

        // The tag carries the item, so code that reads it from detailLayout can recover which bill
        // the row shows.
        itemHolder.binding.detailLayout.setTag(getItem(position));
        itemHolder.binding.setBillDetailInfo(getItem(position));
        // Applies the bound values right away, so a recycled row does not show the previous item
        // for a frame.
        itemHolder.binding.executePendingBindings();
    }

    public static class ViewHolder
            extends RecyclerView.ViewHolder {

        private BillDetailInfoBinding binding;

        public ViewHolder(View v) {
            super(v);
        }
    }
}

/*
 * Shows OneYuanGoodsRecordVO purchase records under a summary header, on top of LoadMoreAdapter.
 * The header is inflated in createHeaderView, which keeps its binding in headBinding.
 * bindRecordList later fills that header from an OneYuanGoodsRecordListResponse, so it must run
 * after the header exists. Each record row marks whether the record belongs to the logged-in user
 * and whether it is the first or last row, so the layout can style the ends of the list.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsRecordItemBinding;
import cn.telvobex.feparks.databinding.OneYuanRecordSummaryBinding;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanRecordAdapter extends LoadMoreAdapter<OneYuanGoodsRecordVO> {

    private Context context;
    private OneYuanRecordSummaryBinding headBinding;
    private RecordClickListener listener;

    public OneYuanRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanGoodsRecordItemBinding goodsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_goods_record_list_item, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(goodsBinding.getRoot());
        viewHolder.binding = goodsBinding;
        return viewHolder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup container) {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.rushbuy_one_yuan_goods_record_head, container, false);
        return headBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // records of the current user get the highlighted heart
        if (UserManager.getInstance().getUserInfo().getUserID().equals(getData().get(position).getUserid())) {
            viewHolder.binding.heartImage.setImageResource(R.drawable.buy_red_heart);
        } else {
            viewHolder.binding.heartImage.setImageResource(R.drawable.buy_heart);
        }
        viewHolder.binding.setRecord(getData().get(position));
        // With three records, position 0 is first, 2 is last and 1 is neither. A single record is
        // both first and last.
        if (position == 0) {
            viewHolder.binding.setIsFirst(true);
        } else {
            viewHolder.binding.setIsFirst(false);
        }
        // Both flags are written on every bind, including false, because a recycled row may still
        // carry the flags from its previous position.
        if (position == items.size() - 1) {
            viewHolder.binding.setIsLast(true);
        } else {
            viewHolder.binding.setIsLast(false);
        }
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Must be called after createHeaderView, because headBinding is null until then.
     */
    public void bindRecordList(OneYuanGoodsRecordListResponse response) {
        headBinding.setResponse(response);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public OneYuanGoodsRecordItemBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface RecordClickListener {

        void onItemClick(OneYuanGoodsRecordVO goods);
    }
}

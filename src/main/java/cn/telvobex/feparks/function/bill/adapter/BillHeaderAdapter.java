/*
 * Lists bill items under a header that holds a fee-type grid, a month spinner and fee totals.
 * createHeaderView builds the header and keeps headerBinding and feeAdapter. updateSummary writes
 * to both, so it must run after the header exists. Each row takes its trend state from
 * FeeTypeGridAdapter.trendByType, which the grid fills as it draws cells, so a row bound before
 * its cell is drawn finds no entry. Spinner selections and taps on eText go to the listeners
 * passed to the constructor.
 */
package cn.telvobex.feparks.function.bill.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillItemBaseBinding;
import cn.telvobex.feparks.databinding.BillTypeFeeBinding;
import cn.telvobex.feparks.model.vo.BillDetailCountVO;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class BillHeaderAdapter extends LoadMoreAdapter<BillDetailInfoVO> {

    private final Context context;
    View.OnClickListener clickListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;
    private FeeTypeGridAdapter feeAdapter;
    private BillTypeFeeBinding headerBinding;

    public BillHeaderAdapter(Context context, AdapterView.OnItemSelectedListener onItemSelectedListener, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        itemSelectedListener = onItemSelectedListener;
        clickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BillItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bill_list_item_v4, parent, false);
        ItemViewHolder itemHolder = new ItemViewHolder(binding.getRoot());
        itemHolder.binding = binding;
        return itemHolder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // This is LoadMoreAdapter's hook for creating the header view.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bill_list_item_header_v4, parent, false);
        // A new FeeTypeGridAdapter clears the shared trendByType each time the header is rebuilt.
        feeAdapter = new FeeTypeGridAdapter(this.context);
        headerBinding.billTypeFeeGrid.setAdapter(feeAdapter);

        // The spinner offers the twelve recent months returned by DateUtils.
        List<String> monthList = DateUtils.getRecentMonths(12);
        MonthSpinnerAdapter spinnerAdapter = new MonthSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, monthList);
        headerBinding.monthSpinner.setAdapter(spinnerAdapter);

        headerBinding.monthSpinner.setOnItemSelectedListener(itemSelectedListener);
        headerBinding.eText.setOnClickListener(clickListener);

        return headerBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.binding.rootLayout.setTag(getItem(position));
        // Looks up the state by the item's getFyname value.
        itemHolder.binding.setStateType(FeeTypeGridAdapter.trendByType.get(getItem(position).getFyname()));
        itemHolder.binding.setBillDetailInfo(getItem(position));
        itemHolder.binding.executePendingBindings();
    }

    /**
     * Replaces the grid items and the three totals. Where StringUtils.isEmpty reports a value
     * empty, 0.00 is shown instead. For example, getYjxj "" shows "¥0.00", and "125.50" shows
     * "¥125.50". The isEmpty flag only toggles the empty tip.
     */
    public void updateSummary(List<BillDetailInfoVO> datas, BillDetailCountVO countVO, boolean isEmpty) {
        feeAdapter.resetItems(datas);
        headerBinding.feeText.setText("\u00a5" + (StringUtils.isEmpty(countVO.getYjxj()) ? "0.00" : countVO.getYjxj()));
        headerBinding.currMonthFeeText.setText("本月应缴   \u00a5" + (StringUtils.isEmpty(countVO.getMoney()) ? "0.00" : countVO.getMoney()));
        headerBinding.preMonthFeeText.setText("往月欠收  \u00a5" + (StringUtils.isEmpty(countVO.getWyqs()) ? "0.00" : countVO.getWyqs()));

        headerBinding.emptyTipText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private BillItemBaseBinding binding;

        public ItemViewHolder(View v) {
            super(v);
        }
    }

    public static class MonthSpinnerAdapter extends ArrayAdapter<String> {

        public MonthSpinnerAdapter(Context context, @LayoutRes int resource, @NonNull List<String> objects) {
            // Passing 0 as the text view id tells ArrayAdapter that the whole item layout is the
            // TextView, which getView relies on when it casts.
            super(context, resource, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) super.getView(position, convertView, parent);
            // Sets a text size of 14 sp and 20 dp of horizontal padding, which ScreenUtils
            // converts to pixels, on every spinner row.
            textView.setTextSize(14);
            textView.setPadding(ScreenUtils.dpToPxRounded(20), 0, ScreenUtils.dpToPxRounded(20), 0);
            textView.setTextColor(getContext().getResources().getColor(R.color.primary_text));
            return textView;
        }
    }
}

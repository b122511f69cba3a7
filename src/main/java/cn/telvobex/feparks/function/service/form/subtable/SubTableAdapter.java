/*
 * Shows a sub-table as a set of columns. Each adapter item is one FormSubTableColumnDataVO, bound
 * as a vertical LinearLayout with the column heading followed by one TextView per row. Selection
 * is a single row index shared by all columns, so picking row 2 highlights row 2 in every column.
 * toggleSelection therefore rebinds everything. A listener learns which row was picked; callers
 * read the choice through getSelectedPosition or isNothingSelected and reset it with
 * clearSelection.
 */
package cn.telvobex.feparks.function.service.form.subtable;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormSubTableColumnDataVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class SubTableAdapter extends LoadMoreAdapter<FormSubTableColumnDataVO> {

    private Context context;
    /**
     * Row index inside each column, not an adapter position; NO_POSITION means no row is picked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnSubTableItemClickListener itemClickListener;
    /**
     * Count of columns sharing the screen width; it must be non-zero when views are created,
     * because onCreateItemViewHolder divides by it.
     */
    private int columnCount = 1;

    public SubTableAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Each column is at least 1/columnCount of the screen wide; extra columns scroll sideways.
        ll.setMinimumWidth(ScreenUtils.getScreenWidth() / columnCount);
        return new SubTableViewHolder(ll);

    }

    /**
     * Tapping the selected row again clears it without calling the listener, while a new row is
     * stored and reported. Example: with row 1 selected, tapping row 1 gives NO_POSITION; tapping
     * row 3 gives 3 and calls onSubTableItemClick(3). Every column is rebound so the highlight
     * moves in all of them.
     */
    private void toggleSelection(int position) {
        if (selectedPosition == position || position == RecyclerView.NO_POSITION) {
            selectedPosition = RecyclerView.NO_POSITION;
        } else {
            selectedPosition = position;
            if (itemClickListener != null)
                itemClickListener.onSubTableItemClick(position);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycled holders keep the children of an earlier column, so those are removed before
        // rebuilding.
        final LinearLayout ll = (LinearLayout) ((SubTableViewHolder) holder).itemView;
        ll.removeAllViews();
        final FormSubTableColumnDataVO sub = getItem(position);

        TextView columnDesc = new TextView(context);
        columnDesc.setText(sub.getColumnDesc());
        columnDesc.setTextSize(18);
        columnDesc.setMinEms(6);
        columnDesc.setBackgroundResource(R.color.white);
        columnDesc.setPadding(ScreenUtils.dpToPxRounded(5), ScreenUtils.dpToPxRounded(8), 0, ScreenUtils.dpToPxRounded(8));
        columnDesc.setTextColor(Color.parseColor("#C7C7CD"));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.addView(columnDesc, llp);
        if (sub.getDataList() != null) {

            // getDataDisplayList is read with the same index, so it must have at least as many
            // entries as getDataList.
            for (int i = 0; i < sub.getDataList().size(); i++) {
                TextView tv = new TextView(context);
                tv.setPadding(ScreenUtils.dpToPxRounded(5), ScreenUtils.dpToPxRounded(5), 0, ScreenUtils.dpToPxRounded(5));
                tv.setMaxLines(1);
                // Row width is capped at the heading length plus one, in ems, and never below 7: a
                // 3-character heading gives 7, a 10-character one gives 11.
                tv.setMaxEms(Math.max(7, sub.getColumnDesc().length() + 1));
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(18);
                tv.setGravity(Gravity.LEFT);
                tv.setTextColor(context.getResources().getColor(R.color.primary_text));
                tv.setText(sub.getDataDisplayList().get(i));
                if (i == selectedPosition) tv.setBackgroundResource(R.color.holo_blue_bright);
                // Copied into a final local so the click listener captures this row's index.
                final int row = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleSelection(row);
                    }
                });
                ll.addView(tv, llp);
            }
        }
    }

    /**
     * Takes effect only for holders created after the call.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setItemClickListener(OnSubTableItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public boolean isNothingSelected() {
        return selectedPosition == RecyclerView.NO_POSITION;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnSubTableItemClickListener {
        void onSubTableItemClick(int position);
    }

    public static class SubTableViewHolder extends RecyclerView.ViewHolder {
        public SubTableViewHolder(View itemView) {
            super(itemView);
        }
    }

}

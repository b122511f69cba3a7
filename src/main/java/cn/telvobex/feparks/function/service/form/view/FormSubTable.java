/*
 * Edits a sub-table, a set of columns that share row indexes, shown as a horizontal list.
 * onBuildView creates one FormSubTableColumnDataVO per column definition, and dataList holds them
 * in the same order as formViewVO's columns. Each column keeps parallel raw and display lists
 * where index n is row n. Tapping the empty tip opens the edit screen to add a row. Tapping an
 * item opens a dialog that leads to edit or delete, or, in read-only mode, to a view screen.
 * Results return through onNewActivityReturn, which adds a row when nothing is selected and
 * replaces the selected row otherwise.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.form.FormSubTableEditActivity;
import cn.telvobex.feparks.function.service.form.subtable.SubTableAdapter;
import cn.telvobex.feparks.function.service.form.utils.FormViewFactory;
import cn.telvobex.feparks.model.vo.FormSubTableColumnDataVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FormSubTable extends BaseFormView implements SubTableAdapter.OnSubTableItemClickListener, SubTableEditDialogFragment.DialogListener {

    /**
     * Intent extra keys for the row's raw values and display values. Both are lists ordered like
     * the columns and are read back in onAdd and onUpdate.
     */
    public static final String DATA_ARRAY = "DATA_ARRAY";
    public static final String DATA_DISPLAY_ARRAY = "DATA_DISPLAY_ARRAY";

    RecyclerView subTableView;
    TextView smallDesc;
    TextView emptyTip;
    View emptyLine;

    /**
     * One entry per column in column order; every column must hold the same number of rows, and
     * each add, update and remove below touches all columns at the same index.
     */
    List<FormSubTableColumnDataVO> dataList = new ArrayList<>();

    SubTableAdapter subTableAdapter;

    SubTableEditDialogFragment editDialogFragment;

    private Context context;

    public FormSubTable(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Map<String, List<String>> getFieldValue() {
        // Keyed by the prefixed column name set in onBuildView, so each column's values reach the
        // result under "field.column".
        Map<String, List<String>> result = new HashMap<>();
        for (FormSubTableColumnDataVO column : dataList) {
            result.put(column.getColumnName(), column.getDataListWithFirstBlank());
        }

        return result;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        View root = LayoutInflater.from(context).inflate(R.layout.form_view_sub_table, null);
        subTableView = (RecyclerView) root.findViewById(R.id.sub_table_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subTableView.setLayoutManager(layoutManager);
        subTableView.addItemDecoration(new SpaceItemDecoration(0));
        subTableView.setBackgroundResource(R.color.white);

        emptyTip = (TextView) root.findViewById(R.id.empty_tip);
        smallDesc = (TextView) root.findViewById(R.id.small_desc);
        emptyLine = root.findViewById(R.id.empty_line);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));

        addView(root, params);

        // One dialog is reused for every item tap; this view is its listener, so its choices come
        // back as toUpdate, onDelete or onCancel.
        editDialogFragment = SubTableEditDialogFragment.newInstance();
        editDialogFragment.setListener(this);

        // Adding starts from the empty tip; no item is selected then, so the returned result is
        // treated as a new row.
        emptyTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FormSubTable.this.toAdd();
            }
        });
    }

    private void addEmptyTipLayout() {
        //空值tip
        emptyTip = new TextView(getContext());
        emptyTip.setTextSize(15);
        emptyTip.setTextColor(getResources().getColor(R.color.secondary_text));
        emptyTip.setText("点击新增内容");
        emptyTip.setGravity(Gravity.CENTER);
        emptyTip.setPadding(0, ScreenUtils.dpToPxRounded(20), 0, ScreenUtils.dpToPxRounded(20));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(emptyTip, params);

        emptyLine = new View(getContext());
        emptyLine.setBackgroundResource(R.color.divider_color);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        addView(emptyLine, params);

        emptyTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FormSubTable.this.toAdd();
            }
        });
    }

    private void addSubTable() {
        subTableView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subTableView.setLayoutManager(layoutManager);
        subTableView.addItemDecoration(new SpaceItemDecoration(0));
        subTableView.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(subTableView, params);
    }

    @Override
    public void onBuildView(FormViewVO vo) {
        if (StringUtils.isEmpty(vo.getColumnDesc())) {
            smallDesc.setVisibility(View.GONE);
        } else {
            smallDesc.setText(vo.getColumnDesc());
        }

        ArrayList<FormViewVO> columns = formViewVO.getColumns();

        if (columns == null || columns.size() == 0) {
            return;
        }

        for (int i = 0; i < columns.size(); i++) {
            FormSubTableColumnDataVO column = new FormSubTableColumnDataVO();
            column.setColumnDesc(columns.get(i).getColumnDesc());
            // Example: field "items" with column "qty" gives the name "items.qty".
            column.setColumnName(getFieldName() + "." + columns.get(i).getColumnName());

            dataList.add(column);
        }

        subTableAdapter = new SubTableAdapter(getContext());
        subTableAdapter.setItemClickListener(this);
        subTableAdapter.replaceData(dataList);
        subTableAdapter.setColumnCount(2);
        subTableView.setAdapter(subTableAdapter);
    }


    /**
     * Builds the given row's values in column order to pass to the edit or view screen.
     */
    private ArrayList<String> getSubTableItemValues(int index) throws Exception{
        try {
            ArrayList<String> values = new ArrayList<>();
            // Date-time columns pass their display value, all others the raw value
            for (int i = 0; i < dataList.size(); i++) {
                FormSubTableColumnDataVO column = dataList.get(i);
                // Column i of dataList and column i of formViewVO line up because onBuildView
                // created them in the same order. Date-time columns pass their display value.
                if (FormViewFactory.matchesFormat(formViewVO.getColumns().get(i), FormDateTime.class)) {
                    values.add(column.getDataDisplayList().get(index));
                } else {
                    values.add(column.getDataList().get(index));
                }
            }

            return values;
        } catch (Exception e) {
            Log.e("SubTable", e.getMessage(), e);
            // Rethrown after logging so toUpdate and toView can show an error toast and not open a
            // screen.
            throw e;
        }
    }

    private void updateSubTableItemValues(int index, ArrayList<String> values, ArrayList<String> displays) {
        try {
            // Removing and then inserting at the same index replaces the row but keeps its
            // position; displays must have at least as many entries as values.
            for (int i = 0; i < values.size(); i++) {
                dataList.get(i).getDataList().remove(index);
                dataList.get(i).getDataDisplayList().remove(index);
                dataList.get(i).getDataList().add(index, values.get(i));
                dataList.get(i).getDataDisplayList().add(index, displays.get(i));
            }
        } catch (Exception e) {
            Log.e("SubTable", e.getMessage(), e);
        }
    }

    /**
     * Deletes row index from every column so all columns keep the same row count.
     */
    private void removeSubTableItemValues(int index) {
        try {
            for (FormSubTableColumnDataVO column : dataList) {
                column.getDataList().remove(index);
                column.getDataDisplayList().remove(index);
            }
        } catch (Exception e) {
            Log.e("SubTable", e.getMessage(), e);
        }
    }


    private void addSubTableItemValues(ArrayList<String> values, ArrayList<String> displays) {
        try {
            // Both lists must have one entry per column; otherwise an error toast is shown and no
            // column grows, so the rows stay aligned.
            if (values.size() != displays.size() || values.size() != dataList.size()) {
                ToastUtils.showToast("出错了");
                return;
            }

            for (int i = 0; i < values.size(); i++) {
                dataList.get(i).getDataList().add(values.get(i));
                dataList.get(i).getDataDisplayList().add(displays.get(i));
            }
        } catch (Exception e) {
            Log.e("SubTable", e.getMessage(), e);
        }
    }

    @Override
    protected void onNewActivityReturn(Intent data) {
        super.onNewActivityReturn(data);
        if (subTableAdapter == null) {
            return;
        }
        // With no selection the result came from toAdd; with a selection it came from editing that
        // row.
        if (subTableAdapter.isNothingSelected()) {
            onAdd(data);
        } else {
            onUpdate(data);
        }
    }

    public static final int SUB_TABLE_EDIT_REQUEST_CODE = 606;

    @Override
    public void onSubTableItemClick(int position) {
        // In read-only mode a tap only opens the row for viewing; otherwise the dialog offers edit
        // or delete for the selected row.
        if (isReadOnly()) {
            toView();
        } else {
            editDialogFragment.show(((Activity) context).getFragmentManager(), "sub_tab_dialog");
        }
    }

    @Override
    public void onDelete() {
        // The adapter's selected position is the row the dialog was opened for; clearing it
        // afterwards makes the next result count as an add.
        removeSubTableItemValues(subTableAdapter.getSelectedPosition());
        subTableAdapter.clearSelection();
    }

    private void toAdd() {

        if (showNewActivityDelegate == null) {
            return;
        }

        // The add screen gets no row values, only the field name and column definitions.
        Intent intent = FormSubTableEditActivity.createIntent(context, FormSubTableEditActivity.TYPE_ADD, getFieldName(), formViewVO.getColumns(), null);

        showNewActivityDelegate.startActivityForResult(intent, SUB_TABLE_EDIT_REQUEST_CODE);
    }

    @Override
    public void toUpdate() {

        if (showNewActivityDelegate == null) {
            return;
        }

        try {
            // Passes the selected row's current values so the edit screen starts filled in.
            Intent intent = FormSubTableEditActivity.createIntent(context, FormSubTableEditActivity.TYPE_EDIT, getFieldName(), formViewVO.getColumns(), getSubTableItemValues(subTableAdapter.getSelectedPosition()));

            showNewActivityDelegate.startActivityForResult(intent, SUB_TABLE_EDIT_REQUEST_CODE);
        } catch (Exception e) {
            ToastUtils.showToast("出错了");
        }
    }

    private void toView() {

        try {
            // Opened with plain startActivity, so no result comes back and onNewActivityReturn is
            // not involved.
            Intent intent = FormSubTableEditActivity.createIntent(context, FormSubTableEditActivity.TYPE_VIEW, getFieldName(), formViewVO.getColumns(), getSubTableItemValues(subTableAdapter.getSelectedPosition()));

            ((Activity) context).startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("出错了");
        }


        // Clear the selection shortly after the view screen has been opened
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        subTableAdapter.clearSelection();
                    }
                });
    }

    @Override
    public void onCancel() {
        subTableAdapter.clearSelection();
    }

    /**
     * Reads both lists from the returned intent and appends them as a new last row.
     */
    public void onAdd(Intent data) {
        addSubTableItemValues(data.getStringArrayListExtra(DATA_ARRAY), data.getStringArrayListExtra(DATA_DISPLAY_ARRAY));
        subTableAdapter.clearSelection();
    }

    /**
     * Replaces the selected row with the returned values, then clears the selection.
     */
    public void onUpdate(Intent data) {

        ArrayList<String> values = data.getStringArrayListExtra(DATA_ARRAY);
        ArrayList<String> displays = data.getStringArrayListExtra(DATA_DISPLAY_ARRAY);
        updateSubTableItemValues(subTableAdapter.getSelectedPosition(), values, displays);
        subTableAdapter.clearSelection();
    }

    @Override
    public void setMustInputStatus() {
    }

    @Override
    public void setViewReadOnly() {
        // Read-only removes the add action. The empty tip then either says there is no data or is
        // hidden once the first column holds any rows.
        emptyTip.setOnClickListener(null);

        // Only the first column is checked, since all columns hold the same number of rows.
        if(dataList == null || dataList.size() <= 0 || (dataList.get(0).getDataList().size() <= 0)) {
            emptyTip.setText("没有数据");
        } else {
            emptyTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDefaultValue() {
        Log.e("SubTable", "showDefaultValue....");
        if (formViewVO.getColumns() != null && formViewVO.getColumns().size() > 0) {

            for (int i = 0; i < formViewVO.getColumns().size(); i++) {
                // Indexes dataList by column position, so onBuildView must already have created
                // one entry per column.
                dataList.get(i).getDataList().clear();
                dataList.get(i).getDataDisplayList().clear();
            }

            // Old rows are gone, so no selection may point at them.
            subTableAdapter.clearSelection();

            for (int i = 0; i < formViewVO.getColumns().size(); i++) {
                FormViewVO column = formViewVO.getColumns().get(i);
                if (column.getSubValues() != null) {
                    for (String value : column.getSubValues()) {
                        dataList.get(i).getDataList().add(value);
                        // Preset values have no separate display form, so the raw value is also
                        // stored as the display value.
                        dataList.get(i).getDataDisplayList().add(value);
                    }
                }
            }
        }
    }

}

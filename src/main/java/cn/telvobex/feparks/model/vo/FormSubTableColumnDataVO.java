/*
 * One column of a sub-table: its name and description, plus two lists, dataList and
 * dataDisplayList. Both lists start empty, never null, and their getters return them live, so
 * callers append to them directly.
 */
package cn.telvobex.feparks.model.vo;

import java.util.ArrayList;
import java.util.List;

public class FormSubTableColumnDataVO {
    private String columnDesc;
    private String columnName;
    private List<String> dataList = new ArrayList<>();
    private List<String> dataDisplayList = new ArrayList<>();

    public String getColumnDesc() {
        return columnDesc;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public List<String> getDataDisplayList() {
        return dataDisplayList;
    }

    /**
     * The values of this column as submitted: a blank first entry, then one value per row.
     */
    public List<String> getDataListWithFirstBlank() {
        // A fresh list each call, so edits to the result never reach dataList; for dataList
        // ["a","b"] it returns ["", "a", "b"], and for an empty dataList just [""].
        List<String> list = new ArrayList<>();
        list.add("");
        list.addAll(dataList);
        return list;
    }
}

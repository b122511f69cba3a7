package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView and GridView adapters. Subclasses only write getView; the rows are the
 * items of dataSet, in order.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> dataSet;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> dataSet) {
        this.mContext = context;
        this.dataSet = dataSet;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public T getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setDataSet(List<T> dataSet) {
        this.dataSet = dataSet == null ? new ArrayList<T>() : dataSet;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list; null empties the list.
     */
    public void resetItems(List<T> items) {
        dataSet.clear();
        if (items != null) {
            dataSet.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            dataSet.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        dataSet.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        dataSet.remove(position);
        notifyDataSetChanged();
    }
}

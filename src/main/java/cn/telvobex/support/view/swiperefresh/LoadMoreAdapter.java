/*
 * Wraps a list of items in a RecyclerView adapter that adds a fixed header row before them and a
 * load-more footer row after them. Adapter position 0 is the header, positions 1 to n are the
 * items, and n+1 is the footer. Subclasses therefore create and bind only content rows and receive
 * item indexes already shifted down by one. The swipe-refresh container drives the footer state
 * through updateFooterState and hideFooter and listens for footer taps.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLoadStateListener {
        void onStateChanged(int state);

        void onItemClick(int position);
    }

    /**
     * getItemViewType hands out these values; content rows all share 0, and subclasses receive
     * that type in onCreateItemViewHolder.
     */
    public static final int TYPE_ITEM_HEADER = 0x2;
    public static final int TYPE_ITEM_FOOTER = 0x1;
    public static final int TYPE_ITEM_CONTENT = 0x0;

    /**
     * Created lazily on the first header request and then reused; the footer holder is built once
     * in the constructor and reused in the same way.
     */
    private HeaderViewHolder headerHolder;
    private FooterViewHolder footerHolder;
    private OnLoadStateListener listener;
    protected Context context;
    protected List<T> items;

    public LoadMoreAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public LoadMoreAdapter(Context context, List<T> items) {
        this.context = context;
        // The given list is kept and changed in place by the data methods, not copied.
        this.items = items;
        LoadMoreFooterView footer = new LoadMoreFooterView(context);
        this.footerHolder = new FooterViewHolder(footer);
    }


    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    protected View createHeaderView(Context context, ViewGroup parent) {
        View headerView = new View(this.context);
        // A blank 0-by-1 pixel view, so the header row takes up no visible space unless a subclass
        // overrides this.
        headerView.setLayoutParams(new FrameLayout.LayoutParams(0, 1));
        return headerView;
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    private void onBindFooter(FooterViewHolder holder) {
    }


    public void setListener(OnLoadStateListener listener) {
        this.listener = listener;
    }


    public void removeItem(T item) {
        if (item != null) {
            int position = indexOfItem(item);
            if (position != -1) {
                items.remove(position);
                // Adapter positions are one above list indexes because of the header: removing
                // list index 2 notifies position 3.
                notifyItemRemoved(position + 1);
                notifyItemRangeChanged(position + 1, items.size() - position);
            }
        }
    }

    public int indexOfItem(T item) {
        for (int i = 0; i < items.size(); i++) {
            // Matching uses equals on the given item, so item must not be null; the first match
            // wins.
            if (item.equals(items.get(i))) {
                return i;
            }
        }
        return -1;
    }


    // 0: loading, -1: error, 1: hide content, 2: collapse
    public void updateFooterState(int state) {
        // Any other value leaves the footer unchanged.
        if (state == 0) {
            footerHolder.footerView.showLoading();
        } else if (state == -1) {
            footerHolder.footerView.showError();
        } else if (state == 1) {
            footerHolder.footerView.hideContent();
        } else if (state == 2) {
            footerHolder.footerView.collapse();
        }
    }


    public void replaceData(List<T> datas) {
        // Either branch ends in one notifyDataSetChanged, through addData when datas is given.
        this.items.clear();
        if (datas != null) {
            addData(datas);
        } else {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return this.items.get(position);
    }


    public void addData(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getDataItem(int position) {
        // Takes an adapter position, not a list index: position 1 returns the first item.
        return items.get(position - 1);
    }

    public void hideFooter() {
        footerHolder.footerView.dismiss();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return items.size();
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Always two more than the items, for the header and footer; with 3 items this is 5.
        return items.size() + 2;
    }

    /**
     * 通过指标，返回对应位置位置样式，
     * 0为列表项样式
     * 1为底部样式
     * 2为头部样式
     *
     * @param position item指标
     * @return 样式
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 0 is the header, 4 is the footer, and 1 to 3 are content.
        return position == 0 ? TYPE_ITEM_HEADER : position == getItemCount() - 1 ? TYPE_ITEM_FOOTER : TYPE_ITEM_CONTENT;
    }

    public FooterViewHolder getFooterHolder() {
        return footerHolder;
    }

    public OnLoadStateListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // the header needs no binding
        } else if (holder instanceof FooterViewHolder) {
            onBindFooter((FooterViewHolder) holder);
        } else {
            // Shifts to the list index, so position 1 binds item 0.
            onBindItemViewHolder(holder, position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM_HEADER) {
            if (headerHolder == null) {
                headerHolder = new HeaderViewHolder(createHeaderView(context, parent));
            }
            holder = headerHolder;
        } else if (viewType == TYPE_ITEM_FOOTER) {
            // The single footer holder is returned for every footer request, so the footer view
            // keeps its state across rebinding.
            holder = footerHolder;
        } else {
            holder = onCreateItemViewHolder(parent, viewType);
        }
        return holder;
    }


    public static void setupGridSpan(final RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = recyclerView.getAdapter().getItemViewType(position);
                    // Header and footer fill a whole grid row; each content row takes one column.
                    return type == TYPE_ITEM_HEADER || type == TYPE_ITEM_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreFooterView footerView;

        public FooterViewHolder(LoadMoreFooterView itemView) {
            super(itemView);
            this.footerView = itemView;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerView = itemView;
        }
    }
}

/*
 * Puts a ListView with a load-more footer inside the pull-to-refresh layout and turns pulls and
 * scrolling into onRefresh and onLoadMore calls on one OnLoadMoreListener. The loading field marks
 * paging as armed: onRefresh and finishLoadMore(true) set it, and the scroll trigger and
 * hideFooter clear it. So one scroll near the end asks for at most one page until the caller
 * reports back through finishLoadMore. Footer taps after an error go to onLoadMore without
 * touching the flag.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SwipeRefreshListView extends FEParksRefreshLayout implements LoadMoreFooterView.OnFootClickListener {

    private ListView listView;
    private LoadMoreFooterView footerView;
    private boolean loading = false;
    private OnLoadMoreListener listener;
    private int loadMoreThreshold = 1;
    private Context context;

    public SwipeRefreshListView(Context context) {
        this(context, null);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        initListView();
        // The footer is added here, before setAdapter can be called.
        initFooter();
        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                System.out.println("MainActivity.onRefreshBegin");
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                System.out.println("MainActivity.checkCanDoRefresh");
                // Refresh starts only when the list is scrolled to its top, as the library's
                // default check decides.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initListView() {
        listView = new ListView(context);
        listView.setDividerHeight(0);
        addView(listView, new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean isRefreshing = isRefreshing();
                // totalItemCount counts the footer. With 20 rows plus the footer it is 21, and a
                // threshold of 1 fires once the last visible position reaches 20, the footer. A
                // refresh in progress blocks paging.
                if (!isRefreshing && loading && view.getLastVisiblePosition() >= totalItemCount - loadMoreThreshold) {
                    Log.e("Test", "loading................");
                    // Cleared before calling out so later scroll events can't ask for the same
                    // page twice.
                    loading = false;
                    if (listener != null) {
                        Log.e("Test", "loading++++++++++++++++++++++++++++++");
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    private void initFooter() {
        footerView = new LoadMoreFooterView(context);
        listView.addFooterView(footerView);
        footerView.setOnFootClickListener(this);
    }

    // If the whole list is already visible, scrolling can't trigger loading, so load more right away
    private void checkListFull() {
        // Fires only while armed and with the first row at the top; the listener must already be
        // set.
        if (loading && listView.getFirstVisiblePosition() == 0 && listView.getLastVisiblePosition() == listView.getChildCount()) {
            Log.e("Test", "checkListFull->loading......");
            listener.onLoadMore();
        }
    }

    public void updateFooterState() {
        // When the last position is on screen the footer is dismissed; otherwise it shows the
        // spinner.
        if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
            footerView.dismiss();
        } else {
            footerView.showLoading();
        }
    }

    public void hideFooter() {
        // Disarms paging and empties the footer without hiding the row.
        loading = false;
        footerView.hideContent();
    }

    /**
     * checkListFull runs first, while loading still holds its earlier value. Outside the isRefreshing()
     * branch, true sets loading again and shows the spinner, and false shows the tappable error
     * footer.
     */
    public void finishLoadMore(boolean scrollFull) {
        if (scrollFull) {
            checkListFull();
        }
        if (isRefreshing()) {
            // refreshComplete closes the pull header; loading stays as onRefresh left it.
            refreshComplete();
            updateFooterState();
        } else if (scrollFull) {
            loading = true;
            footerView.showLoading();
        } else {
            footerView.showError();
        }
    }

    public void onRefresh() {
        // Arms paging for the new first page and dismisses the footer until that page arrives.
        loading = true;
        footerView.dismiss();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onFootClick() {
        Log.d("dd", "dianji ");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshListView.OnLoadMoreListener getListener() {
        return listener;
    }

    public int getLoadMoreThreshold() {
        return loadMoreThreshold;
    }

    public void setAdapter(ListAdapter adapter) {
        // adapter must be non-null. An empty adapter dismisses the footer, so no spinner shows
        // below an empty list.
        if (adapter.getCount() == 0) {
            footerView.dismiss();
        }
        listView.setAdapter(adapter);
    }

    public void setLoadMoreThreshold(int threshold) {
        // Number of rows from the end, footer included, at which scrolling asks for more; the
        // default is 1.
        loadMoreThreshold = threshold;
    }

    public void setListener(SwipeRefreshListView.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setSelector(int resId) {
        listView.setSelector(resId);
    }

    public void setSelector(Drawable drawable) {
        listView.setSelector(drawable);
    }

    public interface OnLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

}

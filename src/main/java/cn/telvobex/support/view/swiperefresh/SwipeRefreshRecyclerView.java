/*
 * Runs the same pull-to-refresh and paging flow as the list version, but for a RecyclerView driven
 * by a LoadMoreAdapter whose footer states it sets by number. setAdapter must come before any
 * finishLoadMore, stopLoadMore, reset or onRefresh, because those reach the adapter directly. The
 * loading field arms paging as in the list version. fullChecked stops the delayed fit-on-screen
 * check once it has found the list longer than the screen, until reset. grid_mode picks a
 * two-column grid at construction.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SwipeRefreshRecyclerView extends FEParksRefreshLayout implements LoadMoreFooterView.OnFootClickListener {
    private RecyclerView recyclerView;
    private LoadMoreAdapter adapter;
    private boolean loading = false;
    private OnLoadMoreListener listener;
    /**
     * False until a fit-on-screen check finds the list overflowing; reset sets it back.
     */
    private boolean fullChecked;
    private int loadMoreThreshold = 3;               //默认判断条件：离最底部3个位置时开始加载更多
    private Context context;
    private boolean gridMode;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshRecyclerView, 0, 0);
        // grid_mode selects a two-column grid.
        this.gridMode = typedArray.getBoolean(R.styleable.SwipeRefreshRecyclerView_grid_mode, false);
        typedArray.recycle();

        // initView must follow the attribute read, because initRecyclerView picks the layout
        // manager from gridMode.
        initView();
    }

    private void initView() {
        initRecyclerView();
        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                System.out.println("MainActivity.onRefreshBegin");
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                System.out.println("MainActivity.checkCanDoRefresh");
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initRecyclerView() {
        // Inflated with a null parent, so the layout's root params are dropped and replaced by the
        // match-parent params given to addView below.
        View recyclerView = LayoutInflater.from(context).inflate(cn.telvobex.zsmk.R.layout.recycler_view, null);
        this.recyclerView = (RecyclerView) recyclerView;
        if (gridMode) {
            // GridLayoutManager extends LinearLayoutManager, so the scroll listener's cast works
            // in both modes. No span lookup is set here, so header and footer take one column
            // unless setLayoutManager is used.
            this.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        addView(this.recyclerView, new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean isRefreshing = isRefreshing();

                int lastVisiblePosition = ((LinearLayoutManager) SwipeRefreshRecyclerView.this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int totalCount = SwipeRefreshRecyclerView.this.recyclerView.getLayoutManager().getItemCount();
                // totalCount includes header and footer: 20 items give 22, and the default
                // threshold of 3 fires once the last visible position reaches 19 while scrolling
                // down. dy > 0 keeps layout passes and upward scrolls from paging.
                if (!isRefreshing && loading && lastVisiblePosition >= totalCount - loadMoreThreshold && dy > 0) {
                    // Cleared before calling out, so one approach to the end asks for one page.
                    loading = false;
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    // After a short delay, load more right away if all items fit on screen; otherwise stop checking
    private void checkListFull() {
        if (!fullChecked) {
            try {
                // Positions are read 300ms later on the main thread, after the new rows have had
                // time to lay out. The check needs both the top row and the footer fully on
                // screen; the listener is then asked for more directly, with loading left set.
                // Errors go to the empty consumer and are dropped.
                Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long times) throws Exception {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (loading && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                            listener.onLoadMore();
                        } else {
                            // Once the list overflows, later finishLoadMore calls skip the check
                            // until reset.
                            fullChecked = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * adapter must be set before this is called. Outside the isRefreshing() branch, true sets loading again
     * with the spinner footer (state 0), and false shows the error footer (-1).
     */
    public void finishLoadMore(boolean loadComplete) {
        if (loadComplete) {
            checkListFull();
        }
        boolean isRefreshing = isRefreshing();
        if (isRefreshing) {
            refreshComplete();
            // After a pull refresh the footer shows the spinner; loading was already set by
            // onRefresh.
            adapter.updateFooterState(0);
        } else if (loadComplete) {
            loading = true;
            adapter.updateFooterState(0);
        } else {
            adapter.updateFooterState(-1);
        }
    }

    public void stopLoadMore() {
        loading = false;
        // State 1 empties the footer but keeps its row; paging stays off until onRefresh or
        // finishLoadMore(true) arms it again.
        adapter.updateFooterState(1);
    }

    /**
     * Readies the list for a fresh first page: the fit-on-screen check runs anew, and paging stays
     * off until that page's finishLoadMore turns it on, so a load-more (such as a pending
     * fit-on-screen check) can't ask for page 2 while page 1 is on its way. The listener is not
     * called.
     */
    public void reset() {
        loading = false;
        fullChecked = false;
        adapter.hideFooter();
    }

    public void onRefresh() {
        loading = true;
        // The footer is dismissed until the new first page arrives; the dismissed flag also keeps
        // a later error state hidden until the spinner state is shown.
        adapter.hideFooter();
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

    public RecyclerView getListView() {
        return recyclerView;
    }

    public SwipeRefreshRecyclerView.OnLoadMoreListener getListener() {
        return listener;
    }

    public void setAdapter(LoadMoreAdapter adapter) {
        this.adapter = adapter;
        // Footer taps after an error come back to onFootClick here, which asks the listener for
        // more.
        adapter.getFooterHolder().footerView.setOnFootClickListener(this);
        if (adapter.getItemCount() == 0) {
            adapter.hideFooter();
        }
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Header and footer span the full grid row and content takes one column, matching
        // LoadMoreAdapter.setupGridSpan. The manager must be a LinearLayoutManager or a subclass
        // for the scroll listener's cast.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = recyclerView.getAdapter().getItemViewType(position);
                    return itemType == LoadMoreAdapter.TYPE_ITEM_HEADER || itemType == LoadMoreAdapter.TYPE_ITEM_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setListener(SwipeRefreshRecyclerView.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();

        void onRefresh();
    }

}

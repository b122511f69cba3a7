/*
 * Builds the rush-buy home screen from a single OneYuanHomePageRequest, which fills a banner and
 * three two-column goods grids. The initial load, the loading-mask retry and pull-to-refresh all
 * resend that request. After each home-page response, and on every resume once a home page exists,
 * it requests the user's winning record and shows WinningDialog if the record has an id. Failures
 * are handled only for the home-page request. Buttons open the winner lists, the purchase and
 * prize lists, and the full goods list.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanHomePageBindingBase;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanGoodsAdapter;
import cn.telvobex.feparks.function.rushbuy.dialogs.WinningDialog;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class RushBuyMainActivity extends BaseActivity implements OneYuanGoodsAdapter.GoodsClickListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, RushBuyMainActivity.class);
    }

    /**
     * homePage stays null until the first successful load. It decides whether a failure shows the
     * full error mask or only stops the refresh, and it gates the menu item and the resume check.
     */
    private OneYuanHomePageBindingBase binding;
    private WinningDialog winningDialog;
    private OneYuanHomePageResponse homePage;

    /**
     * No winning id is set here, unlike the claim screen's request.
     */
    private void requestMyWinning() {
        request(new MyWinningDetailRequest(), MyWinningDetailResponse.class);
    }

    /**
     * Hides the loading mask first, because this runs for the first load and for every refresh.
     */
    private void bindHomePage(Response response) {
        binding.loadingMask.hide();
        homePage = (OneYuanHomePageResponse) response;
        binding.setHomePage(homePage);

        // A null or empty ad list hides the banner rather than showing an empty one.
        if (homePage.getTopAdList() == null || homePage.getTopAdList().size() == 0) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setDataList(toBannerList(homePage.getTopAdList()));
            binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int position, BannerVO banner, View view) {
                    IntentRouter.startBanner(RushBuyMainActivity.this, banner);
                }
            });
        }

        // Padding is applied to the response's list before the adapter receives it, so the
        // two-column grid ends with a full row.
        addPlaceholderIfOdd(homePage.getNewWinningList());
        OneYuanGoodsAdapter newWinningAdapter = new OneYuanGoodsAdapter(this, 1);
        newWinningAdapter.replaceData(homePage.getNewWinningList());
        newWinningAdapter.updateFooterState(2);
        // Each grid gets its own GridLayoutManager with two columns; setupGrid sizes full-width
        // rows by view type.
        setupGrid(binding.latestList, new GridLayoutManager(this, 2));
        binding.latestList.setAdapter(newWinningAdapter);
        newWinningAdapter.setListener(this);

        addPlaceholderIfOdd(homePage.getHotList());
        OneYuanGoodsAdapter hotAdapter = new OneYuanGoodsAdapter(this, 0);
        hotAdapter.replaceData(homePage.getHotList());
        hotAdapter.updateFooterState(2);
        setupGrid(binding.hotList, new GridLayoutManager(this, 2));
        binding.hotList.setAdapter(hotAdapter);
        hotAdapter.setListener(this);

        addPlaceholderIfOdd(homePage.getAnnouncedList());
        OneYuanGoodsAdapter rightAwayAdapter = new OneYuanGoodsAdapter(this, 0);
        rightAwayAdapter.replaceData(homePage.getAnnouncedList());
        rightAwayAdapter.updateFooterState(2);
        setupGrid(binding.rightAwayList, new GridLayoutManager(this, 2));
        binding.rightAwayList.setAdapter(rightAwayAdapter);
        rightAwayAdapter.setListener(this);

        // Ends the pull-to-refresh spinner once all three grids are rebound.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Mutates the list in place. For example, 5 items become 6, with the sixth being an empty
     * goods object whose id is "-1". Null and even-sized lists are left untouched.
     */
    private void addPlaceholderIfOdd(List<OneYuanGoodsVO> list) {
        if (list != null && list.size() % 2 != 0) {
            OneYuanGoodsVO placeholder = new OneYuanGoodsVO();
            placeholder.setId("-1");
            list.add(placeholder);
        }
    }

    /**
     * Each goods becomes a banner carrying its image and id, with the fixed source type "15" that
     * IntentRouter.startBanner receives when a banner is tapped.
     */
    private List<BannerVO> toBannerList(List<OneYuanGoodsVO> list) {
        List<BannerVO> bannerList = new ArrayList<>();
        for (OneYuanGoodsVO goods : list) {
            BannerVO banner = new BannerVO();
            banner.setImgurl(goods.getImgs());
            banner.setSourceType("15");
            banner.setSourceId(goods.getId());
            bannerList.add(banner);
        }
        return bannerList;
    }

    /**
     * "2" and "1" are the type values that OneYuanWinningListActivity tests to choose its adapter
     * and title.
     */
    public void showAnnouncedWin(View v) {
        startActivity(OneYuanWinningListActivity.newIntent(this, "2"));
    }

    public void showMyOrder(View v) {
        startActivity(OneYuanMyBuyingListActivity.newIntent(this));
    }

    public void showMyWin(View v) {
        startActivity(OneYuanMyWinningListActivity.newIntent(this));
    }

    public void showNewWin(View v) {
        startActivity(OneYuanWinningListActivity.newIntent(this, "1"));
    }


    /**
     * View types 1 and 2 span the full row and all other items take one cell; with two columns,
     * ordinary items pair up side by side.
     */
    public void setupGrid(final RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);

        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is read at lookup time, so it can be attached after the layout
                    // manager, as bindHomePage does.
                    int type = recyclerView.getAdapter().getItemViewType(position);
                    return type == 2 || type == 1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void showWinningDialog(MyWinningDetailResponse winningDetailResponse) {
        // Shows the dialog only if it is not already added, the response exists, and the record
        // has a non-empty id; repeated resumes therefore do not stack dialogs.
        if (!winningDialog.isAdded()
                && winningDetailResponse != null
                && StringUtils.isNotEmpty(winningDetailResponse.getId())) {
            winningDialog.setWinningDetail(winningDetailResponse);
            winningDialog.show(getFragmentManager(), "dialog");
        }
    }

    @Override
    public void onItemClick(OneYuanGoodsVO goods) {
        startActivity(OneYuanGoodsDetailMainActivity.createIntent(this, goods.getId()));
    }

    public void gotoAllGoods(View view) {
        startActivity(OneYuanGoodsListMainActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rush_buy_main);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.rush_buy));

        request(new OneYuanHomePageRequest(), OneYuanHomePageResponse.class);

        binding.loadingMask.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                request(new OneYuanHomePageRequest(), OneYuanHomePageResponse.class);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidthRatio());
        binding.banner.setLayoutParams(params);
        binding.banner.hideTitle();

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(new OneYuanHomePageRequest(), OneYuanHomePageResponse.class);
            }
        });

        winningDialog = WinningDialog.newInstance();
        // Registers for EventBus delivery to onEventMainThread.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rush_buy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onEventMainThread(IntHolder holder) {

    }

    @Override
    protected void onFailure(Request request, String errorCode, String clientExtraMessage) {
        // Only home-page failures reach the base handling; a failed winning-detail request is
        // dropped silently.
        if (request instanceof OneYuanHomePageRequest) {
            super.onFailure(request, errorCode, clientExtraMessage);
            // Before the first success the whole screen shows the error mask with retry; after it,
            // the old content stays and only the spinner stops.
            if (homePage == null) {
                binding.loadingMask.showError();
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The introduction page opens only after a home page has supplied its URL; otherwise the
        // item falls to the default handling.
        if (item.getItemId() == R.id.introduce_btn && homePage != null) {
            startActivity(WebViewActivity.newIntent(this, homePage.getIntroduce_url(), "活动说明"));
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The winning check is chained after each home-page response, including pull-to-refresh,
        // so the dialog can appear after a refresh too.
        if (response instanceof OneYuanHomePageResponse) {
            bindHomePage(response);
            requestMyWinning();
        } else if (response instanceof MyWinningDetailResponse) {
            showWinningDialog((MyWinningDetailResponse) response);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, while homePage is still null, so the first
        // winning check waits for the home-page response instead.
        if (homePage != null) {
            requestMyWinning();
        }
    }
}

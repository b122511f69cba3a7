/*
 * Shows one point-mall item. The presenter loads it by the id passed in the intent, and showGoods
 * fills the binding, the image banner, the stock-dependent confirm button and an embedded WebView
 * holding the item's content page. The confirm button adds a pay-choice fragment to the back
 * stack, and its onConfirm callback turns the item and the chosen count into an order screen. The
 * WebView is rebuilt only when the content URL changes, and it is destroyed with the activity.
 * Events of two types posted on EventBus close the screen.
 */
package cn.telvobex.feparks.function.pointmall;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.GoodsDetailBinding;
import cn.telvobex.feparks.function.pointmall.contract.PointGoodsContract;
import cn.telvobex.feparks.function.pointmall.presenter.PointGoodsPresenter;
import cn.telvobex.feparks.function.pointmall.view.PointMallPayChooseFragment;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.holder.CloseGoodsDetailEvent;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ViewUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import de.greenrobot.event.EventBus;

public class GoodsDetailActivity extends BaseActivity implements PointGoodsContract.GoodsView, PointMallPayChooseFragment.OnPayConfirmListener {
    private GoodsDetailBinding binding;
    private String goodsId;

    private PointGoodsContract.GoodsPresenter presenter;

    /**
     * The id travels under the "PARAM" extra, which onCreate reads back.
     */
    public static Intent createIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("PARAM", goodsId);
        return intent;
    }

    /**
     * JavaScript is enabled, and PageStateClient links the loading mask and the container's
     * visibility to the page's load state.
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(new PageStateClient());
    }

    private void bindListeners() {
        // This no-op listener is set at startup; showGoods replaces it with one that opens the
        // gallery when the item has images.
        binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(final int position, final BannerVO banner, final View view) {
            }

        });

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                presenter.loadGoods(goodsId);
            }
        });

        // The retry reloads the URL of the stored goods, so it relies on showGoods having already
        // run at least once.
        binding.webViewLoadingMask.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                webView.loadUrl(goods.getContentUrl());
            }
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadGoods(goodsId);
            }
        });
    }

    private WebView webView;

    @Override
    public void onLoadFailed() {
        // Stops the refresh spinner for both pull-to-refresh and first-load failures before
        // showing the error mask.
        binding.refreshLayout.setRefreshing(false);
        binding.loadingMaskView.showError();
    }

    @Override
    public void onConfirm(int payType, int count) {
        // The order is built from the item shown last and the count chosen in the pay fragment.
        startActivity(OrderDetailActivity.newIntent(
                GoodsDetailActivity.this,
                goods.toOrder(count),
                payType));
    }

    @Override
    public void setPresenter(PointGoodsContract.GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    private PointGoodsVO goods;

    @Override
    public void showGoods(PointGoodsVO goods) {
        binding.refreshLayout.setRefreshing(false);
        binding.loadingMaskView.hide();
        // The strike-through flag is OR-ed into the existing paint flags, so other flags are kept,
        // and repeated loads do no harm.
        binding.priceView.getPaint().setFlags(binding.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.sellInfoView.setText(goods.getFeeInfo());
        binding.setGoods(goods);

        // The field still holds the previous item here, because it is only updated further down.
        // The first load, with a null field, always builds a WebView. A pull-to-refresh with the
        // same URL keeps the page that is already loaded.
        if (this.goods == null || !this.goods.getContentUrl().equals(goods.getContentUrl())) { // 跟上次一样，不加载
            // The container stays hidden and the mask stays on loading until PageStateClient
            // reports that the page has finished.
            binding.webViewWarpLayout.removeAllViews();
            binding.webViewWarpLayout.setVisibility(View.GONE);
            binding.webViewLoadingMask.showLoading();

            // A fresh WebView is created with the application context rather than the activity,
            // and is given a fixed id before it is added.
            webView = new WebView(getApplicationContext());
            setupWebView(webView);
            webView.setId(R.id.content_webview);
            binding.webViewWarpLayout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            webView.loadUrl(goods.getContentUrl());
        }

        // An empty or absent image list hides the banner. Otherwise the gallery listener captures
        // this load's array, so taps open the gallery at the tapped position.
        final String[] imgs = StringUtils.splitNonEmpty(goods.getImgs());
        if (imgs.length != 0) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.hideTitle();
            binding.banner.setDataList(imgs);
            binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(final int position, final BannerVO banner, final View view) {
                    startActivity(GalleryAnimationActivity.newIntent(GoodsDetailActivity.this, imgs, position));
                }

            });
        } else {
            binding.banner.setVisibility(View.GONE);
        }

        // Stored only after the URL comparison above, so that comparison sees the previous item;
        // the retry and confirm paths read this field.
        this.goods = goods;

        // A stock value that does not parse counts as zero, so a missing stock disables the button
        // just as zero or a negative count does.
        if (StringUtils.parseIntOrZero(goods.getStock_num()) <= 0) {
            binding.okBtn.setText("");
            binding.okBtn.setEnabled(false);
        } else {
            binding.okBtn.setText("");
            binding.okBtn.setEnabled(true);
        }
    }

    public void showInfoDialog() {
        PointMallPayChooseFragment fragment = PointMallPayChooseFragment.newInstance(goods);
        fragment.setListener(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Added over android.R.id.content so that it covers the whole screen; the back-stack entry
        // lets onBackPressed remove it.
        transaction.add(android.R.id.content, fragment);
        transaction.addToBackStack(null);
        // Allows the commit even after the activity state has been saved, at the cost of the
        // fragment possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open pay fragment, and leaves the activity only when no fragment is
        // stacked.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.point_mall_goods_detail);

        setupToolbar(binding, true);
        setToolbarTitle("");
        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        goodsId = getIntent().getStringExtra("PARAM");

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog();
            }
        });

        // The presenter field is assigned only in setPresenter, so this construction must lead to
        // that callback before the next line calls loadGoods.
        new PointGoodsPresenter(this).start();
        presenter.loadGoods(goodsId);
        bindListeners();
        // Registration enables the two onEventMainThread handlers below.
        EventBus.getDefault().register(this);

        // The banner height comes from an 8:5 ratio with a margin of twice 7 dp, and is set once
        // here rather than per load.
        final int bannerHeight = ScreenUtils.scaleToScreenWidthWithMargin(8, 5, ScreenUtils.dpToPxRounded(7) * 2);
        ViewUtils.setHeight(binding.banner, bannerHeight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the layout before it is destroyed, and the field is cleared
        // so that nothing uses the destroyed view.
        binding.webViewWarpLayout.removeAllViews();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Any IntHolder event closes this screen, whatever value it carries.
     */
    public void onEventMainThread(IntHolder event) {
        finish();
    }

    public void onEventMainThread(CloseGoodsDetailEvent event) {
        finish();
    }

    /**
     * An inner class rather than a static one, so that it can reach the activity's binding.
     */
    public class PageStateClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.webViewLoadingMask.hide();
            // Reveals the container that showGoods hid while the page loaded.
            binding.webViewWarpLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Shows the error mask, whose reload listener loads the content URL again.
            binding.webViewLoadingMask.showError();
        }
    }
}

/*
 * Shows one rush-buy goods item and drives its purchase. onCreateView reads the goods id, wires
 * the refresh, reload and buy controls, and calls loadDetail. The response reaches onResponse,
 * which hands it to showDetail to fill the title, price tip, progress bar, image banner, buy
 * button and a newly built WebView for the content page. The buy button opens BuyCountFragment,
 * whose onBuy callback sends an order request; the response class of that request picks the
 * payment path in onResponse. The detail field stays null until the first detail response and
 * serves as the loaded flag for errors, reloads and buying, and a posted IntHolder event triggers
 * a refresh.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsDetailBinding;
import cn.telvobex.feparks.function.rushbuy.dialogs.BuyCountFragment;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanDuoBaoRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.PayManager;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class OneYuanGoodsDetailFragment extends BaseFragment implements BuyCountFragment.OnBuyListener {
    /**
     * Packs the goods id under PARAM_ID, which onCreateView reads back into goodsId before the
     * first request.
     */
    public static OneYuanGoodsDetailFragment newInstance(String id) {
        OneYuanGoodsDetailFragment frag = new OneYuanGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", id);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Enables JavaScript for the content page and installs DetailWebViewClient, which switches
     * webViewLoadingMask and the wrapper's visibility as the page loads or fails.
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailWebViewClient());
    }

    /**
     * Caches the response in detail and binds every view from it; it runs for the first load and
     * for each refresh, so each view is reset rather than appended to.
     */
    private void showDetail(Response result) {
        detail = ((OneYuanGoodsDetailResponse) result);
        binding.setGoodsDetail(detail);

        // Prefixes the title with the period count in red markup, rendered through Html.fromHtml.
        binding.periodTitle.setText(Html.fromHtml("<font color='#ee555c'>(" + detail.getPeriods() + "期)</font>" +
                detail.getTitle()));

        // A positive canBuy adds a per-person cap to the price tip: canBuy "5" appends a limit of
        // 5, while 0 shows the unit price alone.
        int maxPurchase = StringUtils.parseIntQuietly(detail.getCanBuy());
        if (maxPurchase > 0) {
            binding.goodsTip.setText("(¥" + StringUtils.formatAmountFromString(detail.getUnitPrice()) + "/人次,每人最多可购买" + maxPurchase + "次)");
        } else {
            binding.goodsTip.setText("(¥" + StringUtils.formatAmountFromString(detail.getUnitPrice()) + "/人次)");
        }
        List<BannerVO> list = new ArrayList<>();

        // The previous WebView is removed and a new one is built on the application context each
        // time; the wrapper stays hidden and the mask stays loading until DetailWebViewClient
        // reports the page finished without error.
        binding.webViewWarp.removeAllViews();
        binding.webViewWarp.setVisibility(View.GONE);
        binding.webViewLoadingMask.showLoading();
        webView = new WebView(getActivity().getApplicationContext());
        configureWebView(webView);
        // Gives the new view the content_webview id before it joins the wrapper.
        webView.setId(R.id.content_webview);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.webViewWarp.addView(webView, param);
        webView.loadUrl(detail.getContenturl());

        // Only a lottery status of exactly "0" keeps the round open; any other value, including
        // null because equals is called on the literal, disables the button in the ended style.
        if (!"0".equals(detail.getLottery_status())) {
            binding.okBtn.setText("本次抢购已结束");
            binding.okBtn.setBackgroundResource(R.color.divider_color);
            binding.okBtn.setTextColor(Color.DKGRAY);
            binding.okBtn.setEnabled(false);
        } else {
            binding.okBtn.setText("立即参与");
            binding.okBtn.setBackgroundResource(R.color.orange);
            binding.okBtn.setTextColor(Color.WHITE);
            binding.okBtn.setEnabled(true);
        }

        // The bfb value is parsed to an int and used directly as the progress bar's value.
        binding.progress.setProgress(StringUtils.parseIntOrZero(detail.getBfb()));

        // Image URLs from imgs become banner items, and with none the banner is hidden; the click
        // listener captures the whole array so the gallery opens on all images at the tapped
        // position.
        final String[] imageUrls = StringUtils.splitNonEmpty(detail.getImgs());
        if (imageUrls.length == 0) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.hideTitle();
            for (String imageUrl : imageUrls) {
                BannerVO vo = new BannerVO();
                vo.setImgurl(imageUrl);
                list.add(vo);
            }
            binding.banner.setDataList(list);
            binding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int position, BannerVO item, View view) {
                    getActivity().startActivity(GalleryAnimationActivity.createIntent(getActivity(), imageUrls, position));
                }
            });
        }

        // Hides the full-page mask that covers the first load or a reload after an error.
        binding.loadingMask.hide();
    }

    /**
     * Sends the detail request for goodsId; the result arrives in onResponse or onRequestError,
     * and both match it by type.
     */
    private void loadDetail() {
        OneYuanGoodsDetailRequest request = new OneYuanGoodsDetailRequest();
        request.setId(goodsId);

        this.sendRequest(request, OneYuanGoodsDetailResponse.class);
    }

    /**
     * Shows the pull-to-refresh spinner first so a programmatic refresh looks like a swipe;
     * onResponse or onRequestError clears it.
     */
    public void refresh() {
        binding.refreshLayout.setRefreshing(true);
        loadDetail();
    }

    /**
     * Called by BuyCountFragment with the chosen payment type and count. detail is non-null here
     * because showBuyCountDialog will not open the picker without it. The response class passed
     * picks the branch in onResponse: 1 leads to payAlipayOrder, 2 to payWechatOrder, 3 to
     * payYftOrderWithType.
     */
    @Override
    public void onBuy(int payType, int buyCount) {
        OneYuanDuoBaoRequest request = new OneYuanDuoBaoRequest();
        request.setNum(buyCount + "");
        request.setPeriods(detail.getPeriods());
        request.setPid(goodsId);
        request.setPay_type(payType + "");

        if (payType == 1)
            sendRequest(request, GenerateOrderResponse.class);
        else if (payType == 2)
            sendRequest(request, GetPrepayIdResponse.class);
        else if (payType == 3) {
            sendRequest(request, YftOrderResponse.class);
        }

        // The loading indicator is shown after the request is queued and is dismissed at the top
        // of onResponse.
        showDefaultLoading();
    }

    @Override
    protected void onResponse(Request request, Response result) {
        super.onResponse(request, result);
        dismissLoading();
        if (result instanceof OneYuanGoodsDetailResponse) {
            showDetail(result);
            binding.refreshLayout.setRefreshing(false);
        } else if (result instanceof GenerateOrderResponse) {
            GenerateOrderResponse orderResponse = (GenerateOrderResponse) result;
            outTradeNo = orderResponse.getOut_trade_no();
            payManager.payAlipayOrder(orderResponse);
        } else if (result instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse orderResponse = (GetPrepayIdResponse) result;
            outTradeNo = orderResponse.getOut_trade_no();
            payManager.payWechatOrder(orderResponse, WXPayEntryActivity.GENERAL);

        } else if (result instanceof YftOrderResponse) {
            // In this class only onBuy sends a request that expects YftOrderResponse, so the cast
            // holds; its num, periods and pid go to payManager as a JSON string, with pay_type
            // replaced by OrderInfo.PAY_TYPE_QNQ.
            OneYuanDuoBaoRequest paramsRequest = (OneYuanDuoBaoRequest) request;
            YftOrderResponse orderResponse = (YftOrderResponse) result;
            outTradeNo = orderResponse.getOrder_id();
            String params = "{\"pay_type\":\"" + OrderInfo.PAY_TYPE_QNQ
                    + "\",\"num\":\"" + paramsRequest.getNum()
                    + "\",\"periods\":\"" + paramsRequest.getPeriods()
                    + "\",\"pid\":\"" + paramsRequest.getPid() + "\"}";

            payManager.payYftOrderWithType(orderResponse, params);
        }

    }

    @Override
    protected void onRequestError(Request request, String errorType, String message) {
        super.onRequestError(request, errorType, message);
        if (request instanceof OneYuanGoodsDetailRequest) {
            if (detail == null) binding.loadingMask.showError();
            else binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Tracks whether the content page failed, so onPageFinished, which WebView calls even after an
     * error, does not uncover a broken page.
     */
    public class DetailWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Keeps the error mask in place after a failed content load.
            if (contentFailed) return;

            binding.webViewLoadingMask.hide();
            binding.webViewWarp.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only the content URL resets the flag and shows loading; other URLs leave the state
            // alone.
            if (detail != null && url.equals(detail.getContenturl())) {
                contentFailed = false;
                binding.webViewLoadingMask.showLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only a failure of the content URL itself marks the page failed and shows the mask
            // with its reload.
            if (detail != null && failingUrl.equals(detail.getContenturl())) {
                contentFailed = true;
                binding.webViewLoadingMask.showError();
            }
        }

        /**
         * Reset on each content load in onPageStarted; false until an error for the content URL is
         * reported.
         */
        private boolean contentFailed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, wires the listeners and starts the first load; the full-page mask's
        // reload requests the detail again.
        binding = DataBindingUtil.inflate(inflater, R.layout.rush_buy_detail_fragment, container, false);
        binding.loadingMask.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadDetail();
            }
        });

        // Must be read before loadDetail below, since the request carries goodsId.
        goodsId = getArguments().getString("PARAM_ID");
        // Makes the banner as tall as the screen is wide, giving a square image area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth());
        binding.banner.setLayoutParams(params);

        loadDetail();
        payManager = new PayManager(getActivity());
        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });

        // Reloads only the web content, not the detail; it does nothing until both a WebView and
        // detail exist.
        binding.webViewLoadingMask.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                if (webView == null || detail == null) return;
                binding.webViewLoadingMask.showLoading();
                webView.loadUrl(detail.getContenturl());
            }
        });

        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyCountDialog();
            }
        });

        // Paired with unregister in onDestroyView, so IntHolder events arrive only while the view
        // exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its wrapper before destroying it, then drops the reference.
        super.onDestroy();
        binding.webViewWarp.removeAllViews();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * EventBus calls this on the main thread for a posted IntHolder; it reloads the detail and
     * then shows a payment-success toast.
     */
    public void onEventMainThread(IntHolder event) {
        refresh();
        ToastUtils.showToast("付款成功");
    }

    /**
     * Refuses to open without loaded data or after the round has ended, then works out the limits
     * passed to BuyCountFragment.
     */
    public void showBuyCountDialog() {
        if (detail == null) {
            ToastUtils.showToast("出错了");
            return;
        }

        if (!"0".equals(detail.getLottery_status())) {
            ToastUtils.showToast("抢购已经结束");
            return;
        }

        // maxBuyCount is what this user may still buy: canBuy 5 with is_join 2 gives 3, while
        // canBuy 0 means no cap and leaves it at Integer.MAX_VALUE.
        int unitPrice = StringUtils.parseIntOrZero(detail.getUnitPrice());
        int maxNumOfBuy = StringUtils.parseIntOrZero(detail.getCanBuy());
        int has_buy = StringUtils.parseIntOrZero(detail.getIs_join());
        int maxBuyCount = Integer.MAX_VALUE;
        if (maxNumOfBuy > 0) maxBuyCount = (maxNumOfBuy - has_buy);
        int needBuyCount = StringUtils.parseIntOrZero(detail.getNeed_count());
        BuyCountFragment fragment = BuyCountFragment.newInstance(unitPrice, needBuyCount, maxBuyCount);
        fragment.setOnBuyListener(this);
        // The picker is added over android.R.id.content on the back stack so Back removes it;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private OneYuanGoodsDetailBinding binding;
    /**
     * Null until the first detail response; read as the loaded flag by onRequestError, the web
     * reload listener, DetailWebViewClient and showBuyCountDialog.
     */
    private OneYuanGoodsDetailResponse detail;
    private String goodsId;
    private PayManager payManager;
    private String outTradeNo;

    /**
     * Rebuilt by each showDetail and destroyed in onDestroy.
     */
    private WebView webView;
}

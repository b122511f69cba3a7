/*
 * Builds a park home screen from one HomepageV2Response. onCreateView sends the homepage request,
 * and onResponse and onRequestComplete pass the result to showHomepage. showHomepage fills the
 * message icons, top banner, notice bar, function grid, goods grid and floors, then stores the
 * response in homepageResponse. That stored response is the shared state that the shortcut
 * buttons, grid clicks, error handling and banner autoplay read, and it stays null until the first
 * showHomepage finishes. Swipe refresh, the reload mask and park-switch events resend the same
 * homepageRequest object, while unread checks and the winning-detail query run as separate
 * requests.
 */
package cn.telvobex.feparks.function.personalhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PersonalHomeBinding;
import cn.telvobex.feparks.function.login.UserGuideV3Activity;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.function.pay.MyCardActivity;
import cn.telvobex.feparks.function.pay.RechargeActivity;
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsDetailMainActivity;
import cn.telvobex.feparks.function.homepage.adapter.GridAdapter;
import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanGoodsAdapter;
import cn.telvobex.feparks.function.rushbuy.dialogs.WinningDialog;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.holder.StringHolder;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.holder.NewMessageEvent;
import cn.telvobex.feparks.model.protocol.HaveNewMsgRequest;
import cn.telvobex.feparks.model.protocol.HaveNewMsgResponse;
import cn.telvobex.feparks.model.protocol.HomepageV2Request;
import cn.telvobex.feparks.model.protocol.HomepageV2Response;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.LayoutUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScanResultRouter;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomeFragment extends BaseFragment implements View.OnClickListener, FloorView.FloorClickListener, LoadingMaskView.ReloadListener {

    /**
     * Set in onCreateView and used by every view update in this class.
     */
    private PersonalHomeBinding binding;

    /**
     * Built once in onCreateView and reused by every homepage reload; a park-switch event changes
     * its parks code in place, so later reloads ask for the new park.
     */
    HomepageV2Request homepageRequest;
    /**
     * Last response fully shown; it is null until the first showHomepage finishes, and onClick,
     * grid clicks, onRequestError and startBannerLoop read it to learn whether data exists.
     */
    HomepageV2Response homepageResponse;

    /**
     * Request code for the notification list; onActivityResult answers it by re-checking unread
     * messages, whatever the result code is.
     */
    public static int NOTIFICATION_REQUEST_CODE = 100;

    /**
     * Created in onCreateView; showWinningDialog reuses this one instance and skips showing it
     * while it is already added.
     */
    private WinningDialog winningDialog;

    /**
     * Chooses the floor widget by the column count, parsed by StringUtils.parseIntOrKeep with 1 as
     * the fallback: 2 or 3 gives a FloorView grid, and any other count, such as 1 or 4, gives a
     * FloorListView. Both widgets report taps to onFloorItemClick.
     */
    private View createFloorView(FloorVO floorVO) {
        View result = null;
        int column = StringUtils.parseIntOrKeep(floorVO.getColumns(), 1);
        if (column == 3 || column == 2) {
            FloorView floorView = new FloorView(getActivity());
            result = floorView;
            floorView.setFloorVO(floorVO, column);
            floorView.setOnFloorItemClickListener(this);
        } else {
            FloorListView listView = new FloorListView(getActivity());
            result = listView;
            listView.setFloorVO(floorVO);
            listView.setOnFloorItemClickListener(this);
        }

        return result;
    }

    /**
     * Applies a response to every section and then hides the loading mask. Payment fields go to
     * PayUtils and is_trust to UserPrefs before any view is touched. Both message icons, in the
     * header and in the floating bar, are set together so both show the same unread state; "1" in
     * newMessage means unread.
     */
    private void showHomepage(final HomepageV2Response response) {
        PayUtils.updateUserId(response.getCard_no());
        PayUtils.saveUserIdRaw(response.getMax_pay());
        PayUtils.setIntervalTime(response.getInterval_time());
        UserPrefs.getInstance().put("is_trust", response.getIs_trust());

        if ("1".equals(response.getNewMessage())) {
            binding.messageIconDark.setImageResource(R.drawable.message_unread_black);
            binding.messageIcon.setImageResource(R.drawable.message_unread);
        } else {
            binding.messageIconDark.setImageResource(R.drawable.per_menu_message_black);
            binding.messageIcon.setImageResource(R.drawable.per_menu_message);
        }

        // A missing or empty ad list clears the banner with null pages instead of building
        // holders.
        if (response.getTopAdList() == null || response.getTopAdList().size() == 0) {
            binding.topBanner.setPages(null, null);
        } else {
            showTopBanner(response);
        }
        showSysNotice(response);
        showModuleFunctions(response);
        showOneYuanList(response);
        // The cmall URL is posted on EventBus as a StringHolder 200 ms later through the refresh
        // layout, so subscribers receive it after this method has returned.
        if (StringUtils.isNotEmpty(response.getCmall_url())) {
            binding.refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    de.greenrobot.event.EventBus.getDefault().post(new StringHolder(response.getCmall_url()));
                }
            }, 200);
        }
        // homepageResponse is assigned last. Until then it still holds the previous response, or
        // null on the first load.
        showFloors(response.getOverlyList());
        binding.loadingMask.hide();
        homepageResponse = response;
    }

    /**
     * Old floor views are removed first, so a refresh replaces them instead of stacking a second
     * set; a missing or empty list hides the whole container.
     */
    private void showFloors(List<FloorVO> floorList) {
        binding.floorContainer.removeAllViews();
        if (floorList == null || floorList.size() == 0) {
            binding.floorContainer.setVisibility(View.GONE);
            return;
        }
        // One LayoutParams with a 10 dp bottom margin is shared by every floor view added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        for (FloorVO floor : floorList) {
            // Floors with no items are skipped, so three floors with one empty add two views.
            if (floor.getOcList() == null || floor.getOcList().size() <= 0) {
                continue;
            }
            View floorView = createFloorView(floor);
            binding.floorContainer.addView(floorView, layoutParams);
        }
    }

    /**
     * The parks code comes from the user's current park and the page is always "1"; later reloads
     * resend this same object.
     */
    private HomepageV2Request buildHomepageRequest() {
        HomepageV2Request request = new HomepageV2Request();
        request.setParkscode(UserManager.getInstance().getParksCode());
        request.setPageNumber("1");
        return request;
    }

    /**
     * The notice bar appears only when the title is non-empty. A tap opens the notice URL in a
     * WebView titled with the notice, and does nothing when the URL is empty.
     */
    private void showSysNotice(final HomepageV2Response response) {
        if (StringUtils.isNotEmpty(response.getSysNoticeTitle())) {
            binding.sysNoticeLayout.setVisibility(View.VISIBLE);
            binding.sysNoticeText.setText(response.getSysNoticeTitle());
            binding.sysNoticeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotEmpty(response.getSysNoticeUrl())) {
                        startActivity(WebViewActivity.newIntent(getActivity(), response.getSysNoticeUrl(), response.getSysNoticeTitle()));
                    }
                }
            });
        } else {
            binding.sysNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the fixed listeners each time the view is created. The four shortcut buttons go to
     * onClick, the mask's reload goes to onReload, and a scroll listener drives the floating title
     * bar.
     */
    private void initListeners() {
        binding.loadingMask.setReloadListener(this);
        binding.voucher.setOnClickListener(this);
        binding.scan.setOnClickListener(this);
        binding.pay.setOnClickListener(this);
        binding.card.setOnClickListener(this);
        ViewHelper.applyClickEffect(binding.voucher);
        ViewHelper.applyClickEffect(binding.scan);
        ViewHelper.applyClickEffect(binding.pay);
        ViewHelper.applyClickEffect(binding.card);

        binding.functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 11 is the "全部" cell that showModuleFunctions appends when there are more
                // than 12 modules, and it opens the full list held in homepageResponse. With 15
                // modules, for example, the grid shows modules 0-10 plus "全部": tapping cell 11
                // opens all 15 and tapping cell 5 starts module 5. With 12 or fewer modules, cell
                // i maps straight to module i.
                if (i == 11 && homepageResponse.getModuleFunctionList().size() > 12) {
                    startActivity(AllFunctionActivity.createIntent(getActivity(), homepageResponse.getModuleFunctionList()));
                } else {
                    ModuleVO moduleVO = homepageResponse.getModuleFunctionList().get(i);
                    IntentRouter.startModule(getActivity(), moduleVO);
                }
            }
        });

        // Both icons open the notification list for a result, so coming back from it triggers an
        // unread re-check in onActivityResult.
        binding.messageIconDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(NotificationDetailListActivity.newIntent(getActivity()), NOTIFICATION_REQUEST_CODE);
            }
        });
        binding.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(NotificationDetailListActivity.newIntent(getActivity()), NOTIFICATION_REQUEST_CODE);
            }
        });

        binding.titleBar.setOnClickListener(null);
        binding.errorTip.setOnClickListener(null);

        // Slides the floating title bar in as the page scrolls. Its top margin starts at minus its
        // height and follows scrollY minus height until the bar is fully down, then stays at 0.
        // With a 120 px bar, for example, scrollY 30 gives a margin of -90, scrollY 120 gives 0,
        // and scrollY 300 keeps 0.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        int scrollY = binding.scrollView.getScrollY();
                        int headerHeight = binding.floatingTitleBar.getHeight();
                        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) binding.floatingTitleBar.getLayoutParams();
                        if (scrollY <= binding.floatingTitleBar.getHeight()) {
                            int margin = scrollY - headerHeight;
                            titleBarParams.setMargins(0, margin, 0, 0);
                            binding.floatingTitleBar.setLayoutParams(titleBarParams);
                        } else if (scrollY > headerHeight) {
                            titleBarParams.setMargins(0, 0, 0, 0);
                            binding.floatingTitleBar.setLayoutParams(titleBarParams);
                        }
                    }
                });
    }

    /**
     * Hides the goods grid when there are no goods. Otherwise it builds a fresh adapter on every
     * call, and a tap opens that item's detail page by its id.
     */
    private void showOneYuanList(final HomepageV2Response response) {
        if (response.getOneyuanList() == null || response.getOneyuanList().size() == 0) {
            binding.oneYuanList.setVisibility(View.GONE);
        } else {
            binding.oneYuanList.setVisibility(View.VISIBLE);
            final OneYuanGoodsAdapter goodsAdapter = new OneYuanGoodsAdapter(getActivity(), 0);
            goodsAdapter.replaceData(response.getOneyuanList());
            goodsAdapter.setListener(new OneYuanGoodsAdapter.GoodsClickListener() {
                @Override
                public void onItemClick(OneYuanGoodsVO t) {
                    startActivity(OneYuanGoodsDetailMainActivity.createIntent(getActivity(), t.getId()));
                }
            });
            goodsAdapter.updateFooterState(2);
            // The footer is collapsed and the grid uses 2 columns. View types 1 and 2 span the whole row;
            // other items take one cell. getSpanSize reads the adapter back from the RecyclerView,
            // which is set just below.
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            binding.oneYuanList.setLayoutManager(layoutManager);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = binding.oneYuanList.getAdapter().getItemViewType(position);
                    if (viewType == 2 || viewType == 1) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
            binding.oneYuanList.setAdapter(goodsAdapter);
        }
    }

    /**
     * The width fills the parent and the height comes from ScreenUtils.scaleToScreenWidth(750,
     * 570), so the banner's height follows the screen width.
     */
    private void setupBannerSize() {
        int layoutHeight = ScreenUtils.scaleToScreenWidth(750, 570);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        binding.topBanner.setLayoutParams(bannerLayoutParams);
    }

    /**
     * Each page gets a BannerImageHolder, and the indicator dots use the bt_radio drawables. A tap
     * routes the ad at that position through IntentRouter, and any exception from routing is
     * printed and dropped.
     */
    private void showTopBanner(final HomepageV2Response response) {
        binding.topBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, response.getTopAdList()).setPageIndicator(new int[]{R.drawable.bt_radio,
                R.drawable.bt_radio_click})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        try {
                            IntentRouter.startBanner(getActivity(), response.getTopAdList().get(position));
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                });
        // Looping, dots and autoplay at 10000 ms apply only with two or more ads; a single ad
        // stays still with no dots.
        if (response.getTopAdList().size() > 1) {
            binding.topBanner.setCanLoop(true);
            binding.topBanner.setPointViewVisible(true);
            binding.topBanner.startTurning(10000L);
        } else {
            binding.topBanner.setCanLoop(false);
            binding.topBanner.setPointViewVisible(false);
            binding.topBanner.stopTurning();
        }
    }

    /**
     * Checks the stored response, not the one being shown. onResume calls this, so there autoplay at
     * a 10000 ms interval starts only if a response with two or more ads has been stored.
     */
    private void startBannerLoop() {
        if (homepageResponse != null && homepageResponse.getTopAdList() != null && homepageResponse.getTopAdList().size() > 1) {
            binding.topBanner.startTurning(10000L);
        }
    }

    /**
     * Each holder owns the one ImageView it makes in createView, and UpdateUI fills that view, so
     * createView must run first for that holder.
     */
    public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<BannerVO> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerVO data) {
            // Loads the ad image from its URL, with top_banner_default shown until it arrives.
            ImageLoader.loadWithPlaceholder(imageView, data.getImgurl(), R.drawable.top_banner_default);
        }
    }

    /**
     * Fills the function grid through a new adapter. With more than 12 modules, only the first 11
     * are shown and a twelfth "全部" cell is added with code "-100" and the all_function icon, so
     * the grid stays at 12 cells. With 20 modules, for example, the grid shows modules 0-10 plus
     * "全部"; 12 or fewer modules are shown as given.
     */
    private void showModuleFunctions(final HomepageV2Response response) {
        final GridAdapter functionAdapter = new GridAdapter(getActivity(), 1);
        binding.functionGrid.setAdapter(functionAdapter);

        if (response.getModuleFunctionList() != null && response.getModuleFunctionList().size() > 12) {
            List<ModuleVO> moudleVOList = new ArrayList<>();
            for (int moudleIndex = 0; moudleIndex < 11; moudleIndex++) {
                moudleVOList.add(response.getModuleFunctionList().get(moudleIndex));
            }
            ModuleVO item = new ModuleVO();
            item.setItemcod("-100");
            item.setItemname("全部");
            item.setImgPath(R.drawable.all_function);
            moudleVOList.add(item);

            functionAdapter.resetItems(moudleVOList);
        } else {
            functionAdapter.resetItems(response.getModuleFunctionList());
        }
    }

    /**
     * Runs after each homepage response. Its answer comes back to onResponse as a
     * MyWinningDetailResponse, and its errors are ignored in onRequestError.
     */
    private void requestWinningDetail() {
        MyWinningDetailRequest winningDetailRequest = new MyWinningDetailRequest();
        sendRequest(winningDetailRequest, MyWinningDetailResponse.class);
    }

    public void showWinningDialog(MyWinningDetailResponse response) {
        // Shows the dialog only when it is not already added and the response has a non-empty id,
        // so repeated homepage loads do not stack dialogs.
        if (!winningDialog.isAdded() && response != null && StringUtils.isNotEmpty(response.getId())) {
            winningDialog.setWinningDetail(response);
            winningDialog.show(getFragmentManager(), "myWinDialog");
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Unread check: update both icons and stop, since this request needs nothing else.
        if (request instanceof HaveNewMsgRequest) {
            if ("1".equals(((HaveNewMsgResponse) response).getNewMessage())) {
                binding.messageIconDark.setImageResource(R.drawable.message_unread_black);
                binding.messageIcon.setImageResource(R.drawable.message_unread);
            } else {
                binding.messageIconDark.setImageResource(R.drawable.per_menu_message_black);
                binding.messageIcon.setImageResource(R.drawable.per_menu_message);
            }
            return;
        }

        // Shows the response, then after 600 ms stops the refresh spinner and hides any error tip
        // left by an earlier failure.
        if (request instanceof HomepageV2Request) {
            showHomepage((HomepageV2Response) response);
            binding.refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.refreshLayout.setRefreshing(false);
                    binding.errorTip.setVisibility(View.GONE);
                }
            }, 600);

            // The guide opens while the stored flag is "0", which is also its default, and the
            // flag is set to "1" right after, so the guide opens on the first homepage load only.
            if ("0".equals(UserPrefs.getInstance().get("GUIDE_STATE_KEY_V3", "0"))) {
                startActivity(UserGuideV3Activity.newIntent(getActivity()));
                UserPrefs.getInstance().put("GUIDE_STATE_KEY_V3", "1");
            }
            // Stores wait_second parsed with 5 as the fallback, and stores 5 when it is empty; "8"
            // stores 8 and "" stores 5. homepageResponse is already this response because
            // showHomepage just assigned it.
            if (StringUtils.isNotEmpty(homepageResponse.getWait_second())) {
                UserPrefs.getInstance().put("WAIT_SECOND", StringUtils.parseIntOrDefault(homepageResponse.getWait_second(), 5));
            } else {
                UserPrefs.getInstance().put("WAIT_SECOND", 5);
            }

            requestWinningDetail();
        } else if (response instanceof MyWinningDetailResponse) {
            showWinningDialog((MyWinningDetailResponse) response);
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        // Failed unread checks and winning-detail queries change nothing on screen; every other
        // failure goes to BaseFragment's handling first.
        if (request instanceof HaveNewMsgRequest || request instanceof MyWinningDetailRequest) {
            // 不处理
        } else {
            super.onRequestError(request, errorCode, message);
            // With no data yet, the mask shows its error state, and its reload calls onReload.
            // With earlier data, that data stays on screen, the spinner stops after 600 ms and the
            // error tip appears.
            if (homepageResponse == null) {
                binding.loadingMask.showError();
            } else {
                binding.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshLayout.setRefreshing(false);
                        binding.errorTip.setVisibility(View.VISIBLE);
                    }
                }, 600);
            }
        }
    }

    /**
     * Floor taps are routed the same way as top banner taps.
     */
    @Override
    public void onFloorItemClick(BannerVO item) {
        IntentRouter.startBanner(getActivity(), item);
    }

    /**
     * Opens the given URL in ShopWebViewActivity.
     */
    public void openShopWebView(String url) {
        startActivity(ShopWebViewActivity.createIntent(getActivity(), url));
    }

    /**
     * Shows a homepage response here only while none is stored, then turns the refresh spinner on.
     * The spinner stays on until a later posted setRefreshing(false) from the homepage path of
     * onResponse or onRequestError.
     */
    @Override
    protected void onRequestComplete(Response response) {
        super.onRequestComplete(response);
        if (homepageResponse == null && response instanceof HomepageV2Response) {
            showHomepage((HomepageV2Response) response);
            binding.refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Resends the shared homepageRequest, so it carries any parks code set by a park switch.
     */
    @Override
    public void onReload() {
        sendRequest(homepageRequest, HomepageV2Response.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code the scan button uses to start CaptureActivity. The scanned text
        // arrives in the "result" extra and is handed to ScanResultRouter.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            ScanResultRouter.handleScanResult(getActivity(), scanResult);
        } else if (requestCode == NOTIFICATION_REQUEST_CODE) {
            sendRequest(new HaveNewMsgRequest(), HaveNewMsgResponse.class);
        }
    }

    @Override
    public void onClick(View view) {
        // All four shortcuts are blocked without data (network-error toast) and when status is
        // "0". In the status "0" case, the server message is shown in a confirm dialog. Confirming
        // dials the tail of that message, after its last ':'.
        if (homepageResponse == null) {
            ToastUtils.showToast(getString(R.string.error_network));
            return;
        } else if ("0".equals(homepageResponse.getStatus())) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());

            dialog.show(homepageResponse.getMsg());
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Dials the text after the last ':' in the message, so "Call:12345" dials
                    // 12345. With no ':', lastIndexOf returns -1 and the whole message is dialed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + homepageResponse.getMsg().substring(homepageResponse.getMsg().lastIndexOf(":") + 1)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            return;
        }

        // Past the guards, each shortcut opens its page; scan uses request code 20 so that
        // onActivityResult can route the scanned text.
        switch (view.getId()) {
            case R.id.scan:
                Log.d("dd", "扫一扫");
                //启动二维码扫描页面
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.pay:
                Log.d("dd", "付款");
                MyCardActivity.openQRCard(getActivity());
                break;
            case R.id.voucher:
                Log.d("dd", "充值");
                startActivity(RechargeActivity.newIntent(getActivity()));
                break;
            case R.id.card:
                Log.d("dd", "一卡通");
                startActivity(MyCardActivity.newIntent(getActivity()));

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // EventBus registration here is paired with the unregister in onDestroyView, so the
        // onEventMainThread handlers receive events only in between.
        de.greenrobot.event.EventBus.getDefault().register(this);
        homepageRequest = buildHomepageRequest();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.per_home_fragment, viewGroup, false);
        // On KitKat and later the status bar is translucent, so the header is padded by the status
        // bar height. The floating bar is made 48 dp plus that height tall and hidden above the
        // top by an equal negative margin, and the scroll listener pulls it down. For example, 48
        // dp at 144 px with a 72 px status bar gives a height of 216 and a margin of -216.
        if (SystemHelper.isKitKatOrLater()) {       // 沉浸式
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            binding.headerLayout.setPadding(0, statusBarHeight, 0, 0);

            int headerHeight = (ScreenUtils.dpToPxRounded(48) + statusBarHeight);
            RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight);
            titleBarParams.setMargins(0, -1 * headerHeight, 0, 0);

            binding.floatingTitleBar.setPadding(0, statusBarHeight, 0, 0);
            binding.floatingTitleBar.setLayoutParams(titleBarParams);
        }

        binding.parkName.setText(UserManager.getInstance().getUser().getParkName());
        binding.floatingParkName.setText(UserManager.getInstance().getUser().getParkName());

        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.setPersonalHome(this);
        // Promo heights follow the screen width, from 1000 by 250 for the first two and 1000 by
        // 270 for the last two.
        int height1 = ScreenUtils.scaleToScreenWidth(1000, 250);
        int height2 = ScreenUtils.scaleToScreenWidth(1000, 270);

        LayoutUtils.setHeight(binding.promoFirst, height1);
        LayoutUtils.setHeight(binding.promoSecond, height1);
        LayoutUtils.setHeight(binding.promoThird, height2);
        LayoutUtils.setHeight(binding.promoFourth, height2);

        initListeners();
        setupBannerSize();

        // First homepage load; its result reaches onResponse or onRequestComplete, and swipe
        // refresh below resends the same request.
        sendRequest(homepageRequest, HomepageV2Response.class);

        binding.refreshLayout.setColorSchemeResources(R.color.primary);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(homepageRequest, HomepageV2Response.class);
            }
        });

        // Created once per view creation and reused by every showWinningDialog call.
        winningDialog = WinningDialog.newInstance();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * On logout, removes WebView session cookies; CookieSyncManager is created and started before
     * CookieManager is used.
     */
    public void onEventMainThread(LogoutEvent holder) {
        Log.d("dd", "登出清除浏览器缓存");
        //清除浏览器cookie
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    /**
     * Park switch: the pair's second value is the park name shown in both bars, and its first
     * value is the parks code written into the shared request. The homepage then reloads behind
     * the loading mask, and PushManager is refreshed.
     */
    public void onEventMainThread(StringPairHolder holder) {
        binding.parkName.setText(holder.getSecond());
        binding.floatingParkName.setText(holder.getSecond());
        homepageRequest.setParkscode(holder.getFirst());
        onReload();
        binding.loadingMask.showLoading();

        PushManager.getInstance().refresh();
    }

    /**
     * A new-message event re-checks unread state, and the answer updates both icons in onResponse.
     */
    public void onEventMainThread(NewMessageEvent holder) {
        sendRequest(new HaveNewMsgRequest(), HaveNewMsgResponse.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay stops while the fragment is paused; onResume restarts it through
        // startBannerLoop.
        binding.topBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBannerLoop();
    }
}

/*
 * Drives the personal home page. It keeps one HomepageV4Request for the current park and renders
 * the HomepageV4Response as bound data, a topic list and floors. Loading starts in resetScroll,
 * whose autoRefresh fires the pull handler that sends the request. onResponse then renders the
 * page, saves settings to UserPrefs and posts whether a new message exists. EventBus events switch
 * the park, reset the scroll or clear session cookies on logout. Quick buttons open scanning, the
 * pay card or recharge, but only once a homepage has loaded.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomepageBinding3;
import cn.telvobex.feparks.function.pay.MyCardActivity;
import cn.telvobex.feparks.function.pay.RechargeActivity;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicAdapter;
import cn.telvobex.feparks.function.perhomev4.floor.FloorFunctionGridView;
import cn.telvobex.feparks.function.perhomev4.floor.PayCardView;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.model.holder.BooleanHolder;
import cn.telvobex.feparks.model.holder.CardAppliedEvent;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.holder.UserLoggedOutEvent;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Request;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.FloorViewUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScanResultRouter;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class HomepageV4Fragment extends BaseFragment implements View.OnClickListener, LoadingMaskView.ReloadListener {

    private HomepageBinding3 binding;

    /**
     * Built once in onCreateView; the park-switch event changes its park code in place and reuses
     * it.
     */
    HomepageV4Request request;
    /**
     * Stays null until the first homepage is shown. onClick, onRequestError and onRequestComplete
     * test it to detect that nothing has loaded.
     */
    HomepageV4Response response;
    /**
     * The PayCardView among the current floors, looked up again on every showHomepage; it is null
     * when no floor of that type exists.
     */
    private PayCardView permissionView;

    /**
     * The field is set before binding, so the bound data and later handlers all see the same
     * response.
     */
    private void showHomepage(HomepageV4Response response) {
        this.response = response;
        binding.setHomepage(this.response);
        showTopics(response.getNewTopicList());
        // The floors are rebuilt first, so the lookups below find only the views created from this
        // response.
        FloorViewUtils.addFloors(getActivity(), response.getOverlyList(), binding.floorWrap, true, true);

        FloorFunctionGridView functionGridView = FloorViewUtils.findChildView(binding.floorWrap, FloorFunctionGridView.class);
        if (functionGridView!=null){
            functionGridView.setFunctionGridViewClickListener(new FloorFunctionGridView.FunctionGridClickListener() {
                @Override
                public void onMoreClick() {
                    enterPersonalHome();
                }
            });
        }

        permissionView = FloorViewUtils.findChildView(binding.floorWrap, PayCardView.class);
        if (permissionView != null) {
            // The pay card calls back here to ask for the camera. The request uses code 101,
            // returns false at once, and the outcome arrives in onRequestPermissionsResult.
            permissionView.setPermissionRequester(new CameraPermissionCallback() {
                @Override
                public boolean requestCamera() {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                    return false;
                }
            });
        }
        // The status is the pay card's open-pay flag, or null when there is no pay card floor.
        binding.setStatus((permissionView == null) ? null : permissionView.getOpenPayFlag());
        binding.loadingMaskView.hide();
    }

    private void showTopics(List<TopicVO> topics) {
        // A null or empty list hides both the topic list and its header tip.
        if (topics == null || topics.size() == 0) {
            binding.newTopicList.setVisibility(View.GONE);
            binding.topicTipLayout.setVisibility(View.GONE);
        } else {
            binding.newTopicList.setVisibility(View.VISIBLE);
            binding.topicTipLayout.setVisibility(View.VISIBLE);
            TopicAdapter adapter = null;
            // The adapter and its listener are created only once; later responses just replace its
            // data.
            if (binding.newTopicList.getAdapter() == null) {
                adapter = new TopicAdapter(getActivity(), true);
                adapter.updateFooterState(2);
                binding.newTopicList.setAdapter(adapter);
                adapter.setTopicListener(new TopicAdapter.TopicAdapterListener() {

                    @Override
                    public void onDelete(TopicVO topic) {

                    }

                    @Override
                    public void onFollowToggle(TopicVO item) {
                        final TopicFollowRequest request = new TopicFollowRequest();
                        request.setTid(item.getId());
                        // Flips the follow state: "1" becomes "0", and any other value, null
                        // included, becomes "1".
                        request.setIs_follow("1".equals(item.getIs_follow()) ? "0" : "1");
                        // onResponse handles the reply in its TopicFollowRequest branch, which
                        // dismisses the loading view and updates the adapter using the tid and new
                        // flag stored in this request.
                        sendRequest(request, Response.class);

                        showDefaultLoading();
                    }
                });
            } else {
                adapter = (TopicAdapter) binding.newTopicList.getAdapter();
            }
            adapter.replaceData(topics);
        }
    }

    public static HomepageV4Fragment newInstance() {
        return new HomepageV4Fragment();
    }

    private void saveSettings(HomepageV4Response homepage) {
        PayUtils.setIntervalTime(homepage.getInterval_time());
        if (StringUtils.isNotEmpty(homepage.getWait_second())) {
            // A non-numeric value falls back to 5. For example, "8" stores 8 and "abc" stores 5.
            UserPrefs.getInstance().put("WAIT_SECOND", StringUtils.parseIntOrDefault(homepage.getWait_second(), 5));
        } else {
            // An empty or missing wait value also stores the default of 5.
            UserPrefs.getInstance().put("WAIT_SECOND", 5);
        }
        UserPrefs.getInstance().put("is_trust", homepage.getIs_trust());
    }

    private HomepageV4Request createRequest() {
        final HomepageV4Request request = new HomepageV4Request();
        request.setParkscode(UserManager.getInstance().getParkscode());
        // The homepage is always requested as page 1.
        request.setPageNumber("1");
        return request;
    }


    private void bindListeners() {
        binding.loadingMaskView.setReloadListener(this);
        binding.topicMore.setOnClickListener(this);
        binding.scanQuickBtn.setOnClickListener(this);
        binding.payQuickBtn.setOnClickListener(this);
        binding.rechargeQuickBtn.setOnClickListener(this);

        binding.scrollWrap.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = binding.scrollWrap.getScrollY();
                if (permissionView!=null){
                    if ("1".equals(permissionView.getOpenPayFlag())){
                        int dampHeight = permissionView.getHeight()*2/3;
                    }
                }
            }
        });
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Homepage loads and topic follow toggles share this callback and are told apart by the
        // request type.
        if (request instanceof HomepageV4Request) {
            binding.ptr.refreshComplete();
            showHomepage((HomepageV4Response) response);
            // Reads this.response, which showHomepage has just assigned.
            saveSettings(this.response);
            // "1" posts true; any other value, including null, posts false.
            if ("1".equals(this.response.getNewMessage())) {
                EventBus.getDefault().post(new BooleanHolder(true));
            } else {
                EventBus.getDefault().post(new BooleanHolder(false));
            }
        }
        // 关注某一栏目
        else if (request instanceof TopicFollowRequest) {
            dismissLoading();
            TopicFollowRequest followRequest = (TopicFollowRequest) request;
            ((TopicAdapter) binding.newTopicList.getAdapter()).updateFollow(followRequest.getTid(), followRequest.getIs_follow());
        }
    }

    /**
     * Switches tabs only when hosted by PersonalHomePageActivity; in any other host it does
     * nothing.
     */
    private void enterPersonalHome() {
        if (getActivity() instanceof PersonalHomePageActivity) {
            ((PersonalHomePageActivity) getActivity()).selectServiceTab();
        }
    }

    private void exitPersonalHome() {
        if (getActivity() instanceof PersonalHomePageActivity) {
            ((PersonalHomePageActivity) getActivity()).selectSquareTab();
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String errorMessage) {
        super.onRequestError(request, errorCode, errorMessage);
        // Both branches stop the pull spinner. Only a failure before anything has loaded shows the
        // error mask.
        if (response == null) {
            binding.ptr.refreshComplete();
            binding.loadingMaskView.showError();
        } else {
            binding.ptr.refreshComplete();
        }
    }

    @Override
    protected void onRequestComplete(Response response) {
        super.onRequestComplete(response);
        // Draws the homepage here only while none has been shown; once showHomepage has set the
        // field, this does nothing.
        if (this.response == null && response instanceof HomepageV4Response) {
            showHomepage((HomepageV4Response) response);
        }
    }

    @Override
    public void onReload() {
        // Used by the error mask's reload and by the park switch. Pull refresh uses sendRequest
        // instead.
        this.sendPlainRequest(request, HomepageV4Response.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used to start the scanner. A result other than RESULT_OK is
        // ignored; on success the "result" extra goes to the scan router.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("result");
                ScanResultRouter.handleScanResult(getActivity(), result);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every button is blocked with a network error toast until a homepage has loaded.
        if (response == null) {
            ToastUtils.showToast(getString(R.string.error_network));
            return;
        }

        switch (v.getId()) {
            // Paired ids send a layout button and its quick button to the same action.
            case R.id.scan:
            case R.id.scan_quick_btn:
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 20);
                break;
            case R.id.pay:
            case R.id.pay_quick_btn:
                MyCardActivity.openQRCard(getActivity());
                break;
            case R.id.voucher:
            case R.id.recharge_quick_btn:
                startActivity(RechargeActivity.newIntent(getActivity()));
                break;
            case R.id.topic_more:
                exitPersonalHome();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        request = createRequest();
        binding = DataBindingUtil.inflate(inflater, R.layout.per_home_fragment_v4, container, false);
        binding.scrollWrap.setFocusableInTouchMode(true);
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Exposes this fragment to the layout's data binding.
        binding.setParkItem(this);
        bindListeners();
        binding.parkNameTv.setText(UserManager.getInstance().getUser().getParkName());
        // The pull handler sends the request, and resetScroll's autoRefresh triggers it for the
        // first load.
        binding.ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                sendRequest(request, HomepageV4Response.class);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Performs the first load: scrolls to the top, then autoRefresh fires onRefreshBegin.
        resetScroll();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * On logout, clears the WebView session cookies. createInstance must run before
     * CookieSyncManager.getInstance, which otherwise throws.
     */
    public void onEventMainThread(UserLoggedOutEvent holder) {
        Log.d("dd", "登出清除浏览器缓存");
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    /**
     * 切换园区使用
     *
     * @param event
     */
    public void onEventMainThread(StringPairHolder event) {
        // The pair carries the park code first and the park name second. The request is resent at
        // once behind the loading mask, and push registration runs again.
        request.setParkscode(event.getFirst());
        onReload();
        binding.loadingMaskView.showLoading();

        PushManager.getInstance().register();
        binding.parkNameTv.setText(event.getSecond());
    }

    /**
     * 通知重置滚动
     *
     * @param holder
     */
    public void onEventMainThread(IntHolder holder) {
        // Only the value 3 resets the scroll and refreshes; any other value is ignored.
        if (holder.getValue() == 3) {
            resetScroll();
        }
    }


    public void onEventMainThread(CardAppliedEvent holder) {
        resetScroll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101://请求相机权限结果
                // An empty result, as when the request is cancelled, does nothing.
                if (grantResults.length == 0) break;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    // The scanner is started from the activity rather than the fragment, so the
                    // code-20 result reaches the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 20);

                } else {//请求权限被拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        Toast.makeText(getActivity(), "相机权限已被禁止,请手动打开相机权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Implemented in showHomepage, where requestCamera asks for the permission with code 101 and
     * returns false.
     */
    public interface CameraPermissionCallback {
        boolean requestCamera();
    }

    /**
     * Called on view creation, on IntHolder 3 and on CardAppliedEvent. It scrolls to the top, then
     * autoRefresh fires the pull handler, which resends the homepage request.
     */
    private void resetScroll() {
        binding.scrollWrap.scrollTo(0, 0);
        binding.ptr.autoRefresh();
    }
}

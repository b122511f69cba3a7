/*
 * Shows a payment QR and bar code built from a pay token, keeps the token fresh, and polls for an
 * order made with the code. onCreate asks the server for a token. When offline, it builds a local
 * token once the code layout has been laid out. Either path ends in handleToken, which on the
 * first token starts the order poll and a two-minute token refresh on one shared Handler. Poll
 * replies go to handleOrderStatus: status "1" opens the bill detail, and status "2" asks for the
 * pay password and sends a signed pay request whose reply also opens the bill detail. The paying
 * flag blocks polling and order handling while a password payment is pending.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayHomeBinding;
import cn.telvobex.feparks.model.holder.CardAppliedEvent;
import cn.telvobex.feparks.model.holder.OrderPaidEvent;
import cn.telvobex.feparks.model.protocol.PayByPwdRightRequest;
import cn.telvobex.feparks.model.protocol.PayByPwdRightResponse;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenRequest;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenResponse;
import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.PasswordDialog;
import cn.telvobex.support.view.ShowCodeView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

@ActivityConfig(needLogin = true, needCard = true, needPayPassword = true)
public class ShowQRCardActivity extends BaseActivity {
    private PayHomeBinding binding;
    private ShowCodeView codeView;

    /**
     * Stays false until the first token is shown. handleToken starts the timers only while it is
     * false, showQrCode flips views only once it is true, and onResume restarts the timers only
     * when it is true.
     */
    private boolean hasToken = false;
    /**
     * Set when a status "2" order asks for the password. It is cleared by the pay reply, a
     * non-password pay failure or a dialog cancel. While it is set, queryUnCheckOrder sends
     * nothing and handleOrderStatus ignores replies.
     */
    private boolean paying = false;

    private Handler handler;
    private Runnable tokenRefreshTask;
    private Runnable queryOrderTask;
    /**
     * Last order taken from a poll. The pay request reads its id and the dialog its fee, and the
     * pay reply overwrites its order id and advert data before the bill detail opens.
     */
    private QueryUnCheckOrderResponse unCheckOrder;
    /**
     * Time of the last showQrCode call. onResume compares it with 120 * 1000, so it is in the same
     * unit as DateUtils.now(), milliseconds.
     */
    private long lastTokenTime;
    /**
     * Poll interval: the WAIT_SECOND preference in seconds times 1000, so the default of 5 gives
     * 5000 ms.
     */
    private int waitMillis;

    public ShowQRCardActivity() {
        // The no-arg Handler binds to the looper of the thread that builds the activity. The tasks
        // it runs call activity methods and touch views from that thread.
        handler = new Handler();
        tokenRefreshTask = new TokenRefreshTask(this);
        queryOrderTask = new QueryOrderTask(this);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ShowQRCardActivity.class);
    }

    private void setListeners() {
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                // Reloading from the mask simply retries the server token request.
                requestPayToken();
            }
        });
        binding.rechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RechargeActivity.newIntent(ShowQRCardActivity.this));
            }
        });
    }

    public void close(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_show_qr_card);
        // FLAG_SECURE keeps the payment code out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        waitMillis = UserPrefs.getInstance().get("WAIT_SECOND", 5) * 1000;
        setListeners();
        if (SystemHelper.isNetworkConnected(this)) {
            requestPayToken();
        } else {
            // Offline, the local token is drawn only after codeLayout's first global layout. The
            // listener removes itself so it runs just once.
            binding.codeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = binding.codeLayout.getViewTreeObserver();
                    obs.removeGlobalOnLayoutListener(this);
                    useLocalToken();
                }
            });
        }

        binding.flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        binding.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_out));
        // Registers for OrderPaidEvent, which triggers an immediate poll, and CardAppliedEvent,
        // which closes the screen.
        EventBus.getDefault().register(this);

        binding.rechargeTv.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the token refresh is removed here, because onPause has already removed the order
        // poll.
        cancelTokenRefresh();
    }

    public void onEventMainThread(OrderPaidEvent event) {
        // An external paid event polls at once, outside the timer. The poll is skipped if a
        // payment is already in progress.
        queryUnCheckOrder();
    }

    public void onEventMainThread(CardAppliedEvent event) {
        finish();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        if (request instanceof GetPayTokenRequest) {
            // A failed server token falls back to a locally generated one, so a code is still
            // shown.
            useLocalToken();
            if (hasToken) {
            }
        } else if (request instanceof PayByPwdRightRequest) {
            handlePayFailure(errorCode, errorMessage);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelQueryOrder();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request instanceof GetPayTokenRequest) {
            handleToken((GetPayTokenResponse) response);
        } else if (request instanceof PayByPwdRightRequest) {
            // Cleared before the bill detail opens, so later polls are no longer blocked.
            paying = false;
            PayByPwdRightResponse payRsp = (PayByPwdRightResponse) response;
            unCheckOrder.setOrder_id(payRsp.getOrder_id());
            unCheckOrder.setAdvert_data(payRsp.getAdvert_data());
            openBillDetail(unCheckOrder);
        } else if (request instanceof QueryUnCheckOrderRequest) {
            handleOrderStatus((QueryUnCheckOrderResponse) response);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasToken) {
            // Restarts the poll removed in onPause. The token refresh is not cancelled on pause,
            // but if the code is older than two minutes it is refreshed now and the timer is
            // reset. For example, a code shown at t and resumed at t + 150000 ms is refreshed.
            scheduleQueryOrder();

            long currentTime = DateUtils.now();
            if (currentTime - lastTokenTime > 120 * 1000) {
                restartTokenRefresh();
                requestPayToken();
            }
        }
    }

    private void handleToken(GetPayTokenResponse tokenRsp) {
        // Only the first token starts the timers and hides the mask. Later tokens just redraw the
        // code.
        if (!hasToken) {
            scheduleQueryOrder();
            scheduleTokenRefresh();
            binding.loadingMaskView.hide();
        }
        showQrCode(tokenRsp.getAccess_token());
        // With no balance, the amount and the recharge button become INVISIBLE, which keeps their
        // layout space.
        if (StringUtils.isEmpty(tokenRsp.getBalance())) {
            binding.amountLayout.setVisibility(View.INVISIBLE);
            binding.rechargeTv.setVisibility(View.INVISIBLE);
        } else {
            binding.amountLayout.setVisibility(View.VISIBLE);
            binding.rechargeTv.setVisibility(View.VISIBLE);
            binding.setAmount(tokenRsp.getBalance());
        }
        hasToken = true;
    }

    private void handleOrderStatus(QueryUnCheckOrderResponse orderRsp) {
        // A reply lacking an order id or status, or one arriving while a payment is pending, is
        // ignored. Otherwise the order is stored and the phone vibrates.
        if (StringUtils.isEmpty(orderRsp.getOrder_id()) || StringUtils.isEmpty(orderRsp.getStatus()) || paying) {
            return;
        }

        unCheckOrder = orderRsp;
        SystemHelper.vibrateDefault();
        if ("1".equals(orderRsp.getStatus())) {
            openBillDetail(orderRsp);
        } else if ("2".equals(orderRsp.getStatus())) {
            paying = true;
            showPasswordDialog();
        }
    }

    private void showQrCode(String sourceText) {
        // The timestamp is taken even when the token is empty, so onResume will not refetch
        // sooner.
        lastTokenTime = DateUtils.now();
        // Full screen brightness is set for scanning.
        SystemHelper.setScreenBrightness(this, 1.0f);
        if (StringUtils.isEmpty(sourceText)) {
            Toast.makeText(ShowQRCardActivity.this, "支付码为空，退出再重来一次吧", Toast.LENGTH_SHORT).show();
        } else {
            // Draws into the view not on screen, then showNext animates it in. The first code goes
            // into codeView1 without flipping. The rectangles of codeView1 are used for both
            // views.
            switchCodeView();
            codeView.showCode(sourceText, binding.codeView1.getQrImageRect(), binding.codeView1.getBarImageRect());
            if (hasToken) {
                binding.flipper.showNext();
            }
        }
    }

    private void handlePayFailure(String errorCode, String errorMessage) {
        hiddenLoadingDialog();
        // A wrong password shows the server message and reopens the dialog with paying still set.
        // Any other error ends the payment.
        if (Response.ERROR_PAY_PASSWORD.equals(errorCode)) {
            ToastUtils.showToast(errorMessage);
            showPasswordDialog();
        } else {
            paying = false;
            ToastUtils.showToastWithFallback(errorMessage, "支付失败了");
        }
    }

    private void requestPayToken() {
        GetPayTokenRequest tokenReq = new GetPayTokenRequest();
        tokenReq.setNonce_str(PayUtils.randomCode());
        // The random nonce is set before signing so that it is covered by the signature, which is
        // keyed with the decrypted user id.
        tokenReq.setSign(PayUtils.signObject(tokenReq, PayUtils.getDecryptedUserId()));
        request4HttpsNoLeak(tokenReq, GetPayTokenResponse.class);
    }

    private void openBillDetail(QueryUnCheckOrderResponse rsp) {
        // The code screen closes once the bill detail opens, which also removes its pending tasks
        // through onPause and onDestroy.
        startActivity(BillDetailActivity.newIntentWithQrEntry(this, PayUtils.toPayMessage(rsp), true));
        finish();
    }

    private void requestPayByPassword(String password) {
        PayByPwdRightRequest payPwdReq = new PayByPwdRightRequest();
        payPwdReq.setMember_id(PayUtils.getStoredUserId());
        payPwdReq.setOrder_id(unCheckOrder.getOrder_id());
        payPwdReq.setNonce_str(PayUtils.randomCode());
        // The request is signed with the SHA-1 of the password as the key. The password itself is
        // not set on the request.
        payPwdReq.setSign(PayUtils.signObject(payPwdReq, HashUtil.sha1(password)));
        request4HttpsNoLeak(payPwdReq, PayByPwdRightResponse.class);
        // The loading dialog is hidden again in handlePayFailure.
        showLoadingDialog();
    }

    private void queryUnCheckOrder() {
        if (!paying) {
            request4HttpsNoLeak(new QueryUnCheckOrderRequest(), QueryUnCheckOrderResponse.class);
        }
    }

    private void useLocalToken() {
        GetPayTokenResponse tokenRsp = new GetPayTokenResponse();
        try {
            // generateSign throwing leaves hasToken false, so no timers start and only a toast is
            // shown.
            tokenRsp.setAccess_token(PayUtils.generateSign());
            handleToken(tokenRsp);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showToast("出错了-508");
        }
    }

    private void switchCodeView() {
        // Alternates the views: null gives codeView1, codeView1 gives codeView2, and codeView2
        // gives codeView1.
        if (codeView == null || codeView == binding.codeView2) {
            codeView = binding.codeView1;
        } else {
            codeView = binding.codeView2;
        }
    }

    private void showPasswordDialog() {
        PasswordDialog dialog = new PasswordDialog(this);
        dialog.setListener(new PasswordDialog.PasswordDialogListener() {
            @Override
            public void onPasswordEntered(String password) {
                requestPayByPassword(password);
            }

            @Override
            public void onCancel() {
                Log.e("Test", "onCancel-------------");
                // Cancelling the dialog clears paying, so the next poll runs again.
                paying = false;
            }
        });
        dialog.show();
        // The fee comes from the stored order and is set after the dialog is shown.
        dialog.showFee(unCheckOrder.getActual_fee());
    }

    private void scheduleTokenRefresh() {
        handler.postDelayed(tokenRefreshTask, 2 * 60 * 1000);
    }

    private void scheduleQueryOrder() {
        handler.postDelayed(queryOrderTask, waitMillis);
    }

    private void restartTokenRefresh() {
        // Removing the task first ensures only one refresh chain is queued, and the next refresh
        // comes a full two minutes from now.
        cancelTokenRefresh();
        scheduleTokenRefresh();
    }

    private void cancelTokenRefresh() {
        handler.removeCallbacks(tokenRefreshTask);
    }

    private void cancelQueryOrder() {
        handler.removeCallbacks(queryOrderTask);
    }

    /**
     * Holds the activity weakly. Each run requests a token and reposts itself, so one post yields
     * a refresh every two minutes until removeCallbacks.
     */
    static class TokenRefreshTask implements Runnable {
        private WeakReference<ShowQRCardActivity> activityRef;

        public TokenRefreshTask(ShowQRCardActivity activity) {
            this.activityRef = new WeakReference<ShowQRCardActivity>(activity);
        }

        public void run() {
            ShowQRCardActivity activity = activityRef.get();
            if (activity != null) {
                activity.requestPayToken();
                activity.handler.postDelayed(activity.tokenRefreshTask, 2 * 60 * 1000);
            }
        }
    }

    /**
     * Like TokenRefreshTask, but reposts after waitMillis, which is read on every run.
     */
    static class QueryOrderTask implements Runnable {
        private WeakReference<ShowQRCardActivity> activityRef;

        public QueryOrderTask(ShowQRCardActivity activity) {
            this.activityRef = new WeakReference<ShowQRCardActivity>(activity);
        }

        public void run() {
            ShowQRCardActivity activity = activityRef.get();
            if (activity != null) {
                activity.queryUnCheckOrder();
                activity.handler.postDelayed(activity.queryOrderTask, activity.waitMillis);
            }
        }
    }
}

/*
 * Shows an e-ticket QR code for one bus flight and lets the holder check in by scanning a device
 * code. onCreate reads the BusFlightVO and requests a QR code. onResponse draws the code, shows
 * the refresh tip and starts a timer that requests a fresh code at intervals. The scanned text, or
 * the device id from a retry dialog, goes to checkScan, which sends a signed ScanCodeCheckRequest
 * for the current eTicket. A success, or any failure other than a network error, opens
 * TicketCheckResultActivity. A DelayedEvent with value 7 closes the screen, and onDestroy stops
 * the timer.
 */
package cn.telvobex.feparks.function.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TicketQrBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.CreateFreeQrcodeRequest;
import cn.telvobex.feparks.model.protocol.bus.CreateFreeQrcodeResponse;
import cn.telvobex.feparks.model.protocol.bus.ScanCodeCheckRequest;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SignUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.view.LoadingMaskView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class ShowTicketQR4MemberActivity extends BaseActivity {

    private TicketQrBinding binding;

    private BusFlightVO ticket;
    private Disposable refreshDisposable;
    private int refreshSeconds = 120;
    /**
     * Holds the text of the last QR code shown, set in showQrcode and sent by checkScan. It stays
     * empty until the first code arrives.
     */
    private String eTicket = "";

    public static Intent newIntent(Context context, BusFlightVO ticket) {
        Intent intent = new Intent(context, ShowTicketQR4MemberActivity.class);
        intent.putExtra("PARAM_1", ticket);
        return intent;
    }

    private void requestQrcode() {
        CreateFreeQrcodeRequest request = new CreateFreeQrcodeRequest();
        // A ticket with buying_type "0" posts to BIZ_URL, and onResponse then shows the VipYl code
        // instead of the free one.
        if (isVipTicket()) {
            request.setUrl(CreateFreeQrcodeRequest.BIZ_URL);
        }
        request.setBc_id(ticket.getId());
        request(request, CreateFreeQrcodeResponse.class);
    }

    private void checkScan(String deviceId) {
        ScanCodeCheckRequest request = new ScanCodeCheckRequest();
        request.setDevice_id(deviceId);
        request.setE_ticket(eTicket);
        request.setNonce_str(PayUtils.randomCode());
        // The request id comes from the current e-ticket. onResponse clears the stored id for that
        // e-ticket after a successful check.
        request.setRequestId(ShowTicketQRMainActivity.getRequestId(eTicket));
        // Signing comes last, so the signature is computed over the request after the device id,
        // e-ticket, nonce and request id are set. The device id from SignUtils is passed as the
        // second argument.
        request.setSign(PayUtils.signObject(request, SignUtils.getDeviceId(this)));
        request(request, Response.class);
        showLoadingDialog(false, 0);
    }

    private void startRefreshTimer(String refreshSeconds) {
        // Only one timer runs at a time. While it is live, later responses do not restart it, so
        // the first valid_time fixes the period. For example, "60" ticks every 60 seconds, while
        // an unparsable value or "0" gives 120.
        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
            int interval = StringUtils.parseIntOrDefault(refreshSeconds, 120);
            if (interval == 0) {
                interval = 120;
            }
            // Observable.interval first emits after one full interval, not at once. observeOn
            // moves each tick to the main thread before requestQrcode runs.
            refreshDisposable = Observable.interval(interval, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            requestQrcode();
                        }
                    });
        }
    }

    private boolean isVipTicket() {
        return ticket != null && "0".equals(ticket.getBuying_type());
    }

    private void showQrcode(final String qrcode) {
        eTicket = qrcode;
        // eTicket is updated before the bitmap exists, so a check uses the new code even if
        // drawing fails. Encoding runs on a new thread at the image view's current width and
        // height. Errors are ignored, so the previous image stays.
        Observable.fromCallable(new Callable() {
            public Bitmap call() throws Exception {
                return com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(qrcode, binding.ticketQrImage.getWidth(),
                        binding.ticketQrImage.getHeight(), null);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        binding.ticketQrImage.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x14 is the request code used by the scan button. CaptureActivity returns the scanned
        // text in the "result" extra.
        if (requestCode == 0x14 && resultCode == Activity.RESULT_OK) {
            String code = data.getExtras().getString("result");
            checkScan(code);
        }
    }

    @Override
    public void onConfirm(int requestCode, Object deviceId) {
        super.onConfirm(requestCode, deviceId);
        // The retry dialog in onFailure passes the device id as the confirmed object, so the check
        // is resent with the same device.
        checkScan(deviceId.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticket = getIntent().getParcelableExtra("PARAM_1");
        binding = DataBindingUtil.setContentView(this, R.layout.bus_show_ticket_qr_4_member);
        setupToolbar(binding, true);
        setStatusBarColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setBackKeyColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setToolbarTitle("电子车票");
        binding.loadingMaskView.showLoading();
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                requestQrcode();
            }
        });
        requestQrcode();

        SystemHelper.setScreenBrightness(this, 1.0f);
        binding.scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowTicketQR4MemberActivity.this, CaptureActivity.class);
                intent.putExtra("Is_Filter_Key", false);
                startActivityForResult(intent, 0x14);
            }
        });
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval so requestQrcode is not called after the activity is
        // destroyed.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    public void onEventMainThread(DelayedEvent event) {
        // Only the value 7 closes this screen.
        if (event.getValue() == 7) {
            finish();
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // A QR fetch failure shows the error on the mask, which offers reload. A check failure
        // with code ERROR_NET offers a retry with the same device id. Any other code opens the result
        // page as a failure.
        if (request instanceof CreateFreeQrcodeRequest) {
            binding.loadingMaskView.showError(message);
        } else if (request instanceof ScanCodeCheckRequest) {
            if (Response.ERROR_NET.equals(errorCode)) {
                showConfirmDialog("验票失败，是否重试", 0, ((ScanCodeCheckRequest) request).getDevice_id());
            } else {
                startActivity(TicketCheckResultActivity.newIntent(this, false, message, false));
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // A QR response is picked out by its response type, and a check result by its request
        // type, because a check is parsed as a plain Response.
        if (response instanceof CreateFreeQrcodeResponse) {
            CreateFreeQrcodeResponse ticketQrResponse = (CreateFreeQrcodeResponse) response;
            binding.loadingMaskView.hide();
            // The tip reads as the formatted valid_time followed by a note that the code refreshes
            // automatically after that time.
            String tip = DateUtils.formatTime(ticketQrResponse.getValid_time()) + "后自动刷新";
            binding.refreshTip.setText(tip);
            showQrcode(isVipTicket() ? ticketQrResponse.getVipYlQrcode() : ticketQrResponse.getFreeQrcode());
            startRefreshTimer(ticketQrResponse.getValid_time());
        } else if (request instanceof ScanCodeCheckRequest) {
            // After a successful check, the stored request id for this e-ticket is dropped before
            // the success result page opens.
            ShowTicketQRMainActivity.clearRequestId(((ScanCodeCheckRequest) request).getE_ticket());
            startActivity(TicketCheckResultActivity.newIntent(this, true, response.getErrorMessage(), true));
        }
    }
}

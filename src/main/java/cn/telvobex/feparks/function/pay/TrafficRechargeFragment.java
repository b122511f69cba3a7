/*
 * Lets the user enter or pick a phone number, loads the flow packages offered for that number and
 * the fragment's business type, shows them in a three-column grid, and pays for the chosen package
 * with Alipay or WeChat. onCreateView fills in the user's own number, wires the listeners and
 * loads packages once. After that, each edit that leaves at least 11 trimmed characters starts a
 * new load. Replies and errors for a number that is no longer in the field are dropped. The pay
 * button copies the number, spec and price into static fields of TrafficMainActivity, then sends
 * an order or prepay request according to the checked radio button, and onResponse passes the
 * server's reply to the matching payment SDK. The Alipay call runs on a worker thread and returns
 * its result through PayHandler, which holds the fragment only weakly.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PhoneRechargeBinding;
import cn.telvobex.feparks.function.pay.adapter.TrafficAdapter;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.FlowPackageListRequest;
import cn.telvobex.feparks.model.protocol.pay.FlowPackageResponse;
import cn.telvobex.feparks.model.protocol.pay.GenerateFlowOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.GetFlowPrepayIdRequest;
import cn.telvobex.feparks.model.vo.PayTrafficVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.utils.AppUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as the TrafficAdapter selection listener, so grid taps replace selectedTraffic.
 */
public class TrafficRechargeFragment extends BaseFragment implements TrafficAdapter.OnTrafficSelectedListener {

    private PhoneRechargeBinding binding;
    private IWXAPI wxApi;
    private Thread payThread;
    private PayHandler handler;
    /**
     * Read from the "PRAM" argument and sent as product_type when loading packages and as
     * businessType in both payment requests.
     */
    private String businessType;
    private TrafficAdapter trafficAdapter;
    /**
     * Set to the first package on every successful list load and replaced on each grid tap; the
     * pay button reads its spec, price and code.
     */
    private PayTrafficVO selectedTraffic;//当前选择的充值流量

    public TrafficRechargeFragment() {
    }

    /**
     * The business type is stored under "PRAM", the key onCreateView reads it back from.
     */
    public static TrafficRechargeFragment newInstance(String businessType) {
        TrafficRechargeFragment fragment = new TrafficRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRAM", businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads _ID and HAS_PHONE_NUMBER from the first row of the picked-contact cursor. When the
     * flag is "1", it queries that contact's phone rows and walks them until one passes
     * StringUtils.isMobileNumber. If none passes, the last number read is returned. An empty
     * string comes back when the cursor has no rows or the contact has no phone.
     */
    private String getContactPhone(Cursor cursor) {
        int phoneColumn;
        String phoneResult = new String();
        if (cursor.moveToFirst()) {
            phoneColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
            String idResult = cursor.getString(phoneColumn);
            int phoneNumColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
            String phoneNumFlag = cursor.getString(phoneNumColumn);
            if (phoneNumFlag.equalsIgnoreCase("1")) {
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + idResult, null, null);
                // The mobile check comes before moveToNext in the loop condition, so the cursor
                // stops on the first matching number and phoneResult keeps it.
                if (phones.moveToFirst()) {
                    // 取第一个符合手机号格式的号码
                    do {
                        String phoneNumColumnName = ContactsContract.CommonDataKinds.Phone.NUMBER;
                        phoneResult = phones.getString(phones.getColumnIndex(phoneNumColumnName));
                    } while (!StringUtils.isMobileNumber(phoneResult) && phones.moveToNext());
                }
                // Only this query's cursor is closed here; the cursor passed in comes from
                // managedQuery, and the activity owns it.
                phones.close();
            }
        }
        return phoneResult;
    }

    private void setListeners() {
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are written before the request is sent, so they hold the number and
                // package as they were at tap time, even if the user edits them while the request
                // runs.
                TrafficMainActivity.rechargeDesc = binding.phoneEdt.getText().toString().trim();
                TrafficMainActivity.rechargeDate = TrafficRechargeFragment.this.selectedTraffic.getSpec();
                TrafficMainActivity.rechargeAmount = TrafficRechargeFragment.this.selectedTraffic.getPrice();
                submitRecharge();
            }

        });

        binding.contactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_contact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 101 must match the check in onActivityResult, or the picked contact
                // is ignored.
                startActivityForResultSuper(intent_contact, 101);
            }
        });

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadPackages();
            }
        });

        binding.phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fewer than 11 trimmed characters shows the error state and hides the pay
                // buttons. Every other edit, including each extra digit past 11, starts a new
                // package request, and stale replies are filtered in onResponse and
                // onRequestError.
                if (editable.toString().trim().length() < 11) {
                    showError("手机号码格式错误!");
                } else {
                    loadPackages();
                }
            }
        });
    }

    /**
     * PayTask.pay blocks until Alipay returns, so it runs on its own thread. The raw result string
     * is posted as message what=1 to handler, which was created on the main thread in
     * onCreateView, so the result is handled on the UI thread.
     */
    private void payByAlipay(final GenerateOrderResponse result) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(getActivity());
                // 调用支付接口

                String resp = payTask.pay(result.getOrderInfo(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = resp;
                handler.sendMessage(msg);
            }
        };

        payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies each field of the server's prepay reply into a PayReq and hands it to the WeChat SDK,
     * then sets WXPayEntryActivity.CURRENT_TYPE to TRAFFIC_TYPE. WeChat results do not come back
     * through PayHandler.
     */
    private void payByWeChat(GetPrepayIdResponse response) {
        PayReq req = new PayReq();
        req.appId = response.getAppid();
        req.partnerId = response.getMch_id();
        req.prepayId = response.getPrepay_id();
        req.nonceStr = response.getNonce_str();
        req.timeStamp = response.getTimestamp();
        req.packageValue = response.getPackageValue();
        req.sign = response.getSign();
        wxApi.sendReq(req);
        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.TRAFFIC_TYPE;
    }


    /**
     * A null or empty list shows the empty state and hides the buttons. Otherwise the first
     * package is preselected with status 1, the same flag TrafficAdapter toggles, and its
     * description becomes the hint. A new adapter is built on every load.
     */
    private void showTrafficList(List<PayTrafficVO> flowpackageList) {
        if (flowpackageList == null || flowpackageList.size() == 0) {
            binding.loadingMaskView.showEmpty("暂未开通!");
            binding.btnLayout.setVisibility(View.GONE);
            return;
        }
        this.selectedTraffic = flowpackageList.get(0);
        this.selectedTraffic.setStatus(1);
        binding.setHintText(this.selectedTraffic.getDesc());
        this.trafficAdapter = new TrafficAdapter(getActivity(), flowpackageList);
        binding.packageGrid.setAdapter(this.trafficAdapter);
        this.trafficAdapter.setListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.packageGrid.setLayoutManager(manager);
        binding.btnLayout.setVisibility(View.VISIBLE);
    }

    private void loadPackages() {
        // The request carries the trimmed number. onResponse compares that number against the
        // field to spot replies that have been overtaken by later edits.
        binding.loadingMaskView.showLoading();
        FlowPackageListRequest request = new FlowPackageListRequest();
        request.setMobile(binding.phoneEdt.getText().toString().trim());
        request.setProduct_type(this.businessType);
        sendRequest(request, FlowPackageResponse.class);
    }

    /**
     * Shared by the short-number check and failed package loads; it also clears the tip text set
     * from the package reply.
     */
    private void showError(String error) {
        binding.loadingMaskView.showError(error);
        binding.setTipText("");
        binding.btnLayout.setVisibility(View.GONE);
    }

    private void submitRecharge() {
        // Uses the codes from getPayType: 2 goes to Alipay, 1 to WeChat, and 0 (nothing checked)
        // only shows a toast.
        int payType = getPayType();
        if (payType == 2) {
            rechargeByAlipay();
        } else if (payType == 1) {
            rechargeByWeChat();
        } else {
            ToastUtils.showToast("请选择充值方式");
        }
    }

    private void rechargeByWeChat() {
        // When WeChat is not installed, no request is sent and no loading dialog is shown.
        if (this.wxApi.isWXAppInstalled()) {
            GetFlowPrepayIdRequest request = new GetFlowPrepayIdRequest();
            request.setBusinessType(this.businessType);
            request.setMobile(binding.phoneEdt.getText().toString());
            request.setProKey(this.selectedTraffic.getCode());
            sendRequest(request, GetPrepayIdResponse.class);
            // The dialog is dismissed in onResponse or in onRequestError.
            showDefaultLoading();
        } else {
            ToastUtils.showToast("请安装微信客户端!");
        }
    }

    private void rechargeByAlipay() {
        GenerateFlowOrderRequest request = new GenerateFlowOrderRequest();
        request.setBusinessType(this.businessType);
        request.setMobile(binding.phoneEdt.getText().toString());
        request.setProKey(this.selectedTraffic.getCode());
        sendRequest(request, GenerateOrderResponse.class);
        showDefaultLoading();
    }

    // 2：支付宝，1：微信，0：未选择
    private int getPayType() {
        // An unchecked group returns -1, which matches no case, so payType stays 0.
        int selectedId = binding.payTypeGroup.getCheckedRadioButtonId();
        int payType = 0;
        switch (selectedId) {
            case R.id.pay_type_ali:
                payType = 2;
                break;
            case R.id.pay_type_we_chat:
                payType = 1;
                break;
        }
        return payType;
    }

    @Override
    public void onTrafficSelected(PayTrafficVO traffic) {
        this.selectedTraffic = traffic;
        binding.setHintText(traffic.getDesc());
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Runs for every reply type, which closes the dialog opened by the payment requests.
        dismissLoading();
        if (response instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse prepayIdResponse = (GetPrepayIdResponse) response;
            // PayConfig.appId is taken from the server's reply before the SDK request is built.
            PayConfig.appId = prepayIdResponse.getAppid();
            payByWeChat((GetPrepayIdResponse) response);
        } else if (response instanceof GenerateOrderResponse) {
            payByAlipay((GenerateOrderResponse) response);
        } else if (response instanceof FlowPackageResponse) {
            FlowPackageListRequest pkgRequest = (FlowPackageListRequest) request;
            // Drops a reply for a number that is no longer in the field. For example, after 11
            // digits the load starts, the user changes the last digit, and the first reply arrives
            // late; its mobile no longer equals the text, so it is ignored.
            if (!(binding.phoneEdt.getText().toString().trim().equals(pkgRequest.getMobile()))) {
                return;
            }
            binding.loadingMaskView.hide();
            FlowPackageResponse pkgResponse = (FlowPackageResponse) response;
            binding.setTipText(pkgResponse.getName());
            showTrafficList(pkgResponse.getFlowpackageList());
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        // Only payment errors close the loading dialog; package errors go through the same
        // stale-number check as onResponse.
        if (request instanceof GetFlowPrepayIdRequest || request instanceof GenerateFlowOrderRequest) {
            dismissLoading();
            // Falls back to a generic retry toast when the server gives no message.
            if (StringUtils.isEmpty(message)) {
                ToastUtils.showToast("亲，充值失败了，重试下吧");
            } else {
                ToastUtils.showToast(message);
            }
        } else if (request instanceof FlowPackageListRequest) {
            FlowPackageListRequest pkgRequest = (FlowPackageListRequest) request;
            if (!(binding.phoneEdt.getText().toString().trim().equals(pkgRequest.getMobile()))) {
                return;
            }
            showError(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Test", "onActivityResult---");
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // managedQuery ties the cursor's lifetime to the activity, which is why
            // getContactPhone does not close it.
            Cursor cursor = getActivity().managedQuery(data.getData(), null, null, null, null);
            String phone = getContactPhone(cursor);
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showToast("该联系人电话号码是空的");
            } else {
                // setText fires the TextWatcher, so a picked number of 11 or more characters loads
                // packages right away.
                binding.phoneEdt.setText(phone);
                binding.phoneEdt.setSelection(binding.phoneEdt.getText().length());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_traffic_recharge, container, false);
        this.businessType = getArguments().getString("PRAM");
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        // The text is set before setListeners adds the TextWatcher, so it triggers no load; the
        // explicit loadPackages below does that.
        binding.phoneEdt.setText(UserManager.getInstance().getUserInfo().getPhone()); // 将自己的手机号放到输入框中
        binding.phoneEdt.setSelection(binding.phoneEdt.getText().length()); //将光标放到最后
        binding.setRightFlag("1");
        binding.setLeftFlag("1");

        // Must exist before any Alipay thread can post its result.
        handler = new PayHandler(this);

        setListeners();
        loadPackages();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts a running Alipay thread; PayHandler also ignores results once the fragment or
        // its activity is gone.
        if (payThread != null) {
            payThread.interrupt();
        }
    }

    /**
     * Static, with only a weak reference, so a queued payment result does not keep the fragment
     * alive.
     */
    private static class PayHandler extends Handler {

        private final WeakReference<TrafficRechargeFragment> fragmentRef;

        public PayHandler(TrafficRechargeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TrafficRechargeFragment parentHost = fragmentRef.get();
            // Drops the result if the fragment has been collected or is no longer attached to an
            // activity.
            if (parentHost == null || parentHost.getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    AliPayResult resultObj = new AliPayResult((String) msg.obj);
                    String resultInfo = resultObj.getResult();
                    Log.e("Test", "resultInfo==" + resultInfo);
                    String resultStatus = resultObj.getResultStatus();
                    Log.e("Test", "resultStatus===" + resultStatus);
                    // "9000" opens the result screen and finishes the host activity, "8000" does
                    // nothing, and "6001" shows the cancel toast. Any other status shows the error
                    // toast when Alipay is installed, or an install prompt when it is not.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        parentHost.startActivity(TrafficRechargeResultActivity.newIntent(parentHost.getActivity()));
                        parentHost.getActivity().finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(parentHost.getActivity(), R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                    } else {
                        if (AppUtils.isAlipayInstalled(parentHost.getActivity())) {
                            Toast.makeText(parentHost.getActivity(), R.string.error_pay, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(parentHost.getActivity(), "请安装支付宝客户端!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

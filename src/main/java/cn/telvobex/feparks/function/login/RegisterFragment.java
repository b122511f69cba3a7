/*
 * Runs phone verification for either registration or password reset, chosen by the "PARAM" boolean
 * argument. getVerifyCode sends a signed VerifiCodeRequest and starts a countdown on the handler.
 * submitVerifyCode validates the fields and sends a ValidateVerifiCodeRequest, and its success in
 * onResponse leads to register, a multipart upload, or resetPassword. After registration,
 * onUploadResponse requests the parks list. onResponse then picks a park, saves it to the user and
 * sends a ChangeParkRequest, and that reply posts the stored RegisterResponse as a
 * LoginResponseHolder on the EventBus. Meanwhile, the location started in onCreateView feeds the
 * handler, which asks for nearby parks; the first one found supplies the park code used by
 * register.
 */
package cn.telvobex.feparks.function.login;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginBaseBinding;
import cn.telvobex.feparks.model.holder.LoginResponseHolder;
import cn.telvobex.feparks.model.protocol.ChangeParkRequest;
import cn.telvobex.feparks.model.protocol.ChangeParkResponse;
import cn.telvobex.feparks.model.protocol.ForgetPasswordRequest;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.protocol.RegisterRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SignUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import de.greenrobot.event.EventBus;

public class RegisterFragment extends BaseFragment implements AMapLocationListener {
    /**
     * Seconds left before the code can be requested again; handler message 1000 decrements it once
     * per second.
     */
    private int countdownSeconds = 120;
    private LoginBaseBinding binding;
    public static String PHONE_NO_PARAM_KEY = "PHONE_NO_PARAM";

    public static RegisterFragment newInstance(boolean forgetPasswordMode) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        // Read back under the same "PARAM" key in onCreateView.
        args.putBoolean("PARAM", forgetPasswordMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否是忘记密码模式
     */
    private boolean forgetPasswordMode = false;
    /**
     * First entry of the nearby list from any parks-list response; register sends its code, or an
     * empty code while it is still null.
     */
    private ParkVO nearbyPark;
    /**
     * Set only for the type "0" parks request sent after registration.
     */
    private ParkVO selectedPark;
    /**
     * Held from the upload reply until the park change is confirmed, then posted as a
     * LoginResponseHolder.
     */
    private RegisterResponse registerResponse;

    /**
     * 控件初始化
     */
    private void initViews() {
        Drawable submitBackground = ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2));
        // passwordEdt acts as the submit control here: it gets the button background and its click
        // runs submitVerifyCode, while passwordEdit holds the password text.
        binding.passwordEdt.setBackgroundDrawable(submitBackground);
        Drawable countdownBackground = ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2));
        binding.countdownButton.setBackgroundDrawable(countdownBackground);
        binding.countdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerifyCode();
            }
        });
        binding.passwordEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVerifyCode();
            }
        });
    }

    /**
     * 提交验证码
     */
    private void submitVerifyCode() {

        String userName = binding.phoneEdt.getText().toString();
        String code = binding.codeEdt.getText().toString();
        String password = binding.passwordEdit.getText().toString();

        // Fields are checked in order phone, code, password, length, and only the first failure is
        // shown.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showToast("请输入手机号码！");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码！");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码！");

        } else if (password.length() < 6) {
            ToastUtils.showToast("密码必须大于6位！");
        } else {
            ValidateVerifiCodeRequest request = new ValidateVerifiCodeRequest();
            request.setPhoneNo(userName);
            request.setCode(code);
            // The type must match the one used in getVerifyCode for the same mode.
            if (forgetPasswordMode) {
                request.setType(VerifiCodeRequest.TYPE_FORGET_PASSWORD);
            } else {
                request.setType(VerifiCodeRequest.TYPE_REGISTER);
            }
            showDefaultLoading();
            // The reply reaches onResponse, which continues with register or resetPassword.
            sendRequest(request, Response.class);
        }
    }


    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * 初始化定位信息
     */
    private void initLocation() {
        /**
         * 初始化高德地图LocationClient
         */
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        /**
         * 初始化高德地图LocationClientOption
         */
        locationOption = new AMapLocationClientOption();
        // 设置高德定位的精准度,这里统一设置为高精准度
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置定位监听
        locationClient.setLocationListener(this);
    }

    /**
     * 设置高德地图定位模式、时间间隔
     */
    private void setLocationOptions() {
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否优先使用GPS定位
        locationOption.setGpsFirst(false);

        // 设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
    }

    /**
     * 开始定位
     */
    private void startLocation() {

        // Options must be filled in and applied before startLocation.
        setLocationOptions();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // Message 0 reaches the handler's default branch and does nothing.
        handler.sendEmptyMessage(0);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
        // Message 2 only logs.
        handler.sendEmptyMessage(2);
    }
    /**
     * Bound to the looper of the thread that creates the fragment; location results and countdown
     * ticks are handled here in turn, which lets them update views and send requests.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                // 定位完成
                case 1:
                    // Type "1" marks this as the nearby lookup, so onResponse only updates
                    // nearbyPark and picks no park. Location stops after the first non-null
                    // result.
                    AMapLocation location = (AMapLocation) msg.obj;
                    String result = LocationFormatter.format(location);
                    Log.e("dd", "location=====" + location + "      result=============" + result);
                    if (location != null) {
                        ParksListRequest request = new ParksListRequest();
                        request.setLng(location.getLongitude());
                        request.setLat(location.getLatitude());
                        request.setRequestType("1");
                        sendRequest(request, ParksListResponse.class);
                        stopLocation();
                    }
                    break;
                // 停止定位
                case 2:
                    Log.d("dd", "t=====");
                    break;
                // 验证码倒计时
                case 1000:
                    // Decrements before displaying, so from 119 the first tick shows 118; ticks
                    // reschedule themselves every second until 0, then the value resets to 119 and
                    // the button is re-enabled.
                    countdownSeconds--;
                    binding.countdownButton.setText(countdownSeconds + "秒后重新获取");
                    if (countdownSeconds > 0) {
                        Message newMsg = handler.obtainMessage(1000);
                        handler.sendMessageDelayed(newMsg, 1000);
                    } else {
                        countdownSeconds = 119;
                        binding.countdownButton.setEnabled(true);
                        binding.countdownButton.setText("重新获取");
                    }
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Returns the first park that matches either the fixed name or the code "bjwj", or null when
     * none does.
     */
    private ParkVO getSelectedPark(List<ParkVO> parks) {
        for (ParkVO park : parks) {
            if ("北京望京创业园".equals(park.getParksname()) || "bjwj".equals(park.getParkscode())) {
                return park;
            }
        }
        return null;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base class handles the response first.
        super.onResponse(request, response);
        if (request instanceof ParksListRequest) {
            ParksListResponse listResponse = (ParksListResponse) response;
            // Any parks-list response, of type "0" or "1", refreshes nearbyPark when its nearby
            // list is non-empty.
            if (listResponse.getNearbyParksList() != null && listResponse.getNearbyParksList().size() > 0) {
                nearbyPark = listResponse.getNearbyParksList().get(0);
            }

            ParksListRequest parksListRequest = ((ParksListRequest) request);
            // Only the type "0" request sent from onUploadResponse selects a park and switches the
            // user to it.
            if (parksListRequest != null && !"1".equals(parksListRequest.getRequestType())) {
                if (listResponse.getParksList() != null && listResponse.getParksList().size() > 0) {
                    selectedPark = getSelectedPark(listResponse.getParksList());
                    if (selectedPark != null) {
                        // The chosen park is written to the stored user and saved before the
                        // server is told about the change.
                        UserVO userVO = UserManager.getInstance().getUser();
                        userVO.setParkCode(selectedPark.getParkscode());
                        userVO.setParkId(selectedPark.getId());
                        userVO.setParkName(selectedPark.getParksname());
                        userVO.setParkLogo(selectedPark.getLogo());
                        UserManager.getInstance().saveUser(userVO);

                        ChangeParkRequest changeParkRequest = new ChangeParkRequest();
                        changeParkRequest.setParkscode(selectedPark.getParkscode());
                        sendRequest(changeParkRequest, ChangeParkResponse.class);
                    }
                }
            }
        } else if (request instanceof VerifiCodeRequest) {
            // Any response to the code request is treated as sent: its message is shown, the
            // button is disabled and the first countdown tick is scheduled one second later.
            dismissLoading();
            ToastUtils.showToast(response.getErrorMessage());
            countdownSeconds = 119;
            binding.countdownButton.setEnabled(false);
            Message msg = handler.obtainMessage(1000);
            handler.sendMessageDelayed(msg, 1000);
        } else if (request instanceof ValidateVerifiCodeRequest) {
            ValidateVerifiCodeRequest validateVerifiCodeRequest = (ValidateVerifiCodeRequest) request;
            // A validated code leads to resetPassword in reset mode, or to register otherwise,
            // both using the phone number from the request.
            if (forgetPasswordMode) {
                resetPassword(validateVerifiCodeRequest.getPhoneNo());
            } else {
                register(validateVerifiCodeRequest.getPhoneNo());
            }
        } else if (request instanceof ForgetPasswordRequest) {
            // A reset reply shows the server message and closes the screen.
            dismissLoading();
            ToastUtils.showToast(response.getErrorMessage());
            getActivity().finish();
        } else if (request instanceof ChangeParkRequest) {
            ChangeParkResponse changeParkResponse = (ChangeParkResponse) response;
            UserManager.getInstance().saveShowChangeFlag(changeParkResponse.getIsShowChange());
            // The holder is posted only if a registration reply was kept, and LoginFragment's
            // onEventMainThread receives it.
            if (registerResponse != null) {
                EventBus.getDefault().post(new LoginResponseHolder(registerResponse));
            }
        }
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        dismissLoading();

        // Cast to RegisterResponse; when the reply lists parks, the first one is renamed to the
        // fixed name and code that getSelectedPark looks for.
        registerResponse = (RegisterResponse) response;
        if (registerResponse != null && registerResponse.getParksList() != null && registerResponse.getParksList().size() > 0) {
            registerResponse.getParksList().get(0).setParksname("北京望京创业园");
            registerResponse.getParksList().get(0).setParkscode("bjwj");
        }

        RegisterRequest registerRequest = (RegisterRequest) request.getRequestContent();
        // Type "0" makes onResponse pick a park and send ChangeParkRequest.
        ParksListRequest parksListRequest = new ParksListRequest();
        parksListRequest.setRequestType("0");
        sendRequest(parksListRequest, ParksListResponse.class);
    }

    @Override
    protected void onAttachmentUpdated(FileRequest request, AttachmentUpdateResponse response) {
        // Puts the uploaded attachment's id on the pending RegisterRequest as its header icon.
        RegisterRequest updateInfoRequest = (RegisterRequest) request.getRequestContent();
        updateInfoRequest.setHeaderIcon(response.getId());
    }

    /**
     * 注册
     */
    public void register(String userName) {
        FileRequest request = new FileRequest();
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setUsername(userName);
        // Hashed as SHA-1 of phone number followed by password, the same scheme LoginFragment
        // uses, so a later login with the same phone and password sends the same value.
        registerRequest.setPassword(HashUtil.sha1(userName + binding.passwordEdit.getText().toString()));
        registerRequest.setPhone(userName);
        registerRequest.setNickname("");
        // An empty park code is sent when location has not yet found a nearby park with a code.
        registerRequest.setParkscode(nearbyPark != null && StringUtils.isNotEmpty(nearbyPark.getParkscode()) ? nearbyPark.getParkscode() : "");
        request.setRequestContent(registerRequest);

        // The reply arrives in onUploadResponse.
        uploadFile(request, RegisterResponse.class);
        showDefaultLoading();
    }


    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        String userName = binding.phoneEdt.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showToast("亲，请先输入手机号码哦！");
        } else {
            // Moves focus to the code field for entry.
            binding.codeEdt.setFocusable(true);
            binding.codeEdt.setFocusableInTouchMode(true);
            binding.codeEdt.requestFocus();
            VerifiCodeRequest request = new VerifiCodeRequest();
            request.setPhoneNo(userName);
            request.setType(forgetPasswordMode ? VerifiCodeRequest.TYPE_FORGET_PASSWORD : VerifiCodeRequest.TYPE_REGISTER);
            // The nonce and other fields are set before signing, so SignUtils.sign sees them all.
            request.setNonce_str(PayUtils.randomCode());
            request.setSign(SignUtils.sign(getActivity(), request));
            showDefaultLoading();
            sendRequest(request, Response.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false);
        // Assumes the fragment was created through newInstance, which always sets arguments.
        forgetPasswordMode = getArguments().getBoolean("PARAM");
        initViews();
        initLocation();
        // Location starts with the view, so the nearby park lookup runs while the user fills in
        // the form.
        startLocation();
        return binding.getRoot();
    }

    /**
     * 销毁定位
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check guards against onDestroy before initLocation has run.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        // Drops pending countdown ticks and location messages so none of them run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 定位监听回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Non-null results are handed to the handler as message 1; null results are only logged.
        if (aMapLocation != null) {
            Message msg = handler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            handler.sendMessage(msg);
        } else {
            Log.e("AmapError", "location Error, location is null");
        }
    }

    public void resetPassword(String userName) {
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        String password = binding.passwordEdit.getText().toString();
        // The phone sent comes from the field, while the hash uses the validated userName; the two
        // match unless the field was edited after validation.
        request.setPhoneNo(binding.phoneEdt.getText().toString());
        request.setNewPassword(HashUtil.sha1(userName + password));
        sendRequest(request, Response.class);
    }
}

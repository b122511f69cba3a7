/*
 * Completes sign-up for the phone number passed in the intent: password, optional avatar and a
 * park, sent as one multipart upload. On create it starts an AMap location fix. onLocationChanged
 * hands the fix to locationHandler, which sends a ParksListRequest with the coordinates and stops
 * locating. The first nearby park returned is shown as selected. A pick from ParkListActivity also
 * sets selectedPark, and whichever arrives last is kept. doNext wraps a RegisterRequest in a
 * FileRequest, adding the picked avatar when there is one. onUploadUrlReturn stores the uploaded
 * file id on the wrapped request, and onUploadResponse posts the result on EventBus, opens the
 * park list and closes this screen.
 */
package cn.telvobex.feparks.function.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RegisterInfoBinding;
import cn.telvobex.feparks.model.holder.LoginResponseHolder;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.protocol.RegisterRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.gallery.PhotoPickHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.BitmapUtils;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements PhotoPickHelper.PhotosCallback, AMapLocationListener {

    /**
     * Intent extra key under which newIntent stores the phone number that onCreate reads back.
     */
    public static String EXTRA_PHONE_NO = "PHONE_NO_PARAM";
    public static Intent newIntent(Context context, String phoneNo) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_PHONE_NO,phoneNo);
        return intent;
    }


    private RegisterInfoBinding binding;
    /**
     * Read from the intent in onCreate. It is used as username, as phone and as the prefix of the
     * password hash, and it is null if the extra was not supplied.
     */
    private String phoneNo;
    private PhotoPickHelper photoPicker;

    /**
     * Null until a photo is picked. When set, doNext attaches that file to the upload.
     */
    private String headerIconPath;
    private ParkVO selectedPark;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption=null;
    /**
     * Overrides dispatchMessage, so messages skip handleMessage entirely. what=1 carries an
     * AMapLocation, what=2 only logs, and the what=0 sent by startLocation falls through to
     * default.
     */
    Handler locationHandler =new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case 1://获取到了值

                    AMapLocation location =(AMapLocation) msg.obj;
                    String result=LocationFormatter.format(location);
                    Log.e("dd", "location=====" +location+ "      result=============" + result);
                    // A fix triggers a single park lookup of request type "1", and locating then
                    // stops so the one-second interval updates do not keep sending lookups.
                    if(location !=null) {
                        ParksListRequest request = new ParksListRequest();
                        request.setLng(location.getLongitude());
                        request.setLat(location.getLatitude());
                        request.setRequestType("1");
                        request(request, ParksListResponse.class);

                        stopLocation();
                    }
                    break;
                case 2://stop
                    Log.d("dd", "t=====");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Must run before startLocation, which uses locationClient and locationOption and would fail
     * on null.
     */
    private void initLocationClient(){
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(this);
    }


    private void configureLocationOption(){
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置不优先使用GPS
        locationOption.setGpsFirst(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
    }


    // 启动定位
    private void startLocation(){
        // Options are applied to the client before startLocation so the first fix already uses
        // them.
        configureLocationOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        locationHandler.sendEmptyMessage(0);

    }
    /**
     * Stops updates and posts what=2, which the handler only logs.
     */
    public void stopLocation(){
         locationClient.stopLocation();
        locationHandler.sendEmptyMessage(2);

    }

    @Override
    public void onPhotosSelected(List<String> photos) {
        // The picker runs in single mode, so only the first path is used. The path is stored
        // before the bitmap loads, so a load error still leaves it set for upload. An empty list
        // throws and keeps the earlier path.
        try {
            headerIconPath=photos.get(0);
            Bitmap bitmap = BitmapUtils.loadBitmapFromPath(photos.get(0));
            binding.headImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close(View v){
        finish();
    }

    /**
     * 注册
     * @param v
     */
    public void doNext(View v){
        // getPasswordError returns null when the two entries are acceptable. A non-null value is
        // shown and nothing is sent.
        String passwordError = StringUtils.getPasswordError(binding.passwordEt.getText().toString(), binding.password2Et.getText().toString());
        if (passwordError != null) {
            Toast.makeText(this,passwordError,Toast.LENGTH_SHORT).show();
        }else{
            FileRequest filesRequest = new FileRequest();

            // The avatar is optional. Without a picked photo the FileRequest carries only the
            // registration content.
            if (headerIconPath!=null) {
                FileRequestContent fileRequestContent = new FileRequestContent();
                List<String> files = new ArrayList<>();
                files.add(headerIconPath);
                fileRequestContent.setFiles(files);
                filesRequest.setFileContent(fileRequestContent);
            }

            RegisterRequest request = new RegisterRequest();
            request.setUsername(phoneNo);
            // The password goes as SHA-1 of phone number plus password, the same order
            // ResetPasswordActivity uses, so phone p and password w give sha1(p + w).
            request.setPassword(HashUtil.sha1(phoneNo + binding.passwordEt.getText().toString()));
            request.setPhone(phoneNo);
            request.setNickname("");
            // Sends an empty park code when no park is selected or the selected park has none.
            request.setParkscode(selectedPark != null && StringUtils.isNotEmpty(selectedPark.getParkscode())
                    ? selectedPark.getParkscode() :"");
            filesRequest.setRequestContent(request);

            // The reply comes to onUploadResponse; onUploadUrlReturn handles the uploaded file id.
            upload(filesRequest, RegisterResponse.class);
            showLoadingDialog();
        }
    }

    /**
     * 选择园区
     * @param v
     */
    public void toParkList(View v){
        // Opens the park list in the mode flagged true; its result returns through
        // onActivityResult with REQUEST_CODE.
        startActivityForResult(ParkListActivity.newIntent(this,true), ParkListActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Park-list results are handled here. Every other request code is forwarded to
        // photoPicker, which calls onPhotosSelected.
        if (requestCode == ParkListActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK replaces the selection, so cancelling keeps the previous or
                // location-based park.
                selectedPark = data.getParcelableExtra(ParkListActivity.EXTRA_PARK);
                binding.parkNameTv.setText(selectedPark.getParksname());
                binding.parkNameTv.setTextColor(getResources().getColor(R.color.primary_text));
            }
        }else {
            photoPicker.onActivityResult(requestCode, resultCode, data, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The phone number is read before the layout is bound. It stays fixed for the life of the
        // screen.
        phoneNo = getIntent().getStringExtra(EXTRA_PHONE_NO);
        binding = DataBindingUtil.setContentView(this, R.layout.register_user_info);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Returning true for a hardware Enter key event consumes it. IME actions, whose event is
        // null, are not consumed.
        binding.userNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 拦截回车键
                return event!=null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER;
            }
        });

        photoPicker = new PhotoPickHelper(this);
        photoPicker.setPhotoListener(this);
        // Single-photo mode with cropping, so onPhotosSelected expects one path.
        photoPicker.setSingleModeAndCrop(true,true);

        // The client must be initialised before startLocation uses it.
        initLocationClient();
        startLocation();
    }

    public void takePhoto(View v){
        photoPicker.pickSinglePhoto();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending location messages are cleared so none sends a park request after destruction.
        // The client is then destroyed and nulled.
        locationHandler.removeCallbacksAndMessages(null);
        if (locationClient!=null) {
            locationClient.onDestroy();
            locationClient=null;
            locationOption=null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        //定位成功后回调信息
        if (location != null) {
            // The fix is handed to locationHandler as what=1, so the park request and stopLocation
            // run on the handler's thread.
            Message msg = locationHandler.obtainMessage();
            msg.obj = location;
            msg.what=1;
            locationHandler.sendMessage(msg);
        } else {
            Log.e("AmapError", "location Error, location is null");
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof ParksListRequest) {
            ParksListResponse parksResponse = (ParksListResponse) response;
            // With a null or empty list the current selection and label stay unchanged.
            if (parksResponse.getNearbyParksList() != null && parksResponse.getNearbyParksList().size() > 0) {
                selectedPark = parksResponse.getNearbyParksList().get(0);
                binding.parkNameTv.setText(selectedPark.getParksname());
                binding.parkNameTv.setTextColor(getResources().getColor(R.color.primary_text));
            }
        }
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        hiddenLoadingDialog();

        // The cast holds because doNext uploads with RegisterResponse.class.
        RegisterResponse registerResponse = (RegisterResponse) response;

        RegisterRequest registerRequest = (RegisterRequest) request.getRequestContent();

        // Posts the registration result, wrapped in LoginResponseHolder, to subscribers on the
        // default EventBus.
        EventBus.getDefault().post(new LoginResponseHolder(registerResponse));

        // Opens the park list in the mode flagged false so the new user can choose parks to
        // follow, then finishes this screen.
        startActivity(ParkListActivity.newIntent(this,false));
        ToastUtils.showToast("注册成功，请选择关注的园区");

        finish();
    }

    @Override
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse response) {
        RegisterRequest registerRequest = (RegisterRequest) request.getRequestContent();
        // Stores the uploaded avatar's id as the header icon on the RegisterRequest that this
        // FileRequest wraps.
        registerRequest.setHeaderIcon(response.getId());
    }

}

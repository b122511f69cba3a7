/*
 * Talks to the door service over HTTP through a shared OkHttp client, using the stored door_url
 * preference as the base address or a built-in default host when none is stored. The expected
 * order is connect first, which posts the login JSON and yields a client id, then fetchDevices
 * with that id, which downloads the user's devices and flattens every reader into a DeviceBean.
 * Both calls are asynchronous through enqueue, and their callbacks are invoked directly from
 * OkHttp's callback thread.
 */
package cn.telvobex.feparks.function.door.client;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.os.Handler;

import cn.telvobex.feparks.model.protocol.door.DevResponse;
import cn.telvobex.feparks.model.protocol.door.DevVO;
import cn.telvobex.feparks.model.protocol.door.LoginResponse;
import cn.telvobex.feparks.model.protocol.door.ReaderVO;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Loads the user's door readers and trades a door login for a client id. Results come only through the
 * callbacks, never as return values.
 */
public class DoorSdkClient {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile DoorSdkClient instance;
    private OkHttpClient client;
    private Handler mainHandler;


    public DoorSdkClient(Context context) {


        // Connect, read and write each time out after 10 seconds, after which onFailure reports a
        // network error.
        client = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).build();

        mainHandler=new Handler(context.getMainLooper());
    }

    /**
     * Only the first call's context is used, and only its application context is kept, so the
     * singleton holds no Activity. Later calls ignore their argument.
     */
    public static DoorSdkClient getInstance(Context context){

        if(instance==null) {
            synchronized (DoorSdkClient.class) {
                if (instance == null) {
                    instance = new DoorSdkClient(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public void fetchDevices(String clientId, DeviceListCallback callback) {

        // For client id "abc" this yields the base address followed by
        // "/doormaster/users/userinfo/rid?client_id=abc". The id is appended without URL encoding.
        String Url=UserPrefs.getInstance().get("door_url", "https://www.doormaster.me:9099")+"/doormaster/users/userinfo/rid?client_id="+clientId;
        Request request = new Request.Builder().url(Url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback may be null, in which case failures are dropped silently.
                if(callback!=null){
                    callback.onError("网络请求失败。");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //网络请求成功，处理结果
                String result = response.body().string();

                // The HTTP status is not checked here. If the data list is null or empty, neither
                // callback method is called.
                DevResponse devResponse= JsonUtils.fromJson(result, DevResponse.class);
                if(devResponse.getData()!=null&&devResponse.getData().size()!=0){
                    List<DevVO> devList_all=devResponse.getData();
                    ArrayList<DeviceBean> alldevices=new ArrayList<DeviceBean>();
                    for(DevVO dev:devList_all){
                        List<ReaderVO> readList=dev.getReader();
                        // Each reader becomes its own DeviceBean, so a device with three readers
                        // gives three beans, all carrying that device's show name.
                        for(ReaderVO reader:readList){
                            DeviceBean devBean=new DeviceBean();
                            devBean.setDevSn(reader.getReader_sn());
                            // The MAC is upper-cased, for example "aa:bb" becomes "AA:BB".
                            devBean.setDevMac(reader.getReader_mac().toUpperCase());//大写
                            devBean.setDevType(reader.getDev_type());
                            devBean.seteKey(reader.getEkey());
                            devBean.setPrivilege(reader.getPrivilege());
                            devBean.setOpenType(reader.getOpen_type());
                            devBean.setVerified(reader.getVerified());
                            devBean.setStartDate(reader.getStart_date());
                            devBean.setEndDate(reader.getEnd_date());
                            devBean.setUseCount(reader.getUse_count());
                            devBean.setShowname(dev.getShow_name());
                            alldevices.add(devBean);
                        }
                    }

                    if(callback!=null){
                        callback.onDevicesLoaded(alldevices);
                    }
                }

            }
        });


    }

    /**
     * The login JSON (user name and password) is sent as-is as the request body.
     */
    public void connect(String loginJson,LoginResultCallback callback) throws IOException {

        // The body is sent with the JSON media type and a UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loginJson);

        Request request=new Request.Builder()
                .url(UserPrefs.getInstance().get("door_url", "https://www.doormaster.me:9099")+"/doormaster/connection")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callback!=null){
                    callback.onError("网络请求失败。");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // On a non-success response processing ends here, and only onError runs.
                if(!response.isSuccessful()){
                    // The response is closed before returning so that its connection is released.
                    response.close();
                    if(callback!=null){
                        callback.onError("Unexpected code " + response);
                    }
                    return;
                }
                if(callback!=null){

                    // string() reads the whole body and closes it.
                    String result = response.body().string();
                    LoginResponse loginResponse=JsonUtils.fromJson(result, LoginResponse.class);
                    // A ret of 0 counts as success. Any other value is reported as a wrong user
                    // name or password.
                    if(loginResponse.getRet()==0){
                        callback.onSuccess(loginResponse.getData().getClient_id());
                    }else{
                        callback.onError("用户名或密码不正确。");

                    }
                }else{
                    // With no callback, the body is not read and is only closed.
                    response.close();
                }

            }
        });


    }



    /**
     * onDevicesLoaded gets the flattened reader list, and onError gets a display message.
     */
    public interface DeviceListCallback {
        void onDevicesLoaded(ArrayList<DeviceBean> devices);

        void onError(String message);
    }

    /**
     * onSuccess receives the client id that fetchDevices needs.
     */
    public interface LoginResultCallback{

        void onSuccess(String clientId);

        void onError(String message);

    }


}

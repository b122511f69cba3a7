/*
 * Lists door-access devices and lets the user open nearby ones. On create it asks the server for
 * the door account; onResponse then either shows the list cached from an earlier login by the same
 * user, or logs in through DoorManager and fetches the list. Once a list is shown, refreshDoorList
 * asks for location permission and starts a 3-second timer that runs Bluetooth scans through
 * loadDevices. Scan results reorder the list and redisplay it. onPause stops the timer and
 * onResume restarts it, while pull-to-refresh repeats the login.
 */
package cn.telvobex.feparks.function.door;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DoorListBinding;
import cn.telvobex.feparks.function.door.adapter.DoorAdapter;
import cn.telvobex.feparks.model.protocol.door.GetDoorInfoRequest;
import cn.telvobex.feparks.model.protocol.door.GetDoorInfoResponse;
import cn.telvobex.feparks.model.vo.door.DoorDev;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preferences.ObjectStore;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoorListActivity extends BaseActivity {

    /**
     * Request code sent with the system prompt that asks the user to turn Bluetooth on.
     */
    private static int requestEnableBluetoothCode = 100;

    DoorListBinding binding;
    private DoorAdapter adapter;
    DoorManager doorManager;
    /**
     * Non-null while the periodic scan timer runs. refreshDoorList checks it so that a second
     * timer is not started, and onPause disposes and clears it.
     */
    Disposable scanSubscription;
    /**
     * Set by onPause only when a timer was running, so onResume restarts scanning only if it had
     * been active.
     */
    private boolean scanPaused;

    /**
     * The devices currently shown, taken from the cache, a login fetch or a scan result before
     * refreshDoorList runs.
     */
    private ArrayList<DoorDev> devices;

    /**
     * Door account credentials read from GetDoorInfoResponse in onResponse and used by login.
     */
    private String username;
    private String password;

    public static Intent createIntent(Context context) {
        return new Intent(context, DoorListActivity.class);
    }

    /**
     * Returns true only when a permission request was just issued, which happens on API 23 and
     * above when either location permission is missing. The caller then waits for
     * onRequestPermissionsResult instead of scanning now. Below API 23 it always returns false.
     */
    private boolean requestLocationPermission() {
        boolean requestPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ToastUtils.showToast("需要权限");
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
                requestPermission = true;
            }
        }
        return requestPermission;
    }

    private void startScan() {
        Log.d("dd", "开始执行定时任务");
        // The first value is emitted 3 seconds after subscribing and then every 3 seconds. Each
        // tick runs loadDevices on the io scheduler, not on the UI thread.
        scanSubscription = Flowable.interval(3L, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        Log.e("dd", "执行扫描：" + aLong);
                        loadDevices();
                    }
                });
    }

    /**
     * Shows the devices if any, scrolls to the top and hides the loading mask. It then starts the
     * scan timer unless a permission request is pending or a timer already exists. Scan results
     * call back into this method, and the scanSubscription check keeps it to a single timer.
     */
    private void refreshDoorList() {
        if (devices != null) {
            adapter.replaceData(devices);
            binding.doorList.scrollTo(0, 0);
            binding.loadingMask.hide();
        }
        if (!requestLocationPermission() &&
                scanSubscription == null) {
            startScan();
        }
    }

    private void loadDevices() {
        // While Bluetooth is off, each tick launches the system enable prompt instead of scanning,
        // and the timer keeps firing.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, requestEnableBluetoothCode);
        } else {
            if (devices != null && devices.size() >= 0) {
                // When the manager has no device list, onNoDevices disposes the timer but leaves
                // the field non-null. refreshDoorList therefore starts no new timer until onPause
                // clears the field.
                doorManager.scanNearbyDevices(new DoorManager.ScanCallback() {
                    @Override
                    public void onNoDevices() {
                        if (scanSubscription != null) {
                            scanSubscription.dispose();
                        }
                    }

                    @Override
                    public void onDevicesFound(final List<DoorDev> foundNearByDev) {
                        // Scan results arrive off the UI thread, so updating devices and the
                        // adapter is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DoorListActivity.this.devices = (ArrayList<DoorDev>) foundNearByDev;
                                refreshDoorList();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Clears the remembered user name and the cached device list before logging in, so a failed
     * login leaves no stale cache behind. The name is saved again only on success, after which the
     * devices are fetched. Both fetch outcomes are posted to the UI thread.
     */
    private void login() {
        //开始登录
        UserPrefs.getInstance().put("door_user_name", "");
        UserPrefs.getInstance().put("door_user_pwd", "");
        ObjectStore.putObject("door_dev_list", null);
        doorManager.login(username, password, new DoorManager.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                // onResponse later compares this stored name with the account's name to decide
                // whether the cached list belongs to the same user.
                UserPrefs.getInstance().put("door_user_name", username);
                doorManager.fetchDevices(new DoorManager.DevicesCallback() {
                    @Override
                    public void onDevicesLoaded(final List<DoorDev> loadedDevices) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DoorListActivity.this.devices = (ArrayList<DoorDev>) loadedDevices;
                                refreshDoorList();
                            }
                        });
                    }

                    @Override
                    public void onDevicesFailure(final String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.loadingMask.showError(message);
                            }
                        });
                    }
                });
            }

            @Override
            public void onLoginFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadingMask.showError("您没有该服务，请联系管理员");
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(DoorListActivity.this, R.layout.door_main_activity);
        setupToolbar(binding);
        setToolbarTitle("门禁管理");
        doorManager = new DoorManagerImpl(this);
        adapter = new DoorAdapter(this, doorManager);
        adapter.updateFooterState(2);
        binding.doorList.setAdapter(adapter);

        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete is called as soon as login returns. The list itself is updated
                // later from the login callbacks through runOnUiThread.
                login();
                binding.refreshLayout.refreshComplete();
            }
        });

        // The result arrives in onResponse; a failure arrives in onFailure, which shows the
        // message on the loading mask.
        request4RESTful(new GetDoorInfoRequest(), GetDoorInfoResponse.class);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        binding.loadingMask.showError(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only restarts scanning that onPause stopped. The first start comes from refreshDoorList.
        if (scanPaused) {
            scanPaused = false;
            startScan();
        }
    }

    @Override
    protected void onPause() {
        // Disposing stops further ticks. Clearing the field lets refreshDoorList or onResume start
        // a new timer later.
        if (scanSubscription != null) {
            scanSubscription.dispose();
            scanSubscription = null;
            scanPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Both location permissions must be granted before scanning starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        GetDoorInfoResponse doorInfoResponse = (GetDoorInfoResponse) response;
        username = doorInfoResponse.getUsername();
        password = doorInfoResponse.getPws();
        // The cached list is reused only when a name was remembered, the password is non-empty and
        // the remembered name equals the current one; every other case logs in again. Example: if
        // "a" is remembered and the server returns "a" with a password and a cached list exists,
        // the list is shown without logging in. If the server returns "b", login runs instead.
        String mem_username = UserPrefs.getInstance().get("door_user_name", "");
        if (StringUtils.isNotEmpty(mem_username) &&
                StringUtils.isNotEmpty(password)) {
            if (StringUtils.equalsNonEmpty(mem_username, username)) { //如果有记忆的用户记录，并且和当前的用户是同一个，那么认为是面一个登录，设备是缓存的
                Object cachedDevices = ObjectStore.getObject("door_dev_list");
                if (cachedDevices != null) {
                    devices = (ArrayList<DoorDev>) cachedDevices;
                    refreshDoorList();
                } else { //如果找不到机器列表，直接登录
                    login();
                }
            } else {
                login();
            }
        } else {
            login();
        }
        // Hides the mask even when a login has just started. If that login fails, its callback
        // shows the mask again through showError.
        binding.loadingMask.hide();

    }
}

/*
 * Lets the user pick a park from a server list, in one of two modes. Register mode returns the
 * park as an activity result. Switch mode saves it on the current user, sends a ChangeParkRequest
 * and finishes when the response arrives. onCreate asks for the list with request type "0". Its
 * response filters and sorts the parks, builds the adapter and starts location. A location fix,
 * relayed through locationHandler while locationStopped is false, switches the shared parksRequest
 * to type "1" with coordinates and calls onReload. onReload resends the request and stops
 * location, and the type-"1" response fills the nearby list.
 */
package cn.telvobex.feparks.function.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ContactListBinding;
import cn.telvobex.feparks.function.register.parklist.ParkListAdapter;
import cn.telvobex.feparks.function.register.parksort.ParkGroupComparator;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.protocol.ChangeParkRequest;
import cn.telvobex.feparks.model.protocol.ChangeParkResponse;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class ParkListActivity extends BaseActivity implements ParkListAdapter.ParkListListener, LoadingMaskView.ReloadListener, AMapLocationListener {
    /**
     * Request code for callers; the chosen ParkVO is returned under EXTRA_PARK. A missing
     * EXTRA_IS_REGISTER reads as true.
     */
    public static int REQUEST_CODE = 102;
    public static String EXTRA_PARK = "CHOOSE_PARK";
    public static String EXTRA_IS_REGISTER = "IS_REGISTER";
    /**
     * One request object serves both calls. Its current request type, not the response, decides
     * which branch onResponse takes, so after a fix every later list response goes to the nearby
     * branch.
     */
    ParksListRequest parksRequest;
    private ParkVO selectedPark;
    private ContactListBinding binding;
    private ParkListAdapter adapter;
    private boolean isRegister;
    /**
     * Checked by the handler so fixes arriving after a stop or destroy are ignored.
     */
    private boolean locationStopped = false;
    private ArrayList<ParkVO> parks = new ArrayList<>();
    private ArrayList<ParkVO> filteredParks = new ArrayList<>();

    // 定位相关
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    public static Intent newIntent(Context context, boolean isRegister) {
        Intent intent = new Intent(context, ParkListActivity.class);
        intent.putExtra(EXTRA_IS_REGISTER, isRegister);
        return intent;
    }

    /**
     * Asks for an address with each fix, turns GPS-first off and sets a 1000 ms interval. This
     * runs on every start; high-accuracy mode is set once in onCreate.
     */
    private void configureLocationOption() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setInterval(1000);
    }

    /**
     * Clears the stop flag so the next fix is acted on. Message 0 falls to the handler's default
     * branch.
     */
    private void startLocation() {
        locationStopped = false;
        configureLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        locationHandler.sendEmptyMessage(0);
    }

    @Override
    public void onParkClick(ParkVO selectedPark) {
        if (isRegister) {
            Intent data = new Intent();
            data.putExtra(EXTRA_PARK, selectedPark);
            setResult(RESULT_OK, data);
            finish();
        } else {
            this.selectedPark = selectedPark;

            UserVO user = UserManager.getInstance().getUser();
            user.setParkCode(selectedPark.getParkscode());
            user.setParkId(selectedPark.getId());
            user.setParkName(selectedPark.getParksname());
            user.setParkLogo(selectedPark.getLogo());
            UserManager.getInstance().saveUser(user);
            ChangeParkRequest request = new ChangeParkRequest();
            request.setParkscode(selectedPark.getParkscode());
            request(request, ChangeParkResponse.class);
            showLoadingDialog();
        }
    }

    @Override
    public void onRefresh() {
        locationStopped = false;
        startLocation();
    }

    @Override
    public void onReload() {

        request(parksRequest, ParksListResponse.class);
        locationClient.stopLocation();
        locationStopped = true;
        locationHandler.sendEmptyMessage(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.register_park_list);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.choose_park_1));

        // Defaults to true, so register mode applies when the extra is absent.
        isRegister = getIntent().getBooleanExtra(EXTRA_IS_REGISTER, true);

        binding.loadingMaskView.setReloadListener(this);
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);

        parksRequest = new ParksListRequest();
        parksRequest.setRequestType("0");
        request(parksRequest, ParksListResponse.class);

        // This delayed message carries no location object, so the null check in case 1 leaves the
        // request unchanged.
        locationHandler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Setting locationStopped stops a fix already queued on the handler from calling onReload,
        // which would otherwise use the now-null client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationStopped = true;
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMsg) {
        // Any failed request shows the error mask, including ChangeParkRequest; its retry resends
        // parksRequest.
        binding.loadingMaskView.showError();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Message msg = locationHandler.obtainMessage();
            msg.obj = aMapLocation;
            msg.what = 1;
            locationHandler.sendMessage(msg);
        } else {
            Log.e("AmapError", "location Error, location is null");
        }
    }

    @Override
    protected void onResponse(Request request, cn.telvobex.support.http.base.Response response) {
        if (request instanceof ParksListRequest) {
            if ("0".equals(parksRequest.getRequestType())) {
                parks = ((ParksListResponse) response).getParksList();
                filteredParks.clear();
                // Keeps only parks whose name equals one fixed name or whose code is "bjwj"; all
                // others are dropped. With a null or empty list, filteredParks ends up holding
                // only the "#" entry.
                if (parks != null && parks.size() > 0) {
                    for (ParkVO park : parks) {
                        if ("北京望京创业园".equals(park.getParksname()) || "bjwj".equals(park.getParkscode())) {
                            filteredParks.add(park);
                        }
                    }
                }
                // Adds a placeholder park with name and group "#". It goes in first, but
                // ParkGroupComparator decides where it ends up after sorting.
                ParkVO parkInfo = new ParkVO();
                parkInfo.setParksname("#");
                parkInfo.setGroup("#");
                filteredParks.add(0, parkInfo);
                Collections.sort(filteredParks, new ParkGroupComparator());
                adapter = new ParkListAdapter(this);
                adapter.setParkList(filteredParks);
                adapter.setListener(this);
                binding.listView.setAdapter(binding.firstCharScroller, adapter);
                binding.loadingMaskView.hide();
                // Location starts only after the adapter exists, so the nearby branch has an
                // adapter to update.
                startLocation();
            } else {
                ArrayList<ParkVO> nearbyParkList = ((ParksListResponse) response).getNearbyParksList();
                adapter.setNearbyList(nearbyParkList);
            }
        } else if (request instanceof ChangeParkRequest) {
            ChangeParkResponse changeParkResponse = (ChangeParkResponse) response;
            // Stores the server's isShowChange flag before the selection is announced.
            UserManager.getInstance().setIsShowChange(changeParkResponse.getIsShowChange());

            if (selectedPark != null) {
                // Posts the new park's code and name as a pair to EventBus subscribers, then
                // closes the screen.
                EventBus.getDefault().post(new StringPairHolder(selectedPark.getParkscode(), selectedPark.getParksname()));
            }
            finish();
        }
    }

    /**
     * A no-argument Handler uses the Looper of the thread that builds the activity. Overriding
     * dispatchMessage sends every message, including posted runnables, through this switch.
     */
    Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //定位结果
                case 1:
                    AMapLocation aMapLocation = (AMapLocation) msg.obj;
                    String result = LocationFormatter.format(aMapLocation);
                    Log.e("dd", "c=====" + aMapLocation + "      result=============" + result);
                    // Ignores fixes once location is stopped. Otherwise it stores longitude and
                    // latitude, switches to request type "1" and hands off to onReload.
                    if (!locationStopped) {
                        if (aMapLocation != null && aMapLocation != null) {
                            parksRequest.setLng(aMapLocation.getLongitude());
                            parksRequest.setLat(aMapLocation.getLatitude());

                            parksRequest.setRequestType("1");
                            onReload();
                        }
                    }
                    break;
                //停止定位
                case 2:
                    Log.d("dd", "t=====");
                    break;
                default:
                    break;
            }
        }

    };
}

package cn.telvobex.feparks.function.door;

import static cn.telvobex.testsupport.Screens.listOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.telvobex.feparks.function.door.adapter.DoorAdapter;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.testsupport.TestApp;

/** J37: the doors of the park, nearby ones first, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {
    private static final String USER = "{\"id\":\"7\",\"username\":\"13800000000\",\"password\":\"pw7\",\"parksList\":[{\"id\":\"1\",\"parkscode\":\"p1\",\"parksname\":\"Park\"}]}";

    @After
    public void tearDown() {
        System.clearProperty("intelligoo.devices");
    }

    @Test
    public void listsBothDoorsAndSortsTheNearbyOneFirst() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"doorDevice\":["
                + "{\"show_name\":\"East gate\",\"reader\":[{\"reader_sn\":\"SN1\",\"reader_mac\":\"aa:01\",\"dev_type\":\"1\",\"ekey\":\"k1\"}]},"
                + "{\"show_name\":\"West gate\",\"reader\":[{\"reader_sn\":\"SN2\",\"reader_mac\":\"aa:02\",\"dev_type\":\"1\",\"ekey\":\"k2\"}]}]}");
        UserPrefs.getInstance().put("door_url", UserPrefs.getInstance().get("debug_url", ""));
        new UserStore().saveLogin(new Gson().fromJson(USER, LoginResponse.class));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentRouter.startByFunctionId(home, "80");
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<DoorListActivity> controller = Robolectric.buildActivity(DoorListActivity.class, next).setup();
        DoorListActivity doors = controller.get();
        DoorAdapter adapter = (DoorAdapter) doors.binding.doorList.getAdapter();
        runUntil(() -> adapter.getDataCount() == 2);
        assertEquals("East gate", adapter.getItem(0).getDeviceBean().getShowname());
        // the screen pauses (e.g. under the Bluetooth prompt) and comes back: scanning goes on
        controller.pause().resume();

        // the scan finds the west door: it sorts first and a tap opens it; the east one is not found
        System.setProperty("intelligoo.devices", "SN2");
        runUntil(() -> "West gate".equals(adapter.getItem(0).getDeviceBean().getShowname()));
        tap(doors, 0);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        tap(doors, 1);
        assertEquals("开门失败", ShadowToast.getTextOfLatestToast());

        // the west door leaves the range as the east one comes in: the west one is now refused
        System.setProperty("intelligoo.devices", "SN1");
        runUntil(() -> "East gate".equals(adapter.getItem(0).getDeviceBean().getShowname()));
        tap(doors, 1);
        assertEquals("该设备不在开门范围内", ShadowToast.getTextOfLatestToast());

        // the door leaves the range: every door is marked out of range and a tap says so
        System.clearProperty("intelligoo.devices");
        runUntil(() -> "0".equals(adapter.getItem(0).getDeviceBean().getDeviceState()));
        tap(doors, 0);
        assertEquals("该设备不在开门范围内", ShadowToast.getTextOfLatestToast());
    }

    private static void tap(DoorListActivity doors, int row) {
        DoorAdapter.ViewHolder holder = (DoorAdapter.ViewHolder) listOf(doors, DoorAdapter.class).findViewHolderForAdapterPosition(row + 1);
        holder.binding.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock with it, while the network and scan threads work. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

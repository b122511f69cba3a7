package cn.telvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.testsupport.TestApp;

/**
 * The app's start as its host does it: the manifest's Application (MyTinkerApplication, which
 * hands over to MyTinkerApplicationLike), then the manifest's launcher. With no stored user the
 * splash opens the login screen after its 1.5 s timer. The start made the device token and opened
 * the disk cache. Prints the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsLoginScreen() throws Exception {
        TestApp.startServer("{}"); // a fresh install, pointed at this machine
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(AppAccessor.getDeviceToken().matches("[0-9a-f]{32}"));
        assertNotNull(AppAccessor.getCache());
        TestApp.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println("App started (" + app.getClass().getSimpleName() + ", launcher "
                + splash.getClass().getSimpleName() + "); first screen: " + screen.getClass().getName());
        List<String> parts = new ArrayList<>();
        for (android.app.Fragment part : screen.getFragmentManager().getFragments()) {
            if (part.getView() != null) {
                parts.add(part.getClass().getSimpleName());
            }
        }
        System.out.println("Parts shown: " + parts + "; texts shown: " + texts(screen.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

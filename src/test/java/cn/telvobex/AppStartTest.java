package cn.telvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.database.DbHelper;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.testsupport.TestApp;

/**
 * The app's start as its host does it: the manifest's Application (MyTinkerApplication, which
 * hands over to MyTinkerApplicationLike), then the manifest's launcher. With no stored user the
 * splash opens the login screen after its 1.5 s timer. The start made the device token, opened
 * the disk cache and started the download service. Prints the screen reached and its texts.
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
        Intent download = startedService(app, DownLoadService.class);
        DownLoadService service = Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1).get();
        assertSame(service, DownLoadService.getInstance());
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

        // Both tabs' fields show what to enter; the tabs and links show a word
        screen.findViewById(R.id.login_tab).performClick();
        screen.getFragmentManager().executePendingTransactions();
        List<String> shown = new ArrayList<>();
        words(screen.getWindow().getDecorView(), shown);
        System.out.println("Hints and words: " + shown);
        assertEquals(12, shown.size());
        assertFalse(shown.contains(""));
    }

    /** The hints of the EditTexts and the words of the tabs and links under the view. */
    private static void words(View view, List<String> out) {
        if (view instanceof EditText) {
            out.add(String.valueOf(((EditText) view).getHint()).replace("null", ""));
        } else if (Arrays.asList(R.id.register_tip, R.id.login_tip, R.id.reset_password, R.id.forgetPwd_tv).contains(view.getId())) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The intent of the service the app started, of the given class. */
    private static Intent startedService(Context app, Class<?> type) {
        for (Intent i = shadowOf((Application) app).getNextStartedService(); i != null; i = shadowOf((Application) app).getNextStartedService()) {
            if (type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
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

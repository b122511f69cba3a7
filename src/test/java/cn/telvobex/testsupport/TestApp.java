package cn.telvobex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginFormBinding;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.login.LoginFragment;
import cn.telvobex.feparks.function.perhomev4.TopicFragment;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.support.database.DbHelper;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.preferences.ObjectStore;
import cn.telvobex.support.preferences.UserPrefs;
import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Points the app at the stand-in server (stubs/server) on this machine and waits for the app's
 * answers the way a user would: the main looper runs while the network threads work.
 */
public final class TestApp {
    private static int port;
    private static Application app;

    private TestApp() {
    }

    /**
     * Starts the stand-in server holding the given data (a JSON object) and points the app at it.
     * The first call in a test also drops the app's stores that a previous test's Application
     * left open (preferences, database), so each test starts as a freshly installed app.
     */
    public static void startServer(String dataJson) throws Exception {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            ReflectionHelpers.setStaticField(UserPrefs.class, "instance", null);
            ReflectionHelpers.setStaticField(ObjectStore.class, "preferences", null);
            ReflectionHelpers.setStaticField(DbHelper.class, "instance", null);
            // screens of earlier tests are never destroyed: their bus subscriptions must not see
            // this test's events (a home fragment's pull-to-refresh would spin the looper)
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(DownLoadService.class, "instance", null);
            ReflectionHelpers.setStaticField(DownLoadService.class, "downloadManager", null);
            // the square's channels, kept for the publish screen by an earlier test's square tab
            ReflectionHelpers.setStaticField(TopicFragment.class, "squareTypes", null);
        }
        File data = File.createTempFile("stub-data", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), dataJson.getBytes(StandardCharsets.UTF_8));
        port = StubServer.start(port, data.getPath());
        RequestHelper.setDebugUrl("http://127.0.0.1:" + port);
    }

    /** Runs the main looper until the condition holds (at most thirty seconds, for a slow or busy machine). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in through LoginActivity's own screen (login tab, user name, password, login button) and
     * returns the main screen it opens, started.
     */
    public static Activity login(String user, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.tap(screen.findViewById(R.id.login_tab));
        LoginFormBinding form = null;
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                form = DataBindingUtil.getBinding(fragment.getView());
            }
        }
        form.userNameEdt.setText(user);
        form.passwordEdt.setText(password);
        Screens.tap(form.loginButton);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(PersonalHomePageActivity.class, next).setup().get();
    }
}

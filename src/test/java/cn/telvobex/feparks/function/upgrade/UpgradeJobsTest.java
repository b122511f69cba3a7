/*
 * Tests the app's update check against a seeded server that reports a latest version. Each test
 * starts the server with one user and an AppUpgradeResponse, logs in, and lets runUpdateCheck find
 * the UpgradeService intent the app started and run its work. A newer version code opens
 * UpgradeActivity, and ignoring it there keeps a later silent check from opening anything. A
 * current version opens nothing, and a non-silent check shows a toast instead.
 */
package cn.telvobex.feparks.function.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.databinding.UpdateDialogBinding;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.TestApp;

/** J131: the update check the main screen starts, against the server's latest version. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {
    /**
     * The one user of both tests; its password field is the SHA-1 of the username followed by
     * secret1.
     */
    private static final String USER = "\"user\": [{\"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
            + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\"}]";

    /** Runs the update check the app started (the service's work happens on its own thread). */
    private static void runUpdateCheck() {
        Intent started;
        // Skips any other started services until the UpgradeService intent is reached.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UpgradeService.class.getName().equals(started.getComponent().getClassName()));
        // Clears the activities started so far, so getNextStartedActivity afterwards sees only
        // what the check starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // handleIntent runs the intent service's work for that intent directly in the test.
        Robolectric.buildIntentService(UpgradeService.class, started).create().handleIntent();
        TestApp.waitUntil(() -> true);
    }

    @Test
    public void newerVersionOpensUpdateScreenUntilIgnored() throws Exception {
        // The server reports version code 2, named 2.0, with detail Faster.
        TestApp.startServer("{" + USER + ", \"AppUpgradeResponse\": {\"versionCode\": \"2\", \"versionName\": \"2.0\","
                + " \"url\": \"http://download.invalid/update.apk\", \"detail\": \"Faster\"}}");
        TestApp.login("13800000001", "secret1");
        runUpdateCheck();
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), update.getComponent().getClassName());

        UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class, update).setup().get();
        // The dialog's binding is read from the first child of the activity's content view.
        UpdateDialogBinding dialog = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("最新版本:2.0", dialog.versionText.getText().toString());
        assertEquals("更新内容\nFaster", dialog.updateContent.getText().toString());
        assertEquals(View.VISIBLE, dialog.idCheck.getVisibility());
        // Checking the visible ignore box and then cancelling must finish the screen.
        dialog.idCheck.setChecked(true);
        dialog.cancelButton.performClick();
        assertTrue(screen.isFinishing());

        // The next silent check at start asks for versions newer than the ignored one: nothing opens.
        UpgradeService.upgrade(RuntimeEnvironment.getApplication(), true);
        // The server still reports version 2, which is now ignored, so nothing may open.
        runUpdateCheck();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void currentVersionShowsNoUpdate() throws Exception {
        // The server reports version code 1 named 1.0.0, the same version name the about screen
        // shows.
        TestApp.startServer("{" + USER + ", \"AppUpgradeResponse\": {\"versionCode\": \"1\", \"versionName\": \"1.0.0\","
                + " \"url\": \"http://download.invalid/update.apk\", \"detail\": \"Same\"}}");
        TestApp.login("13800000001", "secret1");
        runUpdateCheck();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Asked from the settings (not silent), the user is told the app is current.
        UpgradeService.upgrade(RuntimeEnvironment.getApplication(), false);
        // A non-silent check of the same version still opens nothing but must show the toast
        // 已经是最新的版本.
        runUpdateCheck();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("已经是最新的版本", ShadowToast.getTextOfLatestToast());
    }
}

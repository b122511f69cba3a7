package cn.telvobex.feparks.function.lock;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.takwolf.android.lock9.Lock9View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.Lock9Binding;
import cn.telvobex.feparks.databinding.LockSettingBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.support.preferences.UserPrefs;

/**
 * J49: setting a gesture lock, being asked for it on return, and "forgot" logging out. (The right
 * pattern can't unlock here: the stored hash is encrypted under a key drawn from a blank seed, so
 * each encryption differs; see the report.)
 */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {

    /** Drags a finger over the numbered dots (1-9, row by row) and lifts it. */
    private static void draw(Lock9View view, int... nodes) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            float x = ((nodes[i] - 1) % 3 + 0.5f) * view.getWidth() / 3f;
            float y = ((nodes[i] - 1) / 3 + 0.5f) * view.getHeight() / 3f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == nodes.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static Lock9View lockView(Activity lock) {
        Lock9Binding binding = Screens.binding(lock);
        return binding.lock9View;
    }

    @Test
    public void setLockThenUnlockOnReturnAndForget() throws Exception {
        Activity home = Screens.signIn("{" + USER_DATA + "}");

        ActivityController<LockSettingActivity> settingController = Robolectric.buildActivity(LockSettingActivity.class, LockSettingActivity.newIntent(home)).setup();
        LockSettingActivity setting = settingController.get();
        LockSettingBinding settingBinding = Screens.binding(setting);
        settingBinding.lockCheckbox.setChecked(true);
        Screens.tap(Screens.withText(setting.getWindow().getDecorView(), "设置手势密码"));
        LockTipActivity tip = Screens.next(setting);
        Screens.withText(tip.getWindow().getDecorView(), "开启").performClick();
        LockActivity set = Screens.next(tip);
        draw(lockView(set), 1, 2, 3, 5);
        assertEquals(set.getString(R.string.lock_confirm), ((Lock9Binding) Screens.binding(set)).lockTip.getText().toString());
        draw(lockView(set), 1, 2, 3, 5);
        assertTrue(set.isFinishing());
        assertTrue(tip.isFinishing());
        assertTrue(UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false));

        // Changing the set pattern can be cancelled with back.
        Screens.tap(Screens.withText(setting.getWindow().getDecorView(), "设置手势密码"));
        LockActivity change = Screens.next(setting);
        change.onBackPressed();
        assertTrue(change.isFinishing());

        // The app goes to the background and comes back: the lock is asked for and back is blocked.
        settingController.pause().stop().restart().start().resume();
        LockActivity unlock = Screens.next(setting);
        draw(lockView(unlock), 1, 2, 3);
        assertEquals(unlock.getString(R.string.lock_error_tip2), ((Lock9Binding) Screens.binding(unlock)).lockTip.getText().toString());
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());

        // "Forgot" logs the user out, clears the lock and goes home.
        Screens.withText(unlock.getWindow().getDecorView(), "登录").performClick();
        Intent next = shadowOf(unlock).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false));
    }
}

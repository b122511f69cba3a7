/*
 * Uses Robolectric to create a plain Activity with the app theme and inflate a layout through
 * DataBindingUtil.setContentView. It checks both the path from a variable to its view and the
 * lookup from the root view back to the binding. The test sits in the android.databinding package,
 * the same package as DataBindingUtil.
 */
package android.databinding;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayRechargeResultBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * DataBindingUtil finds a screen layout's binding class through DataBinderMapper, and a variable
 * set on the binding reaches its TextView once the pending bindings run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBinderMapperTest {

    @Test
    public void setContentViewGivesTheLayoutsBindingAndShowsItsVariable() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before create, so it is in place when the layout is inflated.
        controller.get().setTheme(R.style.Theme_PerTheme);
        Activity activity = controller.create().get();

        PayRechargeResultBinding binding = DataBindingUtil.setContentView(activity, R.layout.pay_traffic_recharge_result);
        binding.setRechargeAmount("30元");
        // Bindings are applied lazily; without this call the TextView would still hold its earlier
        // text.
        binding.executePendingBindings();

        assertEquals("30元", binding.amountText.getText().toString());
        // getBinding on the root must return the very instance setContentView returned.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}

/*
 * Intro screen shown before a first pattern is set. goLock opens LockActivity without the update
 * flag, and the EventBus registration lets this screen close itself once LockActivity posts
 * LockStateEvent after saving.
 */
package cn.telvobex.feparks.function.lock;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.LockStateEvent;
import cn.telvobex.support.component.BaseActivity;

import de.greenrobot.event.EventBus;

public class LockTipActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LockTipActivity.class);
    }

    public void goLock(View view) {
        startActivity(LockActivity.newIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.lock_tip_activity);
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus routes LockStateEvent here on the main thread because of this method's name and
     * parameter type.
     */
    public void onEventMainThread(LockStateEvent event) {
        finish();
    }

}

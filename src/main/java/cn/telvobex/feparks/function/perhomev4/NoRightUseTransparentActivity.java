/*
 * Shows a transparent screen for a user with no right to use a feature. It only inflates its
 * layout, and close finishes it; the View parameter lets a layout onClick attribute call that
 * method.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SimpleRootBinding;

/**
 * 无权限使用的透明activity
 */

public class NoRightUseTransparentActivity extends AppCompatActivity{

    /**
     * The intent carries no extras.
     */
    public static Intent createIntent(Context context){
        return new Intent(context,NoRightUseTransparentActivity.class);
    }
    public SimpleRootBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.per_home_no_right_user_activity);
    }

    public void close(View v){
        finish();
    }
}

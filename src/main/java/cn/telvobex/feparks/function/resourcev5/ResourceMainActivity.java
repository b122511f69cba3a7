/*
 * Entry screen for resources: it sets up the toolbar and places a ResourceMainFragment into the
 * wrap container.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ToolbarWrapBinding;
import cn.telvobex.support.component.BaseActivity;

public class ResourceMainActivity extends BaseActivity{
    private ToolbarWrapBinding binding;

    public static Intent createIntent(Context context){
        return new Intent(context,ResourceMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_main_activity);
        setupToolbar(binding,true);
        setToolbarTitle("");
        // Adds the fragment on every creation.
        getFragmentManager().beginTransaction().add(R.id.wrap, ResourceMainFragment.newInstance()).commit();
    }
}

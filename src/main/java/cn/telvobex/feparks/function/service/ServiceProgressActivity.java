/*
 * Hosts a service-item progress list by adding a ServiceItemsListFragment into the layout's
 * container.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ProgressListBinding;
import cn.telvobex.support.component.BaseActivity;

public class ServiceProgressActivity extends BaseActivity {

    private ProgressListBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ServiceProgressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.service_progress_activity);
        setupToolbar(binding);
        setToolbarTitle("进度查询");

        // An empty menu id is passed instead of one from the intent.
        ServiceItemsListFragment fragment = ServiceItemsListFragment.newInstance("");
        // Adds the fragment into the progress_list container and commits.
        getFragmentManager().beginTransaction().add(R.id.progress_list, fragment).commit();

    }
}

/*
 * Shows enterprise resources on a single screen with no tabs: a toolbar and one
 * EnterpriseResFragment created with false and "0".
 */
package cn.telvobex.feparks.function.resource;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResListBinding;
import cn.telvobex.support.component.BaseActivity;

public class BusinessResListActivityOnly extends BaseActivity {

    private ResListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.business_res_activity);
        setupToolbar(binding, true);
        setToolbarTitle("企业资源");

        // replace puts this one fragment into res_list in place of whatever the container held.
        getFragmentManager().beginTransaction().replace(R.id.res_list, EnterpriseResFragment.newInstance(false, "0")).commit();
    }
}

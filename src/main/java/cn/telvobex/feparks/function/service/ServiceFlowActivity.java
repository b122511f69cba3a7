/*
 * Two-tab screen for a service menu. The first tab lists service-item progress for the menu id,
 * and the second shows the procedure as a web page at the URL. Both values are passed as intent
 * extras by newIntent and read when the pager adapter is built in onCreate.
 */
package cn.telvobex.feparks.function.service;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabViewPagerBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.ShopWebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceFlowActivity extends BaseActivity {

    /**
     * The keys are private, so newIntent is the only way shown here to supply these extras.
     */
    private static String EXTRA_MENU_ID = "menuid";
    private static String EXTRA_URL = "url";
    private TabViewPagerBinding binding;

    public static Intent newIntent(Context context, String menuId, String url) {
        Intent intent = new Intent(context, ServiceFlowActivity.class);
        intent.putExtra(EXTRA_MENU_ID, menuId);
        intent.putExtra(EXTRA_URL, url);

        return intent;
    }

    private void setupViewPager(ViewPager viewPager) {
        ServiceFlowTabAdapter adapter = new ServiceFlowTabAdapter(getFragmentManager());
        // Extras are read when the tabs are built; a missing extra reaches the fragment's factory
        // as null.
        adapter.addTab(ServiceItemsListFragment.newInstance(getIntent().getStringExtra(EXTRA_MENU_ID)), "办事进度");
        adapter.addTab(ShopWebViewFragment.newInstance(getIntent().getStringExtra(EXTRA_URL)), "办事流程");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.service_flow);
        setupToolbar(binding, true);
        // Unlike the other tab screens here, this one registers no event handler and hides no
        // loading mask.
        setToolbarTitle(getString(R.string.service_flow));

        setupViewPager(binding.viewPager);
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    /**
     * Fragments and titles are kept in parallel lists filled only by addTab, so position n is the
     * same tab in every getter.
     */
    static class ServiceFlowTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ServiceFlowTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

/*
 * Recharge screen with two tabs, each a TrafficRechargeFragment built with a type code: "2" for
 * data and "1" for phone credit. They are paged by a ViewPager tied to a TabLayout. The public
 * static fields are read by TrafficRechargeResultActivity to show the result. An IntHolder event
 * closes this screen, and the menu button opens the recharge records.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityTabsBinding;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TrafficMainActivity extends BaseActivity {


    /**
     * Static, so the values outlive this activity and stay until they are overwritten.
     */
    public static String rechargeDesc;
    public static String rechargeDate;
    public static String rechargeAmount;

    private ActivityTabsBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, TrafficMainActivity.class);
    }

    private void setupPager(ViewPager viewPager) {
        TrafficPagerAdapter pagerAdapter = new TrafficPagerAdapter(getFragmentManager());
        // Page order sets tab order: position 0 is data with code "2", and position 1 is phone
        // credit with code "1".
        pagerAdapter.addPage(TrafficRechargeFragment.newInstance("2"), "流量充值");
        pagerAdapter.addPage(TrafficRechargeFragment.newInstance("1"), "话费充值");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("流量充值");
        // A limit of 2 covers both pages, so neither fragment is dropped when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        setupPager(binding.viewPager);
        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager);
        // Registers for IntHolder, on which the screen finishes.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_traffic, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onEventMainThread(IntHolder holder) {
        finish();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The records button is handled here. Other items go to the base class.
        if (item.getItemId() == R.id.traffic_btn) {
            startActivity(TrafficListActivity.newIntent(this));
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
    }

    /**
     * Keeps fragments and titles in parallel lists, where index i of each belongs to page i. Pages
     * must be added before the adapter is set.
     */
    static class TrafficPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TrafficPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to getCount() - 1.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

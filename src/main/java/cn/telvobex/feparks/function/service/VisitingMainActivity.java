/*
 * Hosts the visiting appointment screens as two tabs: a publish form at index 0 and the user's
 * applications at index 1. setupViewPager fills a TabPagerAdapter before the tabs are linked to
 * the pager, so the tabs can read its titles. The activity registers with EventBus and switches to
 * the applications tab when a DelayedEvent with value 4 arrives.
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
import cn.telvobex.feparks.databinding.ActivityTabsBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VisitingMainActivity extends BaseActivity {

    private ActivityTabsBinding binding;

    public static Intent newIntent(Context context){
        return new Intent(context,VisitingMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("来访预约");

        // A limit of 2 keeps both pages alive while switching, so neither page is recreated.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager(binding.viewPager);

        // Tabs take their titles from the adapter, so setupViewPager must run before this line.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.setTabTextColors(
                ThemeDrawables.createColorStateList(ThemeDrawables.getTextColor(), getResources().getColor(R.color.secondary_text)));
        binding.tabs.setSelectedTabIndicatorColor(ThemeDrawables.getTextColor());

        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        // Registers for the DelayedEvent handled in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    private void setupViewPager(final ViewPager viewPager) {
        // Tab order follows the order of addFragment calls.
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        adapter.addFragment(VisitingAppointmentPublishFragment.newInstance(), "来访预约");
        adapter.addFragment(VisitingAppointmentListFragment.newInstance(), "我的申请");
        viewPager.setAdapter(adapter);
    }

    /**
     * fragments and titles are parallel lists, so index i gives both the page and its tab title;
     * addFragment keeps them the same length.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built up front; no new fragment is created here.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 4) {
            // Moves to index 1, the "我的申请" tab, with a smooth scroll.
            binding.viewPager.setCurrentItem(1, true);
        }
    }
}

/*
 * Holds the complaint form and the user's complaint list as two swipeable tabs. The tabs are
 * titled and colored from the theme. The activity registers on EventBus and jumps to the list tab
 * when a DelayedEvent with value 1 arrives.
 */
package cn.telvobex.feparks.function.property;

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

/**
 * Two tabs: the complaint form at index 0 and the user's complaints at index 1. A DelayedEvent
 * with value 1 (a complaint was sent) switches to the list.
 */
public class ComplaintMainActivity extends BaseActivity {

    private ActivityTabsBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ComplaintMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("我要投诉");

        // A limit of 2 keeps both pages created, so the list fragment is alive and registered on
        // EventBus while the form is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        // Add order sets the tab index: the form is 0 and the list is 1, the index the event
        // handler switches to.
        adapter.addFragment(ComplaintPublishFragment.newInstance(), "投诉建议");
        adapter.addFragment(ComplaintListFragment.newInstance(), "我的投诉");
        binding.viewPager.setAdapter(adapter);

        binding.tabs.setupWithViewPager(binding.viewPager);
        // The selected tab uses the theme text color and the others use secondary_text. The
        // indicator below uses the same theme color.
        binding.tabs.setTabTextColors(
                ThemeDrawables.createColorStateList(ThemeDrawables.getTextColor(), getResources().getColor(R.color.secondary_text)));
        binding.tabs.setSelectedTabIndicatorColor(ThemeDrawables.getTextColor());

        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        // Registered after the pager is set up, since the handler moves the pager.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 1) {
            // Smooth scroll to the list tab. The list fragment gets the same event and resets
            // itself.
            binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Keeps fragments and titles in two lists filled together by addFragment, so the same index
     * gives a page and its title. All pages are added before setAdapter.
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
}

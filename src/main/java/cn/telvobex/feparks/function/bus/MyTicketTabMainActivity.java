/*
 * Shows the user's bus tickets in three swipeable tabs: unused, used and expired. Each tab is a
 * BusTicketFragment created with status "0", "1" or "2". TicketPagerAdapter keeps fragments and
 * titles in two parallel lists. setupPages fills the adapter and attaches it to the ViewPager, and
 * onCreate then links the TabLayout so the tabs take the adapter's page titles.
 */
package cn.telvobex.feparks.function.bus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTicketTabMainActivity extends BaseActivity {

    private TabsPagerBinding binding;
    private TicketPagerAdapter pagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyTicketTabMainActivity.class);
    }

    /**
     * addPage appends to both lists together, so index i gives the matching fragment and title.
     * getCount uses only the fragment list.
     */
    static class TicketPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment page, String title) {
            fragments.add(page);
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

    private void setupPages(ViewPager viewPager) {
        pagerAdapter = new TicketPagerAdapter(getFragmentManager());

        // The order of the addPage calls sets the tab order. The string passed to newInstance
        // selects the ticket status for that page.
        pagerAdapter.addPage(BusTicketFragment.newInstance("0"), "未使用");
        pagerAdapter.addPage(BusTicketFragment.newInstance("1"), "已使用");
        pagerAdapter.addPage(BusTicketFragment.newInstance("2"), "已过期");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // Back pops a fragment back-stack entry first, and only an empty stack lets the
            // activity close.
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);

        setupToolbar(binding, true);
        setToolbarTitle("我的车票");

        // A limit of 3 covers every page on either side, so with three pages each fragment stays
        // alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(3);
        // The activity itself loads nothing, so its loading mask is hidden at once.
        binding.loadingMaskView.hide();
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabTextColors(Color.parseColor("#8a000000"), Color.parseColor("#FF7ADCDD"));
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF7ADCDD"));
        setupPages(binding.viewPager);
        // This call comes after setupPages so the tabs can be built from an adapter that already
        // holds its titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


}

/*
 * Hosts two bus-line tabs in a ViewPager under a custom header with a white back arrow, with the
 * regular toolbar hidden. Both tabs are BusLineFragment instances that differ only in their
 * boolean flag. The floating button opens the ticket activity, and close finishes the screen.
 */
package cn.telvobex.feparks.function.bus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderTabsBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class BusMainActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, BusMainActivity.class);
    }

    private OrderTabsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.bus_main);
        setupToolbar(binding, true);
        // setupToolbar still runs so the base class gets its toolbar, but the layout's own header
        // replaces it on screen.
        mToolbar.setVisibility(View.GONE);
        setStatusBarColor(Color.argb(255, 122, 220, 221));

        binding.backArrow.setImageDrawable(ThemeDrawables.getTintedDrawable(this, Color.WHITE));
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // on each swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager(binding.viewPager);
        // The adapter must be set first, because the tab layout builds its tabs from the adapter's
        // count and page titles.
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The mask is looked up by id and hidden straight away, so it does not cover the tabs.
        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        loadingMaskView.hide();

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyTicketTabMainActivity.newIntent(BusMainActivity.this));
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        BusPagerAdapter pagerAdapter = new BusPagerAdapter(getFragmentManager());
        // Fragments must be added before setAdapter, because the adapter is never told about later
        // additions.
        pagerAdapter.addFragment(BusLineFragment.newInstance("", true), "");
        pagerAdapter.addFragment(BusLineFragment.newInstance("", false), "");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The public method with a single View parameter matches the signature android:onClick needs.
     */
    public void close(View view) {
        finish();
    }

    static class BusPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists: addFragment appends to both, so one index gives
         * a page and its title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public BusPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet; otherwise it reuses the one it already holds.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}

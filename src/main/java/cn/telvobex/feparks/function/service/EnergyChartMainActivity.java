/*
 * Shows energy charts for one year as two tabs, one per half-year, and lets the user pick another
 * year from a menu. showYearCharts builds a fresh pager adapter with two EnergyExpendListFragment
 * instances for the year and attaches it to the ViewPager and the tab strip. It runs in onCreate
 * with the current year, and again whenever the year picker reports a choice through
 * onYearSelected. The picker is created once in onCreate and shown each time its menu item is
 * selected.
 */
package cn.telvobex.feparks.function.service;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityTabsBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class EnergyChartMainActivity extends BaseActivity implements YearPickerDialogFragment.OnYearSelectedListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, EnergyChartMainActivity.class);
    }

    /**
     * Fragments and titles are kept in parallel lists, and addFragment appends to both together,
     * so index i in each list belongs to the same page.
     */
    static class ChartPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private int year;

        public ChartPagerAdapter(FragmentManager fm,int year) {
            super(fm);
            this.year=year;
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
        public Fragment getItem(int position) {return fragments.get(position);}

        /**
         * FragmentPagerAdapter names each fragment it keeps in the FragmentManager by item id, and
         * it reuses a fragment whose id already exists instead of calling getItem. Folding the
         * year into the id makes a new year's adapter create its own fragments. Example: for year
         * 10, the ids are 10*1 = 10 and 10*2 = 20.
         */
        @Override
        public long getItemId(int position) {
            return year * (position + 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private ActivityTabsBinding binding;
    private YearPickerDialogFragment yearPickerDialog;

    /**
     * If the year string does not parse, the exception is only logged and the pager keeps its
     * current adapter.
     */
    private void showYearCharts(String year){
        try
        {
            final ChartPagerAdapter adapter = new ChartPagerAdapter(getFragmentManager(),Integer.parseInt(year));
            // The second argument, "1" or "2", selects the half-year, and the tab title is the
            // year string followed by a fixed suffix.
            adapter.addFragment(EnergyExpendListFragment.newInstance(year, "1"), year + " 上半年");
            adapter.addFragment(EnergyExpendListFragment.newInstance(year,"2"),year + " 下半年");
            binding.viewPager.setAdapter(adapter);
            binding.tabs.setupWithViewPager(binding.viewPager);
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onYearSelected(String year) {
        showYearCharts(year);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("能源消耗");
        // With two pages, a limit of 2 keeps both half-year fragments built while either one is
        // shown.
        binding.viewPager.setOffscreenPageLimit(2);//设置缓存数量
        showYearCharts(DateUtils.getCurrentYear());//默认显示当年
        // The same dialog instance is reused for every menu tap, so its listener only needs to be
        // set here once.
        yearPickerDialog = YearPickerDialogFragment.newInstance(5);
        yearPickerDialog.setOnYearSelectedListener(this);
        final LoadingMaskView maskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        // The activity makes no request of its own, so the loading mask from the layout is hidden
        // right away.
        maskView.hide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_energy_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_year)
        {
            yearPickerDialog.show(getFragmentManager(),"dialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

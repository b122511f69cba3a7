/*
 * Two-tab screen for goods release: one tab submits a release request and the other lists the
 * user's requests. Tabs come from a FragmentPagerAdapter holding parallel fragment and title
 * lists. The activity registers with EventBus in onCreate and switches to the second tab when a
 * DelayedEvent with value 3 arrives.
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
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReleaseGoodsMainActivity extends BaseActivity {
    private ActivityTabsBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ReleaseGoodsMainActivity.class);
    }

    private void setupViewPager(ViewPager viewPager) {
        ReleaseGoodsTabAdapter adapter = new ReleaseGoodsTabAdapter(getFragmentManager());
        // The order of addTab calls sets the tab positions; the list tab at index 1 is where
        // onEventMainThread switches.
        adapter.addTab(ReleaseGoodsPublishFragment.newInstance(), "放行申请");
        adapter.addTab(ReleaseGoodsFragment.newInstance(), "我的申请");

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("物品放行");
        // A limit of 2 keeps both tab fragments alive when switching.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager(binding.viewPager);
        binding.tabs.setupWithViewPager(binding.viewPager);
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        EventBus.getDefault().register(this);
    }

    // Switches to the "my applications" tab after a submission
    public void onEventMainThread(DelayedEvent event) {
        // Only value 3 triggers the switch; PublicityMainActivity uses 2, so each screen ignores
        // the other's events.
        if (event.getValue() == 3) {
            binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * addTab appends to both lists together, so positions in getItem and getPageTitle always
     * agree.
     */
    static class ReleaseGoodsTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ReleaseGoodsTabAdapter(FragmentManager fragmentManager) {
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

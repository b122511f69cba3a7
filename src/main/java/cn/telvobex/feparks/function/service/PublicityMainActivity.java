/*
 * Two-tab screen for park publicity: one tab submits an application and the other lists the user's
 * applications. The tabs come from a FragmentPagerAdapter that keeps fragments and titles in
 * parallel lists. The activity registers with EventBus in onCreate and switches to the second tab
 * when a DelayedEvent with value 2 arrives.
 */
package cn.telvobex.feparks.function.service;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityTabsBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation marks this screen as needing a logged-in user.
 */
@ActivityConfig(needLogin = true)
public class PublicityMainActivity extends BaseActivity {
    private ActivityTabsBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, PublicityMainActivity.class);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of addTab calls sets the tab positions, and onEventMainThread relies on the
        // list tab being position 1.
        PublicityTabAdapter adapter = new PublicityTabAdapter(getFragmentManager());
        adapter.addTab(PublicityAddFragment.newInstance(), "提交申请");
        adapter.addTab(ParkPropagandaFragment.newInstance(), "我的申请");

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("园区宣传");
        // Status bar and toolbar share the form background colour, and the toolbar divider is
        // hidden.
        setStatusBarColor(ContextCompat.getColor(this, R.color.form_bg));
        setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.form_bg));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // A limit of 2 keeps both pages alive while swiping between them.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager(binding.viewPager);
        binding.tabs.setupWithViewPager(binding.viewPager);
        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
        EventBus.getDefault().register(this);
    }

    // Switches to the "my applications" tab after a submission
    public void onEventMainThread(DelayedEvent event) {
        // Only value 2 triggers the switch. ReleaseGoodsMainActivity reacts to 3, so other events
        // are ignored here.
        if (event.getValue() == 2) {
            binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * addTab appends to both lists, so each fragment's index equals its title's index.
     */
    static class PublicityTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PublicityTabAdapter(FragmentManager fragmentManager) {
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

/*
 * Hosts two MyTopicListFragment pages in a tabbed ViewPager. onCreate binds the layout and
 * toolbar, keeps up to two off-screen pages, then setupViewPager fills a TopicPagerAdapter and
 * links the tab strip to the pager. The loading mask is hidden at once, since this screen starts
 * no load of its own.
 */
package cn.telvobex.feparks.function.topicv4;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityTabsBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class MyTopicMainActivity extends BaseActivity {
    private ActivityTabsBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyTopicMainActivity.class);
    }

    private void setupViewPager() {
        try {

            TopicPagerAdapter adapter = new TopicPagerAdapter(getFragmentManager());
            // Both pages are built with the same argument; adding them before setAdapter means the
            // pager sees the full count on its first query.
            adapter.addFragment(MyTopicListFragment.newInstance(""), "");
            adapter.addFragment(MyTopicListFragment.newInstance(""), "");
            binding.viewPager.setAdapter(adapter);
            // Tabs are created from the adapter's page titles, so this must run after setAdapter.
            binding.tabs.setupWithViewPager(binding.viewPager);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.complaint_main);
        setupToolbar(binding, true);
        setToolbarTitle("");

        // A limit of 2 keeps both pages alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        setupViewPager();
        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        loadingMaskView.hide();
    }

    static class TopicPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists; addFragment appends to both, so index i gives a
         * page and its title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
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
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

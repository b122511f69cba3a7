/*
 * Shows lost-and-found posts in two fixed tabs, found and lost, with type ids "0" and "1".
 * newIntent stores an isMy string and a filter flag as extras. setupTabs passes each tab's id plus
 * the isMy extra to a LostAndFoundFragment. The options menu offers publishing only when isMy is
 * "0". Publishing opens LostAndFoundPublishActivity with the selected tab index, which that screen
 * maps back to the same post type.
 */
package cn.telvobex.feparks.function.find;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabbedPagerBinding;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(needLogin = true)
public class LostAndFoundMainActivity extends BaseActivity {

    /**
     * Extra key used by newIntent, setupTabs and onCreateOptionsMenu, so all three read the same
     * value.
     */
    private static String isMyKey = "ismy";
    private TabbedPagerBinding binding;

    public static Intent newIntent(Context context, String isMy, Boolean isFilter) {
        Intent intent = new Intent(context, LostAndFoundMainActivity.class);
        intent.putExtra(isMyKey, isMy);
        intent.putExtra("Is_Filter_Key", isFilter);
        return intent;
    }

    /**
     * Tab order fixes the mapping: tab 0 is found with id "0" and tab 1 is lost with id "1". This
     * is why the selected tab position can be handed to the publish screen as its type.
     */
    private void setupTabs(ViewPager viewPager) {
        LostAndFoundTabAdapter adapter = new LostAndFoundTabAdapter(getFragmentManager());

        List<TypeVO> allTypes = new ArrayList<>();
        TypeVO typeVO = new TypeVO();
        typeVO.setId("0");
        typeVO.setName(getString(R.string.found));
        allTypes.add(typeVO);

        typeVO = new TypeVO();
        typeVO.setId("1");
        typeVO.setName(getString(R.string.lost));
        allTypes.add(typeVO);

        if (allTypes != null) {
            for (TypeVO type : allTypes) {
                // Every tab's fragment gets the same isMy value from the launching intent; only
                // the type id differs.
                adapter.addFragment(LostAndFoundFragment.newInstance(type.getId(), getIntent().getStringExtra(isMyKey)), type.getName());
            }

            viewPager.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.laf_main);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.lost_found));
        // With two tabs, a limit of 2 keeps both fragments alive when switching between them.
        binding.viewPager.setOffscreenPageLimit(2);
        setupTabs(binding.viewPager);
        binding.tabs.setupWithViewPager(binding.viewPager);

        ((LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view)).hide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Only the exact value "0" adds the publish menu; any other value, or a missing extra,
        // leaves the menu empty.
        if ("0".equals(getIntent().getStringExtra(isMyKey))) {
            getMenuInflater().inflate(R.menu.menu_topic_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.topic_publish_btn) {
            // The selected position is 0 or 1 here, matching the publish screen's segment indices
            // and its type values.
            startActivity(LostAndFoundPublishActivity.newIntent(this, binding.tabs.getSelectedTabPosition()));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same pattern as the article adapter: fragments and titles are appended together so their
     * indices line up for getItem and getPageTitle.
     */
    static class LostAndFoundTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String>   titles    = new ArrayList<>();

        public LostAndFoundTabAdapter(FragmentManager fm) {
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

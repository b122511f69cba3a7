/*
 * Tabbed screen like the plain tab base, but each tab shows a custom view whose title turns bold
 * when selected. One request built in onCreate is sent, and resent on reload. Its parsed items
 * become fragments and titles in V5TabPagerAdapter. After the pager is linked to the tab layout,
 * setupTabs builds each tab's view from that same adapter, so it depends on setupPager having run
 * first. Any failure shows the mask error.
 */
package cn.telvobex.support.component;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.databinding.TabsPagerShowBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.zsmk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseV5TabActivity extends BaseActivity {

    public static String TAB_PARAM = "BASE_TAB_PRAM_1";
    /**
     * Created in setupPager and read by setupTabs to build the tab views.
     */
    private V5TabPagerAdapter tabAdapter;
    private TabsPagerShowBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_v5_tab_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getIntent().getStringExtra(TAB_PARAM));

        final Request pageRequest = createRequest();
        request(pageRequest, getResponseClass());

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                request(pageRequest, getResponseClass());
            }
        });
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        binding.loadingMaskView.showError();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();
        List items = parseItems(response);
        if (items != null) {
            // Keeps every tab's fragment alive. With 4 items, up to 4 pages on each side of the
            // current one stay loaded.
            binding.viewPager.setOffscreenPageLimit(items.size());
        }
        setupPager(binding.viewPager, items);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabs(binding.tabLayout);
    }

    /**
     * Tab positions line up with adapter pages because setupWithViewPager creates one tab per page
     * title.
     */
    private void setupTabs(final TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(tabAdapter.createTabView(i));
        }
        // select another tab first so that selecting the first one takes effect
        if (tabLayout.getTabCount() > 1) {
            tabLayout.getTabAt(1).select();
        }
        // The listener is attached only after this selection, so the first tab's bold title is set
        // by hand here.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
            ((TextView) firstTab.getCustomView().findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The selected tab's title is bold, and the tab being left returns to normal weight.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupPager(ViewPager viewPager, List items) {
        tabAdapter = new V5TabPagerAdapter(getFragmentManager(), this);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                tabAdapter.addPage(createFragment(items.get(i), i), getTabTitle(items.get(i), i));
            }
            viewPager.setAdapter(tabAdapter);
        }
    }

    public abstract Request createRequest();

    public abstract Class<? extends Response> getResponseClass();

    public abstract List parseItems(Response response);

    public abstract Fragment createFragment(Object item, int index);

    public abstract String getTabTitle(Object item, int index);

    /**
     * Keeps fragments and titles in matching order. host is the context used to inflate the tab
     * views.
     */
    static class V5TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private BaseV5TabActivity host;

        public V5TabPagerAdapter(FragmentManager fragmentManager, BaseV5TabActivity host) {
            super(fragmentManager);
            this.host = host;
        }

        public View createTabView(int position) {
            // Inflated without a parent. The title comes from titles, so position must be below
            // the number of pages added.
            View view = LayoutInflater.from(host).inflate(R.layout.view_custom_v5_tab, null);
            TextView tv = (TextView) view.findViewById(R.id.title);
            tv.setText(titles.get(position));
            return view;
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
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

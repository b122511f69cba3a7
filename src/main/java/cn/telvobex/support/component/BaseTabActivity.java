/*
 * Tabbed screen built from one request. Its response is parsed into items, each item becomes a
 * fragment and a tab title, and the pager and tab layout are rebuilt from them. The toolbar title
 * comes from the TAB_PARAM extra of the launching intent. Any failure shows the mask error, and
 * reload resends the same request object created in onCreate.
 */
package cn.telvobex.support.component;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.zsmk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabActivity extends BaseActivity {

    /**
     * Intent extra key that is read for the toolbar title.
     */
    public static String TAB_PARAM = "BASE_TAB_PRAM_1";
    private TabsPagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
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
    }

    private void setupPager(ViewPager viewPager, List items) {
        // A new adapter is built on each response. With null items, no adapter is set on the
        // pager.
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                adapter.addPage(createFragment(items.get(i), i), getTabTitle(items.get(i), i));
            }
            viewPager.setAdapter(adapter);
        }
    }

    public abstract Request createRequest();

    public abstract Class<? extends Response> getResponseClass();

    public abstract List parseItems(Response response);

    public abstract Fragment createFragment(Object item, int index);

    public abstract String getTabTitle(Object item, int index);

    /**
     * Holds prebuilt fragments and titles in two lists that addPage keeps at matching indexes.
     * getItem returns the stored fragment instead of creating one.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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

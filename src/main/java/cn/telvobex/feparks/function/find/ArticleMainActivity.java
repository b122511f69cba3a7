/*
 * Shows articles in tabs, one tab for each article type fetched from the server. onCreate sends an
 * ArticleTypeListRequest. onResponse either shows the empty state or hides the loading mask and
 * builds a pager whose tabs each hold an ArticleListFragment for one type. onFailure shows the
 * error state, and the reload listener sends the same request again. The nested adapter keeps
 * fragments and titles in two parallel lists.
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

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.feparks.model.protocol.find.ArticleTypeListRequest;
import cn.telvobex.feparks.model.protocol.find.ArticleTypeListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

public class ArticleMainActivity extends BaseActivity {

    private TabsPagerBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ArticleMainActivity.class);
    }

    /**
     * Each type string is both the fragment's argument and the tab title. If the list is null, no
     * adapter is attached.
     */
    private void setupTabs(ViewPager viewPager, List<TypeVO> allTypes) {
        ArticleTabAdapter adapter = new ArticleTabAdapter(getFragmentManager());

        if (allTypes != null) {
            for (int i = 0; i < allTypes.size(); i++) {
                adapter.addFragment(ArticleListFragment.newInstance(allTypes.get(i).getType()), allTypes.get(i).getType());
            }
            viewPager.setAdapter(adapter);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getResources().getString(R.string.article));

        Request typeRequest = new ArticleTypeListRequest();
        // The same request object is kept so the reload listener below can send it again after a
        // failure.
        request(typeRequest, ArticleTypeListResponse.class);

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override public void onReload() {
                request(typeRequest, ArticleTypeListResponse.class);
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
        ArticleTypeListResponse resp = (ArticleTypeListResponse) response;
        List<TypeVO> allTypes = resp.getArticleTypeList();
        if (allTypes != null && allTypes.size() > 0) {
            binding.loadingMaskView.hide();
            // The limit equals the tab count, so every type's page stays alive once created. With
            // 4 types, all 4 fragments are kept.
            binding.viewPager.setOffscreenPageLimit(allTypes.size());
            setupTabs(binding.viewPager, allTypes);
            // This runs after the adapter is set, so the tab layout takes its titles from
            // getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } else {
            binding.loadingMaskView.showEmpty();
        }
    }

    /**
     * addFragment appends to both lists at the same index, so position i yields the i-th fragment
     * and its title. getCount reads only the fragment list.
     */
    static class ArticleTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String>   titles    = new ArrayList<>();

        public ArticleTabAdapter(FragmentManager fm) {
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

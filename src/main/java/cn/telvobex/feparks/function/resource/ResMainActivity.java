/*
 * Resource home screen. It loads a homepage response whose place list fills a function grid. It
 * also hosts two list fragments in one container, and a radio group toggles between them.
 * listFragment always names the visible fragment and otherFragment the hidden one, and
 * switchFragment swaps the two. Non-guest users get an options menu that opens publishing screens
 * for a resource or an appeal. A failed load shows an error on the loading mask, whose reload
 * repeats the homepage request.
 */
package cn.telvobex.feparks.function.resource;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResHomeBinding;
import cn.telvobex.feparks.function.homepage.adapter.GridAdapter;
import cn.telvobex.feparks.model.protocol.resource.ResourcesHomePageRequest;
import cn.telvobex.feparks.model.protocol.resource.ResourcesHomePageResponse;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

public class ResMainActivity extends BaseActivity {

    private ResHomeBinding binding;
    private ResourcesHomePageResponse homePageResponse;
    private Fragment listFragment;
    private Fragment otherFragment;
    private FragmentManager fragmentManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, ResMainActivity.class);
    }

    private void initFragments() {
        // Both fragments start in preview mode. The enterprise list is added now and is visible
        // first; the appeal list is only created here and gets added on the first switch.
        listFragment = EnterpriseResFragment.newInstance(true, "0");
        otherFragment = AppealListFragment.newInstance(true, "");
        fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.data_list, listFragment).commit();
    }

    /**
     * 切换显示的Fragment，并把之前显示的Fragment记为另一个
     */
    public void switchFragment(Fragment toFragment) {
        // The first switch to a fragment adds it to the container. Later switches only hide and
        // show, so each fragment keeps its loaded list.
        if (!toFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(listFragment).add(R.id.data_list, toFragment).commit();
        } else {
            fragmentManager.beginTransaction().hide(listFragment).show(toFragment).commit();
        }
        // Swapping the roles means a second call goes back. For example, with A shown and B other,
        // switch(B) shows B and stores A as other, and switch(A) then returns to A.
        Fragment prevFragment = listFragment;
        listFragment = toFragment;
        otherFragment = prevFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_main);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.res_main));

        request(new ResourcesHomePageRequest(), ResourcesHomePageResponse.class);
        binding.resTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is ignored; each change simply swaps the visible and hidden
                // fragments.
                switchFragment(otherFragment);
            }
        });
        binding.functionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index the place list directly, because the adapter is filled with
                // that same list.
                IntentRouter.startModule(ResMainActivity.this, homePageResponse.getPlaceList().get(position));
            }
        });
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                request(new ResourcesHomePageRequest(), ResourcesHomePageResponse.class);
            }
        });

        initFragments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Guests get no menu, so they never reach the publish actions in onOptionsItemSelected.
        if (!UserManager.getInstance().isGuest()) getMenuInflater().inflate(R.menu.menu_resource, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onFailure(Request request, String errCode, String message) {
        super.onFailure(request, errCode, message);
        binding.loadingMaskView.showError();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.resource_btn:
                startActivity(BusinessResPublishActivity.newIntent(this));
                break;
            case R.id.appeal_btn:
                startActivity(AppealPublishActivity.createIntent(this));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();
        homePageResponse = (ResourcesHomePageResponse) response;
        // With zero places the grid and its divider are hidden. With 2 or 3 places the column
        // count equals the number of places, so 3 places give 3 columns. One place, or four or
        // more, keeps the layout's column count.
        if (homePageResponse.getPlaceList().size() == 0) {
            binding.functionGridView.setVisibility(View.GONE);
            binding.functionDivider.setVisibility(View.GONE);
        } else if (homePageResponse.getPlaceList().size() < 4 && homePageResponse.getPlaceList().size() > 1) {
            binding.functionGridView.setNumColumns(homePageResponse.getPlaceList().size());
        }

        // A new adapter is built on each response, so a reload replaces the grid contents.
        GridAdapter adapter = new GridAdapter(this, 1);
        binding.functionGridView.setAdapter(adapter);
        adapter.resetItems(homePageResponse.getPlaceList());
    }
}

/*
 * Hosts a two-tab pager for one service module: a submission form page and a list of the user's
 * own submissions, both keyed by the module's item code. The module arrives as a parcelable extra
 * and sets the toolbar title. The form page may report a workflow URL through a callback. Once a
 * non-empty URL arrives, the toolbar's workflow item is shown, and tapping it opens that URL in a
 * web view. A DelayedEvent of 100 from the default EventBus switches the pager to the list tab.
 */
package cn.telvobex.feparks.function.service.form;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabPagerBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.LoadingMaskView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FormMainActivity extends BaseActivity {

    /**
     * The module is passed as a parcelable under "PARAM" and read back in onCreate.
     */
    public static Intent createIntent(Context context, ModuleVO module) {
        Intent intent = new Intent(context, FormMainActivity.class);
        intent.putExtra("PARAM", module);
        return intent;
    }

    /**
     * Builds a minimal module from an item code and name, so callers without a full module can
     * open the screen; the image path is set to empty.
     */
    public static Intent createItemIntent(Context context, String iid, String itemName) {
        ModuleVO vo = new ModuleVO();
        vo.setItemname(itemName);
        vo.setImgPath("");
        vo.setItemcod(iid);
        return createIntent(context, vo);
    }

    /**
     * Implemented inline in setupPages to receive the form page's workflow URL.
     */
    public interface WorkflowUrlListener {
        void onUrlReceived(String url);
    }

    private TabPagerBinding binding;
    private ModuleVO module;
    /**
     * Stays null until the form page reports a non-empty URL; it is read both when the menu is
     * built and when the item is tapped.
     */
    private String workflowUrl;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    private MenuItem workflowMenuItem;

    private void setupPages(ViewPager viewPager) {
        FormPagerAdapter adapter = new FormPagerAdapter(getFragmentManager());
        FormPublishFragment formPublishFragment = FormPublishFragment.newInstance(module.getItemcod());
        formPublishFragment.setWorkflowCallback(new WorkflowUrlListener() {
            @Override
            public void onUrlReceived(String url) {
                // Empty URLs are ignored, which keeps any earlier URL.
                if (StringUtils.isNotEmpty(url)) {
                    workflowUrl = url;
                    // The URL may arrive before the menu exists; in that case onCreateOptionsMenu
                    // reads workflowUrl and shows the item itself.
                    if (workflowMenuItem != null) {
                        workflowMenuItem.setEnabled(true);
                        workflowMenuItem.setVisible(true);
                    }
                }
            }
        });
        // Page order sets the tab indexes: 0 is the form, and 1 is the list that the event 100
        // handler selects.
        adapter.addPage(formPublishFragment, "提交申请");
        adapter.addPage(FormListFragment.newInstance(module.getItemcod()), "我的申请");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.form_main);

        // Precondition: the intent must carry the module built by createIntent, since its name and
        // item code are used right away.
        module = getIntent().getParcelableExtra("PARAM");

        setupToolbar(binding, true);
        setToolbarTitle(module.getItemname());
        setStatusBarColor(Color.argb(255, 242, 246, 249));
        setToolbarBackgroundColor(Color.argb(255, 242, 246, 249));
        binding.toolbar.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // With only two pages, a limit of 2 keeps both fragments attached while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        setupPages(binding.viewPager);
        // Runs after setupPages so the tabs take their titles from the adapter's getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.setTabTextColors(ThemeDrawables.createColorStateList(ThemeDrawables.getTextColor(), getResources().getColor(R.color.secondary_text)));
        binding.tabs.setSelectedTabIndicatorColor(ThemeDrawables.getTextColor());

        LoadingMaskView loadingMaskView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
        loadingMaskView.hide();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_main, menu);
        workflowMenuItem = menu.findItem(R.id.workflow_btn);
        // The item stays hidden and disabled until a URL is known.
        if (StringUtils.isEmpty(workflowUrl)) {
            workflowMenuItem.setEnabled(false);
            workflowMenuItem.setVisible(false);
        } else {
            workflowMenuItem.setEnabled(true);
            workflowMenuItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void onEventMainThread(DelayedEvent eventType) {
        // Event 100 selects tab 1, the submissions list, with a smooth scroll.
        if (eventType.getValue() == 100)
            binding.viewPager.setCurrentItem(1,true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.workflow_btn) {
            // Opens the stored workflow URL in the shared web view activity.
            startActivity(WebViewActivity.newIntent(this, workflowUrl, ""));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles in parallel lists; addPage appends to both, so a position maps to
     * the same page in each.
     */
    static class FormPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FormPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment f, String title) {
            this.fragments.add(f);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance for that position rather than creating a new one.
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}

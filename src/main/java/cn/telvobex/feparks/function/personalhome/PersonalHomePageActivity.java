/*
 * Hosts the main signed-in screen: five tabs (home, service, mall, square, mine), each backed by a
 * fragment in a ViewPager that cannot be swiped, with custom tab views. onCreate builds a
 * TabPagerAdapter, links the TabLayout to the pager, installs the custom tab views, starts push
 * and runs the update checks. While building tab views, createTabView calls back into the activity
 * to register the square tab's click handler and the mine tab's red-dot view. The activity also
 * handles EventBus close, login and red-dot events, routes scan and notification results, needs
 * two back presses within two seconds to exit, and goes to login when relaunched with the logout
 * flag.
 */
package cn.telvobex.feparks.function.personalhome;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MainTabsBinding;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.perhomev4.AllApplicationFragment;
import cn.telvobex.feparks.function.perhomev4.HomepageV4Fragment;
import cn.telvobex.feparks.function.perhomev4.ServiceFragment;
import cn.telvobex.feparks.function.perhomev4.TopicFragment;
import cn.telvobex.feparks.function.setting.EnterpriseSettingFragment;
import cn.telvobex.feparks.function.upgrade.UpgradeService;
import cn.telvobex.feparks.model.holder.BooleanHolder;
import cn.telvobex.feparks.model.holder.CloseHomeEvent;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.event.LoginEvent;
import cn.telvobex.feparks.model.holder.NotificationRefreshEvent;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.utils.ScanResultRouter;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomePageActivity extends BaseActivity {

    /**
     * Boolean extra read in onNewIntent; when true, the activity finishes and opens LoginActivity.
     */
    public static String LOGOUT_FLAG_EXTRA = "FLAG_LOGOUT";

    private MainTabsBinding binding;
    /**
     * The red-dot view inside the mine tab, set from createTabView through setMyMsgRedDotView. It
     * is null until the tab views are built, so a BooleanHolder event that arrives earlier is
     * dropped.
     */
    private View msgRedDotView;
    /**
     * Time of the last back press that showed the exit toast. Its starting value of 0 makes the
     * first press always show the toast.
     */
    private long lastBackPressTime = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalHomePageActivity.class);
    }

    /**
     * Replaces the view of every tab with the one the adapter builds for the same index, so the
     * tabs must already exist from setupWithViewPager. Selecting tab 1 and then tab 0 ends on the
     * first tab through a real selection change rather than a reselect.
     */
    private void setupTabIcons(TabLayout tabLayout, TabPagerAdapter adapter) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.createTabView(i));
        }

        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
    }

    private void setupPageListener() {
        binding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The order of these calls fixes the tab indices used elsewhere. selectServiceTab uses 1,
     * selectSquareTab and setTopicTabView use 3, and createTabView treats 3 as the square tab and
     * 4 as the mine tab that holds the red dot.
     */
    private TabPagerAdapter createAdapter() {
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager(), this, msgRedDotView);
        adapter.addTab(HomepageV4Fragment.newInstance(), "首页", R.drawable.per_main_home_bg);
        adapter.addTab(ServiceFragment.newInstance(), "服务", R.drawable.per_main_all_function_bg);
        adapter.addTab(AllApplicationFragment.newInstance(1), "商城", R.drawable.per_main_yigou_bg);
        adapter.addTab(TopicFragment.newInstance(), "广场", R.drawable.per_main_find_bg);
        adapter.addTab(EnterpriseSettingFragment.newInstance(), "我的", R.drawable.per_main_my_bg);
        return adapter;
    }

    /**
     * Registers a forced update check with the PgyUpdateManager builder. When an update exists,
     * the user is asked to confirm it. Accepting starts the download and shows a non-cancelable
     * horizontal progress dialog; the download listener advances that dialog and dismisses it when
     * the download succeeds (after passing the file to installApk) or fails. Declining only closes
     * the prompt.
     */
    private void checkForUpdate() {
        final ProgressDialog progressDialog = new ProgressDialog(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);

        new com.pgyersdk.update.PgyUpdateManager.Builder().setForced(true).setUserCanRetry(false).setDeleteHistroyApk(false).setUpdateManagerListener(new com.pgyersdk.update.UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final com.pgyersdk.update.javabean.AppBean info) {
                Log.d("pgyer", "there is new version can update" + "new versionCode is " + info.getVersionCode());
                AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(PersonalHomePageActivity.this, R.style.AlertDialogCustom))
                        .setTitle("提示").setMessage("检测到有新版本是否提示更新").setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                com.pgyersdk.update.PgyUpdateManager.downLoadApk(info.getDownloadURL());
                                dialog.dismiss();
                                if (!progressDialog.isShowing()) {
                                    progressDialog.show();
                                }
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }

            @Override
            public void onNoUpdateAvailable() {
                Log.d("pgyer", "there is no new version");
            }

            @Override
            public void checkUpdateFailed(Exception e) {
                Log.e("pgyer", "check update failed ", e);
            }
        }).setDownloadFileListener(new com.pgyersdk.update.DownloadFileListener() {
            @Override
            public void downloadSuccessful(Uri localFilePath) {
                Log.e("pgyer", "download apk failed");
                com.pgyersdk.update.PgyUpdateManager.installApk(localFilePath);
                progressDialog.dismiss();
            }

            @Override
            public void downloadFailed() {
                Log.e("pgyer", "download apk failed");
                progressDialog.dismiss();
            }

            @Override
            public void onProgressUpdate(Integer... value) {
                Log.e("pgyer", "update download apk progress : " + value[0]);
                // value[0] is applied directly as the progress, against the dialog maximum of 100
                // set above.
                progressDialog.setProgress(value[0]);
            }
        }).register();
    }

    /**
     * Index 1 is the service tab added second in createAdapter.
     */
    public void selectServiceTab() {
        binding.tabLayout.getTabAt(1).select();
    }

    /**
     * Index 3 is the square tab, the fourth one added in createAdapter.
     */
    public void selectSquareTab() {
        binding.tabLayout.getTabAt(3).select();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 20 with RESULT_OK, the "result" extra is read as scanned text and
        // passed to ScanResultRouter; any other result code for 20 is ignored.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String scanResult = data.getExtras().getString("result");
            ScanResultRouter.handleScanResult(this, scanResult);
        } else if (requestCode == PersonalHomeFragment.NOTIFICATION_REQUEST_CODE) {
            EventBus.getDefault().post(new NotificationRefreshEvent());
        }
    }

    @Override
    public void onBackPressed() {
        // Exiting takes two presses within 2000 ms. A press more than 2000 ms after the last toast
        // shows the toast again and restarts the window. For example, presses 1500 ms apart exit,
        // while presses 2500 ms apart only show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.personal_home_activity);
        setStatusBarColor(Color.argb(255, 255, 255, 255));

        UpgradeService.upgrade(this, true);
        // Registration lets the onEventMainThread handlers below receive posted events on the main
        // thread.
        EventBus.getDefault().register(this);
        TabPagerAdapter adapter = createAdapter();
        binding.contentPager.setAdapter(adapter);
        // Swiping is turned off, so pages change only through tab selection or the select*Tab
        // methods.
        binding.contentPager.setDraggable(false);
        // With five pages, a limit of 4 keeps every tab's fragment alive once created, so
        // switching tabs never destroys and rebuilds one.
        binding.contentPager.setOffscreenPageLimit(4);

        // setupWithViewPager creates one tab per page, titled from getPageTitle. setupTabIcons
        // must run after it because it replaces the views of those tabs.
        binding.tabLayout.setupWithViewPager(binding.contentPager);
        setupTabIcons(binding.tabLayout, adapter);
        PushManager.getInstance().init();
        setupPageListener();
        setCurrentRunningForeground(false);
        checkForUpdate();
    }

    public void onEventMainThread(CloseHomeEvent event) {
        finish();
    }

    public void onEventMainThread(LoginEvent event) {
        Log.d("dd", "收到登录事件");
    }

    /**
     * INVISIBLE hides the dot but keeps its space, so the tab layout does not shift.
     */
    public void onEventMainThread(BooleanHolder holder) {
        if (msgRedDotView != null)
            msgRedDotView.setVisibility(holder.getValue() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the logout flag is acted on; any other new intent leaves the activity as it is.
        if (intent.getBooleanExtra(LOGOUT_FLAG_EXTRA, false)) {
            this.finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void setMyMsgRedDotView(View view) {
        this.msgRedDotView = view;
    }

    /**
     * Tapping the square tab while it is already selected posts DelayedEvent(8) instead of
     * reselecting it; otherwise the tap selects tab 3.
     */
    public void setTopicTabView(View topicTabView) {
        topicTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.tabLayout.getSelectedTabPosition() == 3) {
                    EventBus.getDefault().post(new DelayedEvent(8));
                } else {
                    binding.tabLayout.getTabAt(3).select();
                }
            }
        });
    }

    /**
     * Keeps fragments, titles and icons in three parallel lists that addTab fills together, so a
     * single index picks all three for a tab. getItem returns the stored fragment instead of
     * creating a new one.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> iconResIds = new ArrayList<>();
        private PersonalHomePageActivity activity;

        /**
         * Builds the custom view for a tab from its title and icon, and for indices 3 and 4 it
         * also registers the view with the activity. Index 20 gets an icon-only layout with no
         * title.
         */
        public View createTabView(int index) {
            if (index == 20) {
                View tabView = LayoutInflater.from(activity).inflate(R.layout.view_custom_tab_per_s_plus, null);
                ImageView imageView = (ImageView) tabView.findViewById(R.id.imageView);
                imageView.setImageResource(iconResIds.get(index));
                return tabView;
            }

            View view = LayoutInflater.from(activity).inflate(R.layout.view_custom_tab_per, null);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            textView.setText(titles.get(index));
            switch (index) {
                case 3:
                    activity.setTopicTabView(view);
                    break;
                case 4:
                    activity.setMyMsgRedDotView(view.findViewById(R.id.dot_view));
                    break;
                default:
                    break;
            }

            imageView.setImageResource(iconResIds.get(index));
            return view;
        }

        /**
         * The activity is kept to inflate tab views and to call back into it from createTabView.
         */
        public TabPagerAdapter(FragmentManager fm, PersonalHomePageActivity activity, View msgRedDotView) {
            super(fm);
            this.activity = activity;
        }

        public void addTab(Fragment fragment, String title, int iconResId) {
            fragments.add(fragment);
            titles.add(title);
            iconResIds.add(iconResId);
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

/*
 * Hosts the app's main screen: a five-page pager tied to a tab strip with custom icon-and-text
 * tabs, plus a title-tap publish menu that animates open and launches one of two publish screens.
 * onCreate builds the pager and tabs, then wires listeners, then builds the animators; the click
 * listeners share the menuExpanded flag and the animator fields. The toolbar is hidden or shown by
 * pager position, so the order of addTab calls decides which pages lose it. Bus events close the
 * screen or retitle it, a logout extra in a new Intent swaps to login, and back must be pressed
 * twice within two seconds to leave.
 */
package cn.telvobex.feparks.function.homepage;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabPagerBinding2;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.personalhome.HomePublishFragment;
import cn.telvobex.feparks.function.resource.AppealPublishActivity;
import cn.telvobex.feparks.function.resource.BusinessResPublishActivity;
import cn.telvobex.feparks.function.service.ServiceListFragment;
import cn.telvobex.feparks.function.setting.PersonalSettingFragment;
import cn.telvobex.feparks.function.upgrade.UpgradeService;
import cn.telvobex.feparks.model.holder.UserTypeSwitchedEvent;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.ShopWebViewFragment;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainWithBottomBarActivity extends BaseActivity {
    /**
     * Boolean extra key read in onNewIntent; when true the screen finishes and the login screen is
     * started.
     */
    public static String LOGOUT_FLAG = "FLAG_LOGOUT";
    TabPagerBinding2 binding;
    Animator rotateOnAnimator;
    Animator rotateOffAnimator;

    Animator rightIconScaleAnimator;
    Animator leftIconScaleAnimator;

    ObjectAnimator logoTranslateX;
    ObjectAnimator logoTranslateY;

    ObjectAnimator menuTranslateX;
    ObjectAnimator menuTranslateY;

    /**
     * Starting at 0 means the first back press always finds more than 2000 ms elapsed and shows
     * the exit toast.
     */
    private long lastBackPressTime = 0;

    /**
     * True while titleLayout is visible; every path that hides titleLayout resets it, so the title
     * tap knows whether to open or close.
     */
    private boolean menuExpanded = false;

    /**
     * 启动当前 Activity 的 Intent。
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainWithBottomBarActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeService.upgrade(this, true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottombar_main);
        // Registration lets the onEventMainThread overloads below receive UserTypeSwitchedEvent
        // and StringPairHolder posts.
        EventBus.getDefault().register(this);

        setupToolbar(binding, false);

        TabPagerAdapter adapter = createPagerAdapter();

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setDraggable(false);
        // With five pages, a limit of 4 keeps every page alive on both sides of the current one,
        // so switching tabs does not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager builds tabs from the adapter's page titles; setupTabs must run after
        // it, because it replaces those tabs' views with custom ones.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        setupTabs(binding.tabLayout, adapter);
        setToolbarTitleAndImage(UserManager.getInstance().getUserInfo().getParkName(), null);

        PushManager.getInstance().init();
        setupListeners();
        initAnimators();

        setCurrentRunningForeground(false);
    }

    private void setupListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                // Pages 2, 3 and 4 (publish, shop, mine in createPagerAdapter order) hide the
                // toolbar, and 0 and 1 show it. Position is the leftmost visible page, so moving
                // from 1 to 2 reports 1 until page 2 fills the screen.
                if (position == 4 || position == 3 || position == 2) {
                    mToolbar.setVisibility(View.GONE);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening shows the overlay and runs the rotation, both icon scales and all four
                // translations. Closing only hides the overlay and rotates the title back.
                if (!menuExpanded) {
                    menuExpanded = true;
                    binding.titleLayout.setVisibility(View.VISIBLE);

                    rotateOnAnimator.start();
                    rightIconScaleAnimator.start();
                    leftIconScaleAnimator.start();

                    logoTranslateX.start();
                    logoTranslateY.start();
                    menuTranslateX.start();
                    menuTranslateY.start();
                } else {
                    menuExpanded = false;
                    binding.titleLayout.setVisibility(View.GONE);
                    rotateOffAnimator.start();
                }
            }
        });

        // A tap anywhere on the overlay closes the menu the same way the title tap does.
        binding.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExpanded = false;
                v.setVisibility(View.GONE);
                rotateOffAnimator.start();
            }
        });

        // Each menu icon closes the menu before starting its publish screen, so the menu is
        // already shut when the user returns.
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExpanded = false;
                binding.titleLayout.setVisibility(View.GONE);
                rotateOffAnimator.start();
                startActivity(AppealPublishActivity.createIntent(MainWithBottomBarActivity.this));
            }
        });

        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExpanded = false;
                binding.titleLayout.setVisibility(View.GONE);
                rotateOffAnimator.start();
                startActivity(BusinessResPublishActivity.newIntent(MainWithBottomBarActivity.this));
            }
        });
    }

    private void setupTabs(TabLayout tabLayout, TabPagerAdapter adapter) {
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            tabLayout.getTabAt(i).setCustomView(adapter.createTabView(i));
        }
        // Selecting tab 1 and then tab 0 makes tab 0 go through a real selection change rather
        // than staying in its initial state.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
    }


    private void initAnimators() {
        // loadAnimator returns a new instance on each call, so the menu_scale resource is loaded
        // twice to give each icon its own animator with its own target.
        rotateOnAnimator = AnimatorInflater.loadAnimator(this, R.animator.pub_rotation_on);
        rotateOnAnimator.setTarget(binding.titleText);
        rotateOffAnimator = AnimatorInflater.loadAnimator(this, R.animator.pub_rotation_off);
        rotateOffAnimator.setTarget(binding.titleText);
        rightIconScaleAnimator = AnimatorInflater.loadAnimator(this, R.animator.menu_scale);
        rightIconScaleAnimator.setTarget(binding.rightIcon);
        leftIconScaleAnimator = AnimatorInflater.loadAnimator(this, R.animator.menu_scale);
        leftIconScaleAnimator.setTarget(binding.leftIcon);

        initTranslationAnimators();
    }

    private void initTranslationAnimators() {
        // The end values are width/2 - width/4 = width/4 sideways and height/4 upward. On a
        // 1080x1920 display, bottomLayout moves +270 px in x and -480 px in y, while topLayout
        // moves -270 px in x and -480 px in y.
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        logoTranslateX = ObjectAnimator.ofFloat(binding.bottomLayout, "translationX", 0, new Float("" + width) / 2 - new Float("" + width) / 4);
        logoTranslateY = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", 0, -new Float("" + height) / 4);
        menuTranslateX = ObjectAnimator.ofFloat(binding.topLayout, "translationX", 0, -new Float("" + width) / 2 + new Float("" + width) / 4);
        menuTranslateY = ObjectAnimator.ofFloat(binding.topLayout, "translationY", 0, -new Float("" + height) / 4);
    }


    /**
     * Tab index follows addTab order: 0 home, 1 service, 2 publish, 3 shop, 4 mine. onPageScrolled
     * relies on these indices.
     */
    private TabPagerAdapter createPagerAdapter() {
        final TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager(), this);
        adapter.addTab(HomepageFragment.newInstance(), "首页", R.drawable.main_home_bg);
        adapter.addTab(ServiceListFragment.newInstance(), "服务", R.drawable.main_service_bg);
        adapter.addTab(HomePublishFragment.newInstance(), "发布", R.drawable.per_main_yigou_bg);
        adapter.addTab(ShopWebViewFragment.newInstance(""), "商库", R.drawable.main_find_bg);
        adapter.addTab(PersonalSettingFragment.newInstance(), "我的", R.drawable.main_my_bg);
        return adapter;
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last recorded one only shows the toast and records
        // the time. For a press at t, a second press at t+1500 exits, while one at t+2500 shows
        // the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * greenrobot EventBus delivers this on the main thread. A UserTypeSwitchedEvent event closes this
     * screen.
     */
    public void onEventMainThread(UserTypeSwitchedEvent holder) {
        Log.d("dd", "切换========");
        finish();
    }

    /**
     * The toolbar title is taken from the second value of the posted pair.
     */
    public void onEventMainThread(StringPairHolder holder) {
        setToolbarTitle(holder.getSecond());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default of false means an Intent without the extra leaves the screen as it is.
        boolean isLogout = intent.getBooleanExtra(LOGOUT_FLAG, false);
        if (isLogout) {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Keeps three parallel lists indexed by page position. addTab appends to all three at once so
     * they stay the same length, and getCount is read from the fragment list.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> iconResIds = new ArrayList<>();
        /**
         * Used only to inflate tab views and to apply the tab text style.
         */
        private Context context;

        public TabPagerAdapter(final FragmentManager fm, final Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Title and icon come from the parallel lists at the same index, so a position past the
         * last addTab throws IndexOutOfBoundsException.
         */
        public View createTabView(int position) {
            View tabView = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
            TextView textView = (TextView) tabView.findViewById(R.id.textView);
            ImageView imageView = (ImageView) tabView.findViewById(R.id.imageView);
            textView.setTextAppearance(context, R.style.MainTabText);
            textView.setText(titles.get(position));
            imageView.setImageResource(iconResIds.get(position));
            return tabView;
        }

        public void addTab(final Fragment fragment, final String title, int iconResId) {
            fragments.add(fragment);
            titles.add(title);
            iconResIds.add(iconResId);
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

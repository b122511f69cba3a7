/*
 * Sets up a drawer-based screen: the toolbar's home button opens the navigation drawer, and
 * choosing a drawer item marks it checked and closes the drawer. onCreate also gives the pager an
 * adapter and fills the banner with four default entries. drawerLayout is stored by onCreate and
 * later read by the navigation listener and by onOptionsItemSelected.
 */
package cn.telvobex.feparks.function.homepage;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class MainWithDrawerActivity extends BaseActivity {

    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        // The menu icon replaces the home indicator; its taps arrive as android.R.id.home in
        // onOptionsItemSelected.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The null checks let a layout without a navigation view or pager skip that setup without
        // crashing.
        if (navigationView != null) {
            setupNavigation(navigationView);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        //首页banner
        ArrayList<BannerVO> data = new ArrayList<>();
        // Four default-constructed BannerVO objects give the banner four entries.
        for (int i = 0; i < 4; i++) {
            BannerVO banner = new BannerVO();
            data.add(banner);
        }
        BannerView banner = (BannerView) findViewById(R.id.home_banner);
        banner.setDataList(data);
    }

    private void setupNavigation(final NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Returning true below keeps the item shown as selected after the drawer closes.
                menuItem.setChecked(true);//点击了把它设为选中状态

                drawerLayout.closeDrawers();//关闭抽屉
                return true;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }


    private void setupViewPager(final ViewPager viewPager) {
        final DrawerPagerAdapter adapter = new DrawerPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The home button opens the drawer from the start edge and consumes the event, and any
        // other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Page fragments and titles sit in two parallel lists read by the same position index.
     */
    static class DrawerPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DrawerPagerAdapter(final FragmentManager fm) {
            super(fm);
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

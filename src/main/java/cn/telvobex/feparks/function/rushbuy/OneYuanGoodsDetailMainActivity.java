/*
 * Shows goods details in four tabs (details, records, shown orders, past periods), each built for
 * the goods id passed in the "PARAM" extra. The activity registers on EventBus. On a
 * RefreshDetailEvent it switches to the first tab, waits 250 ms, then asks that tab's fragment to
 * open its buy-count dialog. A back press pops the fragment back stack before it leaves the
 * activity.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.feparks.model.holder.RefreshDetailEvent;
import cn.telvobex.support.component.BaseActivity;

import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OneYuanGoodsDetailMainActivity extends BaseActivity {

    private TabsPagerBinding binding;
    private String goodsId;
    private DetailPagerAdapter pagerAdapter;

    /**
     * The id is stored under "PARAM". onCreate reads the same key, and so do fragments that read
     * the activity's intent, such as OneYuanGoodsRecordListFragment.
     */
    public static Intent createIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, OneYuanGoodsDetailMainActivity.class);
        intent.putExtra("PARAM", goodsId);
        return intent;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new DetailPagerAdapter(getFragmentManager());
        // The order of these calls is the tab order. Index 0 must stay the details fragment,
        // because onEventMainThread casts page 0 to OneYuanGoodsDetailFragment.
        pagerAdapter.addPage(OneYuanGoodsDetailFragment.newInstance(goodsId),"详情");
        pagerAdapter.addPage(OneYuanGoodsRecordFragment.newInstance(goodsId),"记录");
        pagerAdapter.addPage(OneYuanGoodsShowOrderFragment.newInstance(goodsId),"晒单");
        pagerAdapter.addPage(OneYuanGoodsPastListFragment.newInstance(goodsId),"往期");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
        setupToolbar(binding, true);
        setToolbarTitle("商品详情");
        // goodsId has to be read before setupViewPager, because every page is created with it.
        goodsId = getIntent().getStringExtra("PARAM");
        // A limit of 4 is more than the 3 other pages, so all four pages stay attached once the
        // pager is built.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.loadingMaskView.hide();
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        setupViewPager(binding.viewPager);
        // This runs after the adapter is set so that TabLayout can take its tab titles from
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(RefreshDetailEvent event) {
        binding.viewPager.setCurrentItem(0, true);
        // The timer starts after the smooth scroll to page 0 has begun. Its callback is delivered
        // on the main thread.
        Observable.timer(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {
                        try{
                            // instantiateItem between startUpdate and finishUpdate returns the
                            // page-0 fragment, either the one already added to the FragmentManager
                            // or one obtained from getItem. finishUpdate commits any pending
                            // transaction.
                            pagerAdapter.startUpdate(binding.viewPager);
                            Object page = pagerAdapter.instantiateItem(binding.viewPager, 0);
                            pagerAdapter.finishUpdate(binding.viewPager);
                            ((OneYuanGoodsDetailFragment) page).showBuyCountDialog();
                        }catch (Exception e){
                            // Any exception here, including a failed cast, is printed and the
                            // dialog is simply not shown.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the timer stream are swallowed.
                    @Override public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Returns pre-built fragment instances from a list. getItem hands back the same object each
     * time.
     */
    static class DetailPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fragments and titles are appended together so that their indexes stay aligned for
         * getItem and getPageTitle.
         */
        public void addPage(Fragment page, String title) {
            fragments.add(page);
            titles.add(title);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

/*
 * Shows the goods list in three tabs: popular, newest and all. Each tab is an
 * OneYuanGoodsListFragment built with sort key "0", "1" or "2" and the current category id.
 * Picking a type in the reused dialog sets the label and builds a new adapter with that category.
 * Because TabPagerAdapter's item ids are derived from sortType, the new adapter's pages get ids
 * that differ from those of the initial load.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CategoryTabsBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsTypeVO;
import cn.telvobex.support.component.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OneYuanGoodsListMainActivity extends BaseActivity implements OneYuanTypeDialogFragment.OnTypeSelectListener {

    private CategoryTabsBinding binding;
    private OneYuanTypeDialogFragment typeDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, OneYuanGoodsListMainActivity.class);
    }

    private void loadTabs(String categoryId, int sortType) {
        // A new adapter and three new fragments are created on every call, replacing the pager's
        // previous adapter.
        final TabPagerAdapter tabAdapter = new TabPagerAdapter(getFragmentManager(), sortType);
        tabAdapter.addPage(OneYuanGoodsListFragment.newInstance("0", categoryId), "人气");
        tabAdapter.addPage(OneYuanGoodsListFragment.newInstance("1", categoryId), "最新");
        tabAdapter.addPage(OneYuanGoodsListFragment.newInstance("2", categoryId), "全部");
        binding.viewPager.setAdapter(tabAdapter);
    }

    @Override public void onTypeSelected(OneYuanGoodsTypeVO typeVO, int position) {
        binding.typeName.setText(typeVO.getType());
        // The type text becomes the category id, and the list position plus one becomes sortType,
        // so it never matches the initial load's sortType 0.
        loadTabs(typeVO.getType(), position + 1);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rush_buy_list_main);
        setupToolbar(binding, true);
        setToolbarTitle("商品列表");
        binding.viewPager.setOffscreenPageLimit(3);
        // The first load uses category "0" and sortType 0.
        loadTabs("0", 0);
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The dialog is created once and shown again on each showTypeList call, and it reports
        // back through onTypeSelected.
        typeDialog = OneYuanTypeDialogFragment.newInstance();
        typeDialog.setOnTypeSelectListener(this);
    }

    /**
     * The View parameter matches the signature Android requires for a handler named in a layout's
     * onClick attribute.
     */
    public void showTypeList(View v) {
        typeDialog.show(getFragmentManager(), "dialog");
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        /**
         * sortType is used only to make the item ids distinct.
         */
        private int sortType;

        public TabPagerAdapter(FragmentManager fm, int sortType) {
            super(fm);
            this.sortType = sortType;
        }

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

        /**
         * FragmentPagerAdapter uses this id in its fragment tags. With sortType 0, positions 0 to
         * 2 give ids 1000, 2000 and 3000; with sortType 1 they give 1001, 2002 and 3003. The new
         * ids do not match the tags of the earlier fragments.
         */
        @Override public long getItemId(int position) {
            return (sortType + 1000) * (position + 1);
        }
    }
}

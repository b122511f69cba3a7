/*
 * Shows the logged-in user's topics as three tabbed pages on a ViewPager. onCreate binds the
 * layout and toolbar, then initTabs builds three TopicColumnVO entries with ids 1 to 3 and their
 * titles. setupViewPager turns each entry into a MyTopicListFragment page held by
 * TopicPagerAdapter, and the TabLayout reads its tab titles from that adapter once linked to the
 * pager. The loading mask is hidden at the end, since the tabs are built locally here.
 */
package cn.telvobex.feparks.function.setting;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabsViewPagerBinding;
import cn.telvobex.feparks.model.vo.TopicColumnVO;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题。
 */
@ActivityConfig(needLogin = true)
public class MyTopicMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private TabsViewPagerBinding binding;
	/**
	 * Appended to by initTabs; the order of entries here is the order of the tabs.
	 */
	private List<TopicColumnVO> topicColumns = new ArrayList<>();

	private void initTabs() {
		// Parallel arrays: index i gives one tab, with columnIds[i] as its id and columnNames[i]
		// as its title.
		int[] columnIds = {1, 2, 3};
		String[] columnNames = {"发布", "评论", "点赞"};
		for (int i = 0; i < columnIds.length; i++) {
			TopicColumnVO topicColumn = new TopicColumnVO();
			// Concatenating with an empty string gives the int's decimal text, so 2 becomes "2",
			// which is the id later passed to MyTopicListFragment.newInstance.
			topicColumn.setId("" + columnIds[i]);
			topicColumn.setColumnname(columnNames[i]);
			topicColumns.add(topicColumn);
		}

		// The adapter is set on the pager first because setupWithViewPager builds the tabs from
		// the pager's adapter and its page titles.
		setupViewPager(binding.viewPager, topicColumns);
		binding.tabs.setupWithViewPager(binding.viewPager);
	}

	private void setupViewPager(ViewPager viewPager, List<TopicColumnVO> topicColumns) {
		TopicPagerAdapter adapter = new TopicPagerAdapter(getFragmentManager());
		// With a null list no adapter is set at all and the pager stays empty.
		if (topicColumns != null) {
			for (TopicColumnVO topicColumn : topicColumns)
				adapter.addFragment(MyTopicListFragment.newInstance(topicColumn.getId()), topicColumn.getColumnname());
			viewPager.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.topic_main);
		setupToolbar(binding, true);
		setToolbarTitle("我的话题");
		// A limit of 3 pages on each side is more than three tabs can reach, so every page stays
		// created once it has been shown.
		binding.viewPager.setOffscreenPageLimit(3);

		initTabs();

		LoadingMaskView loadingView = (LoadingMaskView) binding.getRoot().findViewById(R.id.loading_mask_view);
		loadingView.hide();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position is used directly as a tab index, so item positions must line up
		// with the three tabs.
		binding.tabs.getTabAt(position).select();
	}

	/**
	 * Keeps fragments and titles in two parallel lists that addFragment grows in step, so index i
	 * of each describes page i.
	 */
	static class TopicPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TopicPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public int getCount() {
			// The page count equals the number of addFragment calls.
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

/*
 * Service hall screen that loads every application category in one request and shows the
 * categories in a RecyclerView, together with a header and a sticky TabLayout that follows the
 * scroll position. parseList first moves the overlay floors that come after the type "116" marker
 * into new categories placed at the front of the list. It then binds the header through the
 * adapter, which yields the badge view, and returns the categories. onResponse rebuilds the tabs
 * from those categories. Choosing a tab scrolls the list, and scrolling selects the matching tab;
 * the scrollingByTab flag stops each action from starting the other again.
 */
package cn.telvobex.feparks.function.homepage2;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractListTabBinding;
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity;
import cn.telvobex.feparks.function.perhomev4.floor.FloorInfoView;
import cn.telvobex.feparks.function.service.adapter.ServiceHallAdapter;
import cn.telvobex.feparks.function.service.form.FormMainActivity;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationRequest;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.protocol.homepage.InfoMsgCountRefreshRequest;
import cn.telvobex.feparks.model.protocol.FindPageResponse;
import cn.telvobex.feparks.model.protocol.homepage.SaveRecentlyUsedFunRequest;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseBindingListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServiceHallFragment extends BaseBindingListFragment implements ServiceHallAdapter.OnModuleClickListener {

    /**
     * Created in createAdapter; parseList calls bindHeader on it, so the adapter must exist before
     * any list response is parsed.
     */
    private ServiceHallAdapter hallAdapter;
    /**
     * Null until the first parseList, and both onResume and onResponse skip badge updates while it
     * is null.
     */
    private FloorInfoView badgeCounter;
    /**
     * The same request object is returned on every load and refresh.
     */
    private AllApplicationRequest applicationRequest = new AllApplicationRequest();
    /**
     * Set by the scroll listener just before it selects a tab, so the tab listener does not scroll
     * the list back to the start of that category; the tab listener clears it afterward.
     */
    private boolean scrollingByTab = false;
    private boolean firstLoadDone = false;
    /**
     * Makes the scroll listener ignore its first callback.
     */
    private boolean initialScrollSkipped;

    // 把叠加楼层转成服务大厅分类，插到列表最前面
    private ArrayList<ServiceHallVO> buildHallList(ArrayList<ServiceHallVO> ohList, List<FloorVO> overlyList) {
        // Example: if ohList is [X] and overlyList holds A with two banners and B with an empty
        // odList, B is skipped and the result is [A, X], where A's two modules each keep their
        // BannerVO. onModuleClick later uses that BannerVO to route the module as a banner.
        if (ohList == null) ohList = new ArrayList<>();
        ArrayList<ServiceHallVO> insertList = new ArrayList<>();

        for (FloorVO fv : overlyList) {
            if (fv.getOdList() == null || fv.getOdList().size() == 0) continue;
            ServiceHallVO shv = new ServiceHallVO();
            shv.setItemname(fv.getTitle());
            List<ModuleVO> children = new ArrayList<>();
            for (BannerVO bv : fv.getOdList()) {
                ModuleVO module = new ModuleVO();
                module.setImgPath(bv.getImgPath());
                module.setItemname(bv.getItemname());
                module.setIsUse(bv.getIsUse());
                module.setBannerVO(bv);
                children.add(module);
            }
            shv.setChildList(children);
            insertList.add(shv);
        }

        // Inserting at index 0 keeps the overlay floors in their original order, ahead of the
        // server categories.
        ohList.addAll(0, insertList);

        return ohList;
    }

    /**
     * 根据type=="116"筛选叠加层
     */
    private void splitOverlyFloors(AllApplicationResponse result) {
        // With no overlay floors the response is left exactly as it came.
        if (result.getOverlyList() == null || result.getOverlyList().size() == 0) return;

        List<FloorVO> castFloor = new ArrayList<>();
        List<FloorVO> overlyFloor = new ArrayList<>();
        boolean isSplitted = false;
        // Example: [F1, M, F2, F3], where M has type "116", leaves overlyList as [F1] and turns F2
        // and F3 into categories. The marker itself is dropped. Without a marker every floor stays
        // in overlyList, and after the first marker any later marker is also dropped.
        for (FloorVO f : result.getOverlyList()) {
            if ("116".equals(f.getType())) {
                isSplitted = true;
                continue;
            }
            if (isSplitted) {
                overlyFloor.add(f);
            } else castFloor.add(f);
        }

        // The response is changed in place, so the ohList that parseList returns already contains
        // the prepended categories.
        result.setOverlyList(castFloor);
        if (overlyFloor.size() > 0) result.setOhList(buildHallList(result.getOhList(), overlyFloor));
    }

    /**
     * Tab tags hold the 0-based category index set in fillTabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 忽略填充标签后的第一次选中
            if (!tabSelectSkipped) {
                tabSelectSkipped = true;
                return;
            }
            int position = (int) tab.getTag();

            // 服务大厅的tabLayout
            if (hallAdapter != null && hallAdapter.getTabLayout().getTabAt(position) != null)
                hallAdapter.getTabLayout().getTabAt(position).select();

            // The scroll target is getTabFirstIndex(position), tab index plus 2, placed 40dp below
            // the top of the list; for example tab 0 scrolls to adapter position 2.
            LinearLayoutManager lm = (LinearLayoutManager) ((AbstractListTabBinding) binding).swipeRefreshView
                    .getListView().getLayoutManager();
            if (!scrollingByTab) {
                // Skipped when the scroll listener made this selection, because the list is
                // already showing that category.
                lm.scrollToPositionWithOffset(getTabFirstIndex(position), ScreenUtils.dpToPxRounded(40));
            }
            scrollingByTab = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Reset by fillTabs. Adding the first tab to an empty TabLayout selects it automatically, and
     * this flag makes the listener swallow that selection so loading data does not scroll the
     * list.
     */
    boolean tabSelectSkipped = false;

    private void fillTabs(AllApplicationResponse result) {
        // Reset before the tabs are rebuilt, because each rebuild triggers a new automatic first
        // selection.
        tabSelectSkipped = false;
        ((AbstractListTabBinding) binding).tabLayout.removeAllTabs();
        ArrayList<ServiceHallVO> categories = result.getOhList();
        // With no categories the tab bar stays empty and no selection listener is attached.
        if (categories == null || categories.size() == 0) return;

        ((AbstractListTabBinding) binding).tabLayout.setOnTabSelectedListener(tabSelectedListener);
        ((AbstractListTabBinding) binding).tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ((AbstractListTabBinding) binding).tabLayout.setTabTextColors(ThemeDrawables.createColorStateList(
                ThemeDrawables.getTextColor(), getResources().getColor(R.color.secondary_text)));
        ((AbstractListTabBinding) binding).tabLayout.setSelectedTabIndicatorColor(ThemeDrawables.getTextColor());

        // Each tab's tag is its index in categories, matching the index the tab listener uses in
        // the adapter's own tab layout.
        int i = 0;
        for (ServiceHallVO shv : categories) {
            ((AbstractListTabBinding) binding).tabLayout.addTab(
                    ((AbstractListTabBinding) binding).tabLayout.newTab().setText(shv.getItemname()).setTag(i++));
        }
    }

    public static ServiceHallFragment newInstance() {
        return new ServiceHallFragment();
    }

    /**
     * Uses the second attached child (index 1), which sits at position firstIndex + 1. A tab
     * matches when it is firstIndex - 2 and that child's top is below 40dp, or when it is
     * firstIndex - 1 and the top is above 40dp. Example: first visible item 4 selects tab 2 while
     * child 1's top is below 40dp, and tab 3 once it moves above. A top exactly at 40dp matches
     * neither case.
     */
    private boolean isTabMatch(int firstIndex, int tabIndex) {
        LinearLayoutManager lm = (LinearLayoutManager) ((AbstractListTabBinding) binding).swipeRefreshView
                .getListView().getLayoutManager();
        View v = lm.getChildAt(1);
        try {
            Log.e("Test", "firstIndex=" + firstIndex + "  tabIndex=" + tabIndex + "   v.getY()==" + v.getY());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (firstIndex - 2 == tabIndex && v != null && v.getY() > ScreenUtils.dpToPxRounded(40)) return true;
        if (firstIndex - 1 == tabIndex && v != null && v.getY() < ScreenUtils.dpToPxRounded(40)) return true;
        return false;
    }

    /**
     * Linear scan that returns the first tab matching the current scroll position.
     */
    public int getTabPosition(int firstIndex) {
        for (int i = 0; i < ((AbstractListTabBinding) binding).tabLayout.getTabCount(); i++) {
            boolean tabMatch = isTabMatch(firstIndex, i);
            Log.e("getTabPosition", "i===" + i + "   isIn=" + tabMatch);
            if (tabMatch) {
                return i;
            }
        }
        // -1 means no tab matched, for instance when the top is exactly at 40dp; the scroll
        // listener then keeps the current selection.
        return -1;
    }

    /**
     * Inverse of the scroll-to-tab mapping in isTabMatch: the first list item of tab n is at
     * adapter position n + 2.
     */
    public int getTabFirstIndex(int position) {
        return position + 2;
    }

    /**
     * Connects the base class's generic binding hooks to AbstractListTabBinding; the casts need
     * the layout's binding to be of that class.
     */
    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding b) {
        return getLoadingView((AbstractListTabBinding) b);
    }

    public LoadingMaskView getLoadingView(AbstractListTabBinding binding) {
        return binding.loadingMaskView;
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding b) {
        return getRecyclerView((AbstractListTabBinding) b);
    }

    public SwipeRefreshRecyclerView getRecyclerView(AbstractListTabBinding binding) {
        return binding.swipeRefreshView;
    }

    // 第一层列表:服务大厅
    @SuppressWarnings("rawtypes")
    @Override
    public List parseList(Response response) {
        // The split has to run before bindHeader, so the header receives only the overlay floors
        // that come before the marker.
        AllApplicationResponse result = (AllApplicationResponse) response;
        splitOverlyFloors(result);
        badgeCounter = hallAdapter.bindHeader(result);
        return result.getOhList();
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // Paging is off, so one request returns every category, and pull-to-refresh sends the same
        // request again.
        setPagingEnabled(false);
        setAlwaysShowContent(true);
        setRefreshEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_hall_main_fragment;
    }

    @Override
    public Request createListRequest() {
        return applicationRequest;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return AllApplicationResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Selecting a tab in the adapter's own tab layout selects the sticky tab at the same
        // position, which in turn scrolls the list through tabSelectedListener. The isSelected
        // check stops a repeated selection from firing again.
        hallAdapter = new ServiceHallAdapter(getActivity(), new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.Tab selected = ((AbstractListTabBinding) binding).tabLayout.getTabAt(tab.getPosition());
                if (selected != null && !selected.isSelected()) {
                    selected.select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Module taps in the list come back to onModuleClick.
        hallAdapter.setModuleListener(this);
        return hallAdapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 忽略第一次滚动回调
                if (!initialScrollSkipped) {
                    initialScrollSkipped = true;
                    return;
                }

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                int first = lm.findFirstVisibleItemPosition();
                int firstAll = lm.findFirstCompletelyVisibleItemPosition();
                // The sticky tab bar shows only once item 0 has scrolled fully out of view.
                if (first >= 1)
                    ((AbstractListTabBinding) binding).tabLayout.setVisibility(View.VISIBLE);
                else ((AbstractListTabBinding) binding).tabLayout.setVisibility(View.INVISIBLE);

                Log.e("Test", "first===" + first + "   firstAll==" + firstAll);
                // A tab index of -1 leaves the selection unchanged.
                int tabId = getTabPosition(first);
                if (tabId != -1) {
                    TabLayout.Tab tab = ((AbstractListTabBinding) binding).tabLayout.getTabAt(tabId);
                    if (!tab.isSelected()) {
                        // Raised before select() so that tabSelectedListener knows the list is
                        // already in place and skips scrolling.
                        scrollingByTab = true;
                        tab.select();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badge counts are refreshed on each resume, but only after a header has been bound.
        if (badgeCounter != null)
            sendRequest(new InfoMsgCountRefreshRequest(), FindPageResponse.class);
    }


    @Override
    public void onModuleClick(ModuleVO item) {

        if ("0".equals(item.getIsUse())) {// 0无权使用，跳转没权限的页面
            startActivity(NoRightUseTransparentActivity.createIntent(getActivity()));
            return;
        }

        // Records recent use. Banner modules send the banner id with type "0", and normal modules
        // send the item code with type "1".
        SaveRecentlyUsedFunRequest saveFun = new SaveRecentlyUsedFunRequest();

        if (item.getBannerVO() != null) {
            IntentRouter.startBanner(getActivity(), item.getBannerVO());
            saveFun.setOverlying_column_id(item.getBannerVO().getId());
            saveFun.setOverlying_type("0");
            sendRequest(saveFun, Response.class);
        } else if (!"-1".equals(item.getId())) {
            startActivity(FormMainActivity.createIntent(getActivity(), item));
            saveFun.setOverlying_column_id(item.getItemcod());
            saveFun.setOverlying_type("1");
            sendRequest(saveFun, Response.class);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Each AllApplicationResponse, including refreshes, rebuilds the tab bar from the
        // response's updated ohList.
        if (response instanceof AllApplicationResponse)
            fillTabs((AllApplicationResponse) response);
        // Notice and news counts from the badge refresh set the header's dot counts.
        if (response instanceof FindPageResponse && badgeCounter != null) {
            FindPageResponse countResponse = (FindPageResponse) response;
            badgeCounter.setDotCounts(countResponse.getNoticeCount(), countResponse.getNewsCount());
        }
    }
}

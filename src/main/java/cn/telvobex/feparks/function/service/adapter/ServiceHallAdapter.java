/*
 * Builds the service hall list from a header filled with floor views, a row that holds a
 * TabLayout, and one row per ServiceHallVO, each holding a four-column grid of modules. bindHeader
 * takes an AllApplicationResponse, adds its floors to the header and rebuilds the tabs from the
 * same response. It needs the header and the tab row to have been created first, because it uses
 * the bindings saved at that point. Hall rows fill their grid from the item's child list. Module
 * taps go to the listener given through setModuleListener, and tab selection goes to the listener
 * passed to the constructor.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractServiceHallItemBinding;
import cn.telvobex.feparks.databinding.AbstractTabBinding;
import cn.telvobex.feparks.databinding.LinearLayoutBinding;
import cn.telvobex.feparks.function.homepage.adapter.ModuleAdapter;
import cn.telvobex.feparks.function.perhomev4.floor.FloorInfoView;
import cn.telvobex.feparks.model.protocol.homepage.AllApplicationResponse;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.utils.FloorViewUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.listener.OnItemClickListener;

import java.util.ArrayList;

public class ServiceHallAdapter
        extends LoadMoreAdapter<ServiceHallVO> {

    private Context context;
    /**
     * Saved by createHeaderView; bindHeader adds floors into its root layout.
     */
    private LinearLayoutBinding headerBinding;
    /**
     * May stay null, in which case module taps do nothing.
     */
    private OnModuleClickListener moduleListener;

    /**
     * Attached to the TabLayout only when updateTabs finds at least one entry.
     */
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Assigned only when the tab row's view holder is created, so getTabLayout returns null and
     * updateTabs cannot run before then.
     */
    private TabLayout tabLayout;

    public ServiceHallAdapter(Context context, TabLayout.OnTabSelectedListener listener) {
        super(context);
        this.context = context;
        this.tabListener = listener;
    }

    /**
     * Clears the tabs and adds one per entry of response.getOhList(). A null or empty list hides
     * the tab row instead. Tab text colors are built from the theme text color and secondary_text,
     * and the indicator uses the theme text color.
     */
    private void updateTabs(AllApplicationResponse response) {
        tabLayout.removeAllTabs();

        ArrayList<ServiceHallVO> menuItems = response.getOhList();
        if (menuItems == null || menuItems.size() == 0) {
            tabLayout.setVisibility(View.GONE);
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setOnTabSelectedListener(tabListener);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        ColorStateList tabTextColor = ThemeDrawables.createColorStateList(
                ThemeDrawables.getTextColor(), context.getResources().getColor(R.color.secondary_text));
        tabLayout.setTabTextColors(tabTextColor);
        tabLayout.setSelectedTabIndicatorColor(ThemeDrawables.getTextColor());

        int index = 0;
        for (ServiceHallVO vo : menuItems) {
            // Each tab is tagged with its index in list order, so three entries get tags 0, 1 and
            // 2, and the selection listener can map a tab back to its entry.
            tabLayout.addTab(tabLayout.newTab().setText(vo.getItemname()).setTag(index));
            index++;
        }
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // View type 3 is the tab row
        if (viewType == 3) {
            AbstractTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.service_hall_list_item_tab, parent, false);
            TabViewHolder holder = new TabViewHolder(binding.getRoot());
            holder.setBinding(binding);
            // The tab row's root view is the TabLayout itself; it is saved so updateTabs can fill
            // it later.
            tabLayout = (TabLayout) binding.getRoot();
            return holder;
        }
        AbstractServiceHallItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.service_hall_list_item, parent, false);
        // Each hall row owns a ModuleAdapter that is created once here, together with its
        // four-column grid, and reused across binds; only its data and click listener change when
        // the row is bound.
        ModuleAdapter adapter = new ModuleAdapter(context);
        adapter.updateFooterState(2);
        setupGridSpan(binding.serviceGridView, new GridLayoutManager(context, 4));
        binding.serviceGridView.setAdapter(adapter);

        HallViewHolder holder = new HallViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup container) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.per_all_floor_view, container, false);
        return headerBinding.getRoot();
    }

    public FloorInfoView bindHeader(AllApplicationResponse response) {
        FloorViewUtils.addFloors(context, response.getOverlyList()
                , headerBinding.rootLayout, false);
        updateTabs(response);
        // Returns the FloorInfoView that FloorViewUtils finds under the header's root layout after
        // the floors are added.
        return FloorViewUtils.findChildView(headerBinding.rootLayout, FloorInfoView.class);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HallViewHolder) {
            HallViewHolder viewHolder = (HallViewHolder) holder;
            ModuleAdapter adapter = (ModuleAdapter) viewHolder.getBinding().serviceGridView.getAdapter();
            // A new listener is set on every bind; it casts the tapped item to ModuleVO and
            // forwards it to moduleListener when one is set.
            adapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    if (moduleListener != null) {
                        moduleListener.onModuleClick((ModuleVO) item);
                    }
                }
            });
            ModuleAdapter modules = (ModuleAdapter) viewHolder.getBinding().serviceGridView.getAdapter();
            // The data index is position - 1, so the row at position 3 binds item 2 and that
            // item's child list.
            modules.replaceData(getData().get(position - 1).getChildList());
            viewHolder.getBinding().setServiceHall(getData().get(position - 1));
            viewHolder.getBinding().executePendingBindings();
        }

    }

    public void setModuleListener(OnModuleClickListener listener) {
        this.moduleListener = listener;
    }

    public interface OnModuleClickListener {
        void onModuleClick(ModuleVO moduleVo);
    }

    @Override
    public int getItemCount() {
        // Reports three rows beyond the data items, so five hall entries give eight rows.
        return items.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is always the tab row, which onCreateItemViewHolder checks for as view type
        // 3; every other position uses the base class's view type.
        if (position == 1) {
            return 3;
        }
        return super.getItemViewType(position);
    }

    public static class HallViewHolder extends RecyclerView.ViewHolder {
        private AbstractServiceHallItemBinding binding;

        public HallViewHolder(View itemView) {
            super(itemView);
        }

        public AbstractServiceHallItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AbstractServiceHallItemBinding binding) {
            this.binding = binding;
        }
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        private AbstractTabBinding binding;

        public TabViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(AbstractTabBinding binding) {
            this.binding = binding;
        }
    }
}

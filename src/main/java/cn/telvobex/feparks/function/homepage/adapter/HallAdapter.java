/*
 * Lists service hall groups, each row holding a nested four-column RecyclerView grid of that
 * hall's child modules. Each row creates one ModuleAdapter when it is first inflated and keeps it
 * while the row is recycled. On every getView, the grid's data is replaced with the child list of
 * the ServiceHallVO at that position. A tap on a nested module is forwarded through
 * HallListener.onModuleClick. The listener field is read at tap time, so setListener may be called
 * after rows already exist.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractServiceHallItemBinding;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.listener.OnItemClickListener;

public class HallAdapter extends BaseListAdapter<ServiceHallVO> {

    private Context context;
    private HallListener listener;

    public HallAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface HallListener {
        void onModuleClick(ModuleVO moduleVo);
    }

    public void setListener(HallListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HallHolder holder;
        if (convertView == null) {
            holder = new HallHolder();
            AbstractServiceHallItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.service_hall_list_item, parent, false);
            holder.binding = binding;
            // The item arrives as Object and is cast to ModuleVO, which holds because
            // ModuleAdapter passes its own ModuleVO entries to onItemClick.
            ModuleAdapter adapter = new ModuleAdapter(context);
            adapter.updateFooterState(2);
            adapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    if (listener != null) {
                        listener.onModuleClick((ModuleVO) item);
                    }
                }
            });
            // The grid is configured through LoadMoreAdapter.setupGridSpan with a four-span
            // GridLayoutManager before the adapter is attached.
            LoadMoreAdapter.setupGridSpan(binding.serviceGridView, new GridLayoutManager(context, 4));
            binding.serviceGridView.setAdapter(adapter);
            binding.getRoot().setTag(holder);
        } else {
            // A recycled row keeps its own ModuleAdapter, reached through the grid's getAdapter,
            // so its data is replaced below instead of a new adapter being built.
            holder = (HallHolder) convertView.getTag();
        }

        ((ModuleAdapter) holder.binding.serviceGridView.getAdapter()).replaceData(getDataSet().get(position).getChildList());
        // The row's own bindings receive the same ServiceHallVO after its nested grid has been
        // given the children.
        holder.binding.setServiceHall(getDataSet().get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class HallHolder {
        public AbstractServiceHallItemBinding binding;
    }
}

package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractServiceHallItemBinding;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * List of service halls, one data-bound row per item.
 */
public class HallAdapter extends BaseListAdapter<ServiceHallVO> {

    private Context context;
    private HallListener listener;

    public HallAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface HallListener {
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
            // The holder is stored on the root's tag so a recycled convertView skips inflation.
            binding.getRoot().setTag(holder);
        } else {
            holder = (HallHolder) convertView.getTag();
        }

        // Rebound on every call, because a recycled row still shows its previous item.
        holder.binding.setServiceHall(getDataSet().get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class HallHolder {
        public AbstractServiceHallItemBinding binding;
    }
}

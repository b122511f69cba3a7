/*
 * Shows a contract's houses in a plain list adapter, binding each row to one HouseVO. The first
 * inflation stores a holder with the binding as the root's tag. A recycled convertView gives it
 * back, so each row view is inflated only once.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HouseInfoBinding;
import cn.telvobex.feparks.model.vo.HouseVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class HouseAdapter extends BaseListAdapter<HouseVO> {
    public HouseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseInfoBinding houseInfoBinding;
        if (convertView == null) {
            ItemHolder holder = new ItemHolder();
            houseInfoBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.service_house_list_item, parent, false);
            holder.binding = houseInfoBinding;
            houseInfoBinding.getRoot().setTag(holder);
        } else {
            // Assumes convertView came from this adapter, since the tag is cast straight to
            // ItemHolder.
            ItemHolder holder = (ItemHolder) convertView.getTag();
            houseInfoBinding = holder.binding;
        }

        // Reads the inherited dataSet directly, so position must lie within its bounds.
        houseInfoBinding.setHouse(this.dataSet.get(position));
        houseInfoBinding.executePendingBindings();
        return houseInfoBinding.getRoot();
    }

    public static class ItemHolder {
        public HouseInfoBinding binding;

        public ItemHolder() {
        }
    }
}

/*
 * Shows a contract's line items in a plain list adapter, binding each row to one ContractItemVO. A
 * holder carrying the binding is stored as the root's tag on first inflation. A recycled
 * convertView gives it back, so the layout is inflated only once per row view.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ContractItemBinding;
import cn.telvobex.feparks.model.vo.ContractItemVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class ContractItemAdapter extends BaseListAdapter<ContractItemVO> {
    public ContractItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContractItemBinding itemBinding;
        if (convertView == null) {
            ItemHolder holder = new ItemHolder();
            itemBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_contract_detail_item, parent, false);
            holder.binding = itemBinding;
            itemBinding.getRoot().setTag(holder);
        } else {
            // Assumes convertView came from this adapter, since the tag is cast straight to
            // ItemHolder.
            ItemHolder holder = (ItemHolder) convertView.getTag();
            itemBinding = holder.binding;
        }

        // Reads the inherited dataSet directly rather than through getItem, so position must lie
        // within its bounds.
        itemBinding.setItem(this.dataSet.get(position));
        itemBinding.executePendingBindings();
        return itemBinding.getRoot();
    }

    public static class ItemHolder {
        public ContractItemBinding binding;

        public ItemHolder() {
        }
    }
}

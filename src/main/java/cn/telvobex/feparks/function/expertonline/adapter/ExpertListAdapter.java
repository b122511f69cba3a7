/*
 * Supplies ExpertVO rows to a list view, inflating each row's data-binding layout only once and
 * keeping the binding in a holder stored in the row's tag so recycled rows can be rebound.
 */
package cn.telvobex.feparks.function.expertonline.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ExpertListItemBinding;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * 专家列表
 */

public class ExpertListAdapter extends BaseListAdapter<ExpertVO> {

    public ExpertListAdapter(Context context) {
        super(context);
    }

    /**
     * A recycled row already carries its holder in its tag, so only a new row is inflated; every
     * call then binds the expert at this position.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {

        ExpertListHolder holder;
        if(convertView == null) {
            holder = new ExpertListHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expert_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ExpertListHolder) convertView.getTag();
        }

        holder.binding.setExpert(dataSet.get(position));
        // Applies the new expert immediately, so the returned row never briefly shows the previous
        // item's data.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class ExpertListHolder {

        public ExpertListItemBinding binding;
    }
}

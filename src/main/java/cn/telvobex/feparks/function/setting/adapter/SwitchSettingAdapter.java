/*
 * Renders settings rows with the same holder-in-tag reuse as a ListView adapter, and shows a
 * divider on the feedback row only while checkVisible is on. getView sets the divider visibility
 * for every row before binding the SettingVO, so recycled rows never keep a stale divider.
 */
package cn.telvobex.feparks.function.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingBinding;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class SwitchSettingAdapter extends BaseListAdapter<SettingVO> {
    /**
     * Read only inside getView; the setter does not refresh the list, so a change shows up when
     * rows are next drawn.
     */
    private boolean checkVisible = false;

    public SwitchSettingAdapter(Context context, List<SettingVO> dataSet) {
        super(context, dataSet);
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
    }

    @Override
    public long getItemId(int position) {
        // The icon resource id serves as the row id, so icons must be distinct per row.
        return getItem(position).getIconId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwitchViewHolder holder;
        SettingBinding binding;
        if (convertView == null) {
            holder = new SwitchViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.v5_setting_list_item, parent, false);
            holder.binding = binding;
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (SwitchViewHolder) convertView.getTag();
            binding = holder.binding;
        }
        if (R.drawable.feedback_icon == getItem(position).getIconId() && checkVisible) {  //意见反馈
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so each row has the same
            // height whether or not the divider shows.
            binding.dividerView.setVisibility(View.INVISIBLE);
        }

        binding.setSetting(dataSet.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public static class SwitchViewHolder {
        public SettingBinding binding;
    }
}

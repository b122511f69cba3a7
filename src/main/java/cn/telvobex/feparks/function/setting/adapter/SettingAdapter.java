/*
 * Renders the settings list as a ListView-style adapter, inflating each row through data binding
 * and reusing rows through a holder stored in the view tag. getView fills the second title only
 * for the row whose icon is the dizhi drawable, then binds the SettingVO.
 */
package cn.telvobex.feparks.function.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingItemBaseBinding;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class SettingAdapter extends BaseListAdapter<SettingVO> {

    public SettingAdapter(Context context, List<SettingVO> dataSet) {
        super(context, dataSet);
    }

    @Override
    public long getItemId(int position) {
        // The icon resource id doubles as the row id, so each SettingVO in the list needs a
        // distinct icon for the ids to stay unique.
        return getItem(position).getIconId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingViewHolder holder;
        SettingItemBaseBinding binding;
        if (convertView == null) {
            holder = new SettingViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.setting_list_item, parent, false);
            holder.binding = binding;
            // The tag lets a recycled convertView hand back its holder and binding without
            // inflating again.
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (SettingViewHolder) convertView.getTag();
            binding = holder.binding;
        }

        if (R.drawable.dizhi == getItem(position).getIconId()) {  //小区所在地
            binding.secondTitleText.setText(UserManager.getInstance().getCurrentUser().getParkName());
        } else {
            // Cleared explicitly because a recycled view may still hold the park name from an
            // earlier row.
            binding.secondTitleText.setText("");
        }

        SettingVO settingVO = dataSet.get(position);
        binding.setSetting(settingVO);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public static class SettingViewHolder {
        public SettingItemBaseBinding binding;
    }

}

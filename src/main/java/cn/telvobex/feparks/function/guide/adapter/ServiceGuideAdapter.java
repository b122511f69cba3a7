/*
 * Renders each ServiceGuideVO in a list through a data-bound guide_list_item layout. New rows
 * inflate a binding and keep it in a ViewHolder stored as the root view's tag, and recycled rows
 * get the holder back from that tag, so inflation happens only for fresh rows.
 */
package cn.telvobex.feparks.function.guide.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceGuideBinding;
import cn.telvobex.feparks.model.vo.ServiceGuideVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class ServiceGuideAdapter extends BaseListAdapter<ServiceGuideVO> {

    public ServiceGuideAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // attachToRoot is false because the list view attaches the returned row itself.
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.guide_list_item, parent, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            // Any recycled view came from the branch above, so its tag always holds a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.binding.setServiceGuide(dataSet.get(position));
        // Applies the new item at once, so a reused row never shows the previous item's data while
        // it is being returned.
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class ViewHolder {
        public ServiceGuideBinding binding;
    }

}

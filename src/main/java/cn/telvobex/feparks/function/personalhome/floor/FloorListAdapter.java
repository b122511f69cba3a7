/*
 * Shows BannerVO items as list rows by binding each banner into an inflated row layout. The
 * binding is kept in a holder stored as the row's view tag, so recycled rows reuse it instead of
 * inflating again.
 */
package cn.telvobex.feparks.function.personalhome.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BannerItemBinding4;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class FloorListAdapter extends BaseListAdapter<BannerVO> {
    private Context context;

    public FloorListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder viewHolder;
        // Inflated with attachToRoot false so that the list, not this method, attaches the row.
        if (convertView == null) {
            viewHolder = new ListHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_floor_list_view_item, parent, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            // The cast relies on every recycled row having been created by this adapter with a
            // ListHolder tag.
            viewHolder = (ListHolder) convertView.getTag();
        }
        if(position == getCount() - 1){
        }
        viewHolder.binding.setBanner(dataSet.get(position));
        // Applies the new banner at once, so a recycled row does not show stale content until the
        // next frame.
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class ListHolder {
        public BannerItemBinding4 binding;
    }
}

/*
 * Binds each PersonFollowVO into a grid item layout, and reuses the inflated binding of a recycled
 * row through the holder kept in its view tag.
 */
package cn.telvobex.feparks.function.personalhome.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FollowItemBinding;
import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class PersonFollowAdapter extends BaseListAdapter<PersonFollowVO> {
    private Context context;

    public PersonFollowAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowHolder viewHolder;
        if (convertView == null) {
            viewHolder = new FollowHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.people_grid_item, parent, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            // The cast relies on every convertView coming from this adapter, which always sets a
            // FollowHolder as the tag.
            viewHolder = (FollowHolder) convertView.getTag();
        }

        viewHolder.binding.setPersonFollow(dataSet.get(position));
        // Applies the binding immediately, so reused cells show the new person at once rather than
        // on the next frame.
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class FollowHolder {
        public FollowItemBinding binding;
    }
}

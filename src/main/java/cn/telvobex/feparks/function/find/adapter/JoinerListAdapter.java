/*
 * ListView-style adapter for the joiner list. Each row has a delete button and an edit button that
 * share one click listener. The listener tells the buttons apart by view id and reads the row
 * position from each button's tag. A delete notifies the JoinerActionListener first and then
 * removes the row from the adapter's data.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityJoinerBinding;
import cn.telvobex.feparks.model.vo.ActivityJoinerVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class JoinerListAdapter extends BaseListAdapter<ActivityJoinerVO> {

    private Context context;
    private JoinerActionListener listener;

    public void setListener(JoinerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatch relies on the buttons carrying the ids del and edit; a click from a view with any
     * other id does nothing.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            if (v.getId() == R.id.del && listener != null) {
                // The listener runs before removeItem, so it can still read the item at pos. Both
                // steps are skipped when no listener is set.
                listener.onJoinerDelete(pos);
                removeItem(pos);
            }
            if (v.getId() == R.id.edit && listener != null) {
                listener.onJoinerEdit(pos);
            }
        }
    };

    public JoinerListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JoinerHolder holder;
        ActivityJoinerBinding binding;
        // A new view is inflated only when there is no view to recycle; otherwise the binding
        // comes back from the holder in the recycled view's tag.
        if (convertView == null) {
            holder = new JoinerHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.act_joiner_list_item, parent, false);
            holder.binding = binding;
            binding.getRoot().setTag(holder);
        } else {
            holder = (JoinerHolder) convertView.getTag();
            binding = holder.binding;
        }

        // Both tags are reset on every call so that recycled views report the position they
        // currently show.
        binding.delButton.setTag(position);
        binding.delButton.setOnClickListener(actionClickListener);
        binding.editButton.setTag(position);
        binding.editButton.setOnClickListener(actionClickListener);
        ActivityJoinerVO data = dataSet.get(position);
        binding.setJoiner(data);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public static class JoinerHolder {
        public ActivityJoinerBinding binding;
    }

    public interface JoinerActionListener {
        void onJoinerDelete(int pos);
        void onJoinerEdit(int pos);
    }
}

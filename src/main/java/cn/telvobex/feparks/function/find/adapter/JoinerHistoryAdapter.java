/*
 * ListView-style adapter for joiner history rows that recycles views through a holder stored in
 * each root view's tag. Every row's select check box has one shared click listener attached. The
 * box's tag carries the row position, and that position is passed to the JoinerClickListener.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityJoinerItemBinding;
import cn.telvobex.feparks.model.vo.ActivityJoinerVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class JoinerHistoryAdapter extends BaseListAdapter<ActivityJoinerVO> {

    private Context context;
    private JoinerClickListener listener;

    public void setListener(JoinerClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is shared, so the position must come from the tapped view's tag, not from a
     * closure.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is stored as a boxed Integer by setTag in getView and unboxed here.
                int pos = (int) v.getTag();
                listener.onJoinerClick(pos);
            }
        }
    };

    public JoinerHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryHolder holder;
        ActivityJoinerItemBinding binding;
        // A new view is inflated only when there is no view to recycle; otherwise the binding
        // comes back from the holder in the recycled view's tag.
        if (convertView == null) {
            holder = new HistoryHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.act_joiner_history_item, parent, false);
            holder.binding = binding;
            binding.getRoot().setTag(holder);
        } else {
            holder = (HistoryHolder) convertView.getTag();
            binding = holder.binding;
        }

        binding.selectCheckBox.setOnClickListener(clickListener);
        // The tag is reset on every call because a recycled view may still carry the position of
        // the row it showed before.
        binding.selectCheckBox.setTag(position);
        ActivityJoinerVO data = dataSet.get(position);
        binding.setActivityJoiner(data);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public static class HistoryHolder {
        public ActivityJoinerItemBinding binding;
    }

    public interface JoinerClickListener {
        void onJoinerClick(int pos);
    }
}

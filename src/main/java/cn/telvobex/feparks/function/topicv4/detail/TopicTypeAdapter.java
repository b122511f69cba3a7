/*
 * List adapter that shows SquareTypeVO items with the per_topic_type_list_item layout, using the
 * view-holder pattern. Each holder is stored as its root view's tag, so a recycled convertView
 * gets its existing binding back instead of being inflated again.
 */
package cn.telvobex.feparks.function.topicv4.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SquareTypeBinding;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class TopicTypeAdapter extends BaseListAdapter<SquareTypeVO> {
    private Context context;

    public TopicTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicTypeViewHolder viewHolder;
        // A new row is inflated only when no recycled view is supplied; otherwise the holder comes
        // back from the tag set when the row was first created.
        if (convertView == null) {
            viewHolder = new TopicTypeViewHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_type_list_item, parent, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (TopicTypeViewHolder) convertView.getTag();
        }
        // dataSet is the base class's item list; binding immediately keeps a recycled row from
        // showing stale data.
        viewHolder.binding.setSquareType(dataSet.get(position));
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }
    
    public static class TopicTypeViewHolder {
        public SquareTypeBinding binding ;
    }

}

/*
 * Backs a grid of topic type cards with at most eight entries and routes taps on them. A type with
 * id "-1" opens the full type screen with every other type in the data set, including those beyond
 * the first eight. Model ids "3" and "6" are handed to IntentRouter, and any other type opens its
 * topic list. Views are reused through convertView, with the holder kept in the root view's tag.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SquareTypeListItemBinding;
import cn.telvobex.feparks.function.topicv4.TopicListActivity;
import cn.telvobex.feparks.function.topicv4.TopicTypeActivity;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.ArrayList;

public class TopicTypeAdapter extends BaseListAdapter<SquareTypeVO> {

  public TopicTypeAdapter(Context context) {
    super(context);
  }

  /**
   * Scans the whole data set, not only the rows shown, keeping order and skipping every entry
   * whose id is "-1".
   */
  public ArrayList<SquareTypeVO> getVisibleTypes() {
    ArrayList<SquareTypeVO> items = new ArrayList<>();
    for (SquareTypeVO vo : getDataSet()) {
      if (!"-1".equals(vo.getId())) {
        items.add(vo);
      }
    }
    return items;
  }

  @Override
  public int getCount() {
    // Twelve types give 8 rows and five give 5; entries past the eighth stay in dataSet but are
    // never shown.
    return Math.min(dataSet.size(), 8);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    TypeViewHolder holder;
    // A new row stores its holder in the root's tag and a recycled convertView returns it, so each
    // row view is inflated only once.
    if (convertView == null) {
      holder = new TypeViewHolder();
      holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_type_list_item, parent, false);
      holder.binding.getRoot().setTag(holder);
    } else {
      holder = (TypeViewHolder) convertView.getTag();
    }

    // The listener is replaced on every call so it reads dataSet at this row's current position
    // rather than the position the view was first created for.
    holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SquareTypeVO typeVO = dataSet.get(position);
        if ("-1".equals(typeVO.getId())) {
          mContext.startActivity(TopicTypeActivity.createIntent(mContext, getVisibleTypes()));
        } else {
          if ("3".equals(typeVO.getModel_id()) || "6".equals(typeVO.getModel_id())) {
            IntentRouter.startByFunctionId(mContext, typeVO.getModel_id());
          } else {
            mContext.startActivity(TopicListActivity.createIntent(mContext, typeVO));
          }
        }
      }
    });

    holder.binding.setSquareType(dataSet.get(position));
    holder.binding.executePendingBindings();
    return holder.binding.getRoot();
  }

  public static class TypeViewHolder {
    public SquareTypeListItemBinding binding;
  }

}

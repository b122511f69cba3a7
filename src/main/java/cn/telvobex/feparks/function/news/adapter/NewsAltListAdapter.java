/*
 * Shows NewsVO rows in an adapter-backed list using a data-binding layout whose circle marker gets
 * a filled oval background. The top connector line is hidden on the first row only. Views are
 * recycled through a holder kept in the root view's tag, and each call rebinds the row from the
 * inherited dataSet.
 */
package cn.telvobex.feparks.function.news.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewsItemBinding;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class NewsAltListAdapter extends BaseListAdapter<NewsVO> {
    public NewsAltListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsAltListHolder holder;
        // A fresh view is inflated without attaching to the parent, which attaches it itself. The
        // holder goes into the root's tag so a later recycled convertView can hand back the same
        // binding.
        if (convertView == null) {
            holder = new NewsAltListHolder();
            NewsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.news_list_item_2, parent, false);
            // Set once per inflated view rather than on every bind, since the background stays on
            // the view when it is recycled.
            binding.circleView.setBackgroundDrawable(ThemeDrawables.createOvalDrawable(-16747068));
            holder.binding = binding;
            holder.binding.getRoot().setTag(holder);
        } else
            holder = (NewsAltListHolder) convertView.getTag();

        // Both branches are needed because a recycled view that last showed row 0 would otherwise
        // keep its line hidden at other positions.
        if (position == 0) {
            holder.binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.topLine.setVisibility(View.VISIBLE);
        }
        holder.binding.setNews(dataSet.get(position));
        // Applies the new item at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class NewsAltListHolder {
        public NewsItemBinding binding;
    }
}

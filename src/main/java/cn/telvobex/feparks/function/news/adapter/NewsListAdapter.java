/*
 * Shows NewsVO rows in an adapter-backed list with an image-bearing item layout. It uses the same
 * holder-in-tag recycling as the alternate news adapter, with no per-position adjustments.
 */
package cn.telvobex.feparks.function.news.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewsItemWithImageBinding;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class NewsListAdapter extends BaseListAdapter<NewsVO> {
    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsListHolder holder;
        if (convertView == null) {
            holder = new NewsListHolder();
            // The holder is stored in the root's tag so the else branch can recover this binding
            // from a recycled convertView.
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.news_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else
            holder = (NewsListHolder) convertView.getTag();
        // Bound from the inherited dataSet by position and flushed at once, so a reused row never
        // shows stale news.
        holder.binding.setNews(dataSet.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class NewsListHolder {
        public NewsItemWithImageBinding binding;
    }
}

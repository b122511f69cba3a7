/*
 * Shows a news list where position 0 uses a title layout and every later position uses a news item
 * layout. Declaring two view types makes list recycling hand back only a convertView of the
 * matching kind. The holder has a slot for each binding, but only the one for its view type is
 * filled. getView therefore switches on getItemViewType both when inflating and when binding. News
 * rows also get a one-letter poster styled through TextStyleUtils, and the last row hides its
 * divider.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HomeNewsItemBaseBinding;
import cn.telvobex.feparks.databinding.HomeNewsTitleItemBaseBinding;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.utils.TextStyleUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class NewsAdapter extends BaseListAdapter<NewsVO> {

    public static class NewsHolder {
        public HomeNewsItemBaseBinding newsBinding;// 新闻
        public HomeNewsTitleItemBaseBinding titleBinding;// 标题
    }

    private Context context;

    public NewsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1, so recycled rows are reused
        // only within their own type.
        return 2;
    }

    // 当前List的第一个item为标题，其余item为新闻列表
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsHolder holder;
        if (convertView == null) {// 初始化每种布局
            holder = new NewsHolder();
            switch (getItemViewType(position)) {// 标题布局
                case 0:
                    HomeNewsTitleItemBaseBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.home_news_list_title_item, parent, false);
                    holder.titleBinding = titleBinding;
                    titleBinding.getRoot().setTag(holder);
                    break;
                case 1:// 新闻布局
                    HomeNewsItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.home_news_list_item, parent, false);
                    holder.newsBinding = binding;
                    binding.getRoot().setTag(holder);
                    break;
            }
        } else {
            holder = (NewsHolder) convertView.getTag();
        }

        // Only the binding inflated for this view type is non-null in the holder, so this switch
        // must choose the same branch as the one above.
        switch (getItemViewType(position)) {
            case 0://标题显示
                holder.titleBinding.setNews(dataSet.get(position));
                holder.titleBinding.executePendingBindings();
                return holder.titleBinding.getRoot();
            case 1://新闻内容显示
                holder.newsBinding.setNews(dataSet.get(position));
                // The last row's divider becomes INVISIBLE, which still keeps its space. Every
                // other row sets VISIBLE again, because a recycled view may come from the last
                // position.
                if (position == getCount() - 1) {
                    holder.newsBinding.dividerLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.newsBinding.dividerLine.setVisibility(View.VISIBLE);
                }
                // The poster shows the first character of the type name, and nothing when the name
                // is empty.
                if (StringUtils.isNotEmpty(dataSet.get(position).getTypename())) {
                    holder.newsBinding.posterImage.setText(dataSet.get(position).getTypename().substring(0, 1));
                } else {
                    holder.newsBinding.posterImage.setText("");
                }
                // A style is drawn on each bind, so a row's poster colours can differ after it is
                // rebound. pair.first is used as a colour int for the text and pair.second as a
                // drawable resource id for the background.
                Pair pair = TextStyleUtils.randomTextStyle();
                holder.newsBinding.posterImage.setTextColor((int) pair.first);
                holder.newsBinding.posterImage.setBackgroundDrawable(context.getResources().getDrawable((int) pair.second));
                holder.newsBinding.executePendingBindings();
                return holder.newsBinding.getRoot();
            // getItemViewType returns only 0 or 1, so the switch does not reach this branch.
            default:
                holder.newsBinding.setNews(dataSet.get(position));
                holder.newsBinding.executePendingBindings();
                return holder.newsBinding.getRoot();
        }
    }
}

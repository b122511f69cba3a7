/*
 * Adapter that shows BannerVO items as article rows. A tap on a row's root hands that row's banner
 * to the BannerClickListener, if one is set.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BannerItemBinding;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ArticleListAdapter extends LoadMoreAdapter<BannerVO> {

    private Context context;
    private BannerClickListener listener;


    public ArticleListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.find_article_list_item, parent, false);
        ArticleHolder holder = new ArticleHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArticleHolder h = (ArticleHolder) holder;
        h.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the position captured when the row was bound, at the moment of
                // the click.
                if (listener != null) listener.onBannerClick(getData().get(position));
            }
        });
        h.binding.setBanner(getData().get(position));
        h.binding.executePendingBindings();
    }

    /**
     * With no listener set, taps do nothing.
     */
    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    public static class ArticleHolder extends RecyclerView.ViewHolder {
        public BannerItemBinding binding;
        public ArticleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the banner of the tapped row.
     */
    public interface BannerClickListener {
        void onBannerClick(BannerVO banner);
    }
}

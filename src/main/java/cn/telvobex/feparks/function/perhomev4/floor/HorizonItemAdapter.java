/*
 * Adapts banner entries into image items for a horizontal RecyclerView using the load-more base
 * adapter. Binding sets the banner on each item's data binding and attaches a tap handler that
 * opens that entry through IntentRouter.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BannerImageBinding;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class HorizonItemAdapter extends LoadMoreAdapter<BannerVO> {

    Context context;

    public HorizonItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BannerImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_floor_horizon_scroll_view_item, parent, false);
        HorizonItemViewHolder holder = new HorizonItemViewHolder(imageBinding.getRoot());
        holder.binding = imageBinding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HorizonItemViewHolder imageItemHolder = (HorizonItemViewHolder) holder;
        // The entry is read for the binding now, but the tap handler looks it up again through
        // getData() when the tap happens.
        BannerVO bannerVO = getData().get(position);

        imageItemHolder.binding.setBanner(bannerVO);

        // The listener is replaced on each bind so a recycled holder never keeps an earlier
        // position.
        imageItemHolder.binding.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.startBanner(context, getData().get(position));
            }
        });
    }

    public static class HorizonItemViewHolder extends RecyclerView.ViewHolder {
        public BannerImageBinding binding;

        public HorizonItemViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Adapts banner entries into cells of a RecyclerView grid for the load-more base adapter. Each
 * cell reuses the module item layout, so binding copies an entry's image path and name into a new
 * ModuleVO. A tap on any entry whose id is not "-1" opens it through IntentRouter with its item
 * name and posts a request that records its id as recently used.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ModuleItemBinding;
import cn.telvobex.feparks.model.protocol.homepage.SaveRecentlyUsedFunRequest;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class GridItemAdapter extends LoadMoreAdapter<BannerVO> {

    private Context context;

    public GridItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the binding it was inflated with, so binding does not need to look up
        // views again.
        ModuleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_grid_item_2, parent, false);
        GridItemViewHolder holder = new GridItemViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;

        // The position is fixed when the cell is bound, and the entry is read from getData() only
        // on tap.
        gridItemViewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // an id of "-1" marks an entry that opens nothing
                if (!"-1".equals(getData().get(position).getId())) {
                    IntentRouter.startBanner(context, getData().get(position), getData().get(position).getItemname());

                    SaveRecentlyUsedFunRequest request = new SaveRecentlyUsedFunRequest();
                    // The tapped entry's id is sent with an overlying type of "0".
                    request.setOverlying_column_id(getData().get(position).getId());
                    request.setOverlying_type("0");

                    // The handler overrides nothing, so the result of the recently-used post does
                    // not change the screen.
                    RequestHelper.postRestful(request, new ResponseHandler<Response>() {
                    });
                }
            }
        });

        // Only the image path and item name are copied, so the module layout gets exactly the two
        // fields it shows from the banner entry.
        ModuleVO vo = new ModuleVO();
        vo.setImgPath(getData().get(position).getImgPath());
        vo.setItemname(getData().get(position).getItemname());

        gridItemViewHolder.binding.setModule(vo);
        gridItemViewHolder.binding.executePendingBindings();
    }

    public static class GridItemViewHolder extends RecyclerView.ViewHolder {
        public ModuleItemBinding binding;

        public GridItemViewHolder(View view) {
            super(view);
        }
    }

}

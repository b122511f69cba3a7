/*
 * Binds enterprise resource items into image rows of a load-more list and sends row taps and
 * "more" taps to listeners set by the owning fragment. On each bind, the item's image field is cut
 * to its first comma-separated entry. The image is then given full width and a screen-based
 * height. The item is stored on the row as a tag for the shared click listener. The "more" button
 * shows only on the last row, and only when showMore is on.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EnterpriseResourceItemBinding;
import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 企业资源的适配器
 */
public class EnterpriseResAdapter extends LoadMoreAdapter<EnterpriseReourcesVO> {

    private Context context;

    private EnterpriseItemListener itemListener;
    private EnterpriseMoreListener moreListener;

    private boolean showMore = false;

    /**
     * One instance serves every row. It reads the item from the container tag, so it reports
     * whatever item was bound there last.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (itemListener != null) {
                itemListener.onItemClick((EnterpriseReourcesVO) view.getTag());
            }
        }
    };

    public EnterpriseResAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        EnterpriseResourceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.business_res_list_item, parent, false);
        EnterpriseResAdapter.EnterpriseViewHolder viewHolder = new EnterpriseViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EnterpriseResAdapter.EnterpriseViewHolder resourceViewHolder = (EnterpriseResAdapter.EnterpriseViewHolder) holder;

        EnterpriseReourcesVO enterpriseReourcesVO = getData().get(position);
        //去掉逗号后的内容
        enterpriseReourcesVO.setImg(enterpriseReourcesVO.getImg().split(",")[0]);

        //根据屏幕的像素适配
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidthRatio());
        // The width is MATCH_PARENT. The height comes from
        // ScreenUtils.getScreenWidthRatio().
        resourceViewHolder.binding.imageView.setLayoutParams(params);

        // The shared clickListener reads this tag, so it must hold the current item before any
        // tap.
        resourceViewHolder.binding.container.setTag(enterpriseReourcesVO);
        resourceViewHolder.binding.container.setOnClickListener(clickListener);

        resourceViewHolder.binding.setResource(getData().get(position));

        // With showMore on and five items, only position 4 shows the button. The else branch
        // resets recycled rows that showed it before.
        if (getData().size() - 1 == position && showMore) {
            resourceViewHolder.binding.moreBtn.setVisibility(View.VISIBLE);
        } else {
            resourceViewHolder.binding.moreBtn.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind. Taps are ignored while no more listener is
        // set.
        resourceViewHolder.binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    moreListener.onMoreClick();
                }
            }
        });

        // Forces the binding to apply now, so the row shows its item before the next layout pass.
        resourceViewHolder.binding.executePendingBindings();
    }

    public void setItemListener(EnterpriseItemListener l) {
        this.itemListener = l;
    }

    public void setMoreListener(EnterpriseMoreListener l) {
        this.moreListener = l;
    }

    /**
     * Checked only while binding, so it should be set before the data is shown.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public static class EnterpriseViewHolder extends RecyclerView.ViewHolder {
        public EnterpriseResourceItemBinding binding;

        public EnterpriseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface EnterpriseItemListener {
        void onItemClick(EnterpriseReourcesVO enterpriseReourcesVO);
    }

    public interface EnterpriseMoreListener {
        void onMoreClick();
    }
}

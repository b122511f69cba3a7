/*
 * Binds point-mall goods into a paged list with a data-bound header and forwards item clicks to an
 * optional listener, treating even positions as the left column and odd ones as the right. The
 * header binding is created by createHeaderView, and updateHeader, updateIntegral and
 * setEmptyVisible all use it, so they must run after it. updateHeader stores the home-page bean,
 * and updateIntegral later adds earned points to that bean in place and flips the header to show
 * the new total.
 */
package cn.telvobex.feparks.function.pointmall.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.GoodsItemBinding;
import cn.telvobex.feparks.databinding.HomePageBinding;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class PointGoodsAdapter extends LoadMoreAdapter<PointGoodsVO> {
    private OnGoodsClickListener goodsClickListener;
    /**
     * Null until createHeaderView inflates the header; every header update reads it.
     */
    private HomePageBinding header;
    /**
     * Bean from the latest updateHeader; updateIntegral writes the new total back into it, so
     * updateHeader must run first.
     */
    private HomePageBean homePage;

    public PointGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        GoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.point_mall_goods_list_item, parent, false);
        // ORs in the strike-through flag so the original price is crossed out and the paint's
        // other flags are kept.
        binding.priceView.getPaint().setFlags(binding.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        GoodsViewHolder holder = new GoodsViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup viewGroup) {
        header = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.point_mall_main_header, viewGroup, false);
        return header.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder itemHolder = (GoodsViewHolder) holder;
        final PointGoodsVO goods = getData().get(position);
        // The listener field is read when the cell is tapped, not when it is bound, so
        // setGoodsClickListener can be called after items are shown.
        itemHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsClickListener != null) {
                    goodsClickListener.onGoodsClick(goods);
                }
            }
        });
        // Even positions show only the left shadow and odd positions only the right.
        if (position % 2 == 0) {
            itemHolder.binding.rightShadow.setVisibility(View.GONE);
            itemHolder.binding.leftShadow.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.leftShadow.setVisibility(View.GONE);
            itemHolder.binding.rightShadow.setVisibility(View.VISIBLE);
        }

        // The corner checks come before the parity checks, so positions 0 and 1 always get the top
        // corners. With six items, 4 and 5 get the bottom corners and 2 and 3 get the left and
        // right edges. With only two items the top-corner branches win and no bottom corner is
        // drawn.
        if (position == 0) {
            itemHolder.binding.container.setBackgroundResource(R.drawable.gridview_item_ali_left_top_bg);
        } else if (position == 1) {
            itemHolder.binding.container.setBackgroundResource(R.drawable.gridview_item_ali_right_top_bg);
        } else if (position == getDataCount() - 2) {
            itemHolder.binding.container.setBackgroundResource(R.drawable.gridview_item_ali_left_bottom_bg);
        } else if (position == getDataCount() - 1) {
            itemHolder.binding.container.setBackgroundResource(R.drawable.gridview_item_ali_right_bottom_bg);
        } else if (position % 2 == 0) {
            itemHolder.binding.container.setBackgroundResource(R.drawable.gridview_item_ali_left_bg);
        } else {
            itemHolder.binding.container.setBackgroundResource(R.drawable.gridview_item_ali_right_bg);
        }
        itemHolder.binding.setGoods(goods);
        // Applies the bound goods at once so the cell is filled before RecyclerView measures it.
        itemHolder.binding.executePendingBindings();
    }

    public void setGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public void updateHeader(HomePageBean homePage) {
        this.homePage = homePage;
        header.setHomePage(homePage);
        header.pointFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        header.pointFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        // A null is_sign or any value other than "1" counts as not signed and leaves the check-in
        // image clickable.
        if ("1".equals(homePage.getIs_sign())) {
            header.checkInImg.setImageResource(R.drawable.check_in_on);
            header.checkInImg.setClickable(false);
        } else {
            header.checkInImg.setImageResource(R.drawable.check_in);
            header.checkInImg.setClickable(true);
        }
    }

    public void updateIntegral(String newIntegral, String content) {
        // Adds the earned points to the stored total: a total of "120" plus "5" gives "125", which
        // is then written back into homePage.
        String integral = String.valueOf(StringUtils.parseIntOrZero(homePage.getIntegral()) +
                StringUtils.parseIntOrZero(newIntegral));
        homePage.setIntegral(integral);

        header.signDescView.setText(content);
        // 两个积分TextView交替写入新值，再由ViewFlipper翻到下一页
        if (lastIntegralView == null || lastIntegralView == header.pointsView) {
            header.pointsTextView.setText(integral);
            lastIntegralView = header.pointsTextView;
        } else {
            header.pointsView.setText(integral);
            lastIntegralView = header.pointsView;
        }

        header.pointFlipper.showNext();
        // After a check-in the image is locked in its signed state, the same state updateHeader
        // sets when is_sign is "1".
        header.checkInImg.setImageResource(R.drawable.check_in_on);
        header.checkInImg.setClickable(false);
    }

    /**
     * Null until the first updateIntegral; records which of the two point views got the latest
     * total.
     */
    private TextView lastIntegralView;

    public void setEmptyVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden tip takes no space in the header.
        header.emptyTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the goods object that was bound to the tapped cell.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(PointGoodsVO goods);
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateItemViewHolder right after construction; onBindItemViewHolder relies on
         * it being non-null.
         */
        public GoodsItemBinding binding;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Feeds a RecyclerView list of bus lines with a banner header, a footer and three kinds of body
 * rows chosen in getItemViewType. Suggestion rows carry a button to the suggestion screen,
 * pre-open lines can be booked, voted on or explained, and regular lines show their fee. A regular
 * line row nests a BusFlightAdapter listing that line's flights, so flight taps reach the
 * FlightActionListener set here. The header is built in createHeaderView and must exist before
 * setBanners is called. voteLine changes a line's vote state in place and redraws the list.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BannerBinding;
import cn.telvobex.feparks.databinding.BusLineCardBinding;
import cn.telvobex.feparks.databinding.BusLineDetailBinding;
import cn.telvobex.feparks.databinding.SuggestBinding;
import cn.telvobex.feparks.function.bus.BusSuggestActivity;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class BusLineAdapter extends LoadMoreAdapter<BusLineVO> {
    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        public SuggestBinding binding;

        public SuggestViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public BusLineCardBinding binding;

        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PreOpenViewHolder extends RecyclerView.ViewHolder {
        public BusLineDetailBinding binding;

        public PreOpenViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Set by createHeaderView and read by setBanners, so it stays null until the header has been
     * created.
     */
    private BannerBinding headerBinding;
    /**
     * Shared by every pre-open row's vote button; each button carries its BusLineVO as the view
     * tag for this listener to read.
     */
    private View.OnClickListener itemClickListener;
    private BusFlightAdapter.FlightActionListener flightListener;
    private Context context;

    public BusLineAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // 3: suggestion row, 4: pre-open line, otherwise a regular line
        if (viewType == 3) {
            // The suggestion button's listener is set once here because it does not depend on the
            // row's position.
            SuggestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_suggest, parent, false);
            binding.suggestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(BusSuggestActivity.newIntent(context));
                }
            });
            holder = new SuggestViewHolder(binding.getRoot());
            ((SuggestViewHolder) holder).binding = binding;
        } else if (viewType == 4) {
            BusLineDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_pre_open, parent, false);
            holder = new PreOpenViewHolder(binding.getRoot());
            ((PreOpenViewHolder) holder).binding = binding;
        } else {
            BusLineCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bus_line_list_item, parent, false);
            holder = new LineViewHolder(binding.getRoot());
            ((LineViewHolder) holder).binding = binding;
            ((LineViewHolder) holder).binding.flightListView.setDividerHeight(0);
        }

        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bus_line_header, parent, false);

        // The cast requires the banner to sit in a LinearLayout in bus_line_header. The banner
        // spans the full width and takes its height from ScreenUtils.scaleToScreenWidth with 1000
        // and 400.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerBinding.banner.getLayoutParams();
        lp.height = ScreenUtils.scaleToScreenWidth(1000, 400);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headerBinding.banner.setLayoutParams(lp);

        headerBinding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, BannerVO item, View view) {
                IntentRouter.startBanner(context, item);
            }
        });
        return headerBinding.getRoot();
    }

    /**
     * Finds the first line whose id equals lineId, marks it voted and adds one to its vote count,
     * so "12" becomes "13". It then refreshes the whole list and returns that line. Returns null
     * when no line matches. lineId must not be null because equals is called on it.
     */
    public BusLineVO voteLine(String lineId) {
        for (BusLineVO lineVO : getData()) {
            if (lineId.equals(lineVO.getId())) {
                lineVO.setIs_vote("1");
                lineVO.setVote_count("" + (StringUtils.parseIntQuietly(lineVO.getVote_count()) + 1));
                notifyDataSetChanged();
                return lineVO;
            }
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LineViewHolder) {
            LineViewHolder lineViewHolder = (LineViewHolder) holder;
            BusLineVO line = getData().get(position);

            lineViewHolder.binding.setLine(line);

            // Paint.STRIKE_THRU_TEXT_FLAG
            lineViewHolder.binding.feeView.setPaintFlags(lineViewHolder.binding.feeView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            // Together with the flag cleared just above, this resets a recycled fee view to the
            // plain red look before the branches below restyle it for this line.
            lineViewHolder.binding.feeView.setTextColor(context.getResources().getColor(R.color.text_red_color));

            // Only the exact strings "0", "0.0" and "0.00" count as free and show a fixed 14sp
            // label without bold. Any other value, such as "12.5", is shown bold at 16sp as
            // "¥12.5".
            if ("0".equals(line.getTotal_fee()) || "0.0".equals(line.getTotal_fee()) || "0.00".equals(line.getTotal_fee())) {
                lineViewHolder.binding.feeView.getPaint().setFakeBoldText(false);
                lineViewHolder.binding.feeView.setText("免费   ");
                lineViewHolder.binding.feeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                lineViewHolder.binding.feeView.getPaint().setFakeBoldText(true);
                // When the line has a discounted flight, the full fee is struck through and
                // greyed.
                if (line.isHasDiscountBusFight()) {
                    lineViewHolder.binding.feeView.setPaintFlags(lineViewHolder.binding.feeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    lineViewHolder.binding.feeView.setTextColor(context.getResources().getColor(R.color.grey_label_text));
                }

                StringBuilder builder = new StringBuilder("¥");
                builder.append(line.getTotal_fee());
                lineViewHolder.binding.feeView.setText(builder.toString());
                lineViewHolder.binding.feeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            // A fresh flight adapter is made on each bind and holds this line so the booking
            // callback receives it; the flights come from the line's getBcList.
            BusFlightAdapter flightAdapter = new BusFlightAdapter(context, getData().get(position));

            flightAdapter.setListener(flightListener);
            flightAdapter.resetItems(getData().get(position).getBcList());
            lineViewHolder.binding.flightListView.setAdapter(flightAdapter);
            lineViewHolder.binding.executePendingBindings();
        } else if (holder instanceof PreOpenViewHolder) {
            PreOpenViewHolder preOpenViewHolder = (PreOpenViewHolder) holder;
            preOpenViewHolder.binding.setLine(getData().get(position));
            // A pre-open line has no real flight, so booking passes a BusFlightVO that carries
            // only the line id. Without a flight listener the tap does nothing, and a line with an
            // empty id shows an error toast instead.
            preOpenViewHolder.binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flightListener != null) {
                        if (StringUtils.isNotEmpty(getData().get(position).getId())) {
                            BusFlightVO vo = new BusFlightVO();
                            vo.setLine_id(getData().get(position).getId());
                            flightListener.onFlightBook(getData().get(position), vo);
                        } else {
                            ToastUtils.showToast("出错了，找不到班线信息");
                        }
                    }
                }
            });
            preOpenViewHolder.binding.voteButton.setTag(getData().get(position));
            preOpenViewHolder.binding.voteButton.setOnClickListener(itemClickListener);
            preOpenViewHolder.binding.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the question link with an empty title, but only when the link is not
                    // empty.
                    if (StringUtils.isNotEmpty(getData().get(position).getQuestion_link())) {
                        context.startActivity(WebViewActivity.newIntent(context, getData().get(position).getQuestion_link(), ""));
                    }
                }
            });
        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFlightListener(BusFlightAdapter.FlightActionListener flightListener) {
        this.flightListener = flightListener;
    }

    /**
     * A null or empty list hides the banner; otherwise the banner gets the list and is shown.
     * headerBinding must already have been set by createHeaderView.
     */
    public void setBanners(List<BannerVO> banners) {
        if (banners == null || banners.size() == 0) {
            headerBinding.banner.setVisibility(View.GONE);
        } else {
            headerBinding.banner.setDataList(banners);
            headerBinding.banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_ITEM_CONTENT;

        // first row is the header, last row the footer
        if (position == 0) {
            viewType = TYPE_ITEM_HEADER;
        } else if (position == getItemCount() - 1) {
            viewType = TYPE_ITEM_FOOTER;
        } else {
            // For body rows, a suggestion takes type 3 even if its open_type is "1". An open_type
            // of "1" gives type 4, and anything else stays TYPE_ITEM_CONTENT and binds as a
            // regular line.
            BusLineVO busLineVO = getDataItem(position);
            if (busLineVO.isSuggest()) {
                viewType = 3;
            } else if ("1".equals(busLineVO.getOpen_type())) {
                viewType = 4;
            }
        }

        return viewType;
    }
}

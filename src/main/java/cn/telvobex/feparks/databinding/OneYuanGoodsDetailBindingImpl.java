/*
 * Fills the goods detail layout from one OneYuanGoodsDetailResponse. setGoodsDetail, or
 * setVariable, stores the response, sets dirty bit 0x1 and requests a rebind; executeBindings
 * later reads the response's string getters, builds labels and visibility values, and writes them
 * to the views. invalidateAll sets bit 0x2, and the constructor calls it so the first pass always
 * runs; either bit triggers the full read and write. The lottery status string decides which of
 * the joined layout, the lottery layout and the status text are shown, and an empty sum price
 * hides the price row.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;
import cn.telvobex.support.view.textview.StrokeTextView;

public class OneYuanGoodsDetailBindingImpl extends OneYuanGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 16);
        viewsWithIds.put(R.id.banner, 17);
        viewsWithIds.put(R.id.goods_tip_tv, 18);
        viewsWithIds.put(R.id.progress, 19);
        viewsWithIds.put(R.id.winner_img, 20);
        viewsWithIds.put(R.id.crown_img, 21);
        viewsWithIds.put(R.id.web_view_loading_mask, 22);
        viewsWithIds.put(R.id.web_view_warp, 23);
        viewsWithIds.put(R.id.ok_btn, 24);
        viewsWithIds.put(R.id.loading_mask_view, 25);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final RelativeLayout lotteryLayout;
    @NonNull
    private final ImageView winnerImage;
    @NonNull
    private final StrokeTextView usernameText;
    @NonNull
    private final StrokeTextView buycountText;
    @NonNull
    private final StrokeTextView lotteryNumText;
    @NonNull
    private final StrokeTextView openTimeText;
    @NonNull
    private final LinearLayout rmbLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView percentText;
    @NonNull
    private final TextView joinStateText;
    @NonNull
    private final TextView joinCountText;
    @NonNull
    private final TextView needCountText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final RelativeLayout joinedLayout;
    /**
     * Bit 0x1 means goodsDetail changed and bit 0x2 means invalidateAll; higher bits record branch
     * results inside executeBindings. Starting at -1 keeps hasPendingBindings true until the first
     * pass.
     */
    private long dirtyFlags = -1L;

    public OneYuanGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 26 views before delegating, so the private constructor can both hand the
        // public views to the superclass and keep the private ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private OneYuanGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because goodsDetail is a plain object, so onFieldChange never
        // has a field to react to.
        super(bindingComponent, root, 0
            , (BannerView) bindings[17]
            , (ImageView) bindings[21]
            , (TextView) bindings[18]
            , (LoadingMaskView) bindings[25]
            , (TextView) bindings[24]
            , (ProgressBar) bindings[19]
            , (VpSwipeRefreshLayout) bindings[16]
            , (TextView) bindings[1]
            , (LoadingMaskView) bindings[22]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[20]
            );
        this.root = (RelativeLayout) bindings[0];
        // Each view that is found through its tag gets the tag cleared here and below once it has
        // been located.
        this.root.setTag(null);
        this.lotteryLayout = (RelativeLayout) bindings[10];
        this.lotteryLayout.setTag(null);
        this.winnerImage = (ImageView) bindings[11];
        this.winnerImage.setTag(null);
        this.usernameText = (StrokeTextView) bindings[12];
        this.usernameText.setTag(null);
        this.buycountText = (StrokeTextView) bindings[13];
        this.buycountText.setTag(null);
        this.lotteryNumText = (StrokeTextView) bindings[14];
        this.lotteryNumText.setTag(null);
        this.openTimeText = (StrokeTextView) bindings[15];
        this.openTimeText.setTag(null);
        this.rmbLayout = (LinearLayout) bindings[2];
        this.rmbLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.percentText = (TextView) bindings[4];
        this.percentText.setTag(null);
        this.joinStateText = (TextView) bindings[5];
        this.joinStateText.setTag(null);
        this.joinCountText = (TextView) bindings[6];
        this.joinCountText.setTag(null);
        this.needCountText = (TextView) bindings[7];
        this.needCountText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.joinedLayout = (RelativeLayout) bindings[9];
        this.joinedLayout.setTag(null);
        // periodTitle was assigned by the superclass constructor from slot 1, so its tag is
        // cleared here, after super returns.
        this.periodTitle.setTag(null);
        // Links the binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setGoodsDetail(@Nullable OneYuanGoodsDetailResponse goodsDetail) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // executeBindings reads the field after it takes its flag snapshot.
        this.goodsDetail = goodsDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 57, the same id that setVariable routes to this setter, before
        // scheduling the rebind.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: it replaces any pending bits with 0x2, which still
            // passes the 0x3 test, so every view is rewritten.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setGoodsDetail call that
            // arrives mid-pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String openTimeLabel = null;
        String goodsDetailUserimg = null;
        String lotteryNumLabel = null;
        String goodsDetailLottery_num = null;
        OneYuanGoodsDetailResponse goodsDetail = this.goodsDetail;
        String sumPriceLabel = null;
        String percentLabel = null;
        String goodsDetailIs_join = null;
        String goodsDetailTitle = null;
        String goodsDetailNeed_count = null;
        String goodsDetailPeriods = null;
        String goodsDetailUsername = null;
        String goodsDetailOpen_time = null;
        int lotteryLayoutVisibility = 0;
        String goodsDetailBfb = null;
        String periodTitleLabel = null;
        String goodsDetailJoin_count = null;
        String goodsDetailBuycount = null;
        String goodsDetailIs_join_count = null;
        String goodsDetailSumPrice = null;
        String goodsDetailLottery_status = null;
        boolean notJoined;
        int rmbLayoutVisibility;
        int joinedLayoutVisibility;
        // Either the variable bit or the invalidate bit triggers a full recompute; when
        // goodsDetail is null, every string read below stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (goodsDetail != null) {
                // read goodsDetail.userimg
                goodsDetailUserimg = goodsDetail.getUserimg();
                // read goodsDetail.lottery_num
                goodsDetailLottery_num = goodsDetail.getLottery_num();
                // read goodsDetail.is_join
                goodsDetailIs_join = goodsDetail.getIs_join();
                // read goodsDetail.title
                goodsDetailTitle = goodsDetail.getTitle();
                // read goodsDetail.need_count
                goodsDetailNeed_count = goodsDetail.getNeed_count();
                // read goodsDetail.periods
                goodsDetailPeriods = goodsDetail.getPeriods();
                // read goodsDetail.username
                goodsDetailUsername = goodsDetail.getUsername();
                // read goodsDetail.open_time
                goodsDetailOpen_time = goodsDetail.getOpen_time();
                // read goodsDetail.bfb
                goodsDetailBfb = goodsDetail.getBfb();
                // read goodsDetail.join_count
                goodsDetailJoin_count = goodsDetail.getJoin_count();
                // read goodsDetail.buycount
                goodsDetailBuycount = goodsDetail.getBuycount();
                // read goodsDetail.is_join_count
                goodsDetailIs_join_count = goodsDetail.getIs_join_count();
                // read goodsDetail.sumPrice
                goodsDetailSumPrice = goodsDetail.getSumPrice();
                // read goodsDetail.lottery_status
                goodsDetailLottery_status = goodsDetail.getLottery_status();
            }
            // String concatenation turns a null field into the text null, so a null response still
            // yields labels such as the fixed prefix followed by null, and percentLabel becomes
            // null%.
            lotteryNumLabel = "中奖号码：" + goodsDetailLottery_num;
            int isJoin = StringUtils.parseIntQuietly(goodsDetailIs_join);
            String periodPrefix = "(第" + goodsDetailPeriods;
            openTimeLabel = "揭晓时间：" + goodsDetailOpen_time;
            percentLabel = goodsDetailBfb + "%";
            // The price text is the rmb_unit string resource followed by sumPrice, for example the
            // unit and then 9.9.
            sumPriceLabel = priceText.getResources().getString(R.string.rmb_unit) + goodsDetailSumPrice;
            boolean sumPriceEmpty = StringUtils.isEmpty(goodsDetailSumPrice);
            // Putting the constant first makes equals null-safe, so a missing lottery_status
            // counts as neither 1 nor 2.
            boolean lotteryStatusEquals1 = "1".equals(goodsDetailLottery_status);
            boolean lotteryStatusEquals2 = "2".equals(goodsDetailLottery_status);
            if ((dirtyFlags & 0x3L) != 0) {
                if (sumPriceEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (lotteryStatusEquals1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (lotteryStatusEquals2) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Only an is_join that parses to 0 counts as not joined; any other parsed value leaves
            // notJoined false.
            notJoined = isJoin == 0;
            // For periods 12 and title T, the finished label is the prefix, then 12, then this
            // suffix, then T.
            String periodText = periodPrefix + "期)";
            // An empty sumPrice hides the price row. Status 1 shows joinedLayout only, status 2
            // shows lotteryLayout only, and any other status hides both.
            rmbLayoutVisibility = sumPriceEmpty ? View.GONE : View.VISIBLE;
            joinedLayoutVisibility = lotteryStatusEquals1 ? View.VISIBLE : View.GONE;
            lotteryLayoutVisibility = lotteryStatusEquals2 ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (notJoined) {
                    // Bit 0x200 carries notJoined into the next block, so the status 0 comparison
                    // runs only for a user who has not joined.
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            periodTitleLabel = periodText + goodsDetailTitle;
        } else {
            // These defaults are never written to views, because the write block below is guarded
            // by the same 0x3 test.
            rmbLayoutVisibility = 0;
            joinedLayoutVisibility = 0;
            notJoined = false;
        }
        boolean lotteryStatusEquals0;
        // When 0x200 is unset, the comparison is skipped and treated as false.
        if ((dirtyFlags & 0x200L) != 0) {
            // read "0".equals(goodsDetail.lottery_status)
            lotteryStatusEquals0 = "0".equals(goodsDetailLottery_status);
        } else {
            lotteryStatusEquals0 = false;
        }
        int statusTextVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // status text is shown only when not joined and the lottery status is "0"
            boolean showStatus = notJoined ? lotteryStatusEquals0 : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (showStatus) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            statusTextVisibility = showStatus ? View.VISIBLE : View.GONE;
        } else {
            statusTextVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.lotteryLayout.setVisibility(lotteryLayoutVisibility);
            // loadHeadImage receives the raw userimg string, which is null when goodsDetail is
            // null.
            ViewBindings.loadHeadImage(this.winnerImage, goodsDetailUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, goodsDetailUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buycountText, goodsDetailBuycount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lotteryNumText, lotteryNumLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, openTimeLabel);
            this.rmbLayout.setVisibility(rmbLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, sumPriceLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentLabel);
            // joinStateText shows is_join_count, and the two count views show join_count and
            // need_count unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinStateText, goodsDetailIs_join_count);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountText, goodsDetailJoin_count);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.needCountText, goodsDetailNeed_count);
            this.statusText.setVisibility(statusTextVisibility);
            this.joinedLayout.setVisibility(joinedLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodTitle, periodTitleLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted, and the cast throws ClassCastException if another type is passed
        // for it; any other id returns false with no side effects.
        if (57 == variableId) {
            setGoodsDetail((OneYuanGoodsDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

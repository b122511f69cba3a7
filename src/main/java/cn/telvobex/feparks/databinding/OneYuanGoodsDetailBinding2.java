/*
 * Binds an OneYuanGoodsDetailResponse to a detail screen: texts for title, price, percent and
 * counts, the winner's image and name, and the visibility of the price, joined, result and bottom
 * panels. The constructor maps 26 view slots once, hands eleven to the parent class and keeps
 * fifteen as private fields. setGoodsDetail or setVariable stores the response, raises bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the flags under
 * the lock and derives every string and visibility from one read of the response. It then writes
 * all of them to the views in a single block.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class OneYuanGoodsDetailBinding2 extends OneYuanGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout ids map to slots 16 to 25, and slots 0 to 15 hold views without ids. The largest
        // slot, 25, gives the array size of 26 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.goods_tip_tv, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.winner_img, 20);
        sViewsWithIds.put(R.id.crown_img, 21);
        sViewsWithIds.put(R.id.web_view_loading_mask, 22);
        sViewsWithIds.put(R.id.web_view_warp, 23);
        sViewsWithIds.put(R.id.ok_btn, 24);
        sViewsWithIds.put(R.id.loading_mask_view, 25);
    }

    /**
     * Bit 0x1 means a new response was set and bit 0x2 means invalidateAll ran, and
     * executeBindings only derives and writes values when either is set. Starting at -1 keeps a
     * binding pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout bottomLayout;
    @NonNull
    private final ImageView userImage;
    @NonNull
    private final StrokeTextView userNameText;
    @NonNull
    private final StrokeTextView buyCountText;
    @NonNull
    private final StrokeTextView lotteryNumText;
    @NonNull
    private final StrokeTextView openTimeText;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView percentText;
    @NonNull
    private final TextView joinCountText;
    @NonNull
    private final TextView totalJoinText;
    @NonNull
    private final TextView needCountText;
    @NonNull
    private final TextView resultLayout;
    @NonNull
    private final RelativeLayout joinedLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    public OneYuanGoodsDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private OneYuanGoodsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind to the parent constructor by position, so each cast slot must match that
        // parameter order. Two same-typed views swapped here would still compile but land in the
        // wrong fields.
        super(bindingComponent, root, 0, (BannerView) bindings[17], (android.widget.ImageView) bindings[21], (TextView) bindings[18], (LoadingMaskView) bindings[25], (TextView) bindings[24], (ProgressBar) bindings[19], (VpSwipeRefreshLayout) bindings[16], (TextView) bindings[1], (LoadingMaskView) bindings[22], (RelativeLayout) bindings[23], (RelativeLayout) bindings[20]);
        this.bottomLayout = (RelativeLayout) bindings[10];
        // Each setTag(null) removes the layout's marker from a view this binding now owns.
        this.bottomLayout.setTag(null);
        this.userImage = (android.widget.ImageView) bindings[11];
        this.userImage.setTag(null);
        this.userNameText = (StrokeTextView) bindings[12];
        this.userNameText.setTag(null);
        this.buyCountText = (StrokeTextView) bindings[13];
        this.buyCountText.setTag(null);
        this.lotteryNumText = (StrokeTextView) bindings[14];
        this.lotteryNumText.setTag(null);
        this.openTimeText = (StrokeTextView) bindings[15];
        this.openTimeText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[2];
        this.priceLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.percentText = (TextView) bindings[4];
        this.percentText.setTag(null);
        this.joinCountText = (TextView) bindings[5];
        this.joinCountText.setTag(null);
        this.totalJoinText = (TextView) bindings[6];
        this.totalJoinText.setTag(null);
        this.needCountText = (TextView) bindings[7];
        this.needCountText.setTag(null);
        this.resultLayout = (TextView) bindings[8];
        this.resultLayout.setTag(null);
        this.joinedLayout = (RelativeLayout) bindings[9];
        this.joinedLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // periodTitle is the parent's field, filled from slot 1 by super, so its tag can only be
        // cleared after that call.
        this.periodTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the response before raising bit 0x1, so the pass that requestRebind schedules reads
     * the new object. 57 is the same id that setVariable dispatches on.
     */
    @Override
    public void setGoodsDetail(@Nullable OneYuanGoodsDetailResponse GoodsDetail) {
        this.goodsDetail = GoodsDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setGoodsDetail from another thread during
        // this pass re-marks the binding for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsDetailOpenTimeText = null;
        String goodsDetailUserimg = null;
        String goodsDetailLotteryCodeText = null;
        String goodsDetailLotteryCode = null;
        OneYuanGoodsDetailResponse goodsDetail = this.goodsDetail;
        String goodsDetailPriceText = null;
        String goodsDetailPercentText = null;
        String goodsDetailIsJoin = null;
        String goodsDetailTitle = null;
        String goodsDetailNeedCount = null;
        String goodsDetailPeriods = null;
        String goodsDetailUsername = null;
        String goodsDetailOpenTime = null;
        String goodsDetailBfb = null;
        int bottomLayoutVisibility = 0;
        String goodsDetailPeriodTitle = null;
        String goodsDetailJoinCount = null;
        String goodsDetailBuycount = null;
        String goodsDetailIsJoinCount = null;
        String goodsDetailSumPrice = null;
        String goodsDetailLotteryStatus = null;
        boolean goodsDetailNotJoined;
        int priceLayoutVisibility;
        int joinedLayoutVisibility;

        // Derivation runs only for a new response or after invalidateAll. Otherwise the else
        // branch fills defaults and the write block below is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null response every read stays null. Java concatenation then renders the
            // labelled texts as the label followed by the word null, and both StringUtils calls
            // receive null.
            if (goodsDetail != null) {
                // read goodsDetail.userimg
                goodsDetailUserimg = goodsDetail.getUserimg();
                // read goodsDetail.lottery_num
                goodsDetailLotteryCode = goodsDetail.getLottery_num();
                // read goodsDetail.is_join
                goodsDetailIsJoin = goodsDetail.getIs_join();
                // read goodsDetail.title
                goodsDetailTitle = goodsDetail.getTitle();
                // read goodsDetail.need_count
                goodsDetailNeedCount = goodsDetail.getNeed_count();
                // read goodsDetail.periods
                goodsDetailPeriods = goodsDetail.getPeriods();
                // read goodsDetail.username
                goodsDetailUsername = goodsDetail.getUsername();
                // read goodsDetail.open_time
                goodsDetailOpenTime = goodsDetail.getOpen_time();
                // read goodsDetail.bfb
                goodsDetailBfb = goodsDetail.getBfb();
                // read goodsDetail.join_count
                goodsDetailJoinCount = goodsDetail.getJoin_count();
                // read goodsDetail.buycount
                goodsDetailBuycount = goodsDetail.getBuycount();
                // read goodsDetail.is_join_count
                goodsDetailIsJoinCount = goodsDetail.getIs_join_count();
                // read goodsDetail.sumPrice
                goodsDetailSumPrice = goodsDetail.getSumPrice();
                // read goodsDetail.lottery_status
                goodsDetailLotteryStatus = goodsDetail.getLottery_status();
            }

            // For example, a lottery_num of 8 yields the label followed by 8.
            goodsDetailLotteryCodeText = "中奖号码：" + goodsDetailLotteryCode;
            int goodsDetailIsJoinInteger = StringUtils.parseIntOrZero(goodsDetailIsJoin);
            goodsDetailOpenTimeText = "揭晓时间：" + goodsDetailOpenTime;
            // A bfb of 35 becomes "35%", and the price text is the rmb_unit string resource
            // followed by sumPrice.
            goodsDetailPercentText = goodsDetailBfb + "%";
            goodsDetailPriceText = priceText.getResources().getString(R.string.rmb_unit) + goodsDetailSumPrice;
            // read StringUtils.isEmpty(goodsDetail.sumPrice)
            boolean isEmptyGoodsDetailSumPrice = StringUtils.isEmpty(goodsDetailSumPrice);
            // read "1".equals(goodsDetail.lottery_status)
            boolean getGoodsDetailLotteryStatus1Boolean = "1".equals(goodsDetailLotteryStatus);
            // read "2".equals(goodsDetail.lottery_status)
            boolean getGoodsDetailLotteryStatus2Boolean = "2".equals(goodsDetailLotteryStatus);
            // Bits 0x4 to 0x800 record which side of each condition this pass took, but only in
            // the local copy. Of these, only 0x200 is tested again below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmptyGoodsDetailSumPrice) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (getGoodsDetailLotteryStatus1Boolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (getGoodsDetailLotteryStatus2Boolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // The user counts as not joined exactly when is_join parses to 0, and that gates the
            // "0" status check below.
            goodsDetailNotJoined = goodsDetailIsJoinInteger == 0;
            // 8 is View.GONE and 0 is View.VISIBLE. An empty sumPrice hides the price row, status
            // "1" shows the joined panel and status "2" shows the bottom panel. For example,
            // status "2" shows the bottom panel and hides the joined panel.
            priceLayoutVisibility = (isEmptyGoodsDetailSumPrice) ? 8 : 0;
            joinedLayoutVisibility = (getGoodsDetailLotteryStatus1Boolean) ? 0 : 8;
            bottomLayoutVisibility = (getGoodsDetailLotteryStatus2Boolean) ? 0 : 8;
            if ((dirtyFlags & 0x3L) != 0) {
                if (goodsDetailNotJoined) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // For example, periods 12 and title Phone give "(第12期)Phone".
            goodsDetailPeriodTitle = "(第" + goodsDetailPeriods + "期)" + goodsDetailTitle;
        } else {
            // These defaults only satisfy Java's definite-assignment rule, because no view is
            // written on this path.
            priceLayoutVisibility = 0;
            joinedLayoutVisibility = 0;
            goodsDetailNotJoined = false;
        }

        // lottery_status is only compared with "0" when the user has not joined
        boolean getGoodsDetailLotteryStatus0Boolean;
        // Bit 0x200 can only come from the not-joined branch in this pass, since the constructor's
        // invalidateAll overwrote the initial all-ones value before any pass.
        if ((dirtyFlags & 0x200L) != 0) {
            getGoodsDetailLotteryStatus0Boolean = "0".equals(goodsDetailLotteryStatus);
        } else {
            getGoodsDetailLotteryStatus0Boolean = false;
        }
        int resultLayoutVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: is_join "0" with status "0" shows the result panel. is_join "1" with status
            // "0" hides it, and any other status hides it too.
            if (!goodsDetailNotJoined) {
                getGoodsDetailLotteryStatus0Boolean = false;
            }
            if (getGoodsDetailLotteryStatus0Boolean) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            resultLayoutVisibility = (getGoodsDetailLotteryStatus0Boolean) ? 0 : 8;
        } else {
            resultLayoutVisibility = 0;
        }
        // Every bound text and visibility is replaced in one block, so the views always reflect a
        // single response.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            // Receives the raw userimg value, which is null when no response is set.
            ViewBindings.loadHeadImage(this.userImage, goodsDetailUserimg);
            TextViewBindingAdapter.setText(this.userNameText, goodsDetailUsername);
            TextViewBindingAdapter.setText(this.buyCountText, goodsDetailBuycount);
            TextViewBindingAdapter.setText(this.lotteryNumText, goodsDetailLotteryCodeText);
            TextViewBindingAdapter.setText(this.openTimeText, goodsDetailOpenTimeText);
            this.priceLayout.setVisibility(priceLayoutVisibility);
            TextViewBindingAdapter.setText(this.priceText, goodsDetailPriceText);
            TextViewBindingAdapter.setText(this.percentText, goodsDetailPercentText);
            TextViewBindingAdapter.setText(this.joinCountText, goodsDetailIsJoinCount);
            TextViewBindingAdapter.setText(this.totalJoinText, goodsDetailJoinCount);
            TextViewBindingAdapter.setText(this.needCountText, goodsDetailNeedCount);
            this.resultLayout.setVisibility(resultLayoutVisibility);
            this.joinedLayout.setVisibility(joinedLayoutVisibility);
            TextViewBindingAdapter.setText(this.periodTitle, goodsDetailPeriodTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. Bit 0x2 alone passes the 0x3 mask, so the next
            // pass re-derives everything from the current response.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted. A non-null value of another type makes the cast throw
        // ClassCastException, while null clears the response.
        if (57 == variableId) {
            setGoodsDetail((OneYuanGoodsDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

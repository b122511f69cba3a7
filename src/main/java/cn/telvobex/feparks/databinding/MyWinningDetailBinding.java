/*
 * Binds a winning-detail response and a default address onto a detail screen. setWinningDetail and
 * setAddress each store their object, mark a dirty bit and schedule a rebind; setVariable routes
 * id 57 and id 4 to them. executeBindings takes the flags under the lock, builds labelled strings
 * and visibility values, and then writes only the views whose inputs changed. Bit 1 belongs to the
 * detail, bit 2 to the address, and bit 4 to a full invalidation that refreshes both.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.feparks.model.protocol.setting.DefaultAddressResponse;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public class MyWinningDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 15 to 19 are looked up by id; the views in slots 1 to 14 are placed by
     * mapBindings from their binding tags, which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 15);
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.share_btn, 17);
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.loading_mask_view, 19);
    }

    public final TextView addressText;
    public final View toolbarLayout;
    public final Button buyButton;
    public final LinearLayout cardView;
    public final TextView selectAddressText;
    public final ImageView goodsImageView;
    public final ResizableImageView headerImageView;
    public final LoadingMaskView loadingMaskView;
    public final TextView nameText;
    public final TextView phoneText;
    public final Button shareButton;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private final TextView periodText;
    private final TextView endDateText;
    private final View dividerTop;
    private final View dividerBottom;
    private final TextView totalCountText;
    private final TextView joinCountText;
    private final TextView lotteryNumText;
    /**
     * Bit 1 means winningDetail changed, bit 2 means address changed, and bit 4 means everything
     * is invalid; executeBindings tests mask 5 for the detail views and mask 6 for the address
     * views.
     */
    private long mDirtyFlags = -1;
    private MyWinningDetailResponse winningDetail;
    private DefaultAddressResponse address;

    public MyWinningDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 20 slots hold the root at index 0 plus indexes 1 to 19.
        final Object[] bindings = mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[8];
        this.addressText.setTag(null);
        this.cardView = (LinearLayout) bindings[16];
        this.selectAddressText = (TextView) bindings[5];
        this.selectAddressText.setTag(null);
        this.goodsImageView = (ImageView) bindings[1];
        this.goodsImageView.setTag(null);
        this.headerImageView = (ResizableImageView) bindings[18];
        this.loadingMaskView = (LoadingMaskView) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.periodText = (TextView) bindings[10];
        this.periodText.setTag(null);
        this.endDateText = (TextView) bindings[11];
        this.endDateText.setTag(null);
        this.dividerTop = (View) bindings[12];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[14];
        this.dividerBottom.setTag(null);
        this.totalCountText = (TextView) bindings[3];
        this.totalCountText.setTag(null);
        this.joinCountText = (TextView) bindings[4];
        this.joinCountText.setTag(null);
        this.lotteryNumText = (TextView) bindings[9];
        this.lotteryNumText.setTag(null);
        this.phoneText = (TextView) bindings[7];
        this.phoneText.setTag(null);
        this.shareButton = (Button) bindings[13];
        this.shareButton.setTag(null);
        // buyButton holds the view registered under R.id.share_btn, while shareButton is slot 13,
        // the view whose visibility executeBindings sets.
        this.buyButton = (Button) bindings[17];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toolbarLayout = (View) bindings[15];
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The response reaches the views only when the scheduled executeBindings runs; id 57 is also
     * the id that setVariable routes here.
     */
    public void setWinningDetail(@Nullable MyWinningDetailResponse winningDetail) {
        this.winningDetail = winningDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Marks bit 2 so that only the name, phone and address texts are rewritten on the next pass,
     * unless bit 4 is also set.
     */
    public void setAddress(@Nullable DefaultAddressResponse address) {
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String lotteryNumString = null;
        String periodsDrawn = null;
        String addrText = null;
        String winningDetailHasExchange = null;
        int dividerVisibility = 0;
        String winningDetailLotteryNum = null;
        // Both inputs are copied to locals once, so a setter call made during the pass does not
        // mix old and new values.
        MyWinningDetailResponse winningDetail = this.winningDetail;
        String totaltimes = null;
        String winningDetailTitle = null;
        String winningDetailPeriods = null;
        DefaultAddressResponse address = this.address;
        String joinTimes = null;
        int buttonVisibility = 0;
        String winningDetailEndDate = null;
        String winningDetailBeforeDate = null;
        String winningDetailJoinCount = null;
        String periodsText = null;
        String winningDetailIsJoinCount = null;
        String winningDetailImgs = null;
        String addressTrueName = null;
        String addressAddr = null;
        String addressPhone = null;
        String addressAddress = null;
        String addressFull = null;

        // Runs when the detail changed or on a full invalidation. With a null response every
        // getter result stays null, and Java string concatenation writes "null" after each label
        // prefix.
        if ((dirtyFlags & 5) != 0) {
            if (winningDetail != null) {
                winningDetailHasExchange = winningDetail.getHas_exchange();
                winningDetailLotteryNum = winningDetail.getLottery_num();
                winningDetailTitle = winningDetail.getTitle();
                winningDetailPeriods = winningDetail.getPeriods();
                winningDetailEndDate = winningDetail.getEnd_date();
                winningDetailBeforeDate = winningDetail.getBefore_date();
                winningDetailJoinCount = winningDetail.getJoin_count();
                winningDetailIsJoinCount = winningDetail.getIs_join_count();
                winningDetailImgs = winningDetail.getImgs();
            }
            // Calling "0".equals with a null has_exchange yields false, so a missing value takes
            // the same branch as any non-"0" value.
            boolean notExchanged = "0".equals(winningDetailHasExchange);
            lotteryNumString = "夺宝号：" + winningDetailLotteryNum;
            String periodPrefix = "第" + winningDetailPeriods;
            String usingdate = "使用期限：" + winningDetailBeforeDate;
            String totalPrefix = "总需" + winningDetailJoinCount;
            String joinPrefix = "本次参与" + winningDetailIsJoinCount;
            if ((dirtyFlags & 5) != 0) {
                if (notExchanged) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 2048;
                }
            }
            // Example: has_exchange "0" gives the select-address label, buttonVisibility 0
            // (VISIBLE) for shareButton and, below, dividerVisibility 8 (GONE); any other value
            // gives the other label, hides shareButton and shows both dividers.
            addrText = notExchanged ? "选择收货地址" : "收货地址";
            boolean addrVisible = !notExchanged;
            buttonVisibility = notExchanged ? 0 : 8;
            periodsDrawn = periodPrefix + "期夺宝成功";
            String usingDateRange = usingdate + "  至  ";
            totaltimes = totalPrefix + "人次";
            joinTimes = joinPrefix + "次";
            if ((dirtyFlags & 5) != 0) {
                if (addrVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            dividerVisibility = addrVisible ? 0 : 8;
            // Joins before_date and end_date around the separator: before_date "A" and end_date
            // "B" give the prefix followed by "A  至  B".
            periodsText = usingDateRange + winningDetailEndDate;
        }

        boolean addAddress = false;
        // Runs when the address changed or on a full invalidation.
        if ((dirtyFlags & 6) != 0) {
            if (address != null) {
                addressTrueName = address.getTrue_name();
                addressAddr = address.getAddr();
                addressPhone = address.getMob_phone();
            }
            // Only getAddr decides this step; the second address part is read in the next block,
            // and only if this one is non-null.
            addAddress = addressAddr != null;
            if ((dirtyFlags & 6) != 0) {
                if (addAddress) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }

        boolean hasAddress = false;
        // Bit 16 was set just above exactly when getAddr was non-null, so getAddress is called
        // only then; otherwise hasAddress stays false.
        if ((dirtyFlags & 16) != 0) {
            if (address != null) {
                addressAddress = address.getAddress();
            }
            hasAddress = addressAddress != null;
        }

        // the full address is only shown when both parts are present
        boolean showFullAddress = false;
        if ((dirtyFlags & 6) != 0) {
            // Example: addr "X" with address "Y" sets bit 1024 and gives addressFull "XY"; a null
            // address object or a null in either part gives an empty string.
            showFullAddress = addAddress && hasAddress;
            if ((dirtyFlags & 6) != 0) {
                if (showFullAddress) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }

        if ((dirtyFlags & 1024) != 0) {
            addressFull = addressAddr + (address != null ? address.getAddress() : addressAddress);
        }

        // Outside an address refresh addressFull becomes null, but the setText calls that would
        // use it are skipped as well.
        if ((dirtyFlags & 6) != 0) {
            if (!showFullAddress) {
                addressFull = "";
            }
        } else {
            addressFull = null;
        }

        // Name, phone and combined address are replaced together, possibly with null, whenever the
        // address part is refreshed.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressFull);
            TextViewBindingAdapter.setText(this.phoneText, addressPhone);
            TextViewBindingAdapter.setText(this.nameText, addressTrueName);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.selectAddressText, addrText);
            // loadImage receives the raw imgs string, which is null when no response has been set.
            ViewBindings.loadImage(this.goodsImageView, winningDetailImgs);
            TextViewBindingAdapter.setText(this.periodText, periodsDrawn);
            TextViewBindingAdapter.setText(this.endDateText, periodsText);
            this.dividerTop.setVisibility(dividerVisibility);
            this.dividerBottom.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.totalCountText, totaltimes);
            TextViewBindingAdapter.setText(this.joinCountText, joinTimes);
            TextViewBindingAdapter.setText(this.lotteryNumText, lotteryNumString);
            this.shareButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.titleText, winningDetailTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks 5 and 6, so one full invalidation refreshes the detail
            // views and the address views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true only for ids 57 and 4 tells the caller which variables this layout
        // accepts; any other id is left unhandled.
        if (57 == variableId) {
            setWinningDetail((MyWinningDetailResponse) variable);
        } else if (4 == variableId) {
            setAddress((DefaultAddressResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

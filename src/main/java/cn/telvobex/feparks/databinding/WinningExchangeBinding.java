/*
 * Renders a won prize for exchange from a MyWinningDetailResponse. It adds a leave description, an
 * editable user-number field and an exchange section whose visibility depends on has_exchange.
 * setWinningDetail, or setVariable with id 57, stores the response, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the flags, rebuilds the label strings, chooses
 * three visibilities from one has_exchange test, and writes every bound view in one pass.
 * userNoEdt, the card, header, share button, toolbar and loading mask are assigned for callers;
 * the binding never reads userNoEdt's text.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public class WinningExchangeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    // views
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final EditText userNoEdt;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    /**
     * Receives the same visibility value as divider, the opposite of exchangeBtn's.
     */
    @NonNull
    private final View exchangeLayout;
    @NonNull
    private final TextView joinCountTv;
    @NonNull
    private final TextView participateTv;
    @NonNull
    private final TextView leaveTv;
    @NonNull
    private final TextView cashTv;
    @NonNull
    private final TextView periodsTv;
    @NonNull
    private final TextView rangeTv;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LinearLayout cardView;
    @NonNull
    public final ResizableImageView header;
    @NonNull
    public final Button shareBtn;
    @NonNull
    public final Button exchangeBtn;
    @NonNull
    private final View divider;
    @NonNull
    public final TextView titleTv;

    // variables
    @Nullable
    private MyWinningDetailResponse winningDetail;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.user_no_edt, 14);
        sViewsWithIds.put(R.id.share_btn, 15);
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.loading_mask_view, 17);
    }

    public WinningExchangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.loadingMaskView = (LoadingMaskView) bindings[17];
        // userNoEdt and the other id-mapped views keep their tags. Only the root and the eleven
        // tag-located views in slots 1 to 11 have theirs cleared.
        this.userNoEdt = (EditText) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.exchangeLayout = (View) bindings[11];
        this.exchangeLayout.setTag(null);
        this.joinCountTv = (TextView) bindings[3];
        this.joinCountTv.setTag(null);
        this.participateTv = (TextView) bindings[4];
        this.participateTv.setTag(null);
        this.leaveTv = (TextView) bindings[5];
        this.leaveTv.setTag(null);
        this.cashTv = (TextView) bindings[6];
        this.cashTv.setTag(null);
        this.periodsTv = (TextView) bindings[7];
        this.periodsTv.setTag(null);
        this.rangeTv = (TextView) bindings[8];
        this.rangeTv.setTag(null);
        this.toolbarLayout = (View) bindings[12];
        this.cardView = (LinearLayout) bindings[13];
        this.header = (ResizableImageView) bindings[16];
        this.shareBtn = (Button) bindings[15];
        this.exchangeBtn = (Button) bindings[10];
        this.exchangeBtn.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        setRootTag(root);
        // initialize components
        initDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirty() {
        synchronized (this) {
            // Bit 0x2 alone lets the first pass run before any response is set. has_exchange is
            // then null, so exchangeBtn is hidden and exchangeLayout and divider are shown.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setWinningDetail(@Nullable MyWinningDetailResponse winningDetail) {
        // Only the flag update is synchronized; the field is written before the lock is taken.
        this.winningDetail = winningDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 57: BR id of the bound variable
        super.notifyPropertyChanged(57);
        // Schedules executeBindings rather than running it, so repeated sets before the next frame
        // cost one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFieldFlags = 0;
        int exchangeLayoutVISIBLEGONE = 0;
        int exchangeBtnVisibility = 0;
        String winningDetailJoinCount = null;
        boolean winningDetailHasExchangeEQUals = false;
        String winningDetailIsJoinCount = null;
        String winningDetailHasExchange = null;
        String winningDetailLeaveDesc = null;
        String winningDetailLotteryNum = null;
        String stringLotteryNumWinningDetailLotteryNum = null;
        String stringPeriods = null;
        String winningDetailPeriods = null;
        String stringRnarSDetailBeforeDate = null;
        String stringToWinningDeTo1 = null;
        String winningDetailTitle = null;
        String stringJoin = null;
        String winningDetailImgs = null;
        String stringIs = null;
        String stringToWinningDeTo2 = null;
        String winningDetailEndDate = null;
        String winningDetailBeforeDate = null;

        synchronized (this) {
            localFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyWinningDetailResponse winningDetail = this.winningDetail;

        // Bit 0x1 or 0x2 re-reads all ten properties. onFieldChange returns false, so edits inside
        // the response appear only after another set or invalidateAll.
        if ((localFieldFlags & 0x3L) != 0) {
            if (winningDetail != null) {
                // read winningDetail.hasExchange
                winningDetailHasExchange = winningDetail.getHas_exchange();
                // read winningDetail.lotteryNum
                winningDetailLotteryNum = winningDetail.getLottery_num();
                // read winningDetail.title
                winningDetailTitle = winningDetail.getTitle();
                // read winningDetail.periods
                winningDetailPeriods = winningDetail.getPeriods();
                // read winningDetail.endDate
                winningDetailEndDate = winningDetail.getEnd_date();
                // read winningDetail.beforeDate
                winningDetailBeforeDate = winningDetail.getBefore_date();
                // read winningDetail.joinCount
                winningDetailJoinCount = winningDetail.getJoin_count();
                // read winningDetail.isJoinCount
                winningDetailIsJoinCount = winningDetail.getIs_join_count();
                // read winningDetail.imgs
                winningDetailImgs = winningDetail.getImgs();
                // read winningDetail.leaveDesc
                winningDetailLeaveDesc = winningDetail.getLeaveDesc();
            }

            // read ("0").equals(winningDetail.hasExchange)
            winningDetailHasExchangeEQUals = ("0").equals(winningDetailHasExchange);
            // read "总需"
            stringJoin = "总需";
            // read "本次参与"
            stringIs = "本次参与";
            // read "第" + winningDetail.periods
            stringPeriods = "第" + winningDetailPeriods;
            // read "夺宝号：" + winningDetail.lotteryNum
            stringLotteryNumWinningDetailLotteryNum = "夺宝号：" + winningDetailLotteryNum;
            // read "使用期限：" + winningDetail.beforeDate
            stringRnarSDetailBeforeDate = "使用期限：" + winningDetailBeforeDate;
            // Records the has_exchange branch in the local flag copy as bit 0x20 or 0x10. The
            // apply step below tests only bits 0x1 and 0x2.
            if ((localFieldFlags & 0x3L) != 0) {
                if (winningDetailHasExchangeEQUals) {
                    localFieldFlags |= 0x20L;
                } else {
                    localFieldFlags |= 0x10L;
                }
            }

            // read ("0").equals(winningDetail.hasExchange) ? VISIBLE : GONE
            exchangeBtnVisibility = (winningDetailHasExchangeEQUals) ? (0) : (8);
            // read "第" + winningDetail.periods + "期夺宝成功"
            stringToWinningDeTo1 = stringPeriods + "期夺宝成功";
            // read "使用期限：" + winningDetail.beforeDate + "  至  "
            stringToWinningDeTo2 = stringRnarSDetailBeforeDate + "  至  ";
            // read "总需" + winningDetail.joinCount
            stringJoin = stringJoin + winningDetailJoinCount;
            // read "总需" + winningDetail.joinCount + "人次"
            stringJoin = stringJoin + "人次";
            // read "本次参与" + winningDetail.isJoinCount
            stringIs = stringIs + winningDetailIsJoinCount;
            // read "本次参与" + winningDetail.isJoinCount + "次"
            stringIs = stringIs + "次";
            // Sets 0x8 when has_exchange is not "0" and 0x4 otherwise, again only in the local
            // copy.
            if ((localFieldFlags & 0x3L) != 0) {
                if (!winningDetailHasExchangeEQUals) {
                    localFieldFlags |= 0x8L;
                } else {
                    localFieldFlags |= 0x4L;
                }
            }
            // read ("0").equals(winningDetail.hasExchange) ? GONE : VISIBLE
            exchangeLayoutVISIBLEGONE = ((winningDetailHasExchangeEQUals)) ? (8) : (0);
            // read "使用期限：" + winningDetail.beforeDate + "  至  " + winningDetail.endDate
            stringToWinningDeTo2 = stringToWinningDeTo2 + winningDetailEndDate;
        }
        // Example: a has_exchange of "0" makes exchangeBtn VISIBLE and exchangeLayout and divider
        // GONE. "1", any other value, or null makes the button GONE and the layout and divider
        // VISIBLE.
        if ((localFieldFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.imageView, winningDetailImgs);
            this.exchangeLayout.setVisibility(exchangeLayoutVISIBLEGONE);
            TextViewBindingAdapter.setText(this.joinCountTv, stringJoin);
            TextViewBindingAdapter.setText(this.participateTv, stringIs);
            // leaveTv gets leaveDesc unchanged, and cashTv gets the lottery-number string with its
            // fixed label prefix.
            TextViewBindingAdapter.setText(this.leaveTv, winningDetailLeaveDesc);
            TextViewBindingAdapter.setText(this.cashTv, stringLotteryNumWinningDetailLotteryNum);
            TextViewBindingAdapter.setText(this.periodsTv, stringToWinningDeTo1);
            TextViewBindingAdapter.setText(this.rangeTv, stringToWinningDeTo2);
            // divider takes exchangeLayout's value, so within each pass the two are shown or
            // hidden together.
            this.divider.setVisibility(exchangeLayoutVISIBLEGONE);
            this.exchangeBtn.setVisibility(exchangeBtnVisibility);
            TextViewBindingAdapter.setText(this.titleTv, winningDetailTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 sets the response. Any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (57 == variableId) {
            setWinningDetail((MyWinningDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which alone makes the next executeBindings re-read the
            // response and rewrite every bound view.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

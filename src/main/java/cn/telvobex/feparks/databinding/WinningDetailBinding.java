/*
 * Renders one won prize from a MyWinningDetailResponse. An image is loaded into the thumbnail, and
 * seven TextViews get the title, the cash description, and strings built by joining fixed Chinese
 * labels with the response's fields. setWinningDetail, or setVariable with id 57, stores the
 * response, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags and, on bit 0x1 or 0x2, rebuilds every string and writes all bound views together. The
 * public card, QR image, header, share button, toolbar and loading mask are assigned for callers
 * and never written by this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public class WinningDetailBinding extends ViewDataBinding {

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
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView thumbImage;
    @NonNull
    private final TextView joinCountTv;
    @NonNull
    private final TextView participateCountTv;
    @NonNull
    private final TextView cashTv;
    @NonNull
    private final TextView duoBaoNoTv;
    @NonNull
    private final TextView periodsTv;
    @NonNull
    private final TextView rangeTv;
    @NonNull
    public final LinearLayout cardView;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final ResizableImageView header;
    @NonNull
    public final Button shareBtn;
    @NonNull
    public final TextView titleTv;
    @Nullable
    public final View toolbarLayout;

    // variables
    @Nullable
    private MyWinningDetailResponse winningDetail;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.qr_image, 11);
        sViewsWithIds.put(R.id.share_btn, 12);
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.loading_mask_view, 14);
    }

    public WinningDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.loadingMaskView = (LoadingMaskView) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root and the eight views this binding writes to have their tags cleared; the
        // id-mapped views below are just assigned.
        this.rootLayout.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.joinCountTv = (TextView) bindings[3];
        this.joinCountTv.setTag(null);
        this.participateCountTv = (TextView) bindings[4];
        this.participateCountTv.setTag(null);
        this.cashTv = (TextView) bindings[5];
        this.cashTv.setTag(null);
        this.duoBaoNoTv = (TextView) bindings[6];
        this.duoBaoNoTv.setTag(null);
        this.periodsTv = (TextView) bindings[7];
        this.periodsTv.setTag(null);
        this.rangeTv = (TextView) bindings[8];
        this.rangeTv.setTag(null);
        this.cardView = (LinearLayout) bindings[10];
        this.qrImage = (ImageView) bindings[11];
        this.header = (ResizableImageView) bindings[13];
        this.shareBtn = (Button) bindings[12];
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.toolbarLayout = (View) bindings[9];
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
            // Bit 0x2 alone lets the first pass build the strings before any response is set, with
            // every field read still null.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setWinningDetail(@Nullable MyWinningDetailResponse winningDetail) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.winningDetail = winningDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 57: BR id of the bound variable
        super.notifyPropertyChanged(57);
        // Schedules executeBindings, so several calls before the next frame result in one rebuild.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFieldFlags = 0;
        String winningDetailJoinCount = null;
        String winningDetailIsJoinCount = null;
        String winningDetailLotteryNum = null;
        String winningDetailCashDesc = null;
        String stringJoin = null;
        String stringIs = null;
        String stringPeriods = null;
        String winningDetailPeriods = null;
        String winningDetailTitle = null;
        String stringLotteryNumWinningDetailLotteryNum = null;
        String stringRnarSDetailBeforeDate = null;
        String stringToWinningDeTo1 = null;
        String winningDetailEndDate = null;
        String stringToWinningDeTo2 = null;
        String winningDetailBeforeDate = null;
        String winningDetailImgs = null;

        synchronized (this) {
            localFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyWinningDetailResponse winningDetail = this.winningDetail;

        // Any bit in 0x3 rebuilds all strings from scratch. The response is not observed, so later
        // edits inside it need another set or invalidateAll. With a null response, every field
        // read stays null before concatenation.
        if ((localFieldFlags & 0x3L) != 0) {
            if (winningDetail != null) {
                // read winningDetail.cashDesc
                winningDetailCashDesc = winningDetail.getCashDesc();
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
            }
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
            // read "使用期限：" + winningDetail.beforeDate + "  至  " + winningDetail.endDate
            stringToWinningDeTo2 = stringToWinningDeTo2 + winningDetailEndDate;
        }
        // Example: periods "12", beforeDate X and endDate Y give periodsTv "第12期夺宝成功" and rangeTv
        // "使用期限：X  至  Y", with two spaces on each side of the middle label. joinCountTv is "总需" +
        // joinCount + "人次", and participateCountTv is "本次参与" + isJoinCount + "次".
        if ((localFieldFlags & 0x3L) != 0) {
            // The imgs string goes straight to ViewBindings.loadImage, with no null check in this
            // method.
            ViewBindings.loadImage(this.thumbImage, winningDetailImgs);
            TextViewBindingAdapter.setText(this.joinCountTv, stringJoin);
            TextViewBindingAdapter.setText(this.participateCountTv, stringIs);
            TextViewBindingAdapter.setText(this.cashTv, winningDetailCashDesc);
            // duoBaoNoTv gets the lottery number with its fixed label prefix, while cashTv gets
            // cashDesc unchanged.
            TextViewBindingAdapter.setText(this.duoBaoNoTv, stringLotteryNumWinningDetailLotteryNum);
            TextViewBindingAdapter.setText(this.periodsTv, stringToWinningDeTo1);
            TextViewBindingAdapter.setText(this.rangeTv, stringToWinningDeTo2);
            TextViewBindingAdapter.setText(this.titleTv, winningDetailTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            // Only id 57 is accepted. Any other id returns false, and a value of another type
            // throws ClassCastException.
            setWinningDetail((MyWinningDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which by itself causes the next pass to rebuild every
            // string and rewrite all bound views.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

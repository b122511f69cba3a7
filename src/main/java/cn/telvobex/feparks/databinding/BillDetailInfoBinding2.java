/*
 * Fills a bill-summary layout from one BillDetailInfoVO by giving eight text views either raw
 * getter values or strings built from them. setBillDetailInfo and invalidateAll mark bits 0x1 and
 * 0x2 under the lock and request a rebind. executeBindings takes and clears the bits, and if
 * either bit was set it reads every getter, builds the type caption, the growth line and the usage
 * line, and writes all eight texts in one batch. Bits 0x4 and 0x8 exist only in the local copy
 * inside executeBindings and record the meter check.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.utils.StringUtils;

public class BillDetailInfoBinding2 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id in slots 9 to 14 of the 15-slot array; they are exposed, but
        // no expression writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.rmb, 10);
        sViewsWithIds.put(R.id.should_pay_tip, 11);
        sViewsWithIds.put(R.id.paid_tip, 12);
        sViewsWithIds.put(R.id.last_month_no_pay_tip_tip, 13);
        sViewsWithIds.put(R.id.late_fee_tip, 14);
    }

    public final LinearLayout container;
    private BillDetailInfoVO mBillDetailInfo;
    public final TextView overdueAmount;
    public final TextView lastMonthNoPayTip;
    public final TextView lateFee;
    public final TextView lateFeeTip;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final TextView payable;
    public final TextView paidTip;
    public final TextView rmb;
    public final TextView unpaid;
    public final TextView shouldPayTip;
    public final TextView baseAmount;
    public final TextView usage;
    private long mDirtyFlags = -1L;

    public BillDetailInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // There are no observed local fields, so onFieldChange has nothing to route and returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[9];
        this.overdueAmount = (TextView) bindings[7];
        this.overdueAmount.setTag(null);
        this.lastMonthNoPayTip = (TextView) bindings[13];
        this.lateFee = (TextView) bindings[8];
        this.lateFee.setTag(null);
        this.lateFeeTip = (TextView) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot index, not the field suffix, decides which view is meant: mboundView1 is slot 2
        // and gets the type caption, and mboundView2 is slot 4 and gets the growth line.
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.payable = (TextView) bindings[6];
        this.payable.setTag(null);
        this.paidTip = (TextView) bindings[12];
        this.rmb = (TextView) bindings[10];
        this.unpaid = (TextView) bindings[5];
        this.unpaid.setTag(null);
        this.shouldPayTip = (TextView) bindings[11];
        this.baseAmount = (TextView) bindings[1];
        this.baseAmount.setTag(null);
        this.usage = (TextView) bindings[3];
        this.usage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 after storing the value, and 57 is the id that setVariable routes here. A null
     * VO is accepted and leaves every read in executeBindings null.
     */
    public void setBillDetailInfo(@Nullable BillDetailInfoVO billDetailInfo) {
        this.mBillDetailInfo = billDetailInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String midsub10StringUsage = null;
        String mDirtyFlagsMeterEmpty0StringMeter = null;
        String billDetailInfoWjk = null;
        String billDetailInfoZnj = null;
        String billDetailInfoTb = null;
        boolean mDirtyFlagsMeterEmpty = false;
        String billDetailInfoMeter = null;
        String billDetailInfoWyqs = null;
        String billDetailInfoMeterType = null;
        String textOfMboundView2 = null;
        String mboundView1AndroidStringProportionGrowth = null;
        String billDetailInfoYjxj = null;
        String midsub10StringInstead01050 = null;
        String billDetailInfoYjk = null;
        BillDetailInfoVO billDetailInfo = this.mBillDetailInfo;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null VO the getters are skipped and all nine locals stay null; string
            // concatenation then turns each of them into the text null, so the type caption
            // becomes null followed by the suffix.
            if (billDetailInfo != null) {
                // read billDetailInfo.wjk
                billDetailInfoWjk = billDetailInfo.getWjk();
                // read billDetailInfo.znj
                billDetailInfoZnj = billDetailInfo.getZnj();
                // read billDetailInfo.tb
                billDetailInfoTb = billDetailInfo.getTb();
                // read billDetailInfo.meter
                billDetailInfoMeter = billDetailInfo.getMeter();
                // read billDetailInfo.wyqs
                billDetailInfoWyqs = billDetailInfo.getWyqs();
                // read billDetailInfo.meterType
                billDetailInfoMeterType = billDetailInfo.getMeterType();
                // read billDetailInfo.yjxj
                billDetailInfoYjxj = billDetailInfo.getYjxj();
                // read billDetailInfo.type
                textOfMboundView2 = billDetailInfo.getType();
                // read billDetailInfo.yjk
                billDetailInfoYjk = billDetailInfo.getYjk();
            }


            // read "增长率  " + billDetailInfo.tb
            midsub10StringInstead01050 = "增长率  " + billDetailInfoTb;
            // read StringUtils.isEmpty(billDetailInfo.meter)
            mDirtyFlagsMeterEmpty = StringUtils.isEmpty(billDetailInfoMeter);

            // read textOfMboundView2 + "(元)"
            mDirtyFlagsMeterEmpty0StringMeter = textOfMboundView2 + "(元)";
            // The inner test repeats the outer one, so it holds here. It turns the meter check
            // into a branch bit: 0x8 when StringUtils.isEmpty reports the meter empty, 0x4
            // otherwise. Exactly one of them is set, which opens the 0xc block below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDirtyFlagsMeterEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read "增长率  " + billDetailInfo.tb + "%"
            mboundView1AndroidStringProportionGrowth = midsub10StringInstead01050 + "%";
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The growth line was already built from this variable, so overwriting it with the
            // usage value only works in this order; moving the growth-line step below would put
            // the meter into the growth text. Example: tb = 5 gives the prefix then 5%, then an
            // empty meter puts 0 here and meter = 12 puts 12.
            if (mDirtyFlagsMeterEmpty) {
                // read ("0")
                midsub10StringInstead01050 = ("0");
            }
            else {
                // read billDetailInfo.meter
                midsub10StringInstead01050 = billDetailInfoMeter;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // read "使用量  " + (midsub10StringInstead01050)
            midsub10StringUsage = "使用量  " + (midsub10StringInstead01050);
            // read "使用量  " + (midsub10StringInstead01050) + billDetailInfo.meterType
            midsub10StringUsage = midsub10StringUsage + billDetailInfoMeterType;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight texts are written whenever 0x1 or 0x2 was pending. The usage line is the
            // prefix, then the meter or 0, then meterType with no separator, so meter 12 with
            // meterType t gives the prefix followed by 12t.
            TextViewBindingAdapter.setText(this.overdueAmount, billDetailInfoWyqs);
            TextViewBindingAdapter.setText(this.lateFee, billDetailInfoZnj);
            TextViewBindingAdapter.setText(this.mboundView1, mDirtyFlagsMeterEmpty0StringMeter);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView1AndroidStringProportionGrowth);
            TextViewBindingAdapter.setText(this.payable, billDetailInfoYjk);
            TextViewBindingAdapter.setText(this.unpaid, billDetailInfoWjk);
            TextViewBindingAdapter.setText(this.baseAmount, billDetailInfoYjxj);
            TextViewBindingAdapter.setText(this.usage, midsub10StringUsage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The local bits are the whole answer, since there are no includes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 replaces all pending bits rather than being ORed in, and it alone meets the
            // 0x3 mask, so every view is rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 57 returns false, and a non-BillDetailInfoVO argument throws
        // ClassCastException.
        if (57 == variableId) {
            setBillDetailInfo((BillDetailInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a BillDetailInfoVO to a bill detail layout. It shows the room name and money, a title
 * built from a string resource plus the fee month and fee name, a "/ name" fee label, and the znj
 * value with a fixed suffix. znj is also parsed to a double: zero hides tipLayout and dividerView
 * together, and any other value shows them. Setters and setVariable(57) set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits, derives every value, then
 * applies all views in one block.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;

public class BillDetailInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.money_title, 8);
        sViewsWithIds.put(R.id.textView5, 9);
    }
    @NonNull
    private final TextView feeText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    private final LinearLayout tipLayout;
    @NonNull
    private final View dividerView;
    @Nullable
    private BillDetailInfoVO billDetailInfo;
    /**
     * Bit 0x1 means the object was set and 0x2 means invalidateAll. Bits 0x4 and 0x8 are only ever
     * set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView tagText;

    public BillDetailInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 7 come from binding tags and 8 to 9 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.roomNameText = (TextView) bindings[3];
        this.roomNameText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[0];
        this.detailLayout.setTag(null);
        this.feeText = (TextView) bindings[4];
        this.feeText.setTag(null);
        this.tipLayout = (LinearLayout) bindings[5];
        this.tipLayout.setTag(null);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        // This view was found by id rather than by tag, so there is no tag to clear. The same
        // holds for tagText.
        this.labelText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tagText = (TextView) bindings[9];
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setBillDetailInfo(@Nullable BillDetailInfoVO billDetailInfo) {
        this.billDetailInfo = billDetailInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextValue = null;
        String billDetailInfoZnj = null;
        BillDetailInfoVO billDetailInfo = this.billDetailInfo;
        String billDetailInfoMoney = null;
        String amountTextValue = null;
        String billDetailInfoFymonth = null;
        String billDetailInfoFyname = null;
        String billDetailInfoRoomname = null;
        // Both locals are assigned in each branch below, which satisfies Java's
        // definite-assignment rule before they are used.
        int tipVisibility;
        String feeTextValue;

        if ((dirtyFlags & 0x3L) != 0) {

                if (billDetailInfo != null) {
                    // read billDetailInfo.znj
                    billDetailInfoZnj = billDetailInfo.getZnj();
                    // read billDetailInfo.money
                    billDetailInfoMoney = billDetailInfo.getMoney();
                    // read billDetailInfo.fymonth
                    billDetailInfoFymonth = billDetailInfo.getFymonth();
                    // read billDetailInfo.fyname
                    billDetailInfoFyname = billDetailInfo.getFyname();
                    // read billDetailInfo.roomname
                    billDetailInfoRoomname = billDetailInfo.getRoomname();
                }

                // This runs on every 0x1 or 0x2 bind, even with no object set. A null or
                // non-numeric znj is read as 0.0.
                double billDetailInfoZnjValue = parseZnj(billDetailInfoZnj);
                // A null znj becomes the text "null" plus the suffix. For example, znj "12.5"
                // yields "12.5 " followed by the suffix character.
                amountTextValue = billDetailInfoZnj + " \u5143";
                // The resource string is resolved through titleText's Resources on every bind.
                // With fymonth "03" and fyname "Water", the title becomes the resource text + "03
                // Water".
                String titlePrefix = titleText.getResources().getString(R.string.bill_table_title) + billDetailInfoFymonth;
                // A null fyname yields "/ null".
                feeTextValue = "/ " + billDetailInfoFyname;
                // a zero znj hides tipLayout and dividerView
                boolean billDetailInfoZnjIsZero = billDetailInfoZnjValue == 0.0;
                String titleWithSpace = titlePrefix + " ";

                // This check is always true inside this branch. The 0x4/0x8 bits change only the
                // local copy, not the field.
                if((dirtyFlags & 0x3L) != 0) {
                    if(billDetailInfoZnjIsZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Examples: "0", "0.00", "-0", null and "abc" all become 0.0 (or -0.0, which
                // equals 0.0), giving GONE. "3" gives VISIBLE.
                tipVisibility = billDetailInfoZnjIsZero ? View.GONE : View.VISIBLE;
                titleTextValue = titleWithSpace + billDetailInfoFyname;
        } else {
                feeTextValue = null;
                tipVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.roomNameText, billDetailInfoRoomname);
            TextViewBindingAdapter.setText(this.feeText, feeTextValue);
            // Both views get the same value, so the tip and its divider always appear or disappear
            // together.
            this.tipLayout.setVisibility(tipVisibility);
            this.dividerView.setVisibility(tipVisibility);
            TextViewBindingAdapter.setText(this.moneyText, billDetailInfoMoney);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.amountText, amountTextValue);
        }
    }
    /**
     * Returns 0.0 for null or unparseable input. Double.parseDouble trims surrounding whitespace,
     * so " 5 " gives 5.0. "NaN" gives NaN, which is not equal to 0.0, so the tip stays visible.
     */
    private static double parseZnj(String znj) {
        if (znj == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(znj);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. Bit 0x2 still passes the 0x3 mask, so the next pass
                // rebinds everything.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted. A non-null value of the wrong type throws ClassCastException.
        if (57 == variableId) {
            setBillDetailInfo((BillDetailInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a FloorModelMapVO to a bill row. textBillDate shows the bill date when one is present,
 * textBillMoney shows the money, and one of three views is picked by the bill status. The
 * dirty-flag flow is the same as in FloorBillDateBinding: bit 0x1 from setFloorModel, bit 0x2 from
 * invalidateAll, and executeBindings takes and clears both under the lock before recomputing
 * everything. textTotal and textSummary are located here but not written.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class FloorBillStatusBinding extends FloorBillBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by id and become textSummary and textTotal in the base; slots 0 to 4
     * are filled from the tags of the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.biz_bill_detail, 5);
        sViewsWithIds.put(R.id.biz_bill_chart, 6);
    }

    // views
    @NonNull
    private final LinearLayout layoutBill;
    @NonNull
    private final TextView textBillDate;
    @NonNull
    private final TextView textBillMoney;
    @NonNull
    private final TextView textStatusOne;
    @NonNull
    private final TextView textStatusTwo;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public FloorBillStatusBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout at 0, the four bound text views at 1 to 4, and the detail
        // and chart views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FloorBillStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.layoutBill = (LinearLayout) bindings[0];
        this.layoutBill.setTag(null);
        this.textBillDate = (TextView) bindings[1];
        this.textBillDate.setTag(null);
        this.textBillMoney = (TextView) bindings[2];
        this.textBillMoney.setTag(null);
        this.textStatusOne = (TextView) bindings[3];
        this.textStatusOne.setTag(null);
        this.textStatusTwo = (TextView) bindings[4];
        this.textStatusTwo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even without a model.
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFloorModel(@Nullable FloorModelMapVO floorModel) {
        this.floorModel = floorModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 57 matches the id that setVariable sends to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock keeps a setter that runs mid-pass
            // queued for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FloorModelMapVO floorModel = this.floorModel;
        boolean floorModelBillStatusEqual1 = false;
        java.lang.String floorModelBillMoney = null;
        boolean floorModelBillStatusEqual0 = false;
        boolean floorModelBillStatusEqual2 = false;
        boolean stringUtilsIsNotEmptyFloorModelBillStatus = false;
        java.lang.String floorModelBillDate = null;
        java.lang.String floorModelBillStatus = null;
        boolean stringUtilsIsNotEmptyFloorModelBillDate = false;
        java.lang.String stringValueOfFloorModelBillMoney = null;

        // The model's three strings are read once into locals, and every view then uses that
        // snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves money, status and date null, so the money text becomes "¥null"
            // and every equals check is false.
            if (floorModel != null) {
                // read floorModel.billMoney
                floorModelBillMoney = floorModel.getBillMoney();
                // read floorModel.billStatus
                floorModelBillStatus = floorModel.getBillStatus();
                // read floorModel.billDate
                floorModelBillDate = floorModel.getBillDate();
            }


            // read "¥" + floorModel.billMoney
            stringValueOfFloorModelBillMoney = "¥" + floorModelBillMoney;
            // read ("0").equals(floorModel.billStatus)
            floorModelBillStatusEqual0 = ("0").equals(floorModelBillStatus);
            // read ("1").equals(floorModel.billStatus)
            floorModelBillStatusEqual1 = ("1").equals(floorModelBillStatus);
            // read StringUtils.isNotEmpty(floorModel.billStatus)
            stringUtilsIsNotEmptyFloorModelBillStatus = StringUtils.isNotEmpty(floorModelBillStatus);
            // read ("2").equals(floorModel.billStatus)
            floorModelBillStatusEqual2 = ("2").equals(floorModelBillStatus);
            // read StringUtils.isNotEmpty(floorModel.billDate)
            stringUtilsIsNotEmptyFloorModelBillDate = StringUtils.isNotEmpty(floorModelBillDate);
        }
        // Example: status "0" gives true to textBillMoney, "1" to textStatusOne and "2" to
        // textStatusTwo. textBillDate's visibility follows the date, not the status, so a row with
        // an empty date and status "0" passes true for the money view and false for the date view.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setVisibleByValue(this.layoutBill, Boolean.valueOf(stringUtilsIsNotEmptyFloorModelBillStatus));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBillDate, floorModelBillDate);
            ViewBindings.setVisibleByValue(this.textBillDate, Boolean.valueOf(stringUtilsIsNotEmptyFloorModelBillDate));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBillMoney, stringValueOfFloorModelBillMoney);
            ViewBindings.setVisibleByValue(this.textBillMoney, Boolean.valueOf(floorModelBillStatusEqual0));
            ViewBindings.setVisibleByValue(this.textStatusOne, Boolean.valueOf(floorModelBillStatusEqual1));
            ViewBindings.setVisibleByValue(this.textStatusTwo, Boolean.valueOf(floorModelBillStatusEqual2));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 57 returns false and changes nothing.
        if (57 == variableId) {
            setFloorModel((FloorModelMapVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

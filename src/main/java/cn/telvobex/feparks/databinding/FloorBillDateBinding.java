/*
 * Binds a FloorModelMapVO to a bill row. The bill status decides which status views are visible,
 * and the money and date strings fill two text views. setFloorModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both under the lock and, if either is
 * set, derives every value from one read of the model and applies them. textTotal and textSummary
 * are located here but never written.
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

public class FloorBillDateBinding extends FloorBillBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The detail and chart views are found by id at slots 5 and 6 and passed to the base as
     * textSummary and textTotal. Slots 0 to 4 are the bound root layout and the four text views.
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
     * Starts with all bits set, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FloorBillDateBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout, 1 to 4 are the bound text views, and 5 and 6
        // are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FloorBillDateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Marks everything dirty so the first pass sets every view, using a null model if
        // setFloorModel has not run.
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
        // 57 is the id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setFloorModel
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FloorModelMapVO floorModel = this.floorModel;
        boolean floorModelBillStatusEqual2 = false;
        java.lang.String floorModelBillMoney = null;
        java.lang.String floorModelBillStatus = null;
        boolean floorModelBillStatusEqual0 = false;
        boolean floorModelBillStatusEqual1 = false;
        boolean stringUtilsIsNotEmptyFloorModelBillStatus = false;
        java.lang.String stringValueOfFloorModelBillMoney = null;
        java.lang.String floorModelBillDate = null;

        // The model is read once per pass into locals, so every view is fed from the same
        // snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every string stays null: the money text becomes "¥null", each
            // equals check is false, and layoutBill gets whatever StringUtils.isNotEmpty returns
            // for null.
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
        }
        // The string literals call equals, so a null status is safe. Example: billStatus "1" gives
        // true only to textBillMoney, and false to textBillDate and textStatusOne. A status other
        // than "0", "1" and "2" gives false to all three, while layoutBill's value comes only from
        // the non-empty check.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setVisibleByValue(this.layoutBill, Boolean.valueOf(stringUtilsIsNotEmptyFloorModelBillStatus));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBillDate, stringValueOfFloorModelBillMoney);
            ViewBindings.setVisibleByValue(this.textBillDate, Boolean.valueOf(floorModelBillStatusEqual0));
            ViewBindings.setVisibleByValue(this.textBillMoney, Boolean.valueOf(floorModelBillStatusEqual1));
            ViewBindings.setVisibleByValue(this.textStatusOne, Boolean.valueOf(floorModelBillStatusEqual2));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textStatusTwo, floorModelBillDate);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 57 returns false and leaves the model unchanged.
        if (57 == variableId) {
            setFloorModel((FloorModelMapVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a HouseVO to five labelled text lines. Each line is a fixed Chinese label padded with
 * spaces, followed by one string field of the house. setHouse sets dirty bit 0x1 and invalidateAll
 * sets 0x2; executeBindings takes and clears the flags under the lock, then builds all five
 * strings and writes them in a fixed order. The rows run building, room, area, unit price, total
 * rent, which differs from the order in which the fields are read.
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

import cn.telvobex.feparks.model.vo.HouseVO;

public class HouseInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root and all five text views are located by binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView fifthInfoText;
    @NonNull
    private final TextView firstInfoText;
    @NonNull
    private final TextView fourthInfoText;
    @NonNull
    private final TextView secondInfoText;
    @NonNull
    private final TextView thirdInfoText;
    @Nullable
    private HouseVO house;
    private long mDirtyFlags = -1L;

    public HouseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots: the root at 0 and the info texts at 1 to 5, in display order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstInfoText = (TextView) bindings[1];
        this.firstInfoText.setTag(null);
        this.secondInfoText = (TextView) bindings[2];
        this.secondInfoText.setTag(null);
        this.thirdInfoText = (TextView) bindings[3];
        this.thirdInfoText.setTag(null);
        this.fourthInfoText = (TextView) bindings[4];
        this.fourthInfoText.setTag(null);
        this.fifthInfoText = (TextView) bindings[5];
        this.fifthInfoText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void setHouse(@Nullable HouseVO house) {
        this.house = house;
        synchronized (this) {
            // Marks a new house under the lock that executeBindings uses, then requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 rather than ORing it; either bit passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a setHouse call made during
            // binding is kept for the next pass.
            mDirtyFlags = 0;
        }
        String houseZwcs03 = null;
        String houseZwcs10 = null;
        String houseZwcs02 = null;
        String houseZwcs13 = null;
        String houseZwcs05 = null;
        String houseZwcs10Boolean0Void0 = null;
        HouseVO house = this.house;
        String houseZwcs03Boolean0Void0 = null;
        String houseZwcs02Boolean0Void0 = null;
        String houseZwcs13Boolean0Void0 = null;
        String houseZwcs05Boolean0Void0 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null house leaves every field null. Java string concatenation then appends the
            // text "null" after each label, for example the area label followed by "null".
            if (house != null) {
                // read house.zwcs03
                houseZwcs03 = house.getZwcs03();
                // read house.zwcs10
                houseZwcs10 = house.getZwcs10();
                // read house.zwcs02
                houseZwcs02 = house.getZwcs02();
                // read house.zwcs13
                houseZwcs13 = house.getZwcs13();
                // read house.zwcs05
                houseZwcs05 = house.getZwcs05();


            }


            // read ("面积    ") + (house.zwcs03)
            houseZwcs03Boolean0Void0 = ("面积    ") + (houseZwcs03);
            // read ("总租金  ") + (house.zwcs10)
            houseZwcs10Boolean0Void0 = ("总租金  ") + (houseZwcs10);
            // read ("房间    ") + (house.zwcs02)
            houseZwcs02Boolean0Void0 = ("房间    ") + (houseZwcs02);
            // read ("楼栋    ") + (house.zwcs13)
            houseZwcs13Boolean0Void0 = ("楼栋    ") + (houseZwcs13);
            // read ("单价    ") + (house.zwcs05)
            houseZwcs05Boolean0Void0 = ("单价    ") + (houseZwcs05);
        }
        // Row mapping: first is zwcs13 after the building label, second is zwcs02 (room), third is
        // zwcs03 (area), fourth is zwcs05 (unit price) and fifth is zwcs10 (total rent). For
        // example, zwcs02 "1203" shows as "房间    1203" in the second line.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstInfoText, houseZwcs13Boolean0Void0);
            TextViewBindingAdapter.setText(this.secondInfoText, houseZwcs02Boolean0Void0);
            TextViewBindingAdapter.setText(this.thirdInfoText, houseZwcs03Boolean0Void0);
            TextViewBindingAdapter.setText(this.fourthInfoText, houseZwcs05Boolean0Void0);
            TextViewBindingAdapter.setText(this.fifthInfoText, houseZwcs10Boolean0Void0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted, cast to HouseVO; other ids return false.
        if (57 == variableId) {
            setHouse((HouseVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

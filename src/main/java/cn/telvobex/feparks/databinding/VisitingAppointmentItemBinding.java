/*
 * Binds one row of a visiting-appointment list. setItem stores a VisitingAppointmentVO, raises bit
 * 0x1 and requests a rebind; executeBindings then writes the visiting unit, a prefixed participant
 * count, the status text and a prefixed visit date into four text views. The divider, top line and
 * image are captured by id for callers but receive no bound values. The dirty bits are read and
 * cleared under the object lock, so an update that arrives during a pass is kept for the next one.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;

public class VisitingAppointmentItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider_area, 5);
        viewsWithIds.put(R.id.top_line, 6);
        viewsWithIds.put(R.id.img, 7);
    }
    // views
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView visitingUnit;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView image;
    @NonNull
    private final TextView participantsText;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView visitDateText;
    @NonNull
    public final View topLine;
    @Nullable
    private VisitingAppointmentVO item;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public VisitingAppointmentItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the bound text views at 1 to 4 and the id-located views at 5
        // to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.visitingUnit = (TextView) bindings[1];
        this.visitingUnit.setTag(null);
        this.divider = (View) bindings[5];
        this.image = (ImageView) bindings[7];
        this.participantsText = (TextView) bindings[2];
        this.participantsText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.visitDateText = (TextView) bindings[3];
        this.visitDateText.setTag(null);
        this.topLine = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field is written before bit 0x1 is raised, so the requested rebind reads the new item;
     * setVariable with id 57 also lands here.
     */
    public void setItem(@Nullable VisitingAppointmentVO item) {
        this.item = item;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String visitingPersonString = null;
        java.lang.String visitingStatus = null;
        java.lang.String visitingDateString = null;
        java.lang.String itemVisitingPerson = null;
        java.lang.String itemStatusStr = null;
        java.lang.String itemVisitingDate = null;
        java.lang.String itemVisitingUnit = null;
        cn.telvobex.feparks.model.vo.VisitingAppointmentVO itemVo = this.item;
        // Example: visitingPerson "5" gives "参与人数：5". With a null item both prefixes are followed
        // by the text null, while the unit and status views receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemVo != null) {
                // read item.visitingPerson
                itemVisitingPerson = itemVo.getVisiting_person();
                // read item.statusStr
                itemStatusStr = itemVo.getStatusStr();
                // read item.visitingDate
                itemVisitingDate = itemVo.getVisiting_date();
                // read item.visitingUnit
                itemVisitingUnit = itemVo.getVisiting_unit();
            }


            // read ("参与人数：") + (item.visitingPerson)
            visitingPersonString = ("参与人数：") + (itemVisitingPerson);
            // read (itemStatusStr)
            visitingStatus = itemStatusStr;
            // read ("拜访时间：") + (item.visitingDate)
            visitingDateString = ("拜访时间：") + (itemVisitingDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitingUnit, itemVisitingUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.participantsText, visitingPersonString);
            // statusStr is shown as given; no status code is mapped to a label here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, visitingStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitDateText, visitingDateString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The assignment replaces any pending bits with 0x2, which passes the 0x3 checks in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves item unchanged.
        if (57 == variableId) {
            setItem((VisitingAppointmentVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds one point record to a list item view. The record's create time and integral description
 * fill two text views, while the icon, line, circle and point text views are only held as
 * references. setPointRecord, or setVariable with id 57, stores the record, sets bit 1 of the
 * flags and schedules a rebind. executeBindings then copies the two strings into their views,
 * writing null when no record is set. The constructor sets bit 2, so a first bind runs even before
 * any record arrives.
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
import cn.telvobex.feparks.model.vo.pointmall.PointRecordVO;

public class PointRecordItemBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    public final View bottomCircle;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView createTimeTv;
    @NonNull
    public final TextView pointTv;
    @NonNull
    public final View topLine;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final LinearLayout iconImg;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView integralDescTv;
    /**
     * The last record passed to setPointRecord; null until then, and null is also accepted.
     */
    @Nullable
    private PointRecordVO pointRecord;

    static {
        // Only five IDs are listed, at slots 3 to 7. Slots 1 and 2 hold integralDescTv and
        // createTimeTv, which mapBindings finds through their binding tags rather than by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_img, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
        sViewsWithIds.put(R.id.bottom_circle, 6);
        sViewsWithIds.put(R.id.point_tv, 7);
    }

    public PointRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] objs = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        bottomCircle = (View) objs[6];
        bottomLine = (View) objs[5];
        createTimeTv = (TextView) objs[2];
        // Clears the binding tag that located this text view; integralDescTv gets the same
        // treatment below.
        createTimeTv.setTag(null);
        iconImg = (LinearLayout) objs[3];
        rootLayout = (LinearLayout) objs[0];
        rootLayout.setTag(null);
        pointTv = (TextView) objs[7];
        integralDescTv = (TextView) objs[1];
        integralDescTv.setTag(null);
        topLine = (View) objs[4];
        setRootTag(root);

        markAllDirty();
    }

    public void setPointRecord(@Nullable PointRecordVO pointRecord) {
        // The record is stored before the flag is set, so the executeBindings that this call
        // schedules reads the new record.
        this.pointRecord = pointRecord;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies listeners with the same id 57 that setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied to a local after the flags are taken, so this pass works with a single record
        // even if setPointRecord runs meanwhile.
        PointRecordVO pointRecord = this.pointRecord;
        String integral_desc;
        String create_time;
        // Mask 3 covers bit 1 (record set) and bit 2 (all dirty). After construction the flags are
        // 2, and 2 & 3 = 2, but the record is null, so both texts become null. After
        // setPointRecord(r) the flags are 1, and 1 & 3 = 1, so r's getters are read.
        if (((prevDirty & 3) != 0) && (pointRecord != null)) {
            create_time = pointRecord.getCreate_time();
            integral_desc = pointRecord.getIntegral_desc();
        } else {
            integral_desc = null;
            create_time = null;
        }
        // When neither bit is set, the text views keep their current text.
        if ((prevDirty & 3) != 0) {
            TextViewBindingAdapter.setText(createTimeTv, create_time);
            TextViewBindingAdapter.setText(integralDescTv, integral_desc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void markAllDirty() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, so a pending bit 1 is replaced; both bits pass
            // the mask 3 in executeBindings, so the texts are still refreshed.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled; any other id returns false. The cast throws ClassCastException if
        // the value is not a PointRecordVO, while null is passed through.
        if (57 == variableId) {
            setPointRecord((PointRecordVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

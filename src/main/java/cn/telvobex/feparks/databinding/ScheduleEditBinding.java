/*
 * Exposes the views of a schedule editing form: two time rows, start and end site fields, an
 * enterprise field, seven weekday check boxes, a content field and a send area. The constructor
 * has mapBindings fill an 18-slot array from the ids in the static table, then casts each slot
 * into a field; the fields are assigned in a different order from the slots. No data flows through
 * the binding, because setVariable and onFieldChange both return false and executeBindings only
 * clears the dirty flags. Reading and writing the inputs is left to whoever holds the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ScheduleEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText endSiteName;
    @NonNull
    public final EditText enterpriseName;
    @NonNull
    public final CheckBox friBox;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CheckBox mondayBox;
    @NonNull
    public final CheckBox saturdayBox;
    @NonNull
    public final RelativeLayout sendLayout;
    @NonNull
    public final EditText startSiteName;
    @NonNull
    public final CheckBox sundayBox;
    @NonNull
    public final CheckBox thursdayBox;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeSecond;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final LinearLayout timeLayout2;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final CheckBox tuesdayBox;
    @NonNull
    public final CheckBox wednesdayBox;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.time_layout, 2);
        sViewsWithIds.put(R.id.time, 3);
        // time_layout_2 and time_2 fill the timeLayout2 and timeSecond fields, so field names do
        // not repeat these ids exactly.
        sViewsWithIds.put(R.id.time_layout_2, 4);
        sViewsWithIds.put(R.id.time_2, 5);
        sViewsWithIds.put(R.id.start_site_name, 6);
        sViewsWithIds.put(R.id.end_site_name, 7);
        sViewsWithIds.put(R.id.enterprise_name, 8);
        sViewsWithIds.put(R.id.monday_box, 9);
        sViewsWithIds.put(R.id.tuesday_box, 10);
        sViewsWithIds.put(R.id.wednesday_box, 11);
        sViewsWithIds.put(R.id.thursday_box, 12);
        sViewsWithIds.put(R.id.fri_box, 13);
        sViewsWithIds.put(R.id.saturday_box, 14);
        sViewsWithIds.put(R.id.sunday_box, 15);
        sViewsWithIds.put(R.id.content, 16);
        // R.id.send is stored in sendLayout as a RelativeLayout, and R.id.content is stored in
        // contentEdit at slot 16.
        sViewsWithIds.put(R.id.send, 17);
    }

    public ScheduleEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type the layout declares at that id. A mismatch
        // throws ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.contentEdit = (EditText) bindings[16];
        this.endSiteName = (EditText) bindings[7];
        this.enterpriseName = (EditText) bindings[8];
        this.friBox = (CheckBox) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mondayBox = (CheckBox) bindings[9];
        this.saturdayBox = (CheckBox) bindings[14];
        this.sendLayout = (RelativeLayout) bindings[17];
        this.startSiteName = (EditText) bindings[6];
        this.sundayBox = (CheckBox) bindings[15];
        this.thursdayBox = (CheckBox) bindings[12];
        this.time = (TextView) bindings[3];
        this.timeSecond = (TextView) bindings[5];
        this.timeLayout = (LinearLayout) bindings[2];
        this.timeLayout2 = (LinearLayout) bindings[4];
        this.toolbarLayout = (View) bindings[1];
        this.tuesdayBox = (CheckBox) bindings[10];
        this.wednesdayBox = (CheckBox) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This sets one bit and asks for a rebind. Since executeBindings applies nothing, the
            // only effect is that hasPendingBindings turns false once the rebind runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

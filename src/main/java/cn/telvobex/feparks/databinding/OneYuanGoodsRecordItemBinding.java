/*
 * Binds one row of a participation record list: username, time in parentheses, join count, and two
 * divider views whose visibility follows two Boolean flags. Each setter sets its own dirty bit:
 * 0x1 for winningFlag, 0x2 for joinedFlag and 0x4 for record, while invalidateAll sets 0x8.
 * executeBindings tests three masks that each include 0x8, so a flag change rewrites only its
 * divider and a record change rewrites only the three texts. setIsFirst and setIsLast pass
 * primitive values into the two flag setters.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;

public class OneYuanGoodsRecordItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only is_my_buy_icon is found by id, in slot 6; slots 0 to 5 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_my_buy_icon, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView myBuyIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView heartImage;

    // views
    @NonNull
    private final TextView joinCountText;

    @NonNull
    private final View leftDivider;

    @NonNull
    private final View rightDivider;

    @NonNull
    private final TextView timeText;

    @NonNull
    private final TextView usernameText;
    // variables

    @Nullable
    private java.lang.Boolean winningFlag;

    @Nullable
    private java.lang.Boolean joinedFlag;

    @Nullable
    private OneYuanGoodsRecordVO record;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        // A nonzero value under the lock means some group still has to be written.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks 0x4, which only the 0xc group tests, so the dividers are left alone. It reports
     * property id 57, the id that setVariable maps to this method.
     */
    public void setRecord(@Nullable OneYuanGoodsRecordVO Record) {
        this.record = Record;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public OneYuanGoodsRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 5 are the bound views, and 6 is the icon found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myBuyIcon = (ImageView) bindings[6];
        // container holds the same object as rootLayout (slot 0), and heartImage the same object
        // as myBuyIcon (slot 6); executeBindings writes neither slot-6 field.
        this.container = (LinearLayout) bindings[0];
        this.heartImage = (ImageView) bindings[6];
        this.joinCountText = (TextView) bindings[5];
        this.joinCountText.setTag(null);
        this.leftDivider = (View) bindings[1];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) bindings[2];
        this.rightDivider.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.usernameText = (TextView) bindings[3];
        this.usernameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * 0x8 is part of all three masks, 0x9, 0xa and 0xc, so this bit alone forces every group to
     * run.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during the pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean joinedFlag = this.joinedFlag;
        java.lang.String recordCreateTime = null;
        java.lang.String stringRecordJoinCountDpm0DmemberRecordJoinCount = null;
        java.lang.Boolean winningFlag = this.winningFlag;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO record = this.record;
        boolean androidDatabindingViewDataBindingSafeUnboxWinningFlag = false;
        boolean androidDatabindingViewDataBindingSafeUnboxJoinedFlag = false;
        java.lang.String stringLeftDpmRecordCreateTimeDpmRight = null;
        java.lang.String recordUsername = null;
        int androidDatabindingViewDataBindingSafeUnboxJoinedFlagJavaLangBooleanJoinedFlagAndroidVISIBLE = 0;
        java.lang.String stringRecordJoinCount = null;
        java.lang.String recordJoinCount = null;
        int androidDatabindingViewDataBindingSafeUnboxWinningFlagJavaLangBooleanWinningFlagAndroidVISIBLE = 0;

        // Runs when winningFlag changed (0x1) or on invalidateAll (0x8). safeUnbox turns a null
        // Boolean into false, so an unset flag leaves leftDivider VISIBLE, while true makes it
        // INVISIBLE and it keeps its space.
        if ((dirtyFlags & 0x9L) != 0) {


                // read ViewDataBinding.safeUnbox(winningFlag)
                androidDatabindingViewDataBindingSafeUnboxWinningFlag = ViewDataBinding.safeUnbox(winningFlag);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxWinningFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(winningFlag) ? View.INVISIBLE : View.VISIBLE
                androidDatabindingViewDataBindingSafeUnboxWinningFlagJavaLangBooleanWinningFlagAndroidVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxWinningFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Follows the same pattern for joinedFlag under mask 0xa: null or false makes rightDivider
        // VISIBLE, and true makes it INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read ViewDataBinding.safeUnbox(joinedFlag)
                androidDatabindingViewDataBindingSafeUnboxJoinedFlag = ViewDataBinding.safeUnbox(joinedFlag);

            if((dirtyFlags & 0xaL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxJoinedFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewDataBinding.safeUnbox(joinedFlag) ? View.INVISIBLE : View.VISIBLE
                androidDatabindingViewDataBindingSafeUnboxJoinedFlagJavaLangBooleanJoinedFlagAndroidVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxJoinedFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }


        // Runs when record changed (0x4) or on invalidateAll (0x8). A null record leaves the three
        // values null: the time text becomes (null), the count text 参与null人次, and usernameText
        // receives null itself.
        if ((dirtyFlags & 0xcL) != 0) {



                if (record != null) {
                    // read record.create_time
                    recordCreateTime = record.getCreate_time();
                    // read record.joinCount
                    recordJoinCount = record.getJoinCount();
                    // read record.username
                    recordUsername = record.getUsername();
                }


                // read ("(") + (record.create_time)
                stringLeftDpmRecordCreateTimeDpmRight = ("(") + (recordCreateTime);
                // read ("参与") + (record.joinCount)
                stringRecordJoinCountDpm0DmemberRecordJoinCount = ("参与") + (recordJoinCount);


                // read (("(") + (record.create_time)) + (")")
                stringLeftDpmRecordCreateTimeDpmRight = (stringLeftDpmRecordCreateTimeDpmRight) + (")");
                // read (("参与") + (record.joinCount)) + ("人次")
                stringRecordJoinCount = (stringRecordJoinCountDpm0DmemberRecordJoinCount) + ("人次");
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.leftDivider.setVisibility(androidDatabindingViewDataBindingSafeUnboxWinningFlagJavaLangBooleanWinningFlagAndroidVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rightDivider.setVisibility(androidDatabindingViewDataBindingSafeUnboxJoinedFlagJavaLangBooleanJoinedFlagAndroidVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: joinCount "2" gives 参与2人次.
            TextViewBindingAdapter.setText(this.joinCountText, stringRecordJoinCount);
            // Example: create_time "10:30" gives (10:30).
            TextViewBindingAdapter.setText(this.timeText, stringLeftDpmRecordCreateTimeDpmRight);
            TextViewBindingAdapter.setText(this.usernameText, recordUsername);
        }
    }

    /**
     * Marks 0x1 and reports property id 27; only the left-divider group reacts to it.
     */
    public void setWinningFlag(@Nullable java.lang.Boolean WinningFlag) {
        this.winningFlag = WinningFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Marks 0x2 and reports property id 30; only the right-divider group reacts to it.
     */
    public void setJoinedFlag(@Nullable java.lang.Boolean JoinedFlag) {
        this.joinedFlag = JoinedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * The first row of the list hides the left divider, as winningFlag does.
     */
    public void setIsFirst(boolean isFirst) {
        // Autoboxes the primitive, so this path never passes null; it raises the same bit 0x1 and
        // property id 27 as setWinningFlag.
        setWinningFlag(isFirst);
    }

    /**
     * The last row of the list hides the right divider, as joinedFlag does.
     */
    public void setIsLast(boolean isLast) {
        // Autoboxes the primitive, so this path never passes null; it raises bit 0x2 and property
        // id 30.
        setJoinedFlag(isLast);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles three ids: 57 for record, 27 for winningFlag and 30 for joinedFlag. A value of
        // the wrong type throws ClassCastException at the cast, and an unknown id returns false
        // without changes.
        if (57 == variableId) {
            setRecord((OneYuanGoodsRecordVO) variable);
        } else if (27 == variableId) {
            setWinningFlag((java.lang.Boolean) variable);
        } else if (30 == variableId) {
            setJoinedFlag((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}

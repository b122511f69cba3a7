/*
 * Holds typed references to the views of a bill detail layout and writes two bound objects, a
 * KhDetailVO and a BillCountVO, into three text views. The constructor collects nineteen views
 * through mapBindings and then marks everything dirty. Each setter stores its object, sets its own
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and writes only the text views whose bits are set. Bit 0x1 belongs to khDetail, 0x2 to
 * billCount and 0x4 forces a full refresh, so the setters may be called in any order before the
 * rebind runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bill.view.WrapContentHeightViewPager;
import cn.telvobex.feparks.model.vo.BillCountVO;
import cn.telvobex.feparks.model.vo.KhDetailVO;
import cn.telvobex.support.view.LoadingMaskView;

public class BillDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bankInfoLayout;
    @NonNull
    public final LinearLayout bankListLayout;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final LinearLayout headWrap;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    /**
     * Written only by executeBindings from khDetail's name, and kept private, so its text changes
     * through setKhDetail rather than directly.
     */
    @NonNull
    private final TextView nameText;
    /**
     * Written by executeBindings from khDetail's phone, in the same pass as nameText.
     */
    @NonNull
    private final TextView phoneText;
    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    public final LinearLayout showLayout;
    @NonNull
    public final TextView showDate;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final ImageView showNextImage;
    @NonNull
    public final TextView showTip;
    @NonNull
    public final ImageView showUpImage;
    @NonNull
    public final RelativeLayout showWrap;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final WrapContentHeightViewPager viewPager;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 这里来自于动态修改的字段
     */
    @Nullable
    private KhDetailVO khDetail;

    /**
     * Source of moneyText, tracked by dirty bit 0x2; null is allowed and clears moneyText on the
     * next rebind.
     */
    @Nullable
    private BillCountVO billCount;


    /**
     * Bit set of pending updates: 0x1 means khDetail changed, 0x2 means billCount changed and 0x4
     * means refresh everything. It starts as all ones, but the constructor's invalidateFields
     * replaces that with 0x4, so the first rebind writes all three text views. Every read and
     * write of it happens inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots in the array that mapBindings fills, giving slots 4 to 18. Slots 0
     * to 3 (root, moneyText, nameText, phoneText) are not listed here and are found without an id,
     * which is why the constructor clears their tags.
     */
    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.toolbar_layout, 4);
        viewIds.put(R.id.head_wrap, 5);
        viewIds.put(R.id.company_name, 6);
        viewIds.put(R.id.show_up_img, 7);
        viewIds.put(R.id.show_date, 8);
        viewIds.put(R.id.show_next_img, 9);
        viewIds.put(R.id.scroll_wrap, 10);
        viewIds.put(R.id.tabs, 11);
        viewIds.put(R.id.viewPager, 12);
        viewIds.put(R.id.show_wrap, 13);
        viewIds.put(R.id.bank_info, 14);
        viewIds.put(R.id.bank_list, 15);
        viewIds.put(R.id.show, 16);
        viewIds.put(R.id.show_tip, 17);
        viewIds.put(R.id.loading_mask_view, 18);
    }

    public BillDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields handed to the base class; with none registered,
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 19 is the array length, one slot for each index from 0 to 18. If a slot holds a view of
        // another class than its cast below, the constructor throws ClassCastException, so slot
        // numbers must stay in step with viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewIds);
        this.bankInfoLayout = (LinearLayout) bindings[14];
        this.bankListLayout = (LinearLayout) bindings[15];
        this.companyName = (TextView) bindings[6];
        this.headWrap = (LinearLayout) bindings[5];
        this.loadingMaskView = (LoadingMaskView) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.scrollWrap = (ScrollView) bindings[10];
        this.showLayout = (LinearLayout) bindings[16];
        this.showDate = (TextView) bindings[8];
        this.moneyText = (TextView) bindings[1];
        this.moneyText.setTag(null);
        this.showNextImage = (ImageView) bindings[9];
        this.showTip = (TextView) bindings[17];
        this.showUpImage = (ImageView) bindings[7];
        this.showWrap = (RelativeLayout) bindings[13];
        this.tabLayout = (TabLayout) bindings[11];
        this.toolbarLayout = (View) bindings[4];
        this.viewPager = (WrapContentHeightViewPager) bindings[12];
        // Ties this binding to the root view so it can be looked up from that view later; it runs
        // after every field is assigned.
        setRootTag(root);
        // Sets the refresh bit and schedules the first executeBindings, so the text views get
        // filled even if no setter is ever called.
        invalidateFields();
    }

    //对应的xml布局中的标签名,以及对应的值
    public void setKhDetail(@Nullable KhDetailVO khDetail) {
        // Assigned before the bit is set, so the rebind that the bit triggers reads the new
        // object.
        this.khDetail = khDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 57 is the variable id that setVariable routes to this setter, and it is reported to any
        // property-change listeners.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    //对应的xml布局中的标签名,以及对应的值
    public void setBillCount(@Nullable BillCountVO billCount) {
        // Same sequence as setKhDetail, with bit 0x2 and variable id 7.
        this.billCount = billCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step: a setter that runs after this sets its
        // bit afresh and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The current objects are read, not the ones present when a bit was set, so two setter
        // calls before one rebind yield a single update with the latest values.
        KhDetailVO khDetail = this.khDetail;
        String khDetailName = null;
        String khDetailPhone = null;

        String billCountYjxj = null;
        BillCountVO billCount = this.billCount;

        // 0x5 is the khDetail bit 0x1 plus the refresh bit 0x4. Example: after only setBillCount
        // the flags are 0x2, and 0x2 & 0x5 = 0, so name and phone are left untouched; after
        // invalidateAll the flags are 0x4 and both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null khDetail both strings stay null, which clears the name and phone views.
            if (khDetail != null) {
                khDetailPhone = khDetail.getPhone();
                khDetailName = khDetail.getName();
            }
        }
        // 0x6 is the billCount bit 0x2 plus the refresh bit 0x4; flags of 0x1 alone give 0x1 & 0x6
        // = 0 and skip this block.
        if ((dirtyFlags & 0x6L) != 0) {
            if (billCount != null) {
                billCountYjxj = billCount.getYjxj();
            }
        }

        // Values are gathered first and written in this second pass, which uses the same masks.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, khDetailName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, khDetailPhone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, billCountYjxj);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidate call until the next executeBindings clears the
            // flags.
            return dirtyFlags != 0;
        }
    }


    public void invalidateFields() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 0x4 alone is enough because both write masks
            // include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 57 and 7 match the ones each setter announces. A value of the wrong type throws
        // ClassCastException, and any other id returns false to signal that this layout has no
        // such variable.
        if (57 == variableId) {
            setKhDetail((KhDetailVO) variable);
        } else if (7 == variableId) {
            setBillCount((BillCountVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same effect as invalidateFields: a full refresh of all three text views on the next
            // rebind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

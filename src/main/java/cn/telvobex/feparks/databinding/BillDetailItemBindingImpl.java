/*
 * Binds one bill line-item card from a title string, an int growth direction and a
 * BillDetailInfoVO. Each setter stores into the base-class field, ORs its own bit into mDirtyFlags
 * under the lock and requests a rebind. executeBindings snapshots and clears the bits, then redoes
 * only the groups whose inputs changed: the title text, the growth styling (arrow glyph, icon
 * background, three text colors) and the info content (icon, type, amount, usage). invalidateAll
 * sets one bit that every group's mask includes, so a full pass redraws everything.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bill.view.ContainerWithTrapezoidBgColor;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BillDetailItemBindingImpl extends BillDetailItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the trapezoid container is found by id, in slot 7; it is handed to the base class,
        // and no expression here writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trap_view, 7);
    }


    private final ImageView mboundView1;
    private final ResizeTextView mboundView2;
    private final ResizeTextView rateText;
    private final ResizeTextView amountText;
    /**
     * Bit 0x1 is title, 0x2 is info, 0x4 is growth and 0x8 is invalidate-all; higher bits are set
     * only in the local copy inside executeBindings. The all-ones start value is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BillDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statement before super, and super needs views taken from the mapBindings
        // result, so the array is built here and passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BillDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        //objects[0] == container
                        , (CardView) bindings[0]
                        //objects[6] == arrow
                        , (TextView) bindings[6]
                        //objects[5] == titleText
                        , (ResizeTextView) bindings[5]
                        //objects[7] == trapView
                        , (ContainerWithTrapezoidBgColor) bindings[7]);
        // Tags are cleared on the tag-mapped views once they are captured; trapView, which was
        // found by id, keeps its tag.
        this.container.setTag(null);
        this.arrow.setTag(null);
        this.titleText.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ResizeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rateText = (ResizeTextView) bindings[3];
        this.rateText.setTag(null);
        this.amountText = (ResizeTextView) bindings[4];
        this.amountText.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees bit 0x8 and fills every view.
        invalidateAll();
    }

    @Override
    public void setBillDetailInfo(@Nullable BillDetailInfoVO billDetailInfo) {
        // Marks bit 0x2, and 57 is the id that setVariable routes here. A null VO is allowed and
        // leaves the info reads null.
        this.billDetailInfo = billDetailInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Bit 0x1 drives only the title text, and 20 is its variable id.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String arrowTextJavaLangObjectNullArrowTextUpArrowTextColorImplCell16BillGrowthUpBg = null;
        String midsub10StringInstead01050 = null;
        long dirtyFlags = 0;
        int arrowTextColorImplCell16BillGrowthDownBg = 0;
        int amountTextColorImplCell16BillGrowthDownBg = 0;
        String billDetailInfoType = null;
        String arrowText = null;
        boolean mDirtyFlagsMeterEmpty = false;
        Drawable growthDirectionDirectionUpRoundedRedSolidVariableDirectionUpRoundedGreenSolidJavaLangObjectNullMboundView1none = null;
        int amountTextColorImplCell16BillGrowthUpBg = 0;
        boolean growthDirection = false;
        String billDetailInfoIcon = null;
        String midsub10StringInstead01051 = null;
        String billDetailInfoMeterType = null;
        boolean growthDirection1 = false;
        String amountTextStringBillDetailInfoYjxj = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BillDetailInfoVO billDetailInfo = this.billDetailInfo;

        // The fields are read once, after the flags are taken, so every group in this pass works
        // from the same values.
        int growthDirection2 = this.growthDirection;
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null VO the five getters are skipped and their locals stay null;
            // concatenation then renders the yjxj part as the text null after the currency sign.
            if (billDetailInfo != null) {
                // read billDetailInfo.icon
                billDetailInfoIcon = billDetailInfo.getIcon();
                // read billDetailInfo.meter
                midsub10StringInstead01051 = billDetailInfo.getMeter();
                // read billDetailInfo.meterType
                billDetailInfoMeterType = billDetailInfo.getMeterType();
                // read billDetailInfo.yjxj
                amountTextStringBillDetailInfoYjxj = billDetailInfo.getYjxj();
                // read billDetailInfo.type
                billDetailInfoType = billDetailInfo.getType();
            }


            // read StringUtils.isEmpty(billDetailInfo.meter)
            mDirtyFlagsMeterEmpty = StringUtils.isEmpty(midsub10StringInstead01051);

            // read "¥" + billDetailInfo.yjxj
            amountTextStringBillDetailInfoYjxj = "¥" + amountTextStringBillDetailInfoYjxj;
            // Records the meter test as bit 0x200 for empty and 0x100 otherwise; the later choice
            // between 0 and the meter uses the boolean, not these bits.
            if ((dirtyFlags & 0xaL) != 0) {
                if (mDirtyFlagsMeterEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // read growthDirection == 1 (up)
            growthDirection1 = growthDirection2 == 1;
            // read growthDirection == 0 (flat)
            growthDirection = growthDirection2 == 0;
            // Up (value 1) sets 0x20, 0x800, 0x2000 and 0x8000, and any other value sets the lower
            // partner of each pair; each pair marks one side of an up/down choice.
            if ((dirtyFlags & 0xcL) != 0) {
                if (growthDirection1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (growthDirection1) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Flat (value 0) sets 0x80, and any other value sets 0x40. Only 0x40 lets the up/down
            // glyph be chosen, so a flat row gets the flat arrow alone.
            if ((dirtyFlags & 0xcL) != 0) {
                if (growthDirection) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read up ? R.drawable.rounded_red_solid : R.drawable.rounded_green_solid
            growthDirectionDirectionUpRoundedRedSolidVariableDirectionUpRoundedGreenSolidJavaLangObjectNullMboundView1none = growthDirection1 ? getDrawableFromResource(this.mboundView1, R.drawable.rounded_red_solid) : getDrawableFromResource(this.mboundView1, R.drawable.rounded_green_solid);

            // read up ? R.color.bill_growth_up_bg : R.color.bill_growth_down_bg
            amountTextColorImplCell16BillGrowthUpBg = growthDirection1 ? getColorFromResource(this.amountText, R.color.bill_growth_up_bg) : getColorFromResource(this.amountText, R.color.bill_growth_down_bg);

            // read up ? R.color.bill_growth_up_bg : R.color.bill_growth_down_bg
            amountTextColorImplCell16BillGrowthDownBg = growthDirection1 ? getColorFromResource(this.rateText, R.color.bill_growth_up_bg) : getColorFromResource(this.rateText, R.color.bill_growth_down_bg);

            // read up ? R.color.bill_growth_up_bg : R.color.bill_growth_down_bg
            arrowTextColorImplCell16BillGrowthDownBg = growthDirection1 ? getColorFromResource(this.mboundView2, R.color.bill_growth_up_bg) : getColorFromResource(this.mboundView2, R.color.bill_growth_down_bg);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Picks the usage digits: 0 when the meter test said empty, otherwise the raw meter.
            // Example: meter 12 with meterType kWh gives 12kWh in amountText, and an empty meter
            // gives 0kWh.
            if (mDirtyFlagsMeterEmpty) {
                // read ("0")
                midsub10StringInstead01050 = ("0");
            }
            else {
                // read billDetailInfo.meter
                midsub10StringInstead01050 = midsub10StringInstead01051;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // read ((StringUtils.isEmpty(billDetailInfo.meter)) ? ("0") : (billDetailInfo.meter)) + billDetailInfo.meterType
            arrowTextJavaLangObjectNullArrowTextUpArrowTextColorImplCell16BillGrowthUpBg = (midsub10StringInstead01050) + billDetailInfoMeterType;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // read up ? "↑" : "↓"
            arrowText = growthDirection1 ? "↑" : "↓";
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // read flat ? "→" : arrowText
            arrowText = growthDirection ? "→" : arrowText;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // This drawable goes on the background, so the icon loaded into the image by the
            // info block stays in place.
            ViewBindingAdapter.setBackground(this.mboundView1, growthDirectionDirectionUpRoundedRedSolidVariableDirectionUpRoundedGreenSolidJavaLangObjectNullMboundView1none);
            // Arrow trace: value 1 gives ↑ and value 0 gives →. A value of 2, or any other, sets
            // 0x40 and gives ↓, so only an exact 1 counts as up.
            TextViewBindingAdapter.setText(this.arrow, arrowText);

            // All three colors follow the up test alone: up uses bill_growth_up_bg, and every
            // other value, flat included, uses bill_growth_down_bg, which matches the green
            // background those rows get.
            this.amountText.setTextColor(amountTextColorImplCell16BillGrowthUpBg);
            this.mboundView2.setTextColor(arrowTextColorImplCell16BillGrowthDownBg);
            this.rateText.setTextColor(amountTextColorImplCell16BillGrowthDownBg);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Mask 0x9 is title or invalidate-all, so growth and info changes leave the title
            // untouched.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // bill_type_default_icon is the placeholder passed with the icon. mboundView2 gets the
            // type, rateText gets the currency sign plus yjxj, and amountText gets the usage
            // string.
            ViewBindings.loadImageWithPlaceholder(this.mboundView1, billDetailInfoIcon, R.drawable.bill_type_default_icon);
            TextViewBindingAdapter.setText(this.mboundView2, billDetailInfoType);
            TextViewBindingAdapter.setText(this.rateText, amountTextStringBillDetailInfoYjxj);
            TextViewBindingAdapter.setText(this.amountText, arrowTextJavaLangObjectNullArrowTextUpArrowTextColorImplCell16BillGrowthUpBg);
        }
    }

    @Override
    public void setGrowthDirection(int growthDirection) {
        // Stores the raw int; only 1 and 0 get their own styling in executeBindings.
        this.growthDirection = growthDirection;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no includes and no observed fields, so the local bits alone decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment; 0x8 is in all three group masks: 0x9, 0xa and 0xc.
            mDirtyFlags = 1 << 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 57, 20 and 21 return false. For 21 the Object is unboxed to int, so a
        // null or a non-Integer argument throws.
        if (57 == variableId) {
            setBillDetailInfo((BillDetailInfoVO) variable);
        } else if (20 == variableId) {
            setTitle((String) variable);
        } else if (21 == variableId) {
            setGrowthDirection((int) variable);
        } else {
            return false;
        }
        return true;
    }
}

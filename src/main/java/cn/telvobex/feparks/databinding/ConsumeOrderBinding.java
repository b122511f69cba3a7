/*
 * Binds one consumption record and a highlight flag to a list-row layout. `setConsume` and
 * `setHighlight` store their value, set a dirty bit and request a rebind; `executeBindings` later
 * turns those bits into view updates. The record's fields fill the month header, amount,
 * description, body and time texts plus an icon image, while the highlight flag picks the status
 * area's background color. Each bit drives only the views that depend on it, and `invalidateAll`
 * sets a bit that both groups test, so the first pass fills everything.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class ConsumeOrderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no views are looked up by id alone; all nine slots are bound views located by
     * `mapBindings`.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout monthLayout;
    @NonNull
    private final TextView monthTitle;
    @NonNull
    private final RelativeLayout statusLayout;
    @NonNull
    private final TextView propay;
    @NonNull
    public final TextView prodesc;
    @NonNull
    public final TextView bodyInfo;
    @NonNull
    public final TextView protime;
    @Nullable
    private ConsumeVO consume;
    @Nullable
    private Boolean highlight;
    // 0x1: highlight changed, 0x2: consume changed, 0x4: invalidate all
    private long dirtyFlags = -1L;

    public ConsumeOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight bound views at 1 to 8. Each view's tag is
        // cleared after lookup, once the views have been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthLayout = (LinearLayout) bindings[1];
        this.monthLayout.setTag(null);
        this.monthTitle = (TextView) bindings[2];
        this.monthTitle.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[3];
        this.statusLayout.setTag(null);
        this.propay = (TextView) bindings[6];
        this.propay.setTag(null);
        this.prodesc = (TextView) bindings[8];
        this.prodesc.setTag(null);
        this.bodyInfo = (TextView) bindings[5];
        this.bodyInfo.setTag(null);
        this.protime = (TextView) bindings[7];
        this.protime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 11 is the one `setVariable` routes here; `notifyPropertyChanged` reports the
     * same id to observers before the rebind is queued.
     */
    public void setConsume(@Nullable ConsumeVO Consume) {
        this.consume = Consume;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * A null value is stored as is and later unboxed to false, which selects the
     * `version_4_prime_color` background.
     */
    public void setHighlight(@Nullable Boolean highlight) {
        this.highlight = highlight;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int bgColorValue = 0;
        java.lang.String prodescValue = null;
        java.lang.String monthTitleValue = null;
        int propayColor = 0;
        java.lang.String bodyInfoValue = null;
        java.lang.String protimeValue = null;
        java.lang.String consumeIconUrl = null;
        java.lang.String propayValue = null;
        int monthLayoutVisibility = 0;
        int prodescVisibility = 0;
        // Copying then zeroing the shared flags in one locked step means a setter running during
        // this pass sets its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Boolean highlight = this.highlight;
        ConsumeVO consume = this.consume;

        // 0x5 means highlight changed or invalidate all. For example, after `setHighlight` alone
        // the flags are 0x1, so this block runs and the record block below (mask 0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                boolean isHighlight = ViewDataBinding.safeUnbox(highlight);
            if((dirtyFlags & 0x5L) != 0) {
                if(isHighlight) {
                        dirtyFlags |= 0x40L;                }
                else {
                        dirtyFlags |= 0x20L;                }
            }

                // True selects `window_background` and false selects `version_4_prime_color`; both
                // colors are read through the status layout's resources.
                bgColorValue = isHighlight ? getColorFromResource(statusLayout, R.color.window_background) : getColorFromResource(statusLayout, R.color.version_4_prime_color);
        }
        // 0x6 means record changed or invalidate all. With a null record every text and the icon
        // URL stay null, and the amount gets the red color.
        if ((dirtyFlags & 0x6L) != 0) {

                if (consume != null) {
                    prodescValue = consume.getProdesc();
                    bodyInfoValue = consume.getBodyInfo();
                    protimeValue = consume.getProtime();
                    consumeIconUrl = consume.getIconUrl();
                    monthTitleValue = consume.getMonthTitle();
                    propayValue = consume.getPropay();
                }

                boolean prodescEmpty = StringUtils.isEmpty(prodescValue);
                boolean monthTitleEmpty = StringUtils.isEmpty(monthTitleValue);
            if((dirtyFlags & 0x6L) != 0) {
                if(prodescEmpty) {
                        dirtyFlags |= 0x100L;                }
                else {
                        dirtyFlags |= 0x80L;                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(monthTitleEmpty) {
                        dirtyFlags |= 0x10L;                }
                else {
                        dirtyFlags |= 0x8L;                }
            }

                // An empty description or month title makes that view `GONE`, so it takes no space
                // in the row; a record with an empty month title shows no month header.
                prodescVisibility = prodescEmpty ? View.GONE : View.VISIBLE;
                monthLayoutVisibility = monthTitleEmpty ? View.GONE : View.VISIBLE;

                // an amount containing "-" is shown in green, any other in red
                boolean propayNegative = (propayValue != null) && propayValue.contains("-");
            if((dirtyFlags & 0x6L) != 0) {
                if(propayNegative) {
                        dirtyFlags |= 0x400L;                }
                else {
                        dirtyFlags |= 0x200L;                }
            }

                // For example, "-12.00" takes `text_green_color`, while "30.00" or a null amount
                // takes `text_red_color`.
                propayColor = propayNegative ? getColorFromResource(propay, R.color.text_green_color) : getColorFromResource(propay, R.color.text_red_color);
        }
        // Views are written only after every value is computed; the icon URL goes through
        // `ViewBindings` with `pay_order_default_icon` as the placeholder.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImageWithPlaceholder(this.iconImage, consumeIconUrl,  R.drawable.pay_order_default_icon);
            this.monthLayout.setVisibility(monthLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthTitle, monthTitleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.propay, propayValue);
            this.propay.setTextColor(propayColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prodesc, prodescValue);
            this.prodesc.setVisibility(prodescVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyInfo, bodyInfoValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.protime, protimeValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The chosen color is wrapped in a drawable because `setBackground` takes a
            // `Drawable`, not a color int.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusLayout, android.databinding.adapters.Converters.convertColorToDrawable(bgColorValue));
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks, 0x5 and 0x6, so the next pass recomputes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids, 11 for the record and 32 for the highlight
        // flag; any other id is left unset and reported with false. The cast throws if a known id
        // is given a value of the wrong type.
        if (11 == variableId) {
            setConsume((ConsumeVO) variable);
        } else if (32 == variableId) {
            setHighlight((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}

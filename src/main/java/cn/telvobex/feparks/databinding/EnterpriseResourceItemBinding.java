/*
 * Binds one enterprise resource list item to an EnterpriseReourcesVO. setResource stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then loads the image through
 * ViewBindings.loadImage and fills the name, summary, publish time and type texts. The price text
 * depends on no variable: it is built from two string resources and written only when bit 0x2 from
 * invalidateAll is present. So the price is set on the first pass and left alone when only the
 * resource changes.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.support.component.ViewBindings;

public class EnterpriseResourceItemBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views such as the card, container and more button take slots 7 to 11.
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.imgVie_wrap, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.more_btn, 11);
    }
    // views
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout imageWrap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    public final TextView moreBtn;
    @NonNull
    public final TextView pubTimeText;
    @NonNull
    public final TextView typeText;
    // variables
    @Nullable
    private EnterpriseReourcesVO resource;
    private long mDirtyFlags = -1L;

    public EnterpriseResourceItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: 0 is the root, 1 to 6 are views with expressions, and 7 to 11 are the id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[10];
        this.cardView = (CardView) bindings[7];
        this.container = (LinearLayout) bindings[8];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.imageWrap = (RelativeLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        this.moreBtn = (TextView) bindings[11];
        this.pubTimeText = (TextView) bindings[6];
        this.pubTimeText.setTag(null);
        this.typeText = (TextView) bindings[5];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass has cleared the 0x1 or 0x2 bit.
            return mDirtyFlags != 0;
        }
    }
    /**
     * Bit 0x1 alone refreshes the image and item texts but not the price, which needs 0x2.
     */
    public void setResource(@Nullable EnterpriseReourcesVO resource) {
        this.resource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding for property id 57 are told the resource changed.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.EnterpriseReourcesVO resource = this.resource;
        java.lang.String resourcePub_time = null;
        java.lang.String resourceRes_name = null;
        java.lang.String resourceRes_Type = null;
        java.lang.String resourceSummary = null;
        java.lang.String resourceImg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null resource all five strings stay null and are still passed on, so the
                // image loader and text views receive null.
                if (resource != null) {
                    // read resource.res_name
                    resourceRes_name = resource.getRes_name();
                    // read resource.img
                    resourceImg = resource.getImg();
                    // read resource.res_type
                    resourceRes_Type = resource.getRes_type();
                    // read resource.pub_time
                    resourcePub_time = resource.getPub_time();
                    // read resource.summary
                    resourceSummary = resource.getSummary();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.imageView, resourceImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resourceRes_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, resourceSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pubTimeText, resourcePub_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, resourceRes_Type);
        }
        // Example: after only setResource the flags are 0x1, 0x1 & 0x2 is 0, and the price is
        // untouched; after invalidateAll the flags are 0x2 and the price is rewritten.
        if ((dirtyFlags & 0x2L) != 0) {

            // The currency unit string comes first and the day price string follows, joined with
            // no separator.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, this.priceText.getResources().getString(R.string.rmb_unit) + this.priceText.getResources().getString(R.string.day_price));
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; 0x2 passes both the 0x3 item check and the 0x2 price
            // check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 is the only id accepted; the cast throws ClassCastException for a non-null value of
        // another type.
        if (57 == variableId) {
            setResource((EnterpriseReourcesVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a payment card floor from three inputs: a FloorModelMapVO that drives the balance, the
 * card number and which of two panels shows, an enabled flag that drives the card's top padding,
 * and a url for the card background. Each setter sets its own dirty bit (model 0x1, enabled 0x2,
 * url 0x4), and invalidateAll sets 0x8. executeBindings tests the masks 0x9, 0xa and 0xc, so each
 * group of views is recomputed only when its input or the invalidate-all bit changed. Bits from
 * 0x10 upward only record branch outcomes in the local copy during one pass.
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
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.imageview.RatioImageView;

public class PayCardBinding extends PayCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 12 are found by id and get no bound values. Slots 0 to 5 and the background image
     * at 2 are filled from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_setting, 6);
        sViewsWithIds.put(R.id.yft_tip_tv, 7);
        sViewsWithIds.put(R.id.card_history_list, 8);
        sViewsWithIds.put(R.id.scan, 9);
        sViewsWithIds.put(R.id.pay, 10);
        sViewsWithIds.put(R.id.voucher, 11);
        sViewsWithIds.put(R.id.transfer, 12);
    }

    // views
    @NonNull
    private final RatioImageView imageCardBackground;
    /**
     * Starts with all bits set, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PayCardBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PayCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (TextView) bindings[7]
        );
        // Clears the lookup tags on the bound views once they are held in fields.
        this.layoutCard.setTag(null);
        this.textBalance.setTag(null);
        this.textCardNumber.setTag(null);
        this.layoutRoot.setTag(null);
        this.imageCardBackground = (RatioImageView) bindings[2];
        this.imageCardBackground.setTag(null);
        this.layoutOpenPay.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x8, which every mask in executeBindings contains, so the first
        // pass fills all three view groups.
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
            // 0x8 is the invalidate-all bit, and it is part of the 0x9, 0xa and 0xc masks.
            mDirtyFlags = 0x8L;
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
        // The ids 57, 28 and 59 used in these setters are the same ids that setVariable routes to
        // them.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String cardImgUrl) {
        this.imageUrl = cardImgUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs during the
            // pass queues its bit for the next rebind.
            mDirtyFlags = 0;
        }
        String floorModelBalance = null;
        boolean floorModelIsOpenPayEqual1 = false;
        FloorModelMapVO floorModel = this.floorModel;
        java.lang.String floorModelIsOpenCard = null;
        boolean floorModelIsOpenCardEqual1 = false;
        String floorModelCard_no = null;
        java.lang.String stringValueOfFloorModelCard_no = null;
        String floorModelIsOpenPay = null;
        Boolean enabled = this.enabled;
        java.lang.String stringValueOfFloorModelBalance = null;
        String cardImgUrl = this.imageUrl;

        // Runs when the model changed or on invalidate-all. A null model leaves all four strings
        // null, which gives "¥null" and "No.null" and makes both open checks false.
        if ((dirtyFlags & 0x9L) != 0) {

            if (floorModel != null) {
                // read floorModel.balance
                floorModelBalance = floorModel.getBalance();
                // read floorModel.isOpenCard
                floorModelIsOpenCard = floorModel.getIsOpenCard();
                // read floorModel.card_no
                floorModelCard_no = floorModel.getCard_no();
                // read floorModel.isOpenPay
                floorModelIsOpenPay = floorModel.getIsOpenPay();
            }


            // read "¥" + floorModel.balance
            stringValueOfFloorModelBalance = "¥" + floorModelBalance;
            // read ("1").equals(floorModel.isOpenCard)
            floorModelIsOpenCardEqual1 = ("1").equals(floorModelIsOpenCard);
            // read "No." + floorModel.card_no
            stringValueOfFloorModelCard_no = "No." + floorModelCard_no;
            // read ("1").equals(floorModel.isOpenPay)
            floorModelIsOpenPayEqual1 = ("1").equals(floorModelIsOpenPay);
            // These branch bits change only the local flags; of the high bits, only 0x20 is read
            // later.
            if ((dirtyFlags & 0x9L) != 0) {
                if (floorModelIsOpenCardEqual1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x20 marks isOpenPay equal to "1", and only that bit lets the isOpenCard "0" check
            // below run.
            if ((dirtyFlags & 0x9L) != 0) {
                if (floorModelIsOpenPayEqual1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            // When the model is not dirty, the 0x9 blocks below are skipped as well, so this value
            // is never read.
            floorModelIsOpenCard = null;
        }
        float layoutCardPadding;
        // Runs when enabled changed or on invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns a null enabled into false, so a null flag takes the false branch.
            boolean enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xaL) != 0) {
                if (enabledBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // both branches resolve to the same dimension
            layoutCardPadding = (enabledBoolean) ? this.layoutCard.getResources().getDimension(R.dimen.dp_13) : this.layoutCard.getResources().getDimension(R.dimen.dp_13);
        } else {
            // Only a default: the padding is written under the same 0xa mask, so this value never
            // reaches the view.
            layoutCardPadding = 0.0F;
        }
        // read ("0").equals(floorModel.isOpenCard)
        boolean floorModelIsOpenCardEqual0 = (dirtyFlags & 0x20L) != 0 ? ("0").equals(floorModelIsOpenCard) : false;
        int layoutOpenPayVisibility;
        if ((dirtyFlags & 0x9L) != 0) {

            boolean floorModelIsOpenCardAndPay;
            // This is a short-circuit AND: the open-pay panel needs both isOpenCard and isOpenPay
            // to equal "1".
            if (floorModelIsOpenCardEqual1) {
                floorModelIsOpenCardAndPay = floorModelIsOpenPayEqual1;
            } else {
                floorModelIsOpenCardAndPay = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (floorModelIsOpenCardAndPay) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: isOpenCard "1" with isOpenPay "1" gives VISIBLE; if either flag is anything
            // but "1", the result is GONE.
            layoutOpenPayVisibility = (floorModelIsOpenCardAndPay) ? View.VISIBLE : View.GONE;
        } else {
            // Only a default, because layoutOpenPay is written only under the same 0x9 mask.
            layoutOpenPayVisibility = 0;
        }
        int layoutCardVisibility;
        if ((dirtyFlags & 0x9L) != 0) {

            // Together with the 0x20 gate, this makes layoutCard visible only when isOpenPay is
            // "1" and isOpenCard is "0". Example: card "0" with pay "1" gives VISIBLE here, while
            // card "1" with pay "1" gives GONE here and VISIBLE for layoutOpenPay, so the two
            // panels never show together.
            if (!floorModelIsOpenPayEqual1) {
                floorModelIsOpenCardEqual0 = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (floorModelIsOpenCardEqual0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            layoutCardVisibility = (floorModelIsOpenCardEqual0) ? View.VISIBLE : View.GONE;
        } else {
            // Only a default; it is applied only under the same 0x9 mask.
            layoutCardVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only when enabled or the invalidate-all bit changed, so a model update alone
            // does not reset the padding.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layoutCard, layoutCardPadding);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All model-driven views are written together from the single snapshot taken above.
            this.layoutCard.setVisibility(layoutCardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBalance, stringValueOfFloorModelBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCardNumber, stringValueOfFloorModelCard_no);
            this.layoutOpenPay.setVisibility(layoutOpenPayVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Loads the background with R.drawable.card_bg as the placeholder whenever the url or
            // invalidate-all bit is set, including when the url is null.
            ViewBindings.loadImageWithPlaceholder(this.imageCardBackground, cardImgUrl, R.drawable.card_bg);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by property id to the matching setter; any other id returns false and changes
        // nothing.
        if (57 == variableId) {
            setFloorModel((FloorModelMapVO) variable);
        } else if (28 == variableId) {
            setEnabled((Boolean) variable);
        } else if (59 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a floor model, an enabled flag and an image URL onto a pay-card layout whose views live in
 * PayCardBaseBinding. Each setter stores its value, sets its own bit in dirtyFlags and calls
 * requestRebind(). executeBindings() then takes the bits and updates only the views whose mask
 * matches. Bit 0x8 is in every mask and forces a full pass. The floor model drives the balance and
 * card-number texts and which of the two layouts shows, the enabled flag drives their top padding,
 * and the URL drives the background image.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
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

public class CardBinding extends PayCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the views that carry only an id to slots 6 through 12 of the array that mapBindings()
     * fills; slots 0 to 5 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.card_setting, 6);
        VIEW_IDS.put(R.id.yft_tip_tv, 7);
        VIEW_IDS.put(R.id.card_history_list, 8);
        VIEW_IDS.put(R.id.scan, 9);
        VIEW_IDS.put(R.id.pay, 10);
        VIEW_IDS.put(R.id.voucher, 11);
        VIEW_IDS.put(R.id.transfer, 12);
    }

    /**
     * All bits stay set until the constructor seeds 0x8, so hasPendingBindings() reports pending
     * work in between.
     */
    private long dirtyFlags = -1L;

    // 卡片背景图
    @NonNull
    private final RatioImageView cardBackground;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Thirteen slots cover indices 0 to 12, so any index used in VIEW_IDS or in the casts
        // below must stay under that count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_IDS));
    }

    private CardBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The casts are positional and must follow the order of PayCardBaseBinding's constructor
        // parameters. A wrong index either throws ClassCastException or wires a different view of
        // the same type. The 0 means there are no observable fields, so onFieldChange() has
        // nothing to handle.
        super(bindingComponent, view, 0
                , (RelativeLayout) views[5]
                , (TextView) views[4]
                , (TextView) views[8]
                , (TextView) views[3]
                , (ImageView) views[6]
                , (LinearLayout) views[0]
                , (RelativeLayout) views[1]
                , (ImageView) views[10]
                , (ImageView) views[9]
                , (ImageView) views[12]
                , (ImageView) views[11]
                , (TextView) views[7]
        );

        this.layoutCard.setTag(null);
        this.textBalance.setTag(null);
        this.textCardNumber.setTag(null);
        this.layoutRoot.setTag(null);
        this.cardBackground = (RatioImageView) views[2];
        this.cardBackground.setTag(null);
        this.layoutOpenPay.setTag(null);

        // Ties the root view to this binding so that the binding can be looked up from that view.
        setRootTag(view);
        // This seeds only 0x8, and every mask in executeBindings() includes it, so the first pass
        // binds every view.
        initDirtyFlags();
    }

    @Override
    public void setFloorModel(@Nullable FloorModelMapVO floorModel) {
        this.floorModel = floorModel;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings() reread the floor model and recompute the
            // texts and visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }


    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Only mask 0xc contains bit 0x4, so a new URL reloads the background image and leaves
            // texts, padding and visibility alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // 根据脏标记把数据绑定到 ui 上
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the same lock the setters use. A setter that
        // runs during this pass sets a fresh bit and triggers another pass. The ORs further down
        // change only this local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean textBoolean = false;
        String stringBalance = null;
        boolean flag = false;
        String floorModelBalance = null;
        boolean isOpenCard = false;
        boolean isOpenPay = false;
        String floorModelIsOpenCard = null;
        String floorModelGetCard_no = null;
        String stringCardNo = null;
        String floorModelIsOpenPay = null;
        FloorModelMapVO floorModel = this.floorModel;
        Boolean EnableValue = this.enabled;
        String prImageUrl = this.imageUrl;

        float layoutOpenPayValue = 0;
        float layoutCardValue = 0;

        int payCardViewVisible = 0;
        int payViewVisible = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null model the four strings stay null. The texts then become the fixed prefix
            // followed by "null", for example "No.null", and both open flags end up false.
            if (floorModel != null) {
                floorModelBalance = floorModel.getBalance();
                floorModelIsOpenCard = floorModel.getIsOpenCard();
                floorModelGetCard_no = floorModel.getCard_no();
                floorModelIsOpenPay = floorModel.getIsOpenPay();
            }
            stringBalance = "\u00a5" + floorModelBalance;
            // Only the exact string "1" counts as open; null, "0" and every other value count as
            // closed.
            isOpenCard = "1".equals(floorModelIsOpenCard);
            stringCardNo = "No." + floorModelGetCard_no;
            isOpenPay = "1".equals(floorModelIsOpenPay);

            if ((dirtyFlags & 0x9L) != 0) {
                if (isOpenCard) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (isOpenPay) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset enabled flag takes the
            // R.dimen.dp_36 branch.
            textBoolean = ViewDataBinding.safeUnbox(EnableValue);

            if ((dirtyFlags & 0xaL) != 0) {
                if (textBoolean) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Both paddings are resolved here, before textBoolean is reused below for the
            // card-and-pay result. If they were moved after that reuse, they would follow the
            // wrong condition.
            layoutOpenPayValue = textBoolean ?
                    this.layoutOpenPay.getResources().getDimension(R.dimen.dp_0) : this.layoutOpenPay.getResources().getDimension(R.dimen.dp_36);
            layoutCardValue = textBoolean ?
                    this.layoutCard.getResources().getDimension(R.dimen.dp_0) : this.layoutCard.getResources().getDimension(R.dimen.dp_36);
        }

        // 已开通支付但未开卡
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x20 comes from the isOpenPay branch above, so flag can start true only when pay
            // is open and the card state is exactly "0".
            flag = "0".equals(floorModelIsOpenCard);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // textBoolean now holds isOpenCard && isOpenPay. When both fields are "1",
            // layoutOpenPay becomes VISIBLE; any other combination makes it GONE.
            textBoolean = isOpenCard ? isOpenPay : false;

            if ((dirtyFlags & 0x9L) != 0) {
                if (textBoolean) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            payViewVisible = textBoolean ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Worked cases: pay "1" with card "0" shows layoutCard, and pay "1" with card "1"
            // shows layoutOpenPay instead. Pay "0", or a card state that is neither "0" nor "1",
            // leaves both layouts GONE.
            if (!isOpenPay) {
                flag = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (flag) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            payCardViewVisible = flag ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layoutCard, layoutCardValue);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layoutOpenPay, layoutOpenPayValue);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutCard.setVisibility(payCardViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBalance, stringBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCardNumber, stringCardNo);
            this.layoutOpenPay.setVisibility(payViewVisible);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on bit 0x4 or a full rebind. It passes the URL, which may be null, together
            // with R.drawable.card_bg to ViewBindings.loadImageWithPlaceholder().
            ViewBindings.loadImageWithPlaceholder(this.cardBackground, prImageUrl, R.drawable.card_bg);
        }
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0x2 drives only the two dimension writes in executeBindings().
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // The assignment replaces any pending bits, but 0x8 alone still matches every mask.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id is the one its setter reports through notifyPropertyChanged(). A value
        // of the wrong type throws ClassCastException, and an unknown id sets nothing and returns
        // false.
        if (57 == variableId) {
            setFloorModel((FloorModelMapVO) variable);
        } else if (59 == variableId) {
            setImageUrl((String) variable);
        } else if (28 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

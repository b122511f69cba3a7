/*
 * Binds one prize-winner card. An OneYuanGoodsWinnerVO fills the goods image, title, period,
 * redemption method, validity and end date, and also picks the type icon, the action button's
 * background and label, and the stamp image with its visibility. setWinner, or setVariable with id
 * 57, stores the winner, sets bit 0x1 and schedules a rebind. executeBindings turns two status
 * codes, has_exchange2 and consum_type, into branch bits, loads drawables only for the branches
 * taken, and writes every view in one pass when bit 0x1 or 0x2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.ResizableImageView;

public class RushBuyWinnerItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Only the half-circle image is found by id, into slot 10. The other views come from
        // layout tags in slots 0 to 9.
        VIEW_IDS.put(R.id.half_circle_img, 10);
    }

    @NonNull
    public final TextView actionBtn;
    @NonNull
    public final ImageView goodsImg;
    @NonNull
    public final ImageView halfCircleImg;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView cashDescText;
    private long dirtyFlags;
    @NonNull
    private final TextView endDateText;
    @NonNull
    private final TextView periodText;
    @NonNull
    private final ResizableImageView typeImg;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ImageView usedStamp;
    @NonNull
    private final TextView validityText;
    @Nullable
    private OneYuanGoodsWinnerVO winner;

    public RushBuyWinnerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This is the one id-mapped view, so it has no binding tag and its tag is not cleared.
        this.halfCircleImg = (ImageView) bindings[10];
        this.goodsImg = (ImageView) bindings[3];
        this.goodsImg.setTag(null);
        this.typeImg = (ResizableImageView) bindings[1];
        this.typeImg.setTag(null);
        this.periodText = (TextView) bindings[4];
        this.periodText.setTag(null);
        this.cashDescText = (TextView) bindings[5];
        this.cashDescText.setTag(null);
        this.validityText = (TextView) bindings[6];
        this.validityText.setTag(null);
        this.endDateText = (TextView) bindings[7];
        this.endDateText.setTag(null);
        this.usedStamp = (ImageView) bindings[9];
        this.usedStamp.setTag(null);
        this.actionBtn = (TextView) bindings[8];
        this.actionBtn.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setWinner(@Nullable OneYuanGoodsWinnerVO winner) {
        this.winner = winner;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Bit 0x1 marks a new winner, bit 0x2 a full rebind; higher bits record which branches apply.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean consumTypeIs2 = false;
        int usedStampVisibility = 0;
        String winnerCash_desc = null;
        OneYuanGoodsWinnerVO winner = this.winner;
        String winnerTitle = null;
        String winnerPeriods = null;
        boolean hasExchangeIs3 = false;
        String winnerHas_exchange2 = null;
        String periodTextText = null;
        String actionBtnText = null;
        String validityTextText = null;
        String winnerConsum_type = null;
        String cashDescTextText = null;
        String winnerEnd_date = null;
        String winnerBefore_date = null;
        String winnerImgs = null;
        // If the winner is null the getters are skipped, and the string concatenations below then
        // produce labels that contain the text null.
        if ((dirtyFlags & 3) != 0) {
            if (winner != null) {
                winnerCash_desc = winner.getCashDesc();
                winnerTitle = winner.getTitle();
                winnerPeriods = winner.getPeriods();
                winnerHas_exchange2 = winner.getHas_exchange2();
                winnerConsum_type = winner.getConsum_type();
                winnerEnd_date = winner.getEnd_date();
                winnerBefore_date = winner.getBefore_date();
                winnerImgs = winner.getImgs();
            }
            cashDescTextText = "兑奖方法：" + winnerCash_desc;
            String periodPrefix = "第" + winnerPeriods;
            // Both codes are compared as strings, so a null code matches no case.
            hasExchangeIs3 = "3".equals(winnerHas_exchange2);
            boolean hasExchangeIs0 = "0".equals(winnerHas_exchange2);
            consumTypeIs2 = "2".equals(winnerConsum_type);
            validityTextText = "使用期限：" + winnerBefore_date;
            if ((dirtyFlags & 3) != 0) {
                // Bit 0x80 means status "3" and 0x40 means any other status. Only 0x40 leads to
                // the check for "2" below.
                if (hasExchangeIs3) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasExchangeIs0) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                // Type "2" sets 0x8 and 0x2000, so the 0x1004 mask below misses and the mail icon
                // and blue button are chosen later. Any other type sets 0x4 and 0x1000 and goes
                // through the check for type "1".
                if (consumTypeIs2) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x1000L;
                }
            }
            periodTextText = periodPrefix + "期";
            // Status "0" hides the stamp (8 is View.GONE) and gives the button its first label.
            // Every other status shows the stamp and uses the second label.
            usedStampVisibility = hasExchangeIs0 ? 8 : 0;
            actionBtnText = hasExchangeIs0 ? "立即兑换" : "立即查看";
        }
        boolean hasExchangeIs2;
        // This block runs only when the status is not "3". It records 0x800 for status "2" and
        // 0x400 otherwise, and 0x400 drives the used/transparent choice below.
        if ((dirtyFlags & 0x40L) != 0) {
            if (winner != null) {
                winnerHas_exchange2 = winner.getHas_exchange2();
            }
            hasExchangeIs2 = "2".equals(winnerHas_exchange2);
            if ((dirtyFlags & 0x40L) != 0) {
                if (hasExchangeIs2) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            hasExchangeIs2 = false;
        }
        Drawable actionBtnBackground;
        Drawable typeImgDrawable;
        if ((dirtyFlags & 0x1004L) != 0) {
            boolean consumTypeIs1 = "1".equals(winnerConsum_type);
            if ((dirtyFlags & 0x1000L) != 0) {
                if (consumTypeIs1) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (consumTypeIs1) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Type "1" gives the red button and the off-line icon. Any other type apart from "2",
            // including null, gives the yellow button and the on-line icon.
            actionBtnBackground = (dirtyFlags & 0x1000L) != 0
                    ? consumTypeIs1 ? getDrawableFromResource(this.actionBtn, R.drawable.btn_rounded_red) : getDrawableFromResource(this.actionBtn, R.drawable.btn_rounded_yellow) : null;
            typeImgDrawable = (dirtyFlags & 0x4L) != 0
                    ? consumTypeIs1 ? getDrawableFromResource(this.typeImg, R.drawable.rush_buy_type_off_line) : getDrawableFromResource(this.typeImg, R.drawable.rush_buy_type_on_line) : null;
        } else {
            typeImgDrawable = null;
            actionBtnBackground = null;
        }
        Drawable actionBtnDrawable;
        if ((dirtyFlags & 3) != 0) {
            // Type "2" replaces whatever the masked step produced with the mail icon and the blue
            // button.
            if (consumTypeIs2) {
                typeImgDrawable = getDrawableFromResource(this.typeImg, R.drawable.rush_buy_type_mail);
            }
            actionBtnDrawable = consumTypeIs2 ? getDrawableFromResource(this.actionBtn, R.drawable.btn_rounded_blue) : actionBtnBackground;
        } else {
            actionBtnDrawable = null;
            typeImgDrawable = null;
        }
        Drawable usedStampDrawable;
        // Bit 0x400 means the status is neither "3" nor "2". Status "1" then gets the used stamp,
        // and anything else gets a transparent image.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean hasExchangeIs1 = "1".equals(winnerHas_exchange2);
            if ((dirtyFlags & 0x400L) != 0) {
                if (hasExchangeIs1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            usedStampDrawable = hasExchangeIs1 ? getDrawableFromResource(this.usedStamp, R.drawable.rush_buy_used) : getDrawableFromResource(this.usedStamp, R.drawable.transparent);
        } else {
            usedStampDrawable = null;
        }
        // Worked stamp cases: "1" keeps the used image. "2" comes out of the block above as null
        // and then gets the expired image. "0" keeps the transparent image, but the view is hidden
        // by its visibility.
        if ((dirtyFlags & 0x40L) != 0) {
            if (hasExchangeIs2) {
                usedStampDrawable = getDrawableFromResource(this.usedStamp, R.drawable.rush_buy_expire);
            }
        } else {
            usedStampDrawable = null;
        }
        // Status "3" never set 0x40, so the step above cleared the stamp, and here it gets the
        // exchange-in-progress image.
        if ((dirtyFlags & 3) != 0) {
            if (hasExchangeIs3) {
                usedStampDrawable = getDrawableFromResource(this.usedStamp, R.drawable.rush_buy_exchange_ing);
            }
        } else {
            usedStampDrawable = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The goods image is loaded by ViewBindings.loadImage from the winner's imgs string
            // instead of being set as a drawable.
            ViewBindings.loadImage(this.goodsImg, winnerImgs);
            ImageViewBindingAdapter.setImageDrawable(this.typeImg, typeImgDrawable);
            TextViewBindingAdapter.setText(this.periodText, periodTextText);
            TextViewBindingAdapter.setText(this.cashDescText, cashDescTextText);
            TextViewBindingAdapter.setText(this.validityText, validityTextText);
            TextViewBindingAdapter.setText(this.endDateText, winnerEnd_date);
            ImageViewBindingAdapter.setImageDrawable(this.usedStamp, usedStampDrawable);
            this.usedStamp.setVisibility(usedStampVisibility);
            ViewBindingAdapter.setBackground(this.actionBtn, actionBtnDrawable);
            TextViewBindingAdapter.setText(this.actionBtn, actionBtnText);
            TextViewBindingAdapter.setText(this.titleText, winnerTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. executeBindings works out the branch bits above 0x2 afresh in a local
            // copy on each pass and never stores them back into the field.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setWinner((OneYuanGoodsWinnerVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

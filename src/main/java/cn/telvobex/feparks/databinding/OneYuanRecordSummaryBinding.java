/*
 * Binds a summary header from a record-list response: the participation count, the winning rate
 * with a percent sign, and two tip views shown or hidden by the response status. setResponse sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings runs its one group when either bit is
 * set, reads the three getters once, and writes all four views together. The constructor calls
 * invalidateAll, so the first pass runs even when no response has been set.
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

import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;

public class OneYuanRecordSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because none of the five views is found by id; slots 0 to 4 all come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    // views
    @NonNull
    private final TextView joinCountText;

    @NonNull
    private final TextView joinTip;

    @NonNull
    private final TextView winningRateText;

    @NonNull
    private final TextView winningTip;
    // variables

    @Nullable
    private OneYuanGoodsRecordListResponse response;

    // runtime
    @Override
    public boolean hasPendingBindings() {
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
     * Marks 0x1 and reports property id 57, the id that setVariable maps here; the views change on
     * the next executeBindings.
     */
    public void setResponse(@Nullable OneYuanGoodsRecordListResponse Response) {
        this.response = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public OneYuanRecordSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 joinCountText, 2 winningRateText, 3 winningTip and 4
        // joinTip.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.joinCountText = (TextView) bindings[1];
        this.joinCountText.setTag(null);
        this.joinTip = (TextView) bindings[4];
        this.joinTip.setTag(null);
        this.winningRateText = (TextView) bindings[2];
        this.winningRateText.setTag(null);
        this.winningTip = (TextView) bindings[3];
        this.winningTip.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, so it forces the full pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setResponse call made during the
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseIsJoinCount = null;
        java.lang.String stringResponseWinningRateAndResponseIsJoinCountDmember = null;
        java.lang.String responseWinningRate = null;
        cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse response = this.response;
        java.lang.String responseStatus = null;
        int javaLangStringResponseStatusJavaLangString0Index0DmemberJavaLangStringResponseStatusJavaLangString0Index0DmemberVISIBLEGONE = 0;
        java.lang.String stringResponseIsJoinCountDmember = null;
        int javaLangStringResponseStatusJavaLangString0Index0DmemberJavaLangStringResponseStatusJavaLangString0Index0DmemberVISIBLE = 0;
        boolean javaLangStringResponseStatusJavaLangString0Index0Dmember = false;
        java.lang.String stringResponseWinningRate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves status null, which does not equal "0", so joinTip shows
                // and winningTip is GONE. The texts end in null, for example 我的参与次数: null.
                if (response != null) {
                    // read response.winningRate
                    responseWinningRate = response.getWinningRate();
                    // read response.status
                    responseStatus = response.getStatus();
                    // read response.isJoinCount
                    responseIsJoinCount = response.getIsJoinCount();
                }


                // read ("我的中奖率: ") + (response.winningRate)
                stringResponseWinningRateAndResponseIsJoinCountDmember = ("我的中奖率: ") + (responseWinningRate);
                // read "0".equals(response.status)
                javaLangStringResponseStatusJavaLangString0Index0Dmember = "0".equals(responseStatus);
                // read ("我的参与次数: ") + (response.isJoinCount)
                stringResponseIsJoinCountDmember = ("我的参与次数: ") + (responseIsJoinCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringResponseStatusJavaLangString0Index0Dmember) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ((("我的中奖率: ") + (response.winningRate))) + ("%")
                stringResponseWinningRate = (stringResponseWinningRateAndResponseIsJoinCountDmember) + ("%");

                // read "0".equals(response.status) ? View.VISIBLE : View.GONE
                javaLangStringResponseStatusJavaLangString0Index0DmemberJavaLangStringResponseStatusJavaLangString0Index0DmemberVISIBLE = ((javaLangStringResponseStatusJavaLangString0Index0Dmember) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "0".equals(response.status) ? View.GONE : View.VISIBLE
                javaLangStringResponseStatusJavaLangString0Index0DmemberJavaLangStringResponseStatusJavaLangString0Index0DmemberVISIBLEGONE = ((javaLangStringResponseStatusJavaLangString0Index0Dmember) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(!javaLangStringResponseStatusJavaLangString0Index0Dmember) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isJoinCount "3" gives 我的参与次数: 3.
            TextViewBindingAdapter.setText(this.joinCountText, stringResponseIsJoinCountDmember);
            // joinTip and winningTip are exact opposites: status "0" makes winningTip VISIBLE and
            // joinTip GONE, and any other value does the reverse, so exactly one tip takes space.
            this.joinTip.setVisibility(javaLangStringResponseStatusJavaLangString0Index0DmemberJavaLangStringResponseStatusJavaLangString0Index0DmemberVISIBLEGONE);
            // Example: winningRate "12.5" gives 我的中奖率: 12.5%.
            TextViewBindingAdapter.setText(this.winningRateText, stringResponseWinningRate);
            this.winningTip.setVisibility(javaLangStringResponseStatusJavaLangString0Index0DmemberJavaLangStringResponseStatusJavaLangString0Index0DmemberVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled, and the cast throws ClassCastException for a value of another
        // type. Any other id returns false.
        if (57 == variableId) {
            setResponse((OneYuanGoodsRecordListResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

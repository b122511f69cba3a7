/*
 * Binds a OneYuanGoodsWinnerVO to a winner card. It shows the winner's head image, username, join
 * count, reveal time and period label. setGoods and setWinner both store the winner, set dirty bit
 * 1 and request a rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock, builds the labelled strings, and writes them when either bit was set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.ViewBindings;

public class OneYuanWinnerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The container alone is found by resource id, in slot 6, and its tag is not cleared.
        viewsWithIds.put(R.id.container, 6);
    }

    // 1: winner changed, 2: everything invalidated
    private long dirtyFlags = -1L;

    @Nullable
    private OneYuanGoodsWinnerVO winner;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    private final TextView usernameView;

    @NonNull
    private final TextView joinCountView;

    @NonNull
    private final TextView revealTimeView;

    @NonNull
    public final TextView periodView;

    public OneYuanWinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Seven slots: 0 card, 1 period, 2 image, 3 username, 4 join count, 5 reveal time, 6
        // container.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.container = (RelativeLayout) bindings[6];

        this.goodsImage = (ImageView) bindings[2];
        this.goodsImage.setTag(null);

        this.usernameView = (TextView) bindings[3];
        this.usernameView.setTag(null);

        this.joinCountView = (TextView) bindings[4];
        this.joinCountView.setTag(null);

        this.revealTimeView = (TextView) bindings[5];
        this.revealTimeView.setTag(null);

        this.periodView = (TextView) bindings[1];
        this.periodView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Despite its name, this setter takes the winner VO. Variable id 57 is routed here, and
     * notifyPropertyChanged reports that same id.
     */
    public void setGoods(@Nullable OneYuanGoodsWinnerVO winner) {
        this.winner = winner;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Delegates to setGoods, so both setters share one field and one dirty bit.
     */
    public void setWinner(@Nullable OneYuanGoodsWinnerVO winner) {
        setGoods(winner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so an update arriving mid-pass sets bit 1
            // again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OneYuanGoodsWinnerVO winner = this.winner;
        String createTime = null;
        String goodsUserImage = null;
        String periods = null;
        String goodsUsername = null;
        String goodsJoinCount = null;
        String period = null;
        String revealTime = null;

        if ((dirtyFlags & 3) != 0) {

            // With a null winner, the texts become "揭晓时间：null" and "期号 null", and the image loader
            // receives null.
            if (winner != null) {
                createTime = winner.getCreate_time();
                goodsUserImage = winner.getUserimg();
                periods = winner.getPeriods();
                goodsUsername = winner.getUsername();
                goodsJoinCount = winner.getIs_join_count();
            }

            revealTime = "揭晓时间：" + createTime;
            // For example, periods "12" gives "期号 12".
            period = "期号 " + periods;
        }

        if ((dirtyFlags & 3) != 0) {
            // The view named goodsImage shows the user image through loadHeadImage, not loadImage.
            ViewBindings.loadHeadImage(this.goodsImage, goodsUserImage);
            TextViewBindingAdapter.setText(this.usernameView, goodsUsername);
            TextViewBindingAdapter.setText(this.joinCountView, goodsJoinCount);
            TextViewBindingAdapter.setText(this.revealTimeView, revealTime);
            TextViewBindingAdapter.setText(this.periodView, period);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending bit 1; the next pass rebinds everything either way.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted. A value that is not a OneYuanGoodsWinnerVO throws
        // ClassCastException at the cast.
        if (57 == variableId) {
            setGoods((OneYuanGoodsWinnerVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

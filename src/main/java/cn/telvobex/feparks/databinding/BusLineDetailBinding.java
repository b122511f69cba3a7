/*
 * Renders one bus line's detail card from a BusLineVO: the line name, a vote-count sentence, and a
 * vote button whose label and background follow the line's is_vote code. setLine sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings recomputes all four outputs and writes them to the
 * three bound text views whenever either bit is set. The card and the detail button are located by
 * id and only exposed, never written.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusLineDetailBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        // Slot 4 is the CardView found by the container id and slot 5 is the detail button; the
        // constructor leaves both of their tags as they are.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.detail_btn, 5);
    }
// views
    @NonNull
        public final CardView cardView;
@NonNull
        public final ResizeTextView detailButton;
@NonNull
        public final ResizeTextView voteButton;
@NonNull
        private final LinearLayout rootLayout;
@NonNull
        private final TextView lineNameView;
@NonNull
        private final TextView voteCountView;
// variables
    @Nullable
        private BusLineVO line;

    public BusLineDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[4];
        this.detailButton = (ResizeTextView) bindings[5];
        this.lineNameView = (TextView) bindings[1];
        this.lineNameView.setTag(null);
        this.voteCountView = (TextView) bindings[3];
        this.voteCountView.setTag(null);
        this.voteButton = (ResizeTextView) bindings[2];
        this.voteButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLine(@Nullable BusLineVO Line) {
        this.line = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final BusLineVO line = this.line;
        String lineLineName;
        String voteButtonText;
        Drawable voteButtonBackground;
        String voteCountText;
        // Mask 0x3 joins the setLine bit and the invalidateAll bit, so a fresh binding with no
        // line still runs this block and falls back to the null values.
        if ((flushFlag & 0x3L) != 0) {
            String lineIsVote;
            String lineVoteCount;
            if (line != null) {
                lineIsVote = line.getIs_vote();
                lineLineName = line.getLine_name();
                lineVoteCount = line.getVote_count();
            } else {
                lineVoteCount = null;
                lineLineName = null;
                lineIsVote = null;
            }
            // Only the exact string "1" counts; "0" or null gives the second label and the green
            // background.
            boolean javaLangStringEqualsLineIsVote1 = "1".equals(lineIsVote);
            // String concatenation turns a null vote count into the text null rather than
            // throwing. For a count of 12, the result is the fixed prefix, then 12, then the fixed
            // suffix added below.
            String voteCountPrefix = "\u5df2\u6709" + lineVoteCount;
            if ((flushFlag & 0x3L) != 0) {
                if (javaLangStringEqualsLineIsVote1) {
                    flushFlag |= 0x20L | 0x8L;
                } else {
                    flushFlag |= 0x10L | 0x4L;
                }
            }
            voteButtonText = javaLangStringEqualsLineIsVote1 ? "\u5df2\u6295\u7968" : "\u6211\u4e5f\u60f3\u5750";
            // Both drawables are fetched from resources on every pass: the gray solid one for "1"
            // and the green solid circle otherwise.
            voteButtonBackground = javaLangStringEqualsLineIsVote1
                    ? getDrawableFromResource(voteButton, R.drawable.btn_rounded_gray_solid_bg)
                    : getDrawableFromResource(voteButton, R.drawable.btn_rounded_green_solid_circle);
            voteCountText = voteCountPrefix + "\u4eba\u60f3\u5750";
        } else {
            voteButtonBackground = null;
            lineLineName = null;
            voteCountText = null;
            voteButtonText = null;
        }

        // This is the same mask as above, so views are written only on passes that recomputed the
        // values.
        if ((flushFlag & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lineNameView, lineLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voteCountView, voteCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voteButton, voteButtonText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.voteButton, voteButtonBackground);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 57 is the only one handled, matching the id that setLine reports through
        // notifyPropertyChanged.
        if (57 == variableId) {
            setLine((BusLineVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

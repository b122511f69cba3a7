/*
 * Binds an AskVO to one question card in a list, filling title, content, tip, date and reply text.
 * The reply block is shown only when StringUtils.isEmpty judges the reply content non-empty.
 * setAsk and invalidateAll mark mDirtyFlags, and executeBindings reads and clears the flags under
 * the object lock and then pushes every value to the views. The container and title layouts come
 * from ids and are only exposed; the other views are located by binding tags.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.AskVO;
import cn.telvobex.support.utils.StringUtils;

public class AskItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container and title_layout ids fill slots 7 and 8; the root card and the five text
        // or reply views take slots 0 to 6 through binding tags.
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
    }

    public final CardView cardView;
    public final LinearLayout containerLayout;
    public final TextView contentText;
    private final TextView replyText;
    private final TextView tipText;
    public final TextView titleText;
    @NonNull
    private final LinearLayout replyLayout;
    private final TextView dateText;
    @Nullable
    private AskVO ask;
    /**
     * All bits set means the binding counts as pending until its first executeBindings;
     * invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout titleLayout;

    public AskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Asks for 9 slots to match the highest index in use, which is the title layout at slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[7];
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.replyLayout = (LinearLayout) bindings[3];
        this.replyLayout.setTag(null);
        this.replyText = (TextView) bindings[4];
        this.replyText.setTag(null);
        this.tipText = (TextView) bindings[5];
        this.tipText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.titleLayout = (LinearLayout) bindings[8];

        setRootTag(root);
        invalidateAll();
    }

    public void setAsk(@Nullable AskVO ask) {
        this.ask = ask;
        synchronized (this) {
            // Bit 0x1 marks a new AskVO; the lock pairs with the read-and-reset in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of ORing it; executeBindings tests 0x3, so either bit triggers a
            // full rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is reset inside the lock, so a setAsk call made during binding sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int replyLayoutRead1 = 0;
        String askContent = null;
        String askTip = null;
        String askTitle = null;
        String askReplyContent = null;
        String askDate = null;
        final AskVO ask = this.ask;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null ask every string stays null, which clears the texts. The reply-content
            // check below then receives null.
            if (ask != null) {
                // read ask.content
                askContent = ask.getContent();
                // read ask.tip
                askTip = ask.getTip();
                // read ask.title
                askTitle = ask.getTitle();
                // read ask.replyContent
                askReplyContent = ask.getReplyContent();
                // read ask.date
                askDate = ask.getDate();
            }


            // read StringUtils.isEmpty(ask.replyContent)
            final boolean replyLayoutRead1b = StringUtils.isEmpty(askReplyContent);

            // read (StringUtils.isEmpty(ask.replyContent)) ? View.GONE : View.VISIBLE
            if ((dirtyFlags & 0x3L) != 0) {
                if (replyLayoutRead1b) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read (StringUtils.isEmpty(ask.replyContent)) ? View.GONE : View.VISIBLE
            replyLayoutRead1 = (replyLayoutRead1b) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, askContent);
            // Visibility is GONE when StringUtils.isEmpty(replyContent) is true and VISIBLE
            // otherwise, and it is set on every pass so that a recycled card does not keep the
            // previous item's state.
            this.replyLayout.setVisibility(replyLayoutRead1);
            TextViewBindingAdapter.setText(this.replyText, askReplyContent);
            TextViewBindingAdapter.setText(this.tipText, askTip);
            TextViewBindingAdapter.setText(this.dateText, askDate);
            TextViewBindingAdapter.setText(this.titleText, askTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 57 and casts to AskVO; any other id returns false to signal that the
        // variable was not consumed.
        if (57 == variableId) {
            setAsk((AskVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

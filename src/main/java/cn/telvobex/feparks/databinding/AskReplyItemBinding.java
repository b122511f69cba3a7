/*
 * Binds one AskReplyVO to a reply row, showing its content, date and a label whose text and colour
 * depend on the flag. When StringUtils.equalsNonEmpty("1", flag) is true, the label reads "回复：" in
 * text_green_color; otherwise it reads "追问：" in text_orange_color. setReply sets dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes the flags under the lock and, if either bit is
 * set, recomputes the label and writes all four view properties.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.AskReplyVO;
import cn.telvobex.support.utils.StringUtils;

public class AskReplyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView contentText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView dateText;
    @Nullable
    private AskReplyVO reply;
    /**
     * Every bit is set at first, so the binding is pending until bound; the constructor then
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView flagText;

    public AskReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: the root at 0, then the flag, date and content texts at 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.flagText = (TextView) bindings[1];
        // The flag view's tag is cleared like the others, because it is bound to data rather than
        // only exposed.
        this.flagText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void setReply(@Nullable AskReplyVO reply) {
        this.reply = reply;
        synchronized (this) {
            // Marks the reply as changed under the lock shared with executeBindings, and then
            // requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2. The 0x3 mask in executeBindings treats this the same as
            // a reply change.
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
            // Reads and resets the flags atomically, so a setReply call during binding sets new
            // bits instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int flagTextReadAndroidColorFlagTextGetColorRIdTextGr = 0;
        String replyContent = null;
        String replyFlag = null;
        String replyDate = null;
        String flagTextReadBooleanreplyFalseFalseFalseVoid0Stringreplyreplyflag = null;

        final AskReplyVO reply = this.reply;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null reply leaves content, flag and date null. The flag test then runs with a null
            // flag, and the label follows whatever equalsNonEmpty returns for that.
            if (reply != null) {
                // read reply.content
                replyContent = reply.getContent();
                // read reply.flag
                replyFlag = reply.getFlag();
                // read reply.date
                replyDate = reply.getDate();
            }


            // read StringUtils.equalsNonEmpty("1", reply.flag)
            final boolean flagTextReadBooleanreplyFalseFalseFalse = StringUtils.equalsNonEmpty("1", replyFlag);

            // read (StringUtils.equalsNonEmpty("1", reply.flag)) ? "回复：" : "追问："
            if ((dirtyFlags & 0x3L) != 0) {
                if (flagTextReadBooleanreplyFalseFalseFalse) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read (StringUtils.equalsNonEmpty("1", reply.flag)) ? getColorFromResource(this.flagText, R.color.text_green_color) : getColorFromResource(this.flagText, R.color.text_orange_color)
            if ((dirtyFlags & 0x3L) != 0) {
                if (flagTextReadBooleanreplyFalseFalseFalse) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read (StringUtils.equalsNonEmpty("1", reply.flag)) ? "回复：" : "追问："
            flagTextReadBooleanreplyFalseFalseFalseVoid0Stringreplyreplyflag = (flagTextReadBooleanreplyFalseFalseFalse) ? "回复：" : "追问："
            ;
            // read (StringUtils.equalsNonEmpty("1", reply.flag)) ? getColorFromResource(this.flagText, R.color.text_green_color) : getColorFromResource(this.flagText, R.color.text_orange_color)
            flagTextReadAndroidColorFlagTextGetColorRIdTextGr = (flagTextReadBooleanreplyFalseFalseFalse) ?
            getColorFromResource(this.flagText, R.color.text_green_color )
            : getColorFromResource(this.flagText, R.color.text_orange_color );
        }
        // The label text and its colour come from the same boolean, so they always agree. For
        // example, flag "1" gives green "回复：", and flag "2" gives orange "追问：".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, replyContent);
            TextViewBindingAdapter.setText(this.dateText, replyDate);
            TextViewBindingAdapter.setText(this.flagText, flagTextReadBooleanreplyFalseFalseFalseVoid0Stringreplyreplyflag);
            // The colour is written on every pass, which resets a recycled row's colour along with
            // its text; getColorFromResource resolves the colour against flagText.
            this.flagText.setTextColor(flagTextReadAndroidColorFlagTextGetColorRIdTextGr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is taken, and it is cast to AskReplyVO; other ids return false.
        if (57 == variableId) {
            setReply((AskReplyVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

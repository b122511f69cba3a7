/*
 * Binds one expert answer to a row that shows an avatar, a username, a time and the answer text.
 * setAnswer or setVariable stores the answer, raises a dirty bit and schedules a rebind.
 * executeBindings reads the four values in one step. It sends the texts through
 * TextViewBindingAdapter and the image value through ViewBindings.loadHeadImage.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;
import cn.telvobex.support.component.ViewBindings;

public class ExpertAnswerItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout answerContent;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView usernameText;
    @Nullable
    private ExpertQuestionAnswerVO answer;
    private long dirtyFlags = -1;

    static {
        // Only answerContent is found by id, in slot 5. The avatar, username, time and content
        // views fill slots 1 to 4 through their layout tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answer_content, 5);
    }

    public ExpertAnswerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.answerContent = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the answer before raising bit 1, so the scheduled rebind reads it. The id 57 used
     * here matches the one setVariable checks.
     */
    public void setAnswer(@Nullable ExpertQuestionAnswerVO Answer) {
        this.answer = Answer;
        synchronized (this) {
            dirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertQuestionAnswerVO answer = this.answer;
        String img;
        String content;
        String username;
        String leaveTimeStr;

        // The getters run only when a rebind bit is set and answer is non-null. A null answer
        // leaves all four values null, and they are still written to the views below.
        if ((dirtyFlags & ((long) 3)) != 0 && answer != null) {
            img = answer.getImg();
            content = answer.getContent();
            leaveTimeStr = answer.getLeaveTimeStr();
            username = answer.getUsername();
        } else {
            username = null;
            leaveTimeStr = null;
            content = null;
            img = null;
        }

        // The avatar is loaded through ViewBindings.loadHeadImage with img passed as it is,
        // including null. The three texts are set through TextViewBindingAdapter.
        if ((dirtyFlags & ((long) 3)) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
            ViewBindings.loadHeadImage(this.avatar, img);
            TextViewBindingAdapter.setText(this.timeText, leaveTimeStr);
            TextViewBindingAdapter.setText(this.usernameText, username);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true only for id 57, after casting the value to ExpertQuestionAnswerVO; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setAnswer((ExpertQuestionAnswerVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

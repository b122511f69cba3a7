/*
 * Binds an OnlineAskDetailResponse onto the question-detail layout's text views. The constructor
 * collects the views, setResponse stores the response and marks it dirty, and executeBindings
 * later copies its content, title, date and a reply-count label into those views. mDirtyFlags is
 * the state shared by the setter, invalidateAll and executeBindings: bit 0x1 marks a new response
 * and bit 0x2 a full refresh, and either bit makes executeBindings rewrite all four text views.
 * The reply list, reply input, reply button and loading mask are only exposed as fields; nothing
 * here writes to them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.service.OnlineAskDetailResponse;
import cn.telvobex.support.view.ExpandableTextView;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;

public class AskDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the mapBindings array for views that are found by id rather than
     * by a binding tag; it is filled in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableTextView contentText;
    public final LoadingMaskView loadingMaskView;
    public final Button replyButton;
    public final EditText replyEdit;
    public final NoScrollListView replyList;
    public final LinearLayout replyLayout;
    public final TextView dateText;
    public final TextView replyCountText;
    public final TextView titleText;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private OnlineAskDetailResponse response;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Returns an 11-slot array: slots 5 to 10 come from the ids in sViewsWithIds, and slots 0
        // to 4 are the tagged views that are bound to response data.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.contentText = (ExpandableTextView) bindings[2];
        // Clears the binding tag that mapBindings used to find this view; only the tag-located
        // views are cleared, and the id-located ones keep their tags.
        this.contentText.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[10];
        this.replyButton = (Button) bindings[9];
        this.replyEdit = (EditText) bindings[8];
        this.replyList = (NoScrollListView) bindings[6];
        this.replyLayout = (LinearLayout) bindings[7];
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.replyCountText = (TextView) bindings[4];
        this.replyCountText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.toolbarLayout = (View) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links the root view back to this binding, so the library can retrieve the binding from
        // the inflated view.
        setRootTag(root);
        invalidateAll();
    }

    public void setResponse(@Nullable OnlineAskDetailResponse response) {
        this.response = response;
        // The flags are changed under the same lock that executeBindings uses to read and reset
        // them, so a change made between that read and that reset is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises change notification id 57, the same id that setVariable accepts for this
        // response.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any 0x1 bit that is pending; this is harmless
            // because executeBindings tests both bits together.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them inside one lock, so setResponse calls
            // made during binding mark a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String responseContent = null;
        String responseTitle = null;
        int responseReplyCount = 0;
        String responseDate = null;
        String responseReplyCountVoid0Stringresponse = null;

        final OnlineAskDetailResponse response = this.response;

        // Mask 0x3 covers both the response bit and the invalidate bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null response leaves the three texts null and the reply count at 0, which clears
            // the views instead of keeping stale data.
            if (response != null) {
                // read response.content
                responseContent = response.getContent();
                // read response.title
                responseTitle = response.getTitle();
                // read response.replyCount
                responseReplyCount = response.getReplyCount();
                // read response.date
                responseDate = response.getDate();
            }


            // read ("问题答复（") + (Integer.toString(response.replyCount))
            responseReplyCountVoid0Stringresponse = ("问题答复（") + (Integer.toString(responseReplyCount));

        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, responseContent);
            TextViewBindingAdapter.setText(this.dateText, responseDate);
            // Closes the label with a full-width parenthesis. For example, a replyCount of 3 gives
            // the prefix, then "3", then "）"; a null response shows a count of "0".
            TextViewBindingAdapter.setText(this.replyCountText, (responseReplyCountVoid0Stringresponse) + ("）"));
            TextViewBindingAdapter.setText(this.titleText, responseTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.reply_list, 6);
        sViewsWithIds.put(R.id.reply_lyt, 7);
        sViewsWithIds.put(R.id.reply_edt, 8);
        sViewsWithIds.put(R.id.reply_btn, 9);
        sViewsWithIds.put(R.id.loading_mask_view, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 57 is handled and is cast to OnlineAskDetailResponse, so a wrong type
        // throws ClassCastException. Any other id returns false to report that the variable was
        // not consumed.
        if (57 == variableId) {
            setResponse((OnlineAskDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

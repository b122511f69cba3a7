/*
 * Binds the complaint detail screen to a ComplaintVO. setComplaint stores the object, sets dirty
 * bit 0x1, notifies property 57 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings reads the complaint's fields and hides the image area when img is empty and the
 * reply lines when contentReply is empty. It also picks a type label and tip drawable from the
 * type, then writes every value to the views in one block. mDirtyFlags is read and cleared under
 * synchronized(this), so each pass sees only the changes made since the previous one.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.utils.StringUtils;

public class ComplaintDetailBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 8 and 9; the toolbar slot is cast to a plain View and is
        // declared @Nullable.
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.main_content, 9);
    }
    // views
    @NonNull
    public final LinearLayout imageWrap;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final ImageView tipIcon;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView replyPrefixText;
    @NonNull
    private final TextView replyText;
    @Nullable
    public final View toolbarLayout;
    // variables
    @Nullable
    private ComplaintVO complaint;
    private long mDirtyFlags = -1L;

    public ComplaintDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: 0 is the root, 1 to 7 are views with expressions, and 8 and 9 are the id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageWrap = (LinearLayout) bindings[5];
        this.imageWrap.setTag(null);
        this.mainContent = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeText = (TextView) bindings[1];
        this.createTimeText.setTag(null);
        this.tipIcon = (ImageView) bindings[2];
        this.tipIcon.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.replyPrefixText = (TextView) bindings[6];
        this.replyPrefixText.setTag(null);
        this.replyText = (TextView) bindings[7];
        this.replyText.setTag(null);
        this.toolbarLayout = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the bits set by setComplaint or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    /**
     * Setting the same object again still marks it dirty and rebinds; there is no equality check.
     */
    public void setComplaint(@Nullable ComplaintVO complaint) {
        this.complaint = complaint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for property id 57 are told the value changed.
        notifyPropertyChanged(57);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row fold into one pass over the combined flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at its no-data default and is overwritten only when bit 0x1
        // or 0x2 is set.
        java.lang.String complaintCreatetime = null;
        java.lang.String complaintReplyTime = null;
        java.lang.String complaintImg = null;
        int complaintContentReplyVisibility = 0;
        java.lang.String complaintContent = null;
        cn.telvobex.feparks.model.vo.ComplaintVO complaint = this.complaint;
        java.lang.String complaintContentReply = null;
        java.lang.String complaintType = null;
        java.lang.String replyTitle = null;
        int imgVisibility;
        java.lang.String typeLabel;
        Drawable tipDrawable;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null complaint every field stays null and is passed to the StringUtils
                // tests as null.
                if (complaint != null) {
                    // read complaint.img
                    complaintImg = complaint.getImg();
                    // read complaint.content
                    complaintContent = complaint.getContent();
                    // read complaint.replyTime
                    complaintReplyTime = complaint.getReplyTime();
                    // read complaint.contentReply
                    complaintContentReply = complaint.getContentReply();
                    // read complaint.createtime
                    complaintCreatetime = complaint.getCreatetime();
                    // read complaint.type
                    complaintType = complaint.getType();
                }


                // read StringUtils.isEmpty(complaint.img)
                boolean imgIsEmpty = StringUtils.isEmpty(complaintImg);
                // read "回复 " + complaint.replyTime
                java.lang.String complaintReplyTimeLabel = "回复 " + complaintReplyTime;
                // read StringUtils.isEmpty(complaint.contentReply)
                boolean complaintContentReplyIsEmpty = StringUtils.isEmpty(complaintContentReply);
                // type "1" marks a suggestion, anything else a complaint
                boolean typeIsSuggestion = StringUtils.equalsNonEmpty(complaintType, "1");
            // Each test records its branch in a higher bit: 0x200 or 0x100 for the image check,
            // 0x8 or 0x4 for the reply check, and 0x20 with 0x80 or 0x10 with 0x40 for the type
            // check.
            if((dirtyFlags & 0x3L) != 0) {
                if(imgIsEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(complaintContentReplyIsEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsSuggestion) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read StringUtils.isEmpty(complaint.img) ? View.GONE : View.VISIBLE
                imgVisibility = ((imgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Appends a colon to the prefixed reply time. Example: a replyTime of "T" gives
                // "回复 T:".
                replyTitle = complaintReplyTimeLabel + ":";
                // read StringUtils.isEmpty(complaint.contentReply) ? View.GONE : View.VISIBLE
                complaintContentReplyVisibility = ((complaintContentReplyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The same test drives the label text and the drawable, so the two always agree:
                // type "1" gets suggest_tip, and any value for which equalsNonEmpty is false gets
                // complaint_tip.
                typeLabel = ((typeIsSuggestion) ? ("建议") : ("投诉"));
                tipDrawable = ((typeIsSuggestion) ? (getDrawableFromResource(this.tipIcon, R.drawable.suggest_tip)) : (getDrawableFromResource(this.tipIcon, R.drawable.complaint_tip)));
        } else {
            // Without bit 0x1 or 0x2 these defaults are never written to a view, because the
            // update block below tests the same mask; they only satisfy definite assignment.
            imgVisibility = 0;
            tipDrawable = null;
            typeLabel = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // replyPrefixText and replyText share one visibility value, so the reply header never
            // shows without its body.
            this.imageWrap.setVisibility(imgVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, complaintCreatetime);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tipIcon, tipDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, complaintContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyPrefixText, replyTitle);
            this.replyPrefixText.setVisibility(complaintContentReplyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, complaintContentReply);
            this.replyText.setVisibility(complaintContentReplyVisibility);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; once 0x2 is set every 0x3 check passes whether or not 0x1
            // is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 is the only id accepted; the cast throws ClassCastException if a non-null value is
        // not a ComplaintVO.
        if (57 == variableId) {
            setComplaint((ComplaintVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

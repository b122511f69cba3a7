/*
 * Binds one complaint or suggestion item to a card showing a type icon, content, a type label, a
 * time and a reply status. setComplaint or setVariable stores the item, raises a dirty bit and
 * schedules a rebind. executeBindings then reads the item once and derives the two labels, the
 * label color and the icon from the reply text and the type code. It writes all of them together.
 * Callers reach the card, its container and the delete view through public fields; the five data
 * views stay private and change only through the item.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.utils.StringUtils;

public class ComplaintItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView typeIcon;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView replyStatusText;
    @Nullable
    private ComplaintVO complaint;
    /**
     * Bit 1 marks a new complaint from setComplaint and bit 2 a full invalidation. executeBindings
     * tests the mask 3, so either bit rebinds every data view.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView delete;

    static {
        // Only container and delete are found by id, in slots 6 and 7. Slots 1 to 5 are found by
        // the tags in the layout, and the constructor clears those tags with setTag(null) after
        // taking the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.delete, 7);
    }

    public ComplaintItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[6];
        this.delete = (TextView) bindings[7];
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.replyStatusText = (TextView) bindings[5];
        this.replyStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the item before raising bit 1, so the rebind that requestRebind schedules reads the
     * new value. The id 57 sent to notifyPropertyChanged is the same id that setVariable accepts.
     */
    public void setComplaint(@Nullable ComplaintVO Complaint) {
        this.complaint = Complaint;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComplaintVO complaint = this.complaint;
        String createtime;
        String typeText;
        int typeTextColor;
        Drawable typeIconDrawable;
        String replyStatus;
        String content;
        // Example: after setComplaint the flags hold 1, and 1 & 3 is nonzero; after only
        // invalidateAll they hold 2, also nonzero. With a null complaint, content, createtime,
        // contentReply and type are all passed on as null.
        if ((dirtyFlags & 3) != 0) {
            String contentReply;
            String type;
            if (complaint != null) {
                content = complaint.getContent();
                contentReply = complaint.getContentReply();
                createtime = complaint.getCreatetime();
                type = complaint.getType();
            } else {
                type = null;
                createtime = null;
                contentReply = null;
                content = null;
            }
            boolean noReply = StringUtils.isEmpty(contentReply);
            boolean isSuggest = StringUtils.equalsNonEmpty(type, "1");
            // These extra bits go into the local copy only. this.dirtyFlags was already zeroed
            // under the lock, so they don't change what hasPendingBindings reports.
            if ((dirtyFlags & 3) != 0) {
                if (noReply) {
                    dirtyFlags |= 128;
                }
                else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isSuggest) {
                    dirtyFlags |= 8 | 32;
                    dirtyFlags |= 512;
                }
                else {
                    dirtyFlags |= 4 | 16;
                    dirtyFlags |= 256;
                }
            }
            // Each label is one of two fixed strings, chosen by noReply or isSuggest. The color
            // and icon follow the same isSuggest flag: the orange color and suggest drawable when
            // the type matches "1", the red color and complaint drawable otherwise.
            replyStatus = noReply ? "\u672a\u56de\u590d" : "\u5df2\u56de\u590d";
            typeText = isSuggest ? "\u5efa\u8bae" : "\u6295\u8bc9";
            typeTextColor = isSuggest ? getColorFromResource(this.statusText, R.color.text_orange_color) : getColorFromResource(this.statusText, R.color.text_red_color);
            typeIconDrawable = isSuggest ? getDrawableFromResource(this.typeIcon, R.drawable.suggest) : getDrawableFromResource(this.typeIcon, R.drawable.complaint);
        } else {
            typeIconDrawable = null;
            createtime = null;
            replyStatus = null;
            typeTextColor = 0;
            typeText = null;
            content = null;
        }
        // All six view updates, including setTextColor on statusText, run in one pass whenever
        // either bit is set. The views therefore show values taken from a single read of the
        // complaint.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeIconDrawable);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.statusText, typeText);
            this.statusText.setTextColor(typeTextColor);
            TextViewBindingAdapter.setText(this.timeText, createtime);
            TextViewBindingAdapter.setText(this.replyStatusText, replyStatus);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 57, after casting the value to ComplaintVO. Any other id
        // returns false, and a value of another type would fail at the cast.
        if (57 == variableId) {
            setComplaint((ComplaintVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

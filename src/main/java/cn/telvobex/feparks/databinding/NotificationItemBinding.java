/*
 * Binds one notification list row: avatar image, sender name, date, content preview and message
 * count in a relative layout. setNotification, or setVariable with id 57, stores the item, marks
 * bit 0x1 and requests a rebind. executeBindings reads the fields, substitutes a fixed placeholder
 * text when the content is empty, writes the texts, and then loads the avatar through
 * ViewBindings.loadHeadImage. All six slots come from binding tags, so every mapped view has its
 * tag cleared.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class NotificationItemBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is located by id; mapBindings relies on binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final TextView dateText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView msgImage;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 image, 2 count, 3 name, 4 date, 5 content.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.nameText = (TextView)bindings[3];
        this.nameText.setTag(null);

        this.dateText = (TextView)bindings[4];
        this.dateText.setTag(null);

        this.contentText = (TextView)bindings[5];
        this.contentText.setTag(null);

        this.countText = (TextView)bindings[2];
        this.countText.setTag(null);

        this.msgImage = (ImageView)bindings[1];
        this.msgImage.setTag(null);

        setRootTag(root);
        // Queues the first bind with bit 0x2, so the row is written once even without an item.
        invalidateAll();
    }

    @Nullable
    private NotificationDetailVO notification;

    public void setNotification(@Nullable NotificationDetailVO notification) {
        // The item is set before the flag, so the pass that consumes bit 0x1 reads it.
        this.notification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NotificationDetailVO notification = this.notification;
        java.lang.String notificationMsgimg = null;
        java.lang.String notificationContentOrDefault = null;
        java.lang.String notificationDatetime = null;
        java.lang.String notificationContent = null;
        java.lang.String notificationMsgCount = null;
        java.lang.String notificationMsgname = null;

        // Declared outside the read block because the placeholder selection further down also
        // needs it.
        boolean notificationContentIsNotEmpty = false;
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null notification all strings stay null, and the content check below then
            // decides whether the placeholder is shown.
            if (notification != null) {
                // read notification.msgname
                notificationMsgname = notification.getMsgname();
                // read notification.content
                notificationContent = notification.getContent();
                // read notification.msgimg
                notificationMsgimg = notification.getMsgimg();
                // read notification.msgCount
                notificationMsgCount = notification.getMsgCount();
                // read notification.datetime
                notificationDatetime = notification.getDatetime();
            }

            // notification.content is not empty
            notificationContentIsNotEmpty = StringUtils.isNotEmpty(notificationContent);
            // Branch bits go into the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationContentIsNotEmpty) {
                        // if notification.content is not empty
                    dirtyFlags |= 0x8L;
                }
                else {
                        // if notification.content is not empty
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Worked example: content "Meeting at 3" is shown as it is; if isNotEmpty reports the
        // content as empty, contentText gets the fixed placeholder string instead.
        if ((dirtyFlags & 0x3L) != 0) {

                // notification.content is not empty ? notification.content : "暂无数据"
                notificationContentOrDefault = notificationContentIsNotEmpty ? notificationContent : "暂无数据";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, notificationMsgname);
            TextViewBindingAdapter.setText(this.dateText, notificationDatetime);
            TextViewBindingAdapter.setText(this.contentText, notificationContentOrDefault);
            // The count arrives as a string from the item and is shown unchanged.
            TextViewBindingAdapter.setText(this.countText, notificationMsgCount);

            // The avatar uses loadHeadImage, whereas the detail binding uses loadImage for the
            // same msgimg field.
            ViewBindings.loadHeadImage(this.msgImage, notificationMsgimg);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled; a value of the wrong type fails at the cast, and other ids return
        // false.
        if (57 == variableId) {
            setNotification((NotificationDetailVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

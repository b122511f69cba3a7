/*
 * Binds a notification detail to a relative layout: sender image, name, title, content and date,
 * plus a show-detail layout that is exposed but not bound. setNotification, or setVariable with id
 * 57, stores the item, sets bit 0x1 and requests a rebind. executeBindings reads five fields and
 * writes them to the views, putting the datetime into both dateText and timeText.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NotificationDetailVO;
import cn.telvobex.support.component.ViewBindings;

public class NotificationDetailBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the show-detail layout is found by id, at slot 7; slots 0 to 6 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView msgImage;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView dateText;

    @NonNull
    private final TextView contentText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout showDetailLayout;

    @NonNull
    public final TextView timeText;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.show_detail, 7);
    }

    public NotificationDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot order: 0 root, 1 time, 2 image, 3 name, 4 title, 5 date, 6 content, 7 show-detail;
        // each cast below must match it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.msgImage = (ImageView)bindings[2];
        this.msgImage.setTag(null);

        this.titleText = (TextView)bindings[4];
        this.titleText.setTag(null);

        this.dateText = (TextView)bindings[5];
        this.dateText.setTag(null);

        this.contentText = (TextView)bindings[6];
        this.contentText.setTag(null);

        this.nameText = (TextView)bindings[3];
        this.nameText.setTag(null);

        // Found by id, so its tag is left unchanged.
        this.showDetailLayout = (LinearLayout)bindings[7];

        this.timeText = (TextView)bindings[1];
        this.timeText.setTag(null);

        setRootTag(root);
        // Queues the first bind with bit 0x2, so every view is written once even if
        // setNotification is never called.
        invalidateAll();
    }

    @Nullable
    private NotificationDetailVO notification;

    public void setNotification(@Nullable NotificationDetailVO notification) {
        // The item is set before the flag, so the next pass reads the new value.
        this.notification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 57 is this layout's variable id, the same one setVariable accepts.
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
        java.lang.String notificationDatetime = null;
        java.lang.String notificationContent = null;
        java.lang.String notificationTitle = null;
        java.lang.String notificationMsgname = null;
        // Either low bit triggers the reads; a null notification leaves all five strings null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (notification != null) {
                // read notification.msgname
                notificationMsgname = notification.getMsgname();
                // read notification.content
                notificationContent = notification.getContent();
                // read notification.msgimg
                notificationMsgimg = notification.getMsgimg();
                // read notification.title
                notificationTitle = notification.getTitle();
                // read notification.datetime
                notificationDatetime = notification.getDatetime();
            }
        }
        // Both conditions test the same mask, so the reads and the view writes happen in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The raw image string, null included, is handed to ViewBindings.loadImage.
            ViewBindings.loadImage(this.msgImage, notificationMsgimg);
            TextViewBindingAdapter.setText(this.titleText, notificationTitle);
            TextViewBindingAdapter.setText(this.dateText, notificationDatetime);
            TextViewBindingAdapter.setText(this.contentText, notificationContent);
            TextViewBindingAdapter.setText(this.nameText, notificationMsgname);
            // timeText receives the same datetime value as dateText.
            TextViewBindingAdapter.setText(this.timeText, notificationDatetime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value that is not a NotificationDetailVO fails at the cast.
        if (57 == variableId) {
            setNotification((NotificationDetailVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

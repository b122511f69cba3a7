/*
 * Binds one MeetingRoomVO to a card view with four text views and one image. setRoom or
 * setVariable stores the room, marks bit 0x1 and requests a rebind, while forceRebind and
 * invalidateAll set bit 0x2 instead. executeBindings takes and clears those flags under the lock.
 * When either bit is set, it reads the room's fields, builds the area/people text and writes the
 * texts and the image. The checkbox, pay-type image and both lists are exposed for callers and are
 * not touched here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.MeetingRoomVO;
import cn.telvobex.support.component.ViewBindings;

public class MeetingRoomItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is set by setRoom and 0x2 by forceRebind or invalidateAll; executeBindings runs its
     * writes when either is present, and hasPendingBindings reports any non-zero value.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MeetingRoomVO room;
    @NonNull
    private final CardView card;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView areaPeopleText;
    @NonNull
    private final TextView describeText;
    @NonNull
    public final CheckBox meetingCheck;
    @NonNull
    public final ImageView payTypeImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView timeList;
    @NonNull
    public final RecyclerView tipList;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paytype_img, 6);
        sViewsWithIds.put(R.id.tip_list, 7);
        sViewsWithIds.put(R.id.meeting_check_btn, 8);
        sViewsWithIds.put(R.id.time_list, 9);
    }

    /**
     * Finds all ten views, clears the tags of the six bound ones, links the root to this binding
     * and forces a first pass.
     */
    public MeetingRoomItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 5 are the bound views and 6 to 9 come from the id map above. Those four
        // views are exposed but never written by executeBindings().
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.areaPeopleText = (TextView) bindings[4];
        this.areaPeopleText.setTag(null);
        this.describeText = (TextView) bindings[3];
        this.describeText.setTag(null);
        this.meetingCheck = (CheckBox) bindings[8];
        this.payTypeImage = (ImageView) bindings[6];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.timeList = (RecyclerView) bindings[9];
        this.tipList = (RecyclerView) bindings[7];
        setRootTag(root);
        forceRebind();
    }

    /**
     * Marks bit 0x1 under the lock so it merges with a pending forced rebind, notifies listeners
     * of the id setVariable accepts, then schedules executeBindings.
     */
    public void setRoom(@Nullable MeetingRoomVO Room) {
        this.room = Room;
        synchronized (this) {
            this.mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically; a setRoom during this pass sets new bits and
        // gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String describe = null;
        String image = null;
        String numofpeople = null;
        String area = null;
        String address = null;
        String name = null;
        MeetingRoomVO room = this.room;
        StringBuilder areaPeople = null;
        if ((dirtyFlags & 0x0003L) != 0) {
            if (room != null) {
                // read Room.describe
                describe = room.getDescribe();
                // read Room.image
                image = room.getImage();
                // read Room.numOfPeople
                numofpeople = room.getNumOfPeople();
                // read Room.area
                area = room.getArea();
                // read Room.address
                address = room.getAddress();
                // read Room.name
                name = room.getName();

            }
            // Example: area "60" and numOfPeople "20" give "60/20"; a null room or null fields
            // give "null/null", since StringBuilder appends null as that text.
            areaPeople = new StringBuilder();

            areaPeople.append(area);
            areaPeople.append("/");
            areaPeople.append(numofpeople);
        }
        // Uses the same mask as the block above, so areaPeople is always built before
        // areaPeople.toString() runs.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaPeopleText, String.valueOf(areaPeople.toString()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, describe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            // The URL, which is null when room is null, goes to ViewBindings.loadBannerImage,
            // which decides how the image view is filled.
            ViewBindings.loadBannerImage(this.image, image);
        }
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

    /**
     * Overwrites the flags with 0x2 rather than ORing, which is enough for the 0x3 mask to rewrite
     * every view.
     */
    public void forceRebind() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setRoom((MeetingRoomVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

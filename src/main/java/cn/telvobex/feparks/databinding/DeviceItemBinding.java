/*
 * Binds one door device to a list row that shows an icon, a display name and a serial number
 * label. setDevice or setVariable stores the device, raises a dirty bit and schedules a rebind.
 * executeBindings reads the device's state, serial number and display name. It picks the icon
 * image and background from whether the state counts as unusable, builds the serial label, and
 * writes all four values together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.support.utils.StringUtils;

public class DeviceItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout itemWrap;
    @NonNull
    private final TextView serialText;
    @Nullable
    private DeviceBean device;
    /**
     * Bit 1 is raised by setDevice and bit 2 by invalidateAll. executeBindings rebinds when either
     * is set, because it tests the mask 3.
     */
    private long dirtyFlags = -1;

    static {
        // Only itemWrap is found by id, in slot 4. Slots 1 to 3 come from the tags in the layout,
        // and the constructor clears those tags after taking the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wrap, 4);
    }

    public DeviceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemWrap = (LinearLayout) bindings[4];
        this.serialText = (TextView) bindings[3];
        this.serialText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the device first, then raises bit 1 under the lock, so the scheduled rebind sees the
     * new device. The id 37 sent to notifyPropertyChanged is the one setVariable accepts.
     */
    public void setDevice(@Nullable DeviceBean device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceBean device = this.device;
        String showname;
        String serialLabel;
        Drawable iconSrcDrawable;
        Drawable iconBackgroundDrawable;
        if ((dirtyFlags & 3) != 0) {
            String deviceState;
            String devSn;
            if (device != null) {
                deviceState = device.getDeviceState();
                devSn = device.getDevSn();
                showname = device.getShowname();
            } else {
                showname = null;
                devSn = null;
                deviceState = null;
            }
            // A device counts as unusable when StringUtils.equalsNonEmpty matches "0" against its
            // state; any other result picks the usable drawables.
            boolean unusable = StringUtils.equalsNonEmpty("0", deviceState);
            // String concatenation appends devSn as it is. For devSn "A12" the label is the fixed
            // prefix followed by "A12", and a null devSn or a null device appends the text "null".
            serialLabel = "\u8bbe\u5907\u5e8f\u5217\u53f7\uff1a" + devSn;
            // The extra bits change only the local copy; the field was already set to 0, so
            // hasPendingBindings is unaffected.
            if ((dirtyFlags & 3) != 0) {
                if (unusable) {
                    dirtyFlags |= 8 | 32;
                }
                else {
                    dirtyFlags |= 4 | 16;
                }
            }
            // The same unusable flag picks both the image and the background of icon, so the two
            // always change together.
            iconSrcDrawable = unusable ? getDrawableFromResource(this.icon, R.drawable.door_unusable) : getDrawableFromResource(this.icon, R.drawable.door_usable);
            iconBackgroundDrawable = unusable ? getDrawableFromResource(this.icon, R.drawable.door_img_bg) : getDrawableFromResource(this.icon, R.drawable.door_img_on_bg);
        } else {
            iconBackgroundDrawable = null;
            serialLabel = null;
            showname = null;
            iconSrcDrawable = null;
        }
        // The background is set before the image drawable. Both go to the same icon view in one
        // pass, together with the two texts.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, showname);
            ViewBindingAdapter.setBackground(this.icon, iconBackgroundDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconSrcDrawable);
            TextViewBindingAdapter.setText(this.serialText, serialLabel);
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
        if (37 == variableId) {
            setDevice((DeviceBean) variable);
        } else {
            return false;
        }
        return true;
    }
}

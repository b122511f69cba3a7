/*
 * Binds an avatar URL to a circular image on a transfer form and exposes the form's amount and
 * message fields, labels and buttons. setAvatarUrl (or setVariable with id 23) stores the string
 * and sets bit 0x1, while invalidateAll and the constructor set 0x2. Either bit makes
 * executeBindings pass the current URL to ViewBindings.loadImage. The other views are only looked
 * up and never written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.CircleImageView;

public class TransferBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView maxTransfer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final EditText payCount;
    @NonNull
    public final EditText payMessage;
    @NonNull
    public final Button payNext;
    @NonNull
    public final TextView usernameLabel;
    @NonNull
    public final TextView userPhoneLabel;
    @Nullable
    private String avatarUrl;
    /**
     * Starts at -1 so every bit counts as pending until the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 1 has no id entry because the avatar is not looked up by id. That is why only the
        // avatar and the root get their tags cleared.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.username, 2);
        viewsWithIds.put(R.id.userphone, 3);
        viewsWithIds.put(R.id.pay_count, 4);
        viewsWithIds.put(R.id.pay_clean, 5);
        viewsWithIds.put(R.id.max_transfer, 6);
        viewsWithIds.put(R.id.pay_mes, 7);
        viewsWithIds.put(R.id.pay_next, 8);
    }

    public TransferBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Nine slots: the root in 0, the avatar in 1, and the id-mapped views in 2 to 8.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, includes, viewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.maxTransfer = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearIcon = (ImageView) bindings[5];
        this.payCount = (EditText) bindings[4];
        this.payMessage = (EditText) bindings[7];
        this.payNext = (Button) bindings[8];
        this.usernameLabel = (TextView) bindings[2];
        this.userPhoneLabel = (TextView) bindings[3];
        setRootTag(view);
        markDirtyAndRebind();
    }

    /**
     * Stores the URL unchecked, null included. The image changes only when the scheduled pass
     * runs, after listeners for property 23 are notified.
     */
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a URL set during the pass raises a new
        // bit and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the lock is released, so a URL set at this moment may be loaded
        // now and loaded again by the pass its own bit triggers.
        java.lang.String userAvatarUrl = this.avatarUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass the URL is still null unless setAvatarUrl ran before the pass, and
            // loadImage receives that null.
            ViewBindings.loadImage(this.avatar, userAvatarUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23 is accepted; other ids return false and store nothing. A non-String value
        // throws ClassCastException at the cast.
        if (23 == variableId) {
            setAvatarUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

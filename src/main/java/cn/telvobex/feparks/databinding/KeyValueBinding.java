/*
 * Shows a KeyValueVO as two text views, name and value. setKeyValue, or setVariable with the
 * matching id, stores the object, sets dirty bit 1 and requests a rebind. executeBindings later
 * reads the flags under the lock, clears them and copies both strings into the views. A null
 * object leaves both texts null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;

public class KeyValueBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView name;
    private long mDirtyFlags;
    @Nullable
    private KeyValueVO keyValue;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView value;

    public KeyValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root plus the name and value views. All three are found by layout tags
        // because no view IDs are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.value = (TextView) bindings[2];
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setKeyValue(@Nullable KeyValueVO keyValue) {
        this.keyValue = keyValue;
        synchronized(this) {
            // Bit 1 means the variable changed; invalidateAll uses bit 2, and executeBindings acts
            // when either bit is set.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared inside the lock, so a setter that runs meanwhile sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        KeyValueVO keyValue=this.keyValue;
        String nameString = null;
        String valueString = null;

        // Mask 3 covers both bits. Flags of 2 after construction or 1 after setKeyValue both pass;
        // 0 skips the update.
        if ((dirtyFlags & 3L) != 0L) {
            if (keyValue != null) {
                valueString = keyValue.getValue();
                nameString = keyValue.getName();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.name, nameString);
            TextViewBindingAdapter.setText(this.value, valueString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this variable id is accepted. Any other id returns false, which tells the caller
        // that the variable does not belong to this layout.
        if (37 == variableId) {
            setKeyValue((KeyValueVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Holds the views of a publish form (address, content, contacts and phone inputs, a photo grid and
 * a send control) so other code can reach them as fields. No binding variables are declared here,
 * so executeBindings sets no view values and setVariable rejects every id. The dirty flag only
 * reports whether a pass is still pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.gallery.TakePhotoGridView;

public class PublishBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// All eight non-root views are found by id through this map, in slots 1 to 8. Slot 0 is
		// the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 1);
		sViewsWithIds.put(R.id.address, 2);
		sViewsWithIds.put(R.id.content, 3);
		sViewsWithIds.put(R.id.take_photo_grid, 4);
		sViewsWithIds.put(R.id.contacts, 5);
		sViewsWithIds.put(R.id.contacts_phone, 6);
		sViewsWithIds.put(R.id.send, 7);
		sViewsWithIds.put(R.id.send_btn, 8);
	}

	@NonNull
	public final EditText addressInput;
	@NonNull
	public final EditText contactsInput;
	@NonNull
	public final EditText contactsPhoneInput;
	@NonNull
	public final EditText contentInput;
	@NonNull
	public final RelativeLayout sendLayout;
	@NonNull
	public final TextView sendButton;
	@NonNull
	public final TakePhotoGridView takePhotoGrid;
	@Nullable
	public final View toolbarLayout;
	@NonNull
	private final RelativeLayout rootLayout;
	private long mDirtyFlags = -1;

	/**
	 * Only the root is found by layout tag, so only its tag is cleared. The other views come from
	 * the id map.
	 */
	public PublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.addressInput = (EditText) bindings[2];
		this.contactsInput = (EditText) bindings[5];
		this.contactsPhoneInput = (EditText) bindings[6];
		this.contentInput = (EditText) bindings[3];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.sendLayout = (RelativeLayout) bindings[7];
		this.sendButton = (TextView) bindings[8];
		this.takePhotoGrid = (TakePhotoGridView) bindings[4];
		this.toolbarLayout = (View) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// The pass only takes and clears the pending flag, so hasPendingBindings turns false once
		// it runs.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Sets the single pending bit this class uses.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// There is no variable to set, so every id is rejected with false.
		return false;
	}
}

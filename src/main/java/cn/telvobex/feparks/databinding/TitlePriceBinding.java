/*
 * Holds a title-and-price row: the constructor resolves the root LinearLayout and five TextViews
 * through mapBindings and exposes the five for other code to fill. Nothing is bound, so
 * setVariable refuses every id and executeBindings only clears the dirty flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TitlePriceBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 5; the constructor casts each slot to TextView, so these ids must name
		// TextViews in the layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.subtitle, 2);
		sViewsWithIds.put(R.id.tip, 3);
		sViewsWithIds.put(R.id.price, 4);
		sViewsWithIds.put(R.id.sub_book, 5);
	}
	@NonNull
	public final TextView price;
	@NonNull
	public final TextView subBook;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final TextView tip;
	@NonNull
	public final TextView title;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * -1 keeps hasPendingBindings true until the first pass.
	 */
	private long mDirtyFlags = -1;

	public TitlePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots: the root at 0 plus the five ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.price = (TextView) bindings[4];
		this.subBook = (TextView) bindings[5];
		this.subtitle = (TextView) bindings[2];
		this.tip = (TextView) bindings[3];
		this.title = (TextView) bindings[1];
		setRootTag(root);
		markDirty();
	}

	@Override public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}
	public void markDirty() {
		synchronized(this) {
			// Any nonzero value only flags pending work; no bits are tested.
			mDirtyFlags = 1;
		}
		requestRebind();
	}
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Only resets the flags; no view depends on data.
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}
}

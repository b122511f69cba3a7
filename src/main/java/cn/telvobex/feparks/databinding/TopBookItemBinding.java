/*
 * Holds the views of a top-list item: an image, title, subtitle, price, a down icon and a top-book
 * text. mapBindings resolves them once, and each becomes a public field, the root LinearLayout
 * included. Nothing is bound, so setVariable refuses every id and executeBindings only clears the
 * dirty flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TopBookItemBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Each number is the slot the constructor reads; there are seven slots, with the root at
		// 0.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_img, 1);
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.subtitle, 3);
		sViewsWithIds.put(R.id.price, 4);
		sViewsWithIds.put(R.id.icon_down, 5);
		sViewsWithIds.put(R.id.top_book, 6);
	}
	@NonNull
	public final ImageView iconDown;
	@NonNull
	public final ImageView itemImg;
	@NonNull
	public final TextView price;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView topBook;
	@NonNull
	public final LinearLayout rootLayout;
	/**
	 * -1 keeps hasPendingBindings true until the first executeBindings.
	 */
	private long mDirtyFlags = -1;

	public TopBookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.iconDown = (ImageView) bindings[5];
		this.itemImg = (ImageView) bindings[1];
		this.price = (TextView) bindings[4];
		this.subtitle = (TextView) bindings[3];
		this.title = (TextView) bindings[2];
		this.topBook = (TextView) bindings[6];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's lookup tag; the children come from sViewsWithIds.
		this.rootLayout.setTag(null);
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
			// Any nonzero value only marks pending work.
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
			// Only the reset happens; no view is written.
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

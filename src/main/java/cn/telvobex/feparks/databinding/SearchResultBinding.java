/*
 * Holds the views of a search-result screen and sets one text from code: on each pass that sees
 * bit 0x2, the search title gets the string returned by DateUtils.getDateText(). The other six
 * views are resolved by id and exposed. No variables are bound, so markDirty and invalidateAll are
 * the only ways to refresh the title; both set that bit and request a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DateUtils;

public class SearchResultBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is not in this table because searchTitle carries a binding expression and is
		// found by its tag.
		sViewsWithIds.put(R.id.toolbar_layout, 2);
		sViewsWithIds.put(R.id.search_result, 3);
		sViewsWithIds.put(R.id.search_layout, 4);
		sViewsWithIds.put(R.id.from_time_tv, 5);
		sViewsWithIds.put(R.id.to_time_tv, 6);
		sViewsWithIds.put(R.id.book_btn, 7);
	}
	@NonNull
	public final Button bookBtn;
	@NonNull
	public final TextView searchTitle;
	@NonNull
	public final TextView fromTimeTv;
	@NonNull
	public final LinearLayout searchLayout;
	@NonNull
	public final RelativeLayout searchResult;
	@NonNull
	public final TextView toTimeTv;
	@Nullable
	public final View toolbarLayout;
	@NonNull
	private final RelativeLayout rootLayout;
	/**
	 * -1 contains bit 0x2, so the first pass always writes the title.
	 */
	private long mDirtyFlags = -1;

	public SearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.bookBtn = (Button) bindings[7];
		this.searchTitle = (TextView) bindings[1];
		// Clears the tag that mapBindings used to locate this bound view.
		this.searchTitle.setTag(null);
		this.fromTimeTv = (TextView) bindings[5];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.searchLayout = (LinearLayout) bindings[4];
		this.searchResult = (RelativeLayout) bindings[3];
		this.toTimeTv = (TextView) bindings[6];
		this.toolbarLayout = (View) bindings[2];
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
			// Bit 0x2 is the one executeBindings tests; a value without it would leave the title
			// untouched.
			mDirtyFlags = 2;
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
			mDirtyFlags = 0;
		}
		// The date text is read again on every pass that has the bit, so each invalidateAll
		// refreshes the title.
		if ((dirtyFlags & 0x2l) != 0) {
			TextViewBindingAdapter.setText(this.searchTitle, DateUtils.getDateText());
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is refused.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}
}

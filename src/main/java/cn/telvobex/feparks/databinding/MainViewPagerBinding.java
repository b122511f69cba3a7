/*
 * Holds the views of a tabbed view-pager screen. The constructor resolves ten slots through
 * mapBindings and hands eight of them to TabPagerBinding2, keeping only the root FrameLayout and
 * the content LinearLayout itself. The layout has no bound variables, so setVariable rejects every
 * id and executeBindings only clears the dirty flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.SwitchDraggableViewPager;

public class MainViewPagerBinding extends TabPagerBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewPager, 2);
		sViewsWithIds.put(R.id.tabs, 3);
		sViewsWithIds.put(R.id.prt_pop, 4);
		sViewsWithIds.put(R.id.three, 5);
		sViewsWithIds.put(R.id.source_btn, 6);
		sViewsWithIds.put(R.id.four, 7);
		sViewsWithIds.put(R.id.appeal_btn, 8);
		sViewsWithIds.put(R.id.tab_publish, 9);
	}
	@NonNull
	private final FrameLayout rootLayout;
	@NonNull
	private final LinearLayout contentLayout;
	/**
	 * -1 keeps hasPendingBindings true until the first executeBindings zeroes it.
	 */
	private long mDirtyFlags = -1;

	public MainViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings has to run before the superclass constructor, so the array is built here and
		// passed to the private constructor as an argument.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private MainViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order matters: each cast takes a slot from sViewsWithIds, for example slot 8 is
		// appeal_btn as an ImageView and slot 2 is viewPager.
		super(bindingComponent, root, 0, (ImageView) bindings[8], (LinearLayout) bindings[7],
                (RelativeLayout) bindings[4], (ImageView) bindings[6], (TextView) bindings[9],
                (TabLayout) bindings[3], (LinearLayout) bindings[5], (SwitchDraggableViewPager) bindings[2]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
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
			// Any nonzero value only marks the binding pending; no individual bit is ever tested.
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
			mDirtyFlags = 0;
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
			mDirtyFlags = 1;
		}
		requestRebind();
	}
}

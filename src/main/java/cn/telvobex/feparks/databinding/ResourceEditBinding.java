/*
 * Holds the views of a resource editing form. Nineteen slots are resolved once in the constructor,
 * and every view except the private root RelativeLayout is exposed as a public field for the
 * screen code to read and fill. No variables are bound, so setVariable refuses every id and
 * executeBindings merely clears the dirty flags that hasPendingBindings reports.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ResourceEditBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Every child view comes from this table as slots 1 to 18; slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 1);
		sViewsWithIds.put(R.id.scroll_wrap, 2);
		sViewsWithIds.put(R.id.type_name, 3);
		sViewsWithIds.put(R.id.news_list_title, 4);
		sViewsWithIds.put(R.id.res_name, 5);
		sViewsWithIds.put(R.id.summary, 6);
		sViewsWithIds.put(R.id.address, 7);
		sViewsWithIds.put(R.id.publisher, 8);
		sViewsWithIds.put(R.id.tel, 9);
		sViewsWithIds.put(R.id.proxy_wrap, 10);
		sViewsWithIds.put(R.id.is_proxy, 11);
		sViewsWithIds.put(R.id.proxy_line, 12);
		sViewsWithIds.put(R.id.recycler_view, 13);
		sViewsWithIds.put(R.id.tip, 14);
		sViewsWithIds.put(R.id.tip_btn, 15);
		sViewsWithIds.put(R.id.tip_text, 16);
		sViewsWithIds.put(R.id.book_btn_lyr, 17);
		sViewsWithIds.put(R.id.book_btn, 18);
	}
	@NonNull
	public final EditText address;
	@NonNull
	public final Button bookBtn;
	@NonNull
	public final LinearLayout bookBtnLayer;
	@NonNull
	public final CheckBox isProxy;
	@NonNull
	public final TextView newsListTitle;
	@NonNull
	public final View proxyLine;
	@NonNull
	public final LinearLayout proxyWrap;
	@NonNull
	public final EditText publisher;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final EditText resName;
	@NonNull
	public final ScrollView scrollWrap;
	@NonNull
	public final EditText summary;
	@NonNull
	public final EditText tel;
	@NonNull
	public final LinearLayout tip;
	@NonNull
	public final ImageView tipBtn;
	@NonNull
	public final TextView tipText;
	/**
	 * Marked nullable, unlike the other views, and read from slot 1 as a plain View.
	 */
	@Nullable
	public final View toolbarLayout;
	@NonNull
	public final TextView typeName;
	@NonNull
	private final RelativeLayout rootLayout;
	/**
	 * -1 makes the binding report pending work until the first executeBindings.
	 */
	private long mDirtyFlags = -1;

	public ResourceEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The constructor reads up to index 18, so the array needs 19 entries: the root plus the
		// 18 ids above.
		final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
		this.address = (EditText) bindings[7];
		this.bookBtn = (Button) bindings[18];
		this.bookBtnLayer = (LinearLayout) bindings[17];
		this.isProxy = (CheckBox) bindings[11];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Only the root tag is cleared; the other views come from sViewsWithIds.
		this.rootLayout.setTag(null);
		this.newsListTitle = (TextView) bindings[4];
		this.proxyLine = (View) bindings[12];
		this.proxyWrap = (LinearLayout) bindings[10];
		this.publisher = (EditText) bindings[8];
		this.recyclerView = (RecyclerView) bindings[13];
		this.resName = (EditText) bindings[5];
		this.scrollWrap = (ScrollView) bindings[2];
		this.summary = (EditText) bindings[6];
		this.tel = (EditText) bindings[9];
		this.tip = (LinearLayout) bindings[14];
		this.tipBtn = (ImageView) bindings[15];
		this.tipText = (TextView) bindings[16];
		this.toolbarLayout = (View) bindings[1];
		this.typeName = (TextView) bindings[3];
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
			// Nothing tests single bits here; any nonzero value just marks the binding pending.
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
			// Clearing is all this pass does, since no view has a binding expression.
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

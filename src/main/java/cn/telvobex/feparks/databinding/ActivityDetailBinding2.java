/*
 * Shows one ActivityDetailResponse in an activity detail layout. setActivityDetail stores the
 * response and sets dirty bit 1, and requestRebind schedules executeBindings, which copies the
 * response's text getters into seven views. Dirty bit 2 is set by the constructor through
 * initDirtyFlags and by invalidateAll, and it alone writes the four constant caption labels. So
 * the captions are written on the first pass and after a full invalidation, but not on every data
 * change. The dirty mask is shared by the setter, executeBindings and hasPendingBindings, and each
 * of them changes or reads it under the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;

public class ActivityDetailBinding2 extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Three views carry layout ids and are located through this map at binding slots 12 to 14.
	 * They are found by id rather than by tag, which is why the constructor never clears a tag on
	 * them.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	private final TextView mOrganizerText;
	@NonNull
	private final TextView mTimeLabel;
	@NonNull
	private final TextView mStartTimeText;

	@NonNull
	private final TextView mAddressLabel;
	@NonNull
	private final TextView mAddressText;
	@NonNull
	private final TextView mJoinCountLabel;
	@NonNull
	private final TextView mJoinCountText;

	@NonNull
	public final RelativeLayout mRoot;
	@Nullable
	private ActivityDetailResponse mActivity;
	/**
	 * Bit 1 means the response changed and bit 2 means a full rebind. The initial -1 keeps
	 * hasPendingBindings true until initDirtyFlags replaces it with 2.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	public final CardView mCardView;
	@NonNull
	public final Button mActionButton;
	@NonNull
	public final TextView mOrganizerLabel;
	@NonNull
	public final TextView mStartTimeView;
	@NonNull
	public final TextView mNameText;
	@NonNull
	public final View mDividerLine;
	@NonNull
	public final View mWebViewLine;


	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.content, 12);
		sViewsWithIds.put(R.id.divider_line, 13);
		sViewsWithIds.put(R.id.web_view_line, 14);
	}

	public ActivityDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Allocates 15 slots with slot 0 as the root layout; the casts below throw
		// ClassCastException if a view type in the layout changes.
		Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
		this.mCardView = (CardView) bindings[12];
		this.mDividerLine = (View) bindings[13];
		this.mActionButton = (Button) bindings[9];
		// Clears the binding tag that mapBindings used to find this view, so the tag is free for
		// other code.
		this.mActionButton.setTag(null);
		this.mOrganizerText = (TextView) bindings[2];
		this.mOrganizerText.setTag(null);
		this.mTimeLabel = (TextView) bindings[3];
		this.mTimeLabel.setTag(null);
		this.mStartTimeText = (TextView) bindings[4];
		this.mStartTimeText.setTag(null);
		this.mAddressLabel = (TextView) bindings[5];
		this.mAddressLabel.setTag(null);
		this.mAddressText = (TextView) bindings[6];
		this.mAddressText.setTag(null);
		this.mJoinCountLabel = (TextView) bindings[7];
		this.mJoinCountLabel.setTag(null);
		this.mJoinCountText = (TextView) bindings[8];
		this.mJoinCountText.setTag(null);
		this.mOrganizerLabel = (TextView) bindings[1];
		this.mOrganizerLabel.setTag(null);
		this.mStartTimeView = (TextView) bindings[11];
		this.mStartTimeView.setTag(null);
		this.mNameText = (TextView) bindings[10];
		this.mNameText.setTag(null);
		this.mWebViewLine = (View) bindings[14];
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	public void setActivityDetail(@Nullable ActivityDetailResponse activity) {
		this.mActivity = activity;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		// Uses id 57, the only id setVariable forwards to this setter, so generic setVariable
		// calls and property listeners agree.
		this.notifyPropertyChanged(57);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Reads and clears the mask under one lock. A setter that runs during this pass sets fresh
		// bits and schedules another pass, instead of having its bit wiped after it was read.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		ActivityDetailResponse activity = this.mActivity;
		String startTimeLabel = null;
		String btnStr = null;
		String startTime = null;
		String address = null;
		String organizer = null;
		String name = null;
		String joinCount = null;
		// Runs on either a data change or a full rebind. With a null response every text stays
		// null, so all seven views are set to null rather than keeping old values.
		if ((dirtyFlags & 3L) != 0L) {
			if (activity != null) {
				btnStr = activity.getBtnStr();
				address = activity.getActiveAddress();
				organizer = activity.getActiveOrganizer();
				name = activity.getActiveName();
				joinCount = activity.getJoinCountStr();
				startTime = activity.getStartTimeStr();
			}

			// Example: startTime "09:30" yields the fixed caption prefix followed by "09:30". A
			// null startTime leaves the label null instead of showing the bare prefix.
			startTimeLabel = startTime != null ? "开始时间：" + startTime : null;
		}

		if ((3L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.mActionButton, btnStr);
			TextViewBindingAdapter.setText(this.mOrganizerText, organizer);
			TextViewBindingAdapter.setText(this.mStartTimeText, startTime);
			TextViewBindingAdapter.setText(this.mAddressText, address);
			TextViewBindingAdapter.setText(this.mJoinCountText, joinCount);
			TextViewBindingAdapter.setText(this.mStartTimeView, startTimeLabel);
			TextViewBindingAdapter.setText(this.mNameText, name);
		}

		// Only bit 2 triggers this block, because these captions never depend on the response; a
		// plain setActivityDetail call, which sets only bit 1, skips rewriting them.
		if ((2L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.mTimeLabel, "活动时间 : ");
			TextViewBindingAdapter.setText(this.mAddressLabel, "活动地址 : ");
			TextViewBindingAdapter.setText(this.mJoinCountLabel, "报名人数 : ");
			TextViewBindingAdapter.setText(this.mOrganizerLabel, "主办机构 : ");
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	public void initDirtyFlags() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (57 == variableId) {
			setActivityDetail((ActivityDetailResponse) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
}

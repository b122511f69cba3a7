/*
 * Abstract holder for the six child views of a home notice layout. Concrete subclasses locate the
 * views and pass them to the constructor. The fields are public and final so screens fill the
 * flipper and texts directly; this class keeps no data or dirty state of its own.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

public abstract class HomeNoticeBaseBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout mNoticeList;
	@NonNull
	public final ViewAnimator mHotFlipper;
	@NonNull
	public final TextView mHotTextOne;
	@NonNull
	public final TextView mHotTextTwo;
	@NonNull
	public final TextView mNoticeTextOne;
	@NonNull
	public final TextView mNoticeTextTwo;

	/**
	 * Forwards localFieldId to ViewDataBinding and stores the views without checking them for
	 * null.
	 */
	protected HomeNoticeBaseBinding(@Nullable DataBindingComponent bindingComponent,
	                                @Nullable View root,
	                                int localFieldId,
	                                LinearLayout noticeList, ViewAnimator hotFlipper,
	                                TextView hotTextOne, TextView hotTextTwo,
	                                TextView noticeTextOne, TextView noticeTextTwo) {
		super(bindingComponent, root, localFieldId);

		this.mNoticeList = noticeList;
		this.mHotFlipper = hotFlipper;
		this.mHotTextOne = hotTextOne;
		this.mHotTextTwo = hotTextTwo;
		this.mNoticeTextOne = noticeTextOne;
		this.mNoticeTextTwo = noticeTextTwo;
	}
}

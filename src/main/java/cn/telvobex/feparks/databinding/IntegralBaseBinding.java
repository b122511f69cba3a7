/*
 * Abstract holder for an integral layout's two LinearLayout sections and its text view. A subclass
 * constructor sets each field once, and the fields are exposed as public finals that callers use
 * directly. It holds no data or dirty state.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class IntegralBaseBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout mMallLayout;
	@NonNull
	public final LinearLayout mTurnLayout;
	@NonNull
	public final TextView mIntegralText;
	/**
	 * The subclass decides which mapped slot becomes each field.
	 */
	protected IntegralBaseBinding(@Nullable DataBindingComponent bindingComponent,
	                              @Nullable View root,
	                              int localFieldId,
	                              LinearLayout mallLayout, LinearLayout turnLayout, TextView integralText) {
		super(bindingComponent, root, localFieldId);
		this.mMallLayout = mallLayout;
		this.mTurnLayout = turnLayout;
		this.mIntegralText = integralText;
	}
}

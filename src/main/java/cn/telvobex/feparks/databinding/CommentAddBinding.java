/*
 * Binds a comment-entry layout to a CommentAddVO. The constructor locates the views once.
 * setCommentAdd stores the object and marks it dirty, and a later rebind pass in executeBindings
 * copies its img, res_name and times into the ImageView and two TextViews. The star view and the
 * EditText are only exposed, never written here. One long of dirty bits, guarded by the instance
 * lock, is shared by the setter, markDirty, invalidateAll and executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.StarView;

public class CommentAddBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views that carry an id but no binding expression; each number is the view's slot in the
		// array mapBindings returns.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.star, 4);
		sViewsWithIds.put(R.id.comment_content, 5);
	}
	@NonNull
	public final EditText commentContent;
	@NonNull
	public final ImageView image;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView times;
	@NonNull
	public final StarView star;
	@NonNull
	public final TextView resName;
	@Nullable
	private CommentAddVO commentAdd;

	/**
	 * Starts at -1 so every bit is set and the first executeBindings always fills the views; bit
	 * 0x1 means commentAdd changed, 0x2 means everything must be redrawn.
	 */
	private long mDirtyFlags = -1;

	public CommentAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots: 0 is the root, 1 to 3 are the views with expressions, and 4 and 5 come from
		// sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.commentContent = (EditText) bindings[5];
		this.image = (ImageView) bindings[1];
		// Clears the tag mapBindings used to find this bound view.
		this.image.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.times = (TextView) bindings[3];
		this.times.setTag(null);
		this.star = (StarView) bindings[4];
		this.resName = (TextView) bindings[2];
		this.resName.setTag(null);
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
			// Assigns rather than ORs; 0x2 alone already passes the 0x3 test in executeBindings.
			mDirtyFlags = 0x2l;
		}
		requestRebind();
	}
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
		public void setCommentAdd(@Nullable CommentAddVO CommentAdd) {
			this.commentAdd = CommentAdd;
			synchronized(this) {
				// ORed under the lock so that, if executeBindings has already taken and zeroed the
				// flags, this bit survives for the next pass.
				mDirtyFlags |= 0x1l;
			}
			// Same id that setVariable matches below.
			notifyPropertyChanged(37);
			super.requestRebind();
		}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		java.lang.String commentAddRes_name = null;
		java.lang.String commentAddImg = null;
		java.lang.String commentAddTimes = null;
		synchronized(this) {
			// Reads and clears in one locked step; changes arriving afterwards set fresh bits and
			// lead to another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO commentAdd = this.commentAdd;

		if ((dirtyFlags & 0x3l) != 0) {

					// With a null commentAdd all three locals stay null, so the image load and
					// both setText calls receive null.
					if (commentAdd != null) {
						// read commentAdd.res_name
						commentAddRes_name = commentAdd.getRes_name();
						// read commentAdd.img
						commentAddImg = commentAdd.getImg();
						// read commentAdd.times
						commentAddTimes = commentAdd.getTimes();
					}
		}
		if ((dirtyFlags & 0x3l) != 0) {
			ViewBindings.loadImage(this.image, commentAddImg);
			TextViewBindingAdapter.setText(this.times, commentAddTimes);
			TextViewBindingAdapter.setText(this.resName, commentAddRes_name);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any other id returns false, telling the caller this layout has no such variable.
		if (37 == variableId) {
			setCommentAdd((CommentAddVO) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2l;
		}
		requestRebind();
	}
}

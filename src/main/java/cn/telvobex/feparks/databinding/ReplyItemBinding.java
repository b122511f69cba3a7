/*
 * Binds one reply row. setReply stores a TopicReplyVO and marks bit 0x1, and executeBindings
 * writes its content, both user names and its creation time into the row's text views. A full
 * refresh uses bit 0x2. Both bits fall under one mask, 0x3, so any change rewrites all five views.
 * The comment label is shown only when the reply has a non-empty comment user name.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;
import cn.telvobex.support.utils.StringUtils;

public class ReplyItemBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the wrap view is found by id, in slot 6. Slots 0 to 5 are found by layout tag.
		sViewsWithIds.put(R.id.wrapview, 6);
	}

	@Nullable
	private TopicReplyVO reply;
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final TextView content;
	@NonNull
	private final TextView commentLabel;
	@NonNull
	private final TextView commentUserName;
	@NonNull
	public final TextView createTime;
	@NonNull
	public final TextView replyUserName;
	@NonNull
	public final LinearLayout wrapView;
	private long mDirtyFlags = -1;

	/**
	 * Captures seven slots and clears the tags of the bound views. It then calls invalidateAll, so
	 * the first pass writes the row even before a reply is set, with every text null.
	 */
	public ReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.content = (TextView) bindings[5];
		this.content.setTag(null);
		this.commentLabel = (TextView) bindings[2];
		this.commentLabel.setTag(null);
		this.commentUserName = (TextView) bindings[3];
		this.commentUserName.setTag(null);
		this.createTime = (TextView) bindings[4];
		this.createTime.setTag(null);
		this.replyUserName = (TextView) bindings[1];
		this.replyUserName.setTag(null);
		this.wrapView = (LinearLayout) bindings[6];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Stores the reply and marks bit 0x1. The views change on the next binding pass, not here.
	 */
	public void setReply(@Nullable TopicReplyVO reply) {
		this.reply = reply;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 57 is the one setVariable routes to this setter.
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String cMRVContent = null;
		String rMRCommentusername = null;
		String rMRReplyusername = null;
		String rMRCreatetime = null;
		int rMRCommentusernameEmptyViewGONEViewVISIBLE = 0;

		// Works from a local copy, so a setReply that arrives during the pass affects only the
		// next pass.
		TopicReplyVO reply = this.reply;

		// Example: after setReply alone the flags are 0x1; 0x1 & 0x3 is nonzero, so every view
		// below is rewritten.
		if ((dirtyFlags & 0x3L) != 0) {

			// A null reply leaves every value null, which empties all four texts.
			if (reply != null) {
				cMRVContent = reply.getContent();
				rMRCommentusername = reply.getCommentusername();
				rMRReplyusername = reply.getReplyusername();
				rMRCreatetime = reply.getCreatetime();
			}

			boolean isEmptyRMRCommentUserName = StringUtils.isEmpty(rMRCommentusername);
			if ((dirtyFlags & 0x3L) != 0) {
				if (isEmptyRMRCommentUserName) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// the comment label is hidden when the reply targets no comment user
			rMRCommentusernameEmptyViewGONEViewVISIBLE = isEmptyRMRCommentUserName ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.content, cMRVContent);
			// The label's visibility and the comment user name text both come from the same value,
			// so the label appears exactly when that name is non-empty.
			this.commentLabel.setVisibility(rMRCommentusernameEmptyViewGONEViewVISIBLE);
			TextViewBindingAdapter.setText(this.commentUserName, rMRCommentusername);
			TextViewBindingAdapter.setText(this.createTime, rMRCreatetime);
			TextViewBindingAdapter.setText(this.replyUserName, rMRReplyusername);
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
			// Overwrites every bit with 0x2, which the 0x3 mask still catches.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 57 is accepted. It is the id that setReply notifies.
		if (57 == variableId) {
			setReply((TopicReplyVO) variable);
		} else {
			return false;
		}
		return true;
	}
}

/*
 * Binds one topic comment row. setTopicComment stores the comment and marks bit 0x1.
 * executeBindings then fills the content, user name and creation time, and loads the user's head
 * image through ViewBindings. Bit 0x2 is the full refresh, and both bits share mask 0x3, so any
 * change rewrites all four views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.support.component.ViewBindings;

public class TopicCommentItemBinding extends TopicCommentBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Null because every view in this layout is found by its layout tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1;

	public TopicCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings is static, so it can run inside the this(...) call, before the superclass
		// constructor, and hand its array to the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private TopicCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order: content is slot 4, the image slot 1, the time
		// slot 3 and the name slot 2.
		super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[1],
				(TextView) bindings[3], (TextView) bindings[2]);
		this.root.setTag(null);
		this.content.setTag(null);
		this.userImage.setTag(null);
		this.createTime.setTag(null);
		this.userName.setTag(null);
		setRootTag(root);
		// Queues a first pass with bit 0x2, so the row is written even before a comment is set.
		invalidateAll();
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
		String topicCommentUserName = null;
		String topicCommentCreatetime = null;
		String topicCommentContent = null;
		String topicCommentUserimg = null;

		// Works from a local copy, so a setter call during the pass affects only the next pass.
		TopicCommentVO topicComment = this.topicComment;

		if ((dirtyFlags & 0x3L) != 0) {

			if (topicComment != null) {
				topicCommentContent = topicComment.getContent();
				topicCommentUserimg = topicComment.getUserimg();
				topicCommentUserName = topicComment.getUsername();
				topicCommentCreatetime = topicComment.getCreatetime();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.content, topicCommentContent);
			// The image goes through ViewBindings.loadHeadImage rather than a text adapter. A null
			// comment passes it a null image value.
			ViewBindings.loadHeadImage(this.userImage, topicCommentUserimg);
			TextViewBindingAdapter.setText(this.createTime, topicCommentCreatetime);
			TextViewBindingAdapter.setText(this.userName, topicCommentUserName);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void setTopicComment(@Nullable TopicCommentVO topicComment) {
		this.topicComment = topicComment;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	/**
	 * Overwrites all bits with 0x2, which the 0x3 mask catches.
	 */
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 57 is accepted. It is the id notified by setTopicComment.
		if (57 == variableId) {
			setTopicComment((TopicCommentVO) variable);
		} else {
			return false;
		}
		return true;
	}
}

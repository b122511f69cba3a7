/*
 * Declares the five views shared by the topic comment row bindings, plus the topicComment value
 * their subclasses bind. The setter and the binding pass are left to each subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicCommentVO;

public abstract class TopicCommentBaseBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final TextView content;
	@NonNull
	public final ImageView userImage;
	@NonNull
	public final TextView createTime;
	@NonNull
	public final TextView userName;
	/**
	 * Written by the subclass setter and read in that subclass's binding pass.
	 */
	protected TopicCommentVO topicComment;

	/**
	 * Subclasses pass in views taken from their own binding array. This constructor only stores
	 * them and hands the root and field count to ViewDataBinding.
	 */
	protected TopicCommentBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
			int localFieldCount, LinearLayout root1, TextView content, ImageView userImage, TextView createTime,
			TextView userName) {
		super(bindingComponent, root, localFieldCount);
		this.root = root1;
		this.content = content;
		this.userImage = userImage;
		this.createTime = createTime;
		this.userName = userName;
	}

	public abstract void setTopicComment(@Nullable TopicCommentVO topicComment);

}

/*
 * Declares handles to the five views shared by topic list-item bindings and the TopicVO field
 * their binding pass reads. Unlike the card and detail bindings, it declares no setter for that
 * field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TopicVO;

public abstract class TopicItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final TextView createTime;
  @NonNull
  public final TextView topicName;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView userName;
  /**
   * Holds the topic the subclass reads at binding time; null yields null texts and image URLs.
   */
  protected TopicVO topic;
  protected TopicItemBinding2(@Nullable DataBindingComponent bindingComponent, @Nullable View root_view, int localFieldCount
      , ImageView thumbnail, TextView createTime, TextView topicName, ImageView avatar, TextView userName) {
    super(bindingComponent, root_view, localFieldCount);
    this.thumbnail = thumbnail;
    this.createTime = createTime;
    this.topicName = topicName;
    this.avatar = avatar;
    this.userName = userName;
  }
}

/*
 * Declares typed handles to the views of a topic card layout and the single TopicVO variable it
 * displays. A subclass supplies every view through the protected constructor and does the binding
 * work when setTopic is called.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TopicVO;

public abstract class TopicCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView createTime;
  @NonNull
  public final TextView userName;
  @NonNull
  public final TextView topicName;
  protected TopicVO topic;
  /**
   * Receives views already located in the inflated layout; localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected TopicCardBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root_view, int localFieldCount
      , CardView cardView, LinearLayout container, ImageView firstImage, ImageView avatar, TextView createTime, TextView userName, TextView topicName) {
    super(bindingComponent, root_view, localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.firstImage = firstImage;
    this.avatar = avatar;
    this.createTime = createTime;
    this.userName = userName;
    this.topicName = topicName;
  }
  
  /**
   * Accepts null; implementations store the value and schedule a rebind.
   */
  public abstract void setTopic(@Nullable TopicVO topic);
}

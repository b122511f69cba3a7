/*
 * Declares handles to the eleven views of a topic detail layout together with the
 * TopicDetailResponse it displays. A subclass passes every view through the protected constructor,
 * and setTopicDetail hands it a new response to bind. The praise, image-wrap and comment-count
 * views are public fields, so code outside the binding can reach and fill them directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.TopicDetailResponse;

public abstract class TopicDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;
  @NonNull
  public final LinearLayout imageWrap;
  @NonNull
  public final TextView createTime;
  @NonNull
  public final TextView userName;
  @NonNull
  public final ImageView praiseButton;
  @NonNull
  public final TextView praiseCount;
  @NonNull
  public final GridLayout praiseImage;
  @NonNull
  public final RelativeLayout praiseWrap;
  @NonNull
  public final TextView topicName;
  @NonNull
  public final ImageView userImage;
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Last value passed to setTopicDetail; the subclass reads it during its binding pass, and it may
   * be null.
   */
  protected TopicDetailResponse topicDetail;
  protected TopicDetailBinding2(@Nullable DataBindingComponent bindingComponent, @Nullable View root_view, int localFieldCount
      , TextView commentCount, LinearLayout imageWrap, TextView createTime, TextView userName, ImageView praiseButton, TextView praiseCount, GridLayout praiseImage, RelativeLayout praiseWrap, TextView topicName, ImageView userImage, LinearLayout rootLayout) {
    super(bindingComponent, root_view, localFieldCount);
    this.commentCount = commentCount;
    this.imageWrap = imageWrap;
    this.createTime = createTime;
    this.userName = userName;
    this.praiseButton = praiseButton;
    this.praiseCount = praiseCount;
    this.praiseImage = praiseImage;
    this.praiseWrap = praiseWrap;
    this.topicName = topicName;
    this.userImage = userImage;
    this.rootLayout = rootLayout;
  }
  
  /**
   * Null is allowed; implementations then write null values to the bound views.
   */
  public abstract void setTopicDetail(@Nullable TopicDetailResponse topicDetail);
}

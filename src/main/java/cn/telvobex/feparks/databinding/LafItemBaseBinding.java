/*
 * Abstract base holding the image and content views shared by LafItemBinding and
 * LafItemAltBinding. Each subclass reads the protected laf field in its own executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.LafVO;

public abstract class LafItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView content;

  /**
   * Read by subclasses in executeBindings(). When null, the content text is set to null.
   */
  protected LafVO laf;

  protected LafItemBaseBinding(@Nullable android.databinding.DataBindingComponent _bindingComponent, @Nullable View _root, int _localFieldCount,
      ImageView image, TextView content) {
    // The views are taken as arguments because subclasses map them before this constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.content = content;
  }
}

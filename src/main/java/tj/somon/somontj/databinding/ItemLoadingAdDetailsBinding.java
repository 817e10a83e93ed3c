/*
 * Declares the abstract data-binding base for an ad-details loading item: two ShapeableImageView
 * fields and an isVisible variable, with the setter left to subclasses.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemLoadingAdDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView attr;

  @NonNull
  public final ShapeableImageView desc;

  protected boolean mIsVisible;

  protected ItemLoadingAdDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView attr, ShapeableImageView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attr = attr;
    this.desc = desc;
  }

  public abstract void setIsVisible(boolean isVisible);

  /**
   * Returns mIsVisible, which is protected so that subclasses can set it.
   */
  public boolean getIsVisible() {
    return mIsVisible;
  }
}

/*
 * Wraps a layout made of a single SimpleDraweeView and exposes that one view both as the root and
 * as the image field.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemImageDetailBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  private ItemImageDetailBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDetailBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from producing a binding
    // with null fields; the message names the rootView parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView view = (SimpleDraweeView) rootView;
    return new ItemImageDetailBinding((SimpleDraweeView) rootView, view);
  }
}

/*
 * Binds a layout whose root view is itself a SimpleDraweeView, so the same view is held twice: as
 * rootView for getRoot and as image for callers.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  private ItemImageBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without the null check above, a null root would pass this cast and give a binding holding
    // null; a non-null root of another type fails here with ClassCastException.
    SimpleDraweeView view = (SimpleDraweeView) rootView;
    return new ItemImageBinding((SimpleDraweeView) rootView, view);
  }
}

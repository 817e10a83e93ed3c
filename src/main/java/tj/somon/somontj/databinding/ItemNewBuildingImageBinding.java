/*
 * Binds an image item whose root view is itself the preview image, so no child lookup is needed.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemNewBuildingImageBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView iconPreview;

  private ItemNewBuildingImageBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView iconPreview) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingImageBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since there is no child lookup whose failure could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and iconPreview refer to the same SimpleDraweeView object. A root of any other
    // class throws ClassCastException here.
    SimpleDraweeView iconPreview = (SimpleDraweeView) rootView;

    return new ItemNewBuildingImageBinding((SimpleDraweeView) rootView, iconPreview);
  }
}

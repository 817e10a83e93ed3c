package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for the {@code ad_edit_photo_item} layout resource file.
 */
public final class AdEditPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private AdEditPhotoItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  /**
   * Bind a new view binding type {@code AdEditPhotoItemBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdEditPhotoItemBinding} for
   *     {@code ad_edit_photo_item}.
   */
  @NonNull
  public static AdEditPhotoItemBinding bind(@NonNull View rootView) {
    // The root is the only view, so there is no lookup whose id could name a failure; null is
    // rejected explicitly instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, so image and rootView are the same instance; any other view
    // type throws ClassCastException.
    ShapeableImageView image = (ShapeableImageView) rootView;

    return new AdEditPhotoItemBinding((ShapeableImageView) rootView, image);
  }
}

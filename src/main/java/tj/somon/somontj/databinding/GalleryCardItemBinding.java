/*
 * Wraps a GalleryAdCardView that is itself the whole layout, so bind looks nothing up and only
 * casts the given view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.GalleryAdCardView;

public final class GalleryCardItemBinding implements ViewBinding {
  @NonNull
  private GalleryAdCardView rootView;

  private GalleryCardItemBinding(@NonNull GalleryAdCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalleryAdCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryCardItemBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView; a view of another type
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GalleryCardItemBinding((GalleryAdCardView) rootView);
  }
}

package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.GalleryAdCardView;

/**
 * Binding whose root is a GalleryAdCardView. It exposes no child views.
 */
public final class GalleryCardItemBinding implements ViewBinding {
  @NonNull
  private GalleryAdCardView rootView;

  @Override
  @NonNull
  public GalleryAdCardView getRoot() {
    return rootView;
  }
}

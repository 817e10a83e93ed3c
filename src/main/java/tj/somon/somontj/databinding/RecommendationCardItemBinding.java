package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.LiteAdCardView;

/**
 * Exposes only a root card view, with no child views bound.
 */
public final class RecommendationCardItemBinding implements ViewBinding {
  @NonNull
  private LiteAdCardView rootView;

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }
}

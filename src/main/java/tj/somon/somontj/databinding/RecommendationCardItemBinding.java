/*
 * Wraps a root that must itself be a LiteAdCardView. bind looks up no children, rejects a null
 * root with a NullPointerException named rootView, and casts the root, which throws
 * ClassCastException for any other view type.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.LiteAdCardView;

public final class RecommendationCardItemBinding implements ViewBinding {
  @NonNull
  private LiteAdCardView rootView;

  private RecommendationCardItemBinding(@NonNull LiteAdCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationCardItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RecommendationCardItemBinding((LiteAdCardView) rootView);
  }
}

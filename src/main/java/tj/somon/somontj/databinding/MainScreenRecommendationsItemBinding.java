package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The RecyclerView is the root itself; no children are bound.
 */
public final class MainScreenRecommendationsItemBinding implements ViewBinding {
  private @NonNull RecyclerView rootView;

  @Override
  public @NonNull RecyclerView getRoot() {
    return rootView;
  }
}

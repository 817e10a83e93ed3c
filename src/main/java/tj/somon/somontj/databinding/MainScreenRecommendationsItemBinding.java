/*
 * Wraps a layout whose root is itself the RecyclerView; inflate produces the view and hands it to
 * bind, which only casts it.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.main_screen_recommendations_item: a RecyclerView root
 * with no other views. bind either finds every field's view or throws.
 */
public final class MainScreenRecommendationsItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvRecommendations;

  private MainScreenRecommendationsItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView
      rvRecommendations) {
    this.rootView = rootView;
    this.rvRecommendations = rvRecommendations;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenRecommendationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root itself and uses parent
    // only for layout params. Attaching is then done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_screen_recommendations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenRecommendationsItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView rvRecommendations = (RecyclerView) rootView;
    // The same RecyclerView fills both rootView and rvRecommendations.
    return new MainScreenRecommendationsItemBinding(rvRecommendations, rvRecommendations);
  }
}

/*
 * Binds the favorite ad list layout: a ConstraintLayout root with a swipe-refresh container and
 * two lists. Both inflate overloads lead to bind. bind requires every child and throws an
 * exception naming the first one it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentFavoriteAdlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so if this container is missing it is the view reported, whatever else is
   * also absent.
   */
  @NonNull
  public final SwipeRefreshLayout refreshAdItems;

  @NonNull
  public final RecyclerView rubrics;

  @NonNull
  public final RecyclerView rvAds;

  private FragmentFavoriteAdlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshAdItems, @NonNull RecyclerView rubrics,
      @NonNull RecyclerView rvAds) {
    this.rootView = rootView;
    this.refreshAdItems = refreshAdItems;
    this.rubrics = rubrics;
    this.rvAds = rvAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFavoriteAdlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater and calling addView afterwards keeps inflation separate from
   * attachment; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentFavoriteAdlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_adlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAdlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order refreshAdItems, rubrics, rvAds decides which id the error names when
      // several views are missing.
      id = R.id.refreshAdItems;
      SwipeRefreshLayout refreshAdItems = ViewBindings.findChildViewById(rootView, id);
      if (refreshAdItems == null) {
        break missingId;
      }

      id = R.id.rubrics;
      RecyclerView rubrics = ViewBindings.findChildViewById(rootView, id);
      if (rubrics == null) {
        break missingId;
      }

      id = R.id.rvAds;
      RecyclerView rvAds = ViewBindings.findChildViewById(rootView, id);
      if (rvAds == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws a ClassCastException.
      return new FragmentFavoriteAdlistBinding((ConstraintLayout) rootView, refreshAdItems, rubrics,
          rvAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

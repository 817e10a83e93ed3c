/*
 * Wraps an existing item view, typed as ConstraintLayout, and exposes its single textSearches
 * child; with no inflate method here, callers pass an already inflated view to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutRecentSearchesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSearches;

  private LayoutRecentSearchesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSearches) {
    this.rootView = rootView;
    this.textSearches = textSearches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the one child and throws with its resource name if it is absent; the root cast
   * happens only after that lookup succeeds, so a wrong root type ends in ClassCastException
   * instead.
   */
  @NonNull
  public static LayoutRecentSearchesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textSearches;
      TextView textSearches = ViewBindings.findChildViewById(rootView, id);
      if (textSearches == null) {
        break missingId;
      }

      return new LayoutRecentSearchesItemBinding((ConstraintLayout) rootView, textSearches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

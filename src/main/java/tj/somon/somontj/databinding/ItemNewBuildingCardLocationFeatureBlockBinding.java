/*
 * Binds a block with a RecyclerView and two TextViews, textSeeMore and textTitle, under a
 * ConstraintLayout root. bind finds the three children in that order through
 * ViewBindings.findChildViewById. It returns the binding only when all exist and otherwise throws
 * a NullPointerException with the resource name of the first missing ID.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardLocationFeatureBlockBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView rvItems;

  @NonNull public final TextView textSeeMore;

  @NonNull public final TextView textTitle;

  private ItemNewBuildingCardLocationFeatureBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView textSeeMore, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.textSeeMore = textSeeMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardLocationFeatureBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below with id still
    // set, instead of repeating the throw after every check.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textSeeMore;
      TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCardLocationFeatureBlockBinding((ConstraintLayout) rootView,
          rvItems, textSeeMore, textTitle);
    }
    // getResourceName itself throws Resources.NotFoundException for an unknown ID, but each ID
    // checked here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

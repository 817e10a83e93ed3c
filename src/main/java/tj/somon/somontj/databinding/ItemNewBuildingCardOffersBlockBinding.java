/*
 * Binds a block with a RecyclerView and two TextViews, textSeeAll and textTitle, under a
 * ConstraintLayout root. bind looks them up in that order, keeping the current ID in id, and
 * returns a binding only if all three are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent one.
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

public final class ItemNewBuildingCardOffersBlockBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView rvItems;

  @NonNull public final TextView textSeeAll;

  @NonNull public final TextView textTitle;

  private ItemNewBuildingCardOffersBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView textSeeAll, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.textSeeAll = textSeeAll;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardOffersBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvItems is an ID also used by other bindings, but the lookup covers only views under this
      // root, so it finds this block's own list.
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textSeeAll;
      TextView textSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAll == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCardOffersBlockBinding((ConstraintLayout) rootView, rvItems,
          textSeeAll, textTitle);
    }
    // For example, with textSeeAll absent, the message ends in id/textSeeAll and textTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

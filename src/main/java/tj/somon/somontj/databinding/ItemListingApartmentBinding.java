/*
 * Binds a listing item rooted in a ConstraintLayout that shows a price TextView and a RecyclerView
 * of features. bind checks that both children exist before it builds the binding.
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

public final class ItemListingApartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView textPrice;

  private ItemListingApartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeatures, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.rvFeatures = rvFeatures;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingApartmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, rvFeatures then textPrice. The first null breaks out with id
    // still naming that view, so only one missing view is reported even when both are absent.
    missingId: {
      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and each field passed here is
      // non-null.
      return new ItemListingApartmentBinding((ConstraintLayout) rootView, rvFeatures, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a selected-location filter item whose ConstraintLayout root contains one Material Chip.
 * bind finds the chip by ID and returns the binding, or throws a NullPointerException naming that
 * ID when it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import net.syverix.jacars.R;

public final class ItemSelectedLocationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipSelectedFilter;

  private ItemSelectedLocationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipSelectedFilter) {
    this.rootView = rootView;
    this.chipSelectedFilter = chipSelectedFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedLocationFilterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.chipSelectedFilter when the block is left early,
    // so the error always names the chip.
    missingId: {
      id = R.id.chipSelectedFilter;
      Chip chipSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectedFilter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemSelectedLocationFilterBinding((ConstraintLayout) rootView, chipSelectedFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binding for a ConstraintLayout root that holds a RecyclerView and two text views for date and
 * title. bind runs three lookups in declaration order: rvItems, textDate, textTitle. Each lookup
 * assigns the shared id before searching, so a failure can report which view was absent. Success
 * builds an instance through the private constructor, and failure throws NullPointerException
 * carrying the resource name.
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

public final class ItemRealEstateBaseStatisticBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  private ItemRealEstateBaseStatisticBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView textDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateBaseStatisticBlockBinding bind(@NonNull View rootView) {
    // Assigned before each search; its value at the break is what the error message reports.
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only a complete set of three children reaches the constructor, so every public field is
      // non-null.
      return new ItemRealEstateBaseStatisticBlockBinding((ConstraintLayout) rootView, rvItems,
          textDate, textTitle);
    }
    // For example, if rvItems and textDate exist but textTitle does not, id holds R.id.textTitle
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

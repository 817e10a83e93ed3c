/*
 * Wraps a FrameLayout root holding the RecyclerView rvFastFilters: bind finds the list by id under
 * the given view, and getRoot hands back the root it was built from.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemDeveloperFastFilterBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFastFilters;

  private ItemDeveloperFastFilterBlockBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFastFilters) {
    this.rootView = rootView;
    this.rvFastFilters = rvFastFilters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperFastFilterBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rvFastFilters is not found, control leaves this block and the code below builds the
      // error from its resource name.
      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemDeveloperFastFilterBlockBinding((FrameLayout) rootView, rvFastFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

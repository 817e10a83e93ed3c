/*
 * Binds an item layout whose ConstraintLayout root holds an iconNext ImageView, the rvList
 * RecyclerView and a header TextView. bind resolves each view once, and the caller then works
 * through the final fields.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemCustomGalleyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNext;

  /**
   * The binding only keeps this reference; attaching an adapter or layout manager to the list is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textHeader;

  private ItemCustomGalleyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconNext, @NonNull RecyclerView rvList, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.rvList = rvList;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomGalleyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the unchecked cast still requires the
      // bound view itself to be a ConstraintLayout.
      return new ItemCustomGalleyBinding((ConstraintLayout) rootView, iconNext, rvList, textHeader);
    }
    // A null from any lookup lands here with id set to that view's id, and the reported name is
    // resolved from the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

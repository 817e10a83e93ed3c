/*
 * Binds an empty-state item: an error ImageView plus title and description TextViews inside a
 * ConstraintLayout root. bind finds the three children by ID in the order iconError,
 * textDescription, textTitle, and either returns a complete binding or throws.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemListingEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private ItemListingEmptyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconError, @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure path, and id always holds the ID of
    // the lookup that came back null. For example, with textDescription absent, textTitle is never
    // searched and the message names textDescription.
    missingId: {
      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the returned binding is
      // null.
      return new ItemListingEmptyScreenBinding((ConstraintLayout) rootView, iconError,
          textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout row with two text views, tvPosition and
 * tvPositionDescription. bind finds both children in that order and builds the binding, or throws
 * NullPointerException naming the first child it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class MyAdItemPlacementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionDescription;

  private MyAdItemPlacementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionDescription) {
    this.rootView = rootView;
    this.tvPosition = tvPosition;
    this.tvPositionDescription = tvPositionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If tvPosition is absent, the search for tvPositionDescription never runs and the exception
   * names only R.id.tvPosition.
   */
  @NonNull
  public static MyAdItemPlacementItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionDescription;
      TextView tvPositionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDescription == null) {
        break missingId;
      }

      // The root cast comes last, after both children are known to exist.
      return new MyAdItemPlacementItemBinding((ConstraintLayout) rootView, tvPosition,
          tvPositionDescription);
    }
    // getResourceName gives the full package:type/entry form of id, and that form is what follows
    // the colon in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

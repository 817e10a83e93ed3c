/*
 * Binds the two children of a ConstraintLayout row, a MaterialCheckBox and a TextView, to typed
 * fields. No inflate method is offered, so the view must already be inflated. bind checks
 * checkLabel before textLabel and throws a NullPointerException naming the first absent id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.syverix.jacars.R;

public final class SubItemTextChoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkLabel;

  @NonNull
  public final TextView textLabel;

  private SubItemTextChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkLabel, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.checkLabel = checkLabel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemTextChoicesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in order, so when both views are missing the message names checkLabel.
    missingId: {
      id = R.id.checkLabel;
      MaterialCheckBox checkLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkLabel == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrong root
      // type shows up as ClassCastException.
      return new SubItemTextChoicesBinding((ConstraintLayout) rootView, checkLabel, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

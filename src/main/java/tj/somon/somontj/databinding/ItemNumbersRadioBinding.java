/*
 * Binds an item with a radio group under radioNumbers and a label text view under textLabel,
 * inside a ConstraintLayout root. bind finds the radio group first, then the label, and throws
 * with the resource name of whichever is missing first.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemNumbersRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioNumbers;

  @NonNull
  public final TextView textLabel;

  private ItemNumbersRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioNumbers, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.radioNumbers = radioNumbers;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumbersRadioBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only radioNumbers is reported, because the block exits at the
    // first failed lookup.
    missingId: {
      id = R.id.radioNumbers;
      // The result is cast to RadioGroup, so a view of another class under this id throws instead
      // of being treated as missing.
      RadioGroup radioNumbers = ViewBindings.findChildViewById(rootView, id);
      if (radioNumbers == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new ItemNumbersRadioBinding((ConstraintLayout) rootView, radioNumbers, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

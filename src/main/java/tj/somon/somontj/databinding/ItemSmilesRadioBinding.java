/*
 * Binds a ConstraintLayout row with a RadioGroup of choices and a TextView label. bind looks up
 * radioSmiles before textLabel and returns the binding only when both are found.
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

public final class ItemSmilesRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioSmiles;

  @NonNull
  public final TextView textLabel;

  private ItemSmilesRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioSmiles, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.radioSmiles = radioSmiles;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmilesRadioBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first absent ID; if radioSmiles is absent, textLabel is not looked
    // up and the message names radioSmiles.
    missingId: {
      id = R.id.radioSmiles;
      RadioGroup radioSmiles = ViewBindings.findChildViewById(rootView, id);
      if (radioSmiles == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new ItemSmilesRadioBinding((ConstraintLayout) rootView, radioSmiles, textLabel);
    }
    // getResourceName reports the full name of that ID, which points to the layout that lacks the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

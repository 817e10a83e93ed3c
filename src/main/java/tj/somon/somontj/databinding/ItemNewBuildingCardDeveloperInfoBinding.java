/*
 * Binds a ConstraintLayout root holding two TextViews. bind looks up both children in order, then
 * either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardDeveloperInfoBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView textDeveloperInfo;

  @NonNull public final TextView textDeveloperValue;

  private ItemNewBuildingCardDeveloperInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDeveloperInfo, @NonNull TextView textDeveloperValue) {
    this.rootView = rootView;
    this.textDeveloperInfo = textDeveloperInfo;
    this.textDeveloperValue = textDeveloperValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view. textDeveloperInfo
    // is checked first, so if both are absent the message names textDeveloperInfo.
    int id;
    missingId: {
      id = R.id.textDeveloperInfo;
      TextView textDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloperInfo == null) {
        break missingId;
      }

      id = R.id.textDeveloperValue;
      TextView textDeveloperValue = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloperValue == null) {
        break missingId;
      }

      return new ItemNewBuildingCardDeveloperInfoBinding((ConstraintLayout) rootView,
          textDeveloperInfo, textDeveloperValue);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binding for a MaterialCardView root that contains a title text view and a value text view. bind
 * finds textTitle and then textValue. The first one missing ends the labelled block with id still
 * set to its ID, which becomes a resource name in the NullPointerException message.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.syverix.jacars.R;

public final class ItemRealEstateBaseStatisticBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  private ItemRealEstateBaseStatisticBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textTitle, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateBaseStatisticBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the code after the block can name the absent
    // view.
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast happens only after both children are found; a root that is not a MaterialCardView
      // throws ClassCastException.
      return new ItemRealEstateBaseStatisticBinding((MaterialCardView) rootView, textTitle,
          textValue);
    }
    // For example, if textTitle exists but textValue does not, id holds R.id.textValue when
    // control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a country code row: a ConstraintLayout root holding a ShapeableImageView country icon, the
 * iconSelected ImageView and a TextView for the code. bind looks each one up once, so later code
 * reads the fields directly instead of searching the layout again.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconCountry;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final TextView textCountryCode;

  private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconCountry, @NonNull ImageView iconSelected,
      @NonNull TextView textCountryCode) {
    this.rootView = rootView;
    this.iconCountry = iconCountry;
    this.iconSelected = iconSelected;
    this.textCountryCode = textCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iconCountry, then iconSelected, then textCountryCode; the first one that returns
    // null ends the block and leaves its id in id for the message.
    missingId: {
      id = R.id.iconCountry;
      ShapeableImageView iconCountry = ViewBindings.findChildViewById(rootView, id);
      if (iconCountry == null) {
        break missingId;
      }

      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.textCountryCode;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding((ConstraintLayout) rootView, iconCountry, iconSelected,
          textCountryCode);
    }
    // Reached only through a break. The message is the fixed prefix joined with the resource name
    // of the missing id, for example "...:id/iconSelected" when only iconCountry was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a row layout with a label, a switch and a divider. inflate creates the row, attaches it
 * only when asked and passes it to bind. bind looks up the three children in a fixed order and
 * builds an immutable binding, or throws naming the first id it cannot find. The root is exposed
 * twice, through getRoot and through the root field.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class AdPriceSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the same object as rootView, because bind casts the root view itself rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat swChecker;

  @NonNull
  public final TextView tvLabel;

  private AdPriceSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull SwitchCompat swChecker, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.swChecker = swChecker;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.ad_price_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPriceSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw with id still holding the id just tried. For
    // example, if divider is found but swChecker is not, the message names swChecker's id. The
    // lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // There is no lookup here. The cast throws ClassCastException when the root is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swChecker;
      SwitchCompat swChecker = ViewBindings.findChildViewById(rootView, id);
      if (swChecker == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AdPriceSettingItemBinding((ConstraintLayout) rootView, divider, root, swChecker,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

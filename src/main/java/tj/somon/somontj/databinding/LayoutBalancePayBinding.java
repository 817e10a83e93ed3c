/*
 * Binds an already inflated layout whose LinearLayout root also serves as the pnlPrice field. bind
 * finds tvBalance and then tvToPay below the root and builds the instance, or throws with the id
 * that was not found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutBalancePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlPrice;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvToPay;

  private LayoutBalancePayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pnlPrice,
      @NonNull TextView tvBalance, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.pnlPrice = pnlPrice;
    this.tvBalance = tvBalance;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalancePayBinding bind(@NonNull View rootView) {
    // pnlPrice is the root itself and is cast before any lookup, so a root of another type throws
    // ClassCastException before the id checks run.
    LinearLayout pnlPrice = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      return new LayoutBalancePayBinding((LinearLayout) rootView, pnlPrice, tvBalance, tvToPay);
    }
    // Only the two TextView ids can reach this point. Example: if tvBalance is missing, tvToPay is
    // never looked up and the message names tvBalance's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

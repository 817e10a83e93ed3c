/*
 * Implements ViewBinding for a dialog layout rooted in a LinearLayout, which getRoot returns with
 * that type.
 */
package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PaymentSuccessDialogBinding implements ViewBinding {
  private @NonNull LinearLayout rootView;

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }
}

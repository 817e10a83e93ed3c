/*
 * Implements ViewBinding for a layout made of a single AppCompatTextView, which getRoot returns
 * typed as that class.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LoginPhoneSpinnerItemBinding implements ViewBinding {
  private @NonNull AppCompatTextView rootView;

  @Override
  public @NonNull AppCompatTextView getRoot() {
    return rootView;
  }
}

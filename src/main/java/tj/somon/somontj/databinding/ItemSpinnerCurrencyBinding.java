/*
 * Exposes an AppCompatTextView as a binding's root through ViewBinding.getRoot, with no child
 * views and no bind method.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerCurrencyBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}

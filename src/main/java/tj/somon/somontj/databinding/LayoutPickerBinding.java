/*
 * Exposes a layout root typed as the app's TextInputLayout through getRoot; it declares no bind,
 * inflate or child fields.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.text.TextInputLayout;

public final class LayoutPickerBinding implements ViewBinding {
  @NonNull
  private TextInputLayout rootView;

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}

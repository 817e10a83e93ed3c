/*
 * Exposes a TextInputLayout root through the ViewBinding interface's getRoot.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.text.TextInputLayout;

public final class LayoutEditTextBinding implements ViewBinding {
  @NonNull
  private TextInputLayout rootView;

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}

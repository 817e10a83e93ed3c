/*
 * Exposes a RadioButton as the root view of a ViewBinding. It holds no other view references, and
 * its only constructor is private.
 */
package tj.somon.somontj.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AbcListMenuItemRadioBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private AbcListMenuItemRadioBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

}

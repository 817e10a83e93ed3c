/*
 * Binding for a layout made of a single RadioGroup, exposed both as the root and as the radioGroup
 * field.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  private ItemRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioGroupBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is itself the group, so both fields reference one
    // object.
    RadioGroup radioGroup = (RadioGroup) rootView;

    return new ItemRadioGroupBinding(
        (RadioGroup) rootView,
        radioGroup
    );
  }
}

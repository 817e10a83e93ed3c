/*
 * Binding whose layout is a single MaterialRadioButton with no children; getRoot returns that
 * button.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  private MaterialRadioButton rootView;

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

}

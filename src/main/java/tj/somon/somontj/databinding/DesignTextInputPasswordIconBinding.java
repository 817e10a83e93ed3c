/*
 * Exposes a CheckableImageButton as the root view of a binding; the class has only getRoot, which
 * returns the rootView field as it stands.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.CheckableImageButton;

public final class DesignTextInputPasswordIconBinding implements ViewBinding {
  @NonNull
  private CheckableImageButton rootView;

  @Override
  @NonNull
  public CheckableImageButton getRoot() {
    return rootView;
  }
}

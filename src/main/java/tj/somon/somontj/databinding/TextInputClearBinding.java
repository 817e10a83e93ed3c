/*
 * Exposes an ImageButton as the binding's root through getRoot, the single method ViewBinding
 * declares.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextInputClearBinding implements ViewBinding {
  @NonNull
  private ImageButton rootView;

  @NonNull
  @Override
  public ImageButton getRoot() {
    return rootView;
  }
}

/*
 * Exposes an ImageView as the binding's root through getRoot, the single method ViewBinding
 * declares.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextInputValidateBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }
}

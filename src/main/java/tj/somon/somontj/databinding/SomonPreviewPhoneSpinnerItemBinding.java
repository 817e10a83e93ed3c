/*
 * Exposes a TextView field as the root of a ViewBinding, and getRoot returns whatever rootView
 * holds.
 */
package tj.somon.somontj.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SomonPreviewPhoneSpinnerItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}

/*
 * Implements ViewBinding for a layout that is a single TextView, returned typed through getRoot.
 */
package tj.somon.somontj.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PhoneSpinnerItemBinding implements ViewBinding {
  private @NonNull TextView rootView;

  @Override
  public @NonNull TextView getRoot() {
    return rootView;
  }
}

/*
 * View binding that satisfies the ViewBinding contract by having getRoot return the LinearLayout
 * held in rootView.
 */
package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRemoveAccountInputSmsCodeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

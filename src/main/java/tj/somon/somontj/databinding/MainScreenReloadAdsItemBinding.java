/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout, returning that root from
 * getRoot with its concrete type.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainScreenReloadAdsItemBinding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
}

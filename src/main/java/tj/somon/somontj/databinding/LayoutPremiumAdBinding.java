/*
 * Wraps a ConstraintLayout root for view binding and also exposes topActions, a nested
 * ListingTopActionBinding; getRoot returns the rootView field as it stands.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPremiumAdBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public ListingTopActionBinding topActions;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Implements ViewBinding for a layout whose root is a ConstraintLayout, handing that root back
 * from getRoot without a cast.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LocationFilterActivityBinding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds a layout made of a single Space view, which serves as both the root and the spacer field.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSpaceVerticallyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space spacer;

  private ItemSpaceVerticallyBinding(@NonNull Space rootView, @NonNull Space spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceVerticallyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the same cast Space is passed twice, so getRoot and spacer return
    // one object.
    Space spacer = (Space) rootView;

    return new ItemSpaceVerticallyBinding(spacer, spacer);
  }
}

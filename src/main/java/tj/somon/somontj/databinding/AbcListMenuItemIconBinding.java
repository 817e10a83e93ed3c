/*
 * Exposes an ImageView as the root view of a ViewBinding. It holds no other view references, and
 * its only constructor is private.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AbcListMenuItemIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AbcListMenuItemIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

}

/*
 * Exposes a ListMenuItemView as the root view of a ViewBinding. It holds no other view references,
 * and its only constructor is private.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.menu.ListMenuItemView;

public final class AbcMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final ListMenuItemView rootView;

  private AbcMenuItemViewBinding(@NonNull ListMenuItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListMenuItemView getRoot() {
    return rootView;
  }

}

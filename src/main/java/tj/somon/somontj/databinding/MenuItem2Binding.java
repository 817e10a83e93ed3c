/*
 * Implements ViewBinding with an ActionMenuView as its root, so getRoot returns that menu view
 * type directly.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.menu.ActionMenuView;

public final class MenuItem2Binding implements ViewBinding {
  @NonNull
  private ActionMenuView rootView;

  @Override
  @NonNull
  public ActionMenuView getRoot() {
    return rootView;
  }
}

/*
 * Exposes a LiteAdCardView as the root of a view binding, returned by getRoot through the
 * ViewBinding contract.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.LiteAdCardView;

public final class CardAdItemBinding implements ViewBinding {
  @NonNull
  private LiteAdCardView rootView;

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }
}

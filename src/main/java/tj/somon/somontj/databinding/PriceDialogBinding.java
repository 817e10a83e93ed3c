/*
 * Offers only getRoot, which returns the rootView field as a RelativeLayout; no child views are
 * held.
 */
package tj.somon.somontj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PriceDialogBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

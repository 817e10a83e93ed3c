/*
 * Exposes a RelativeLayout field as the root view required by the ViewBinding interface.
 */
package tj.somon.somontj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryFooterBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  /**
   * Returns the stored rootView field directly, with no lookup or inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps a layout whose root LinearLayout is itself the only exposed element, so the root and
 * llEmpty refer to one object.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  private EmptyFavoriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFavoriteItemBinding bind(@NonNull View rootView) {
    // bind looks nothing up; it checks for null and casts, so a root that is not a LinearLayout
    // raises ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llEmpty = (LinearLayout) rootView;

    return new EmptyFavoriteItemBinding((LinearLayout) rootView, llEmpty);
  }
}

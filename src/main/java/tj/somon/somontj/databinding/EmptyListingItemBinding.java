/*
 * Wraps a layout made of a single TextView; the root and tvStatusAdditional are the same view, so
 * text set through either shows on it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyListingItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStatusAdditional;

  private EmptyListingItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvStatusAdditional) {
    this.rootView = rootView;
    this.tvStatusAdditional = tvStatusAdditional;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done, so the only failures are a null root or a root that is not a
    // TextView.
    TextView tvStatusAdditional = (TextView) rootView;

    return new EmptyListingItemBinding((TextView) rootView, tvStatusAdditional);
  }
}

/*
 * Wraps a shimmer placeholder view in a binding whose root and single public field are the same
 * ShimmerFrameLayout. There is no inflate method and no id lookup: bind casts the given view
 * directly.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSettingsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout settingsShimmer;

  private FragmentSettingsShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout settingsShimmer) {
    this.rootView = rootView;
    this.settingsShimmer = settingsShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsShimmerBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" instead of passing null into the cast and
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShimmerFrameLayout. This object is also
    // stored as the root.
    ShimmerFrameLayout settingsShimmer = (ShimmerFrameLayout) rootView;

    return new FragmentSettingsShimmerBinding((ShimmerFrameLayout) rootView, settingsShimmer);
  }
}

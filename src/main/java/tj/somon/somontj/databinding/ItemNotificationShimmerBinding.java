/*
 * Binds a shimmer placeholder item whose root ShimmerFrameLayout is also exposed as
 * shimmerNotification, with no child lookups.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemNotificationShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerNotification;

  private ItemNotificationShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerNotification) {
    this.rootView = rootView;
    this.shimmerNotification = shimmerNotification;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationShimmerBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView, since there is no id lookup whose
    // failure could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root. A root of any other class fails this cast with
    // ClassCastException.
    ShimmerFrameLayout shimmerNotification = (ShimmerFrameLayout) rootView;

    return new ItemNotificationShimmerBinding((ShimmerFrameLayout) rootView, shimmerNotification);
  }
}

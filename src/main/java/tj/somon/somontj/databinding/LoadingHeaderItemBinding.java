/*
 * Exposes the root ShimmerFrameLayout of its layout through the ViewBinding contract, typed so
 * callers need no cast.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingHeaderItemBinding implements ViewBinding {
  private @NonNull ShimmerFrameLayout rootView;

  @Override
  public @NonNull ShimmerFrameLayout getRoot() {
    return rootView;
  }
}

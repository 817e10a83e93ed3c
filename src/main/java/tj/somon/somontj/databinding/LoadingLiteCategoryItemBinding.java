/*
 * Returns its layout's root as a ShimmerFrameLayout through getRoot, the one member the
 * ViewBinding contract requires.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingLiteCategoryItemBinding implements ViewBinding {
  private @NonNull ShimmerFrameLayout rootView;

  @Override
  public @NonNull ShimmerFrameLayout getRoot() {
    return rootView;
  }
}

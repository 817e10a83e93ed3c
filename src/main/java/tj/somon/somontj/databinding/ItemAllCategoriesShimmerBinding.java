/*
 * Wraps a ShimmerFrameLayout that is the entire layout, exposing it both as the root and as
 * shimmerAllCategories; bind does no id lookups.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemAllCategoriesShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerAllCategories;

  private ItemAllCategoriesShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerAllCategories) {
    this.rootView = rootView;
    this.shimmerAllCategories = shimmerAllCategories;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategoriesShimmerBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView; a view that is not a
    // ShimmerFrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerAllCategories = (ShimmerFrameLayout) rootView;

    // Both constructor arguments are the same object.
    return new ItemAllCategoriesShimmerBinding((ShimmerFrameLayout) rootView, 
        shimmerAllCategories);
  }
}

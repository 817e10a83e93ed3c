/*
 * Binds a layout whose root is itself a CategoryListingView. rootView and rvCategoryCounters
 * therefore hold the same object, and bind needs no child lookup.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.ui.listing.CategoryListingView;

public final class CategoryListingItemBinding implements ViewBinding {
  @NonNull
  private final CategoryListingView rootView;

  @NonNull
  public final CategoryListingView rvCategoryCounters;

  private CategoryListingItemBinding(@NonNull CategoryListingView rootView,
      @NonNull CategoryListingView rvCategoryCounters) {
    this.rootView = rootView;
    this.rvCategoryCounters = rvCategoryCounters;
  }

  @Override
  @NonNull
  public CategoryListingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListingItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view, so a root of any other type fails this cast with
    // ClassCastException.
    CategoryListingView rvCategoryCounters = (CategoryListingView) rootView;

    return new CategoryListingItemBinding((CategoryListingView) rootView, rvCategoryCounters);
  }
}

/*
 * Exposes the fully qualified RatingViewModel class name in one public, non-final static field.
 */
package com.syverix.advert.review.presentation.screen.rating;

public final class RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.rating.RatingViewModel";
}

/*
 * Exposes one static method that always returns true, without state.
 */
package com.syverix.advert.review.presentation.screen.rating;

@SuppressWarnings({"deprecation", "cast"})
public final class RatingViewModel_HiltModules$KeyModule {

  public static boolean provide() {
    return true;
  }
}

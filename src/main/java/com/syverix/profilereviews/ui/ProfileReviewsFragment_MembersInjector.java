/*
 * Each static method takes the fragment and one dependency and assigns it to the matching field.
 * Nothing is checked, so a null argument is stored as null.
 */
package com.syverix.profilereviews.ui;

import com.aldenex.compose.LoadingErrorStrings;
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository;
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics;
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavigator;

/**
 * Static setters, one per injected field of ProfileReviewsFragment. Each writes the field
 * directly, so those fields must stay non-private.
 */
public final class ProfileReviewsFragment_MembersInjector {
  public static void injectRepository(ProfileReviewsFragment instance,
      ProfileReviewsRepository repository) {
    // A later call replaces the earlier reference. The fragment cannot tell a first assignment
    // from a repeated one.
    instance.repository = repository;
  }

  public static void injectAnalytics(ProfileReviewsFragment instance,
      ProfileReviewsAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * This setter follows the same pattern: the strings object is assigned as passed, with no
   * validation of its texts.
   */
  public static void injectLoadingErrorStrings(ProfileReviewsFragment instance,
      LoadingErrorStrings loadingErrorStrings) {
    instance.loadingErrorStrings = loadingErrorStrings;
  }

  public static void injectNavigator(ProfileReviewsFragment instance,
      ProfileReviewsNavigator navigator) {
    instance.navigator = navigator;
  }
}

package com.syverix.profilereviews.ui;

/**
 * The fragment component implements this; one call fills every injected member of the fragment.
 */
public interface ProfileReviewsFragment_GeneratedInjector {
  void injectProfileReviewsFragment(ProfileReviewsFragment profileReviewsFragment);
}

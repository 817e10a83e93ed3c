/*
 * Declares one method that receives a ReviewFlowFragment to inject.
 */
package com.syverix.advert.review.presentation;

public interface ReviewFlowFragment_GeneratedInjector {
  void injectReviewFlowFragment(ReviewFlowFragment reviewFlowFragment);
}

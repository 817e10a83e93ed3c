/*
 * Contract a component implements to inject dependencies into a RecommendationDialogFragment.
 */
package tj.somon.somontj.ui.recommendation;

public interface RecommendationDialogFragment_GeneratedInjector {
  void injectRecommendationDialogFragment(RecommendationDialogFragment recommendationDialogFragment);
}

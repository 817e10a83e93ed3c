/*
 * Declares the component method through which a ListingSurveySheetFragment receives its injected
 * members.
 */
package tj.somon.somontj.ui.listing.survey;

public interface ListingSurveySheetFragment_GeneratedInjector {
  void injectListingSurveySheetFragment(ListingSurveySheetFragment listingSurveySheetFragment);
}

/*
 * Static setters for a ListingSurveySheetFragment's ListingSurveyViewModel.Factory and PrefManager
 * fields. Each writes only its own field, so the order of the calls does not matter.
 */
package tj.somon.somontj.ui.listing.survey;

import tj.somon.somontj.model.system.PrefManager;

public final class ListingSurveySheetFragment_MembersInjector {
  public static void injectFactory(ListingSurveySheetFragment instance,
      ListingSurveyViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectPrefManager(ListingSurveySheetFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

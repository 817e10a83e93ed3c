/*
 * Assigns five dependencies to a CategorySupportListingFragment: its ad queue, preference manager,
 * ads interactor, saved-search interactor and event tracker. Each has its own static method that
 * writes the argument straight into the matching field, with no check. Because this class writes
 * those fields directly, they cannot be private, and the methods may run in any order.
 */
package tj.somon.somontj.ui.listing;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class CategorySupportListingFragment_MembersInjector {
  public static void injectYandexAdManager(CategorySupportListingFragment instance,
      YandexAdQueue yandexAdManager) {
    instance.yandexAdManager = yandexAdManager;
  }

  public static void injectPrefManager(CategorySupportListingFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectAdsInteractor(CategorySupportListingFragment instance,
      AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  public static void injectSavedSearchInteractor(CategorySupportListingFragment instance,
      SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }

  public static void injectEventTracker(CategorySupportListingFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

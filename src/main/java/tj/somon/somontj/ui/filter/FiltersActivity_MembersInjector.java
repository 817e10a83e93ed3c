/*
 * Writes each dependency of FiltersActivity straight into its field, one static method per
 * dependency. The methods do no checks and keep no state, so a null argument is stored as null and
 * calling one twice overwrites the field.
 */
package tj.somon.somontj.ui.filter;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of FiltersActivity. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class FiltersActivity_MembersInjector {
  /**
   * The order among these setters does not matter, since each touches only its own field.
   */
  public static void injectSchedulers(FiltersActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectCategoryInteractor(FiltersActivity instance, CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectAdsInteractor(FiltersActivity instance, AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  public static void injectCityInteractor(FiltersActivity instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(FiltersActivity instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectEventTracker(FiltersActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

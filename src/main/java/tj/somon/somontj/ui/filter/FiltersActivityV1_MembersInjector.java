/*
 * Static helpers that assign FiltersActivityV1's eight dependency fields, one method per field:
 * the view-model factory, the category, city, settings and ads interactors, the schedulers, the
 * event tracker and the preference manager. Each is a single field write with no checks, so a null
 * argument leaves that field null.
 */
package tj.somon.somontj.ui.filter;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FiltersActivityV1_MembersInjector {
  public FiltersActivityV1_MembersInjector() {
  }

  // The activity receives a factory for FiltersViewModelV1 rather than a view model instance.
  public static void injectFactory(FiltersActivityV1 instance,
      FiltersViewModelV1.Factory factory) {
    instance.factory = factory;
  }

  public static void injectCategoryInteractor(FiltersActivityV1 instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectCityInteractor(FiltersActivityV1 instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(FiltersActivityV1 instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectAdsInteractor(FiltersActivityV1 instance,
      AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  // Supplies the schedulers provider the activity keeps in its schedulers field.
  public static void injectSchedulers(FiltersActivityV1 instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(FiltersActivityV1 instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  // Stores the preference manager in the activity's prefManager field.
  public static void injectPrefManager(FiltersActivityV1 instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

/*
 * Supplies a ChoosePlaceFragment with its city interactor, settings interactor and schedulers
 * provider, one static method per field. Each method writes a package-visible field directly
 * without checks. The methods share no state, so any call order gives the same result.
 */
package tj.somon.somontj.ui.city;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChoosePlaceFragment_MembersInjector {
  public static void injectCityInteractor(ChoosePlaceFragment instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(ChoosePlaceFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(ChoosePlaceFragment instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}

package tj.somon.somontj.ui.city;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Static setters, one per injected field of ChoosePlaceActivity. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class ChoosePlaceActivity_MembersInjector {
  public static void injectCityInteractor(ChoosePlaceActivity instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(ChoosePlaceActivity instance, SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(ChoosePlaceActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}

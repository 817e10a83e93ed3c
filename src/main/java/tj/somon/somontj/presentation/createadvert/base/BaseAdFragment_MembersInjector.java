/*
 * Assigns a CityInteractor and a SettingsInteractor to a BaseAdFragment by writing its fields
 * directly. Each setter touches only its own field, so the two can run in either order.
 */
package tj.somon.somontj.presentation.createadvert.base;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;

public final class BaseAdFragment_MembersInjector {
  public static void injectCityInteractor(BaseAdFragment instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(BaseAdFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}

/*
 * Static helpers that assign six fields of a ProfileFragment: ProfileInteractor,
 * SchedulersProvider, CityInteractor, SettingsInteractor, ErrorHandler and EventTracker. Each sets
 * one field, reads nothing and can be called in any order, and values are stored as given with no
 * null check. The set matches ProfileEditFragment_MembersInjector except that there is no
 * SettingsRepository here.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class ProfileFragment_MembersInjector {
  public static void injectProfileInteractor(ProfileFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSchedulers(ProfileFragment instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectCityInteractor(ProfileFragment instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(ProfileFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectErrorHandler(ProfileFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventTracker(ProfileFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

/*
 * Static helpers that assign seven fields of a ProfileEditFragment: a ProfileInteractor,
 * SchedulersProvider, CityInteractor, SettingsInteractor, SettingsRepository, ErrorHandler and
 * EventTracker. Each method sets exactly one field and reads none, so they can run in any order.
 * Each call overwrites whatever the field held before. Values, null included, are stored exactly
 * as given.
 */
package tj.somon.somontj.ui.settings;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.error.ErrorHandler;

public final class ProfileEditFragment_MembersInjector {
  public static void injectProfileInteractor(ProfileEditFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSchedulers(ProfileEditFragment instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectCityInteractor(ProfileEditFragment instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(ProfileEditFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSettingsRepository(ProfileEditFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectErrorHandler(ProfileEditFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventTracker(ProfileEditFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

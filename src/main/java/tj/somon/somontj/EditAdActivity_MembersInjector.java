/*
 * Assigns each dependency straight to the matching field of the given activity, one method per
 * field, with no checks. A null argument leaves that field null, and a null instance throws on the
 * write. The methods do not depend on each other, so any order works, but a field holds nothing
 * until its own method has run.
 */
package tj.somon.somontj;

import com.syverix.repository.locationfilter.LocationFilterRepository;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of EditAdActivity. Each writes the field directly, so
 * those fields must stay non-private and in this package.
 */
public final class EditAdActivity_MembersInjector {
  public static void injectSchedulers(EditAdActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectCommonRepository(EditAdActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectProfileInteractor(EditAdActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCityInteractor(EditAdActivity instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  /**
   * The method name follows the field name, m prefix included; renaming the field in
   * EditAdActivity breaks this assignment until the two agree again.
   */
  public static void injectMCategoryInteractor(EditAdActivity instance,
      CategoryInteractor mCategoryInteractor) {
    instance.mCategoryInteractor = mCategoryInteractor;
  }

  public static void injectSettingsInteractor(EditAdActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  /**
   * The only dependency taken from the com.syverix.repository package; the others come from the
   * app's own packages.
   */
  public static void injectLocationFilterRepository(EditAdActivity instance,
      LocationFilterRepository locationFilterRepository) {
    instance.locationFilterRepository = locationFilterRepository;
  }

  public static void injectEventTracker(EditAdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPersonalRepository(EditAdActivity instance,
      PersonalRepository personalRepository) {
    instance.personalRepository = personalRepository;
  }

  public static void injectVinRepository(EditAdActivity instance, VinRepository vinRepository) {
    instance.vinRepository = vinRepository;
  }

  public static void injectAdvertInteractor(EditAdActivity instance,
      AdvertInteractor advertInteractor) {
    // Calling any of these methods again simply overwrites the earlier value.
    instance.advertInteractor = advertInteractor;
  }
}

/*
 * Static setters write each dependency straight into the matching field of a FreeRiseAdActivity,
 * one method per field, so an injector can fill an instance after it is built. The methods keep no
 * state and check nothing, so a null argument is stored as is, and they can be called in any
 * order.
 */
package tj.somon.somontj;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * The direct field writes work only because this class shares the activity's package, where those
 * fields are visible.
 */
public final class FreeRiseAdActivity_MembersInjector {
  public static void injectProfileInteractor(FreeRiseAdActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSettingsInteractor(FreeRiseAdActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectAdvertInteractor(FreeRiseAdActivity instance,
      AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }

  public static void injectSchedulers(FreeRiseAdActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(FreeRiseAdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectServerTimeProvider(FreeRiseAdActivity instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }
}

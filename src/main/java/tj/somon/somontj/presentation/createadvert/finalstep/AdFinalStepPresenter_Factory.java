/*
 * Builds final-step presenters from eight stored providers, one for each constructor argument.
 * Each get() resolves every provider and passes the values to the static newInstance, which calls
 * the constructor in the same order. The factory keeps no presenter, so each get() produces a new
 * one. It supplies resources, profile, category, common repository, settings, city, schedulers and
 * event tracker dependencies.
 */
package tj.somon.somontj.presentation.createadvert.finalstep;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdFinalStepPresenter_Factory implements Provider<AdFinalStepPresenter> {
  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<CityInteractor> cityInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdFinalStepPresenter_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdFinalStepPresenter get() {
    // All eight providers are queried on every call, left to right in constructor order. Whether
    // presenters share dependency instances depends only on those providers.
    return newInstance(resourcesProvider.get(), profileInteractorProvider.get(), categoryInteractorProvider.get(), commonRepositoryProvider.get(), settingsInteractorProvider.get(), cityInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Creates a presenter without providers from already resolved values. The order is fixed and
   * must track the constructor. Several of these parameters are interactors, so passing them in
   * the wrong position would not compile, because each has a distinct type.
   */
  public static AdFinalStepPresenter newInstance(ResourcesProvider resourcesProvider,
      ProfileInteractor profileInteractor, CategoryInteractor categoryInteractor,
      CommonRepository commonRepository, SettingsInteractor settingsInteractor,
      CityInteractor cityInteractor, SchedulersProvider schedulersProvider,
      EventTracker eventTracker) {
    return new AdFinalStepPresenter(resourcesProvider, profileInteractor, categoryInteractor, commonRepository, settingsInteractor, cityInteractor, schedulersProvider, eventTracker);
  }
}

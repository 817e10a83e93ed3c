/*
 * Builds floor-plan presenters from six stored providers. Each get() resolves all six and passes
 * them to the static newInstance, which calls the presenter constructor. The resources provider
 * comes fourth here, after schedulers, matching the constructor. No presenter is cached, so each
 * get() returns a new instance.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdFloorPlanPresenter_Factory implements Provider<AdFloorPlanPresenter> {
  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdFloorPlanPresenter_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdFloorPlanPresenter get() {
    // All six providers are queried on every call, in constructor order. The resources value is
    // passed along even though the presenter's constructor hands only five values to its base
    // class.
    return newInstance(profileInteractorProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Creates a presenter from already resolved dependencies. Keep this parameter order in step with
   * the constructor and with get().
   */
  public static AdFloorPlanPresenter newInstance(ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulersProvider,
      ResourcesProvider resourcesProvider, CommonRepository commonRepository,
      EventTracker eventTracker) {
    return new AdFloorPlanPresenter(profileInteractor, categoryInteractor, schedulersProvider, resourcesProvider, commonRepository, eventTracker);
  }
}

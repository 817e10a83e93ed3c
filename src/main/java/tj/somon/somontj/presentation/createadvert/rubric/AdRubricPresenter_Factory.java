/*
 * Creates AdRubricPresenter instances for Dagger from six dependency providers. The constructor
 * only stores them; each get() resolves all six and passes them to newInstance, which calls the
 * presenter constructor, so every get() produces a new presenter.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdRubricPresenter_Factory implements Provider<AdRubricPresenter> {
  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<AdvertInteractor> adInteractorProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Providers are stored without null checks, so a missing one fails with a NullPointerException
   * only when get() is first called.
   */
  public AdRubricPresenter_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public AdRubricPresenter get() {
    // EventTracker is resolved third here, matching the presenter constructor's parameter order.
    // The argument list must stay aligned with newInstance.
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), eventTrackerProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get());
  }

  /**
   * Static path for callers that already hold the six dependencies and want a presenter without
   * going through providers.
   */
  public static AdRubricPresenter newInstance(ResourcesProvider resources,
      AdvertInteractor adInteractor, EventTracker eventTracker,
      ProfileInteractor profileInteractor, SchedulersProvider schedulers,
      CommonRepository commonRepository) {
    return new AdRubricPresenter(resources, adInteractor, eventTracker, profileInteractor, schedulers, commonRepository);
  }
}

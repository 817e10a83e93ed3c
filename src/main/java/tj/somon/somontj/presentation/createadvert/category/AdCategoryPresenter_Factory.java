/*
 * Builds category presenters on demand from seven providers, one for each constructor argument.
 * The constructor only stores the providers. Each call to get() pulls one value from every
 * provider and passes them, in a fixed order, to the static newInstance, which calls the
 * presenter's constructor. No presenter is cached here, so every get() returns a new object.
 */
package tj.somon.somontj.presentation.createadvert.category;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdCategoryPresenter_Factory implements Provider<AdCategoryPresenter> {
  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<AdvertInteractor> adInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<PermissionsRepository> permissionsRepositoryProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdCategoryPresenter_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdCategoryPresenter get() {
    // Provider values are fetched left to right in the constructor's argument order, and a new
    // presenter is built on each call. Whether the dependencies are shared between presenters
    // depends only on what the individual providers return.
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without providers. The
   * argument order must match the presenter constructor exactly, because five of the seven types
   * differ but are passed positionally.
   */
  public static AdCategoryPresenter newInstance(ResourcesProvider resourcesProvider,
      AdvertInteractor adInteractor, CategoryInteractor categoryInteractor,
      PermissionsRepository permissionsRepository, ProfileInteractor profileInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new AdCategoryPresenter(resourcesProvider, adInteractor, categoryInteractor, permissionsRepository, profileInteractor, schedulersProvider, eventTracker);
  }
}

/*
 * Builds subcategory presenters on demand from seven stored providers, one per constructor
 * argument. The constructor only keeps the providers. Each get() asks every provider for a value
 * and forwards the values, in constructor order, to the static newInstance, which creates the
 * presenter. Nothing is cached here, so repeated get() calls yield distinct presenter objects.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdSubCategoryPresenter_Factory implements Provider<AdSubCategoryPresenter> {
  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<AdvertInteractor> adInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<PermissionsRepository> permissionsRepositoryProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdSubCategoryPresenter_Factory(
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
  public AdSubCategoryPresenter get() {
    // All seven providers are queried on every call, in the same order as the constructor
    // parameters. Whether the resulting presenters share dependency objects depends entirely on
    // those providers.
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Creates a presenter directly from already resolved dependencies, bypassing the providers. Its
   * parameter order mirrors the presenter constructor, so a reordering there must be repeated here
   * and in get().
   */
  public static AdSubCategoryPresenter newInstance(ResourcesProvider resourcesProvider,
      AdvertInteractor adInteractor, CategoryInteractor categoryInteractor,
      PermissionsRepository permissionsRepository, ProfileInteractor profileInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new AdSubCategoryPresenter(resourcesProvider, adInteractor, categoryInteractor, permissionsRepository, profileInteractor, schedulersProvider, eventTracker);
  }
}

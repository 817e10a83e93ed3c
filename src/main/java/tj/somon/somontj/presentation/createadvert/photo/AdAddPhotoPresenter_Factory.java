/*
 * Creates AdAddPhotoPresenter instances for Dagger from eight dependency providers. The
 * constructor only stores the providers, so nothing is resolved when the factory is built. Each
 * get() call asks every provider for a value and passes the results to newInstance, which calls
 * the presenter constructor. Whether two presenters share, say, the same AdvertInteractor depends
 * on how that provider is scoped, not on this class.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Because the factory implements Provider, it can be injected wherever a
 * Provider<AdAddPhotoPresenter> is expected, and construction waits until get() is called.
 */
public final class AdAddPhotoPresenter_Factory implements Provider<AdAddPhotoPresenter> {
  private Provider<AdvertInteractor> adInteractorProvider;

  private Provider<ProfileInteractor> interactorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdAddPhotoPresenter_Factory(Provider<AdvertInteractor> adInteractorProvider,
      Provider<ProfileInteractor> interactorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // No null checks are made here, so a null provider shows up only later, as a
    // NullPointerException inside get().
    this.adInteractorProvider = adInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdAddPhotoPresenter get() {
    // Providers are queried in the order of newInstance's parameters. If one provider throws, no
    // presenter is built and the providers after it are never consulted.
    return newInstance(adInteractorProvider.get(), interactorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static AdAddPhotoPresenter newInstance(AdvertInteractor adInteractor,
      ProfileInteractor interactor, CategoryInteractor categoryInteractor,
      SettingsInteractor settingsInteractor, SchedulersProvider schedulers,
      ResourcesProvider resources, CommonRepository commonRepository,
      EventTracker eventTracker) {
    return new AdAddPhotoPresenter(adInteractor, interactor, categoryInteractor, settingsInteractor, schedulers, resources, commonRepository, eventTracker);
  }
}

/*
 * Creates AdVideoPresenter instances for Dagger from nine dependency providers, the first being
 * the Android ContentResolver. The constructor only stores the providers; get() resolves all nine
 * in order and forwards them to newInstance, which calls the presenter constructor. Each get()
 * call therefore builds a new presenter, while whether its dependencies are shared depends on each
 * provider's scope.
 */
package tj.somon.somontj.presentation.createadvert.video;

import android.content.ContentResolver;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdVideoPresenter_Factory implements Provider<AdVideoPresenter> {
  /**
   * Supplies the platform ContentResolver. Like the other providers, it is resolved on every get()
   * rather than once when the factory is created.
   */
  private Provider<ContentResolver> contentResolverProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<AdvertInteractor> adInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdVideoPresenter_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // These are assignments only: no provider is called here, so building the factory never
    // triggers construction of any dependency.
    this.contentResolverProvider = contentResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdVideoPresenter get() {
    // Arguments follow newInstance's parameter order. The first provider to throw stops creation
    // before the later providers are asked.
    return newInstance(contentResolverProvider.get(), resourcesProvider.get(), adInteractorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), profileInteractorProvider.get(), commonRepositoryProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static path for callers that already hold all nine dependencies, building the presenter
   * without any provider lookup.
   */
  public static AdVideoPresenter newInstance(ContentResolver contentResolver,
      ResourcesProvider resources, AdvertInteractor adInteractor,
      CategoryInteractor categoryInteractor, SettingsInteractor settingsInteractor,
      ProfileInteractor profileInteractor, CommonRepository commonRepository,
      SchedulersProvider schedulers, EventTracker eventTracker) {
    return new AdVideoPresenter(contentResolver, resources, adInteractor, categoryInteractor, settingsInteractor, profileInteractor, commonRepository, schedulers, eventTracker);
  }
}

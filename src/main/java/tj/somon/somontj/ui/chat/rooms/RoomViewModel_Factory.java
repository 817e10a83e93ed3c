/*
 * Creates RoomViewModel objects from seven dependency providers that are stored at construction.
 * get() resolves every provider anew and hands the values to newInstance, which calls the
 * RoomViewModel constructor. RoomViewModel_Factory_Impl exposes get() through
 * RoomViewModel.Factory. Each call yields a new view model; whether the dependencies themselves
 * are shared depends on how each provider is bound.
 */
package tj.somon.somontj.ui.chat.rooms;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.ui.chat.common.RoomItemFactory;

public final class RoomViewModel_Factory {
  private Provider<RoomItemFactory> roomItemFactoryProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PermissionsRepository> permissionsRepositoryProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  public RoomViewModel_Factory(
      Provider<RoomItemFactory> roomItemFactoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.roomItemFactoryProvider = roomItemFactoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Providers are read when a view model is requested, not when this factory is built, so each
   * dependency is fetched only at that point.
   */
  public RoomViewModel get() {
    return newInstance(roomItemFactoryProvider.get(), commonRepositoryProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), resourcesProvider.get(), schedulersProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds the dependencies can build a view model without
   * providers. The argument order must follow the RoomViewModel constructor.
   */
  public static RoomViewModel newInstance(RoomItemFactory roomItemFactory,
      CommonRepository commonRepository, PermissionsRepository permissionsRepository,
      ProfileInteractor profileInteractor, ResourcesProvider resources,
      SchedulersProvider schedulers, SettingsRepository settingsRepository) {
    return new RoomViewModel(roomItemFactory, commonRepository, permissionsRepository, profileInteractor, resources, schedulers, settingsRepository);
  }
}

/*
 * Supplies a CreateAdDependencies object to the dependency graph by asking the
 * FeatureCreateAdModule to assemble it from fourteen collaborators. The graph calls create() once
 * to wire in the module and the providers, then calls get() whenever it needs a value. Each get()
 * resolves every provider and passes the values to the static provideCreateAdDependencies, which
 * calls the module's method of the same name and rejects a null result.
 */
package tj.somon.somontj.presentation.createadvert.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Builds CreateAdDependencies from the module and fourteen providers. Nothing is cached here, so
 * every get() builds a new result from whatever the providers return.
 */
public final class FeatureCreateAdModule_ProvideCreateAdDependenciesFactory implements Factory<CreateAdDependencies> {
  /**
   * The module instance whose provideCreateAdDependencies method does the real assembly. It is
   * held for the life of this factory and reused on every get().
   */
  private final FeatureCreateAdModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CurrencyInteractor> currencyInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  /**
   * This holds a Provider of SchedulersProvider. Calling get() on it yields the SchedulersProvider
   * value itself, not another provider.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PermissionsRepository> permissionsRepositoryProvider;

  /**
   * Only stores the references it is given and checks none of them. A null provider is not caught
   * here and only fails later, as a NullPointerException when get() calls it.
   */
  public FeatureCreateAdModule_ProvideCreateAdDependenciesFactory(FeatureCreateAdModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
  }

  @Override
  public CreateAdDependencies get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // profileInteractorProvider to permissionsRepositoryProvider. If one of them throws, the
    // providers after it are never asked and the module method is not called.
    return provideCreateAdDependencies(
        module,
        profileInteractorProvider.get(),
        currencyInteractorProvider.get(),
        categoryInteractorProvider.get(),
        settingsInteractorProvider.get(),
        advertInteractorProvider.get(),
        cityInteractorProvider.get(),
        schedulersProvider.get(),
        resourceManagerProvider.get(),
        contentResolverProvider.get(),
        routerProvider.get(),
        navigatorHolderProvider.get(),
        commonRepositoryProvider.get(),
        eventTrackerProvider.get(),
        permissionsRepositoryProvider.get());
  }

  /**
   * Static entry point that wires up the factory. It passes its arguments straight to the
   * constructor in the same positional order. Each of the fifteen parameters has a distinct type,
   * so putting two in the wrong order fails to compile instead of silently swapping dependencies.
   */
  public static FeatureCreateAdModule_ProvideCreateAdDependenciesFactory create(
      FeatureCreateAdModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider) {
    return new FeatureCreateAdModule_ProvideCreateAdDependenciesFactory(
        module,
        profileInteractorProvider,
        currencyInteractorProvider,
        categoryInteractorProvider,
        settingsInteractorProvider,
        advertInteractorProvider,
        cityInteractorProvider,
        schedulersProvider,
        resourceManagerProvider,
        contentResolverProvider,
        routerProvider,
        navigatorHolderProvider,
        commonRepositoryProvider,
        eventTrackerProvider,
        permissionsRepositoryProvider);
  }

  /**
   * Static so that the value can be built from collaborators that are already resolved, without
   * going through any Provider. The parameter order matches the module method's argument order one
   * to one. A null instance fails with a NullPointerException when the method is called on it.
   */
  public static CreateAdDependencies provideCreateAdDependencies(FeatureCreateAdModule instance,
      ProfileInteractor profileInteractor, CurrencyInteractor currencyInteractor,
      CategoryInteractor categoryInteractor, SettingsInteractor settingsInteractor,
      AdvertInteractor advertInteractor, CityInteractor cityInteractor,
      SchedulersProvider schedulers, ResourceManager resources, ContentResolver contentResolver,
      Router router, NavigatorHolder navigatorHolder, CommonRepository commonRepository,
      EventTracker eventTracker, PermissionsRepository permissionsRepository) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws a NullPointerException when it is null. This keeps a null CreateAdDependencies from
    // reaching whatever depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAdDependencies(profileInteractor, currencyInteractor, categoryInteractor, settingsInteractor, advertInteractor, cityInteractor, schedulers, resources, contentResolver, router, navigatorHolder, commonRepository, eventTracker, permissionsRepository));
  }
}

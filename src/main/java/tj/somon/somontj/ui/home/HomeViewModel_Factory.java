/*
 * Supplies HomeViewModel instances to the dependency graph. It keeps one provider per constructor
 * dependency, and on each get() it asks every provider for a value and passes the eleven results
 * to the view model's constructor. The static newInstance() takes the same values directly, so a
 * caller that already holds the dependencies can skip the providers.
 */
package tj.somon.somontj.ui.home;

import android.content.Context;
import android.content.res.Resources;

import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.usecase.HomePageUseCase;

import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  // The providers themselves are stored, not their values, so nothing is fetched until get() runs.
  // Any error a provider raises shows up only at that point.
  private final Provider<Context> contextProvider;

  private final Provider<HomePageUseCase> homeUseCaseProvider;

  private final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  // Takes the providers in the same order as HomeViewModel's constructor parameters. Each is
  // stored unchanged and none is checked for null.
  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<HomePageUseCase> homeUseCaseProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<Resources> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    this.contextProvider = contextProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(contextProvider.get(), homeUseCaseProvider.get(), savedSearchInteractorProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), settingsInteractorProvider.get(), liteAdInteractorProvider.get(), categoryRepositoryProvider.get(), prefManagerProvider.get(), schedulersProvider.get(), serverTimeProvider.get());
  }

  // The argument order mirrors HomeViewModel's constructor, ending with schedulers and
  // serverTimeProvider, the same last two values that get() reads.
  public static HomeViewModel newInstance(Context context, HomePageUseCase homeUseCase,
      SavedSearchInteractor savedSearchInteractor, Resources resources,
      EventTracker eventTracker, SettingsInteractor settingsInteractor,
      LiteAdInteractor liteAdInteractor, CategoryRepository categoryRepository,
      PrefManager prefManager, SchedulersProvider schedulers,
      ServerTimeProvider serverTimeProvider) {
    return new HomeViewModel(context, homeUseCase, savedSearchInteractor, resources, eventTracker, settingsInteractor, liteAdInteractor, categoryRepository, prefManager, schedulers, serverTimeProvider);
  }
}

/*
 * Builds AdvertDetailRedesignViewModel instances by joining three run-time arguments (advert id,
 * preview flag and scenario) with eighteen dependencies taken from providers. Calls go from
 * AdvertDetailRedesignViewModel_Factory_Impl.create to get, which resolves every provider and
 * hands the results to newInstance, which calls the constructor. The class holds only the
 * providers and no built objects. Each call to get therefore builds a new view model.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import android.content.Context;

import com.syverix.repository.recommendation.RecommendationRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper;
import tj.somon.somontj.utils.ChatFactory;

public final class AdvertDetailRedesignViewModel_Factory {
  /**
   * Each field is a provider rather than a value, so a dependency is looked up only when a view
   * model is built, not when this factory is created.
   */
  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<RemoteAdvertRepository> repositoryProvider;

  private final Provider<AdvertDetailViewItemMapper> mapperProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ChatFactory> chatFactoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<MenuInteractor> menuInteractorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<YandexAdQueue> yandexAdQueueProvider;

  /**
   * Stores the eighteen providers unchanged, with no null checks; a null provider only fails
   * later, inside get.
   */
  public AdvertDetailRedesignViewModel_Factory(
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<RemoteAdvertRepository> repositoryProvider,
      Provider<AdvertDetailViewItemMapper> mapperProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<ChatFactory> chatFactoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<MenuInteractor> menuInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider, Provider<Context> appContextProvider,
      Provider<YandexAdQueue> yandexAdQueueProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.chatFactoryProvider = chatFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.appContextProvider = appContextProvider;
    this.yandexAdQueueProvider = yandexAdQueueProvider;
  }

  /**
   * Java evaluates arguments left to right, so get calls the providers in parameter order, from
   * the recommendation repository to the ad queue. For example, get(42, false, scenario) first
   * passes 42, false and scenario, then calls each provider's get once. Whether two view models
   * share a dependency depends on how that provider is scoped. If any provider throws, no view
   * model is built and the exception reaches the caller. This class does not implement Provider,
   * because get needs arguments that a plain provider cannot supply.
   */
  public AdvertDetailRedesignViewModel get(int advertId, boolean isPreview,
      AdvertDetailRemoteConfigType scenario) {
    return newInstance(advertId, isPreview, scenario, recommendationRepositoryProvider.get(), translateRepositoryProvider.get(), repositoryProvider.get(), mapperProvider.get(), advertInteractorProvider.get(), liteAdInteractorProvider.get(), profileInteractorProvider.get(), settingsInteractorProvider.get(), claimRepositoryProvider.get(), prefManagerProvider.get(), chatFactoryProvider.get(), eventTrackerProvider.get(), menuInteractorProvider.get(), resourcesProvider.get(), categoryInteractorProvider.get(), cityInteractorProvider.get(), appContextProvider.get(), yandexAdQueueProvider.get());
  }

  /**
   * Argument order must match the view model's constructor exactly: the three run-time values
   * first, then the eighteen dependencies in the same order as get. Swapping two parameters of the
   * same type would still compile but wire the wrong object.
   */
  public static AdvertDetailRedesignViewModel newInstance(int advertId, boolean isPreview,
      AdvertDetailRemoteConfigType scenario,
      RecommendationRepository recommendationRepository, TranslateRepository translateRepository,
      RemoteAdvertRepository repository, AdvertDetailViewItemMapper mapper,
      AdvertInteractor advertInteractor, LiteAdInteractor liteAdInteractor,
      ProfileInteractor profileInteractor, SettingsInteractor settingsInteractor,
      ClaimRepository claimRepository, PrefManager prefManager, ChatFactory chatFactory,
      EventTracker eventTracker, MenuInteractor menuInteractor, ResourcesProvider resourcesProvider,
      CategoryInteractor categoryInteractor, CityInteractor cityInteractor, Context appContext,
      YandexAdQueue yandexAdQueue) {
    return new AdvertDetailRedesignViewModel(advertId, isPreview, scenario, recommendationRepository, translateRepository, repository, mapper, advertInteractor, liteAdInteractor, profileInteractor, settingsInteractor, claimRepository, prefManager, chatFactory, eventTracker, menuInteractor, resourcesProvider, categoryInteractor, cityInteractor, appContext, yandexAdQueue);
  }
}

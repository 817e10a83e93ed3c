package tj.somon.somontj;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl;
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewApiFactory;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewGsonFactory;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_DefaultGsonFactory;
import com.syverix.core.network.CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory;
import com.syverix.core.network.CoreNetworkModule_HttpCacheFactory;
import com.syverix.core.network.CoreNetworkModule_KtorHttpClientFactory;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientBuilderFactory;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientFactory;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiServiceFactory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiV2ServiceFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetCurrencyFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetServerUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetSurveyUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiCurrencyServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideAuthApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideCloudinaryApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideDeviceKeyServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideEmailSendingApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideGlobalServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideHomeEvaluationApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentsApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStartApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStaticVersionApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideSurveyApiServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AppModule_ContentResolverFactory;
import tj.somon.somontj.di.module.AppModule_ProvideSchedulerFactory;
import tj.somon.somontj.di.module.AppModule_ProvideYandexAdQueueFactory;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.DatabaseModule_GetFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCategoryDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCityDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideDistrictDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideLiteCategoryDaoFactory;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import tj.somon.somontj.di.module.NavigationModule_ProvideRouterFactory;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.NetworkModule_GsonFactory;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.ProvidersModule_AppVersionProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_ChuckerProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_DebugModeProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_DeviceIdProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_DeviceInfoLoaderProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_ProvideApplicationScopeFactory;
import tj.somon.somontj.di.module.ProvidersModule_ProvideServerUpdateActionsFactory;
import tj.somon.somontj.di.module.ProvidersModule_ServerAddressProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TimeoutProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TokenProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_VigoSessionProviderFactory;
import tj.somon.somontj.favorite.FavoritesUploadWorker;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory;
import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.postad.LocationFlowNavigatorImpl;
import tj.somon.somontj.postad.VinFlowNavigatorImpl;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.push.PushProcessorImpl;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.statistic.ClickHouseAnalytics;
import tj.somon.somontj.statistic.FirebaseAnalytics;
import tj.somon.somontj.statistic.InnerAnalytics;
import tj.somon.somontj.statistic.MindboxAnalytics;
import tj.somon.somontj.statistic.BrimeLioAnalytics;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl;
import tj.somon.somontj.statistic.YandexAnalytics;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;
import tj.somon.somontj.ui.chat.common.RoomItemFactory;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.workers.CategoriesWorker;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * This component holds the application-wide bindings. Module instances are final and passed into
   * every factory call that takes a module, while Provider fields give one access point per
   * binding.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * These Provider fields are not final and are read inside get(), not in the SwitchingProvider
     * constructor. A provider can therefore be created before the fields it reads are assigned, as
     * long as get() is not called until all of them are set.
     */
    Provider<ChuckerProvider> chuckerProvider;
    Provider<DebugModeProvider> debugModeProvider;
    Provider<GsonBuilder> defaultGsonProvider;
    Provider<DeviceIdProvider> deviceIdProvider;
    Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;
    Provider<RoomAppDatabase> getProvider;
    Provider<Gson> gsonProvider;
    Provider<OkHttpClient.Builder> homeEvaluationOkhttpClientBuilderProvider;
    Provider<Cache> httpCacheProvider;
    Provider<OkHttpClient.Builder> okhttpClientBuilderProvider;
    Provider<OkHttpClient> okhttpClientProvider;
    Provider<PrefManager> prefManagerProvider;
    Provider<ApiService> provideApiServiceProvider;
    Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
    Provider<ReviewApi> provideReviewApiProvider;
    Provider<Gson> provideReviewGsonProvider;
    Provider<SchedulersProvider> provideSchedulerProvider;
    Provider<ServerUpdateActionsProvider> provideServerUpdateActionsProvider;
    Provider<ServerAddressProvider> serverAddressProvider;
    Provider<ServerTimeProvider> serverTimeProvider;
    Provider<TimeoutProvider> timeoutProvider;
    Provider<TokenProvider> tokenProvider;
    Provider<VigoSessionProvider> vigoSessionProvider;
    /**
     * Holding this component in a field lets SwitchingProvider and the anonymous worker factories
     * reach the same instance's providers and modules.
     */
    private final SingletonCImpl singletonCImpl = this;
    private final CoreNetworkModule coreNetworkModule;
    private final ApplicationContextModule applicationContextModule;
    private final ProvidersModule providersModule;
    private final NetworkModule networkModule;
    private final ApiServiceModule apiServiceModule;
    private final AppModule appModule;
    private final DatabaseModule databaseModule;
    private final NavigationModule navigationModule;

    // Builds the singleton-scoped binding selected by its numeric id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked. If an id is paired with the wrong T, nothing fails here; the
       * ClassCastException shows up later, where the caller assigns the result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id names exactly one binding, and several ids return the same type (5 and 45 are
        // both Gson), so renumbering a case changes which object callers receive. get() caches
        // nothing itself, so cases that use new build a fresh instance on every call.
        switch (id) {
          case 0:
          // The Ktor client wraps the OkHttpClient from case 1 together with the server address
          // provider from case 17.
          return (T) CoreNetworkModule_KtorHttpClientFactory.ktorHttpClient(singletonCImpl.coreNetworkModule, singletonCImpl.okhttpClientProvider.get(), singletonCImpl.serverAddressProvider.get());

          case 1:
          // Argument order must match the factory's parameters. This list differs from case 12:
          // chucker comes before vigoSession here, and deviceInfoLoader appears only here. Do not
          // copy argument lists between the client, builder and home evaluation builder cases.
          return (T) CoreNetworkModule_OkhttpClientFactory.okhttpClient(singletonCImpl.coreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.httpCacheProvider.get(), singletonCImpl.tokenProvider.get(), singletonCImpl.deviceIdProvider.get(), singletonCImpl.chuckerProvider.get(), singletonCImpl.vigoSessionProvider.get(), singletonCImpl.deviceInfoLoaderProvider.get(), singletonCImpl.timeoutProvider.get(), singletonCImpl.serverTimeProvider.get(), singletonCImpl.debugModeProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(singletonCImpl.providersModule), singletonCImpl.provideServerUpdateActionsProvider.get(), singletonCImpl.languageProvider());

          case 2: // okhttp3.Cache
          // The HTTP cache depends on fileManager(), so the cache location follows that method and
          // not a Provider field.
          return (T) CoreNetworkModule_HttpCacheFactory.httpCache(singletonCImpl.coreNetworkModule, singletonCImpl.fileManager());

          case 3:
          return (T) ProvidersModule_TokenProviderFactory.tokenProvider(singletonCImpl.providersModule, singletonCImpl.prefManagerProvider.get());

          case 4:
          // PrefManager needs the Gson from case 5, and that Gson reaches back to PrefManager only
          // lazily.
          return (T) new PrefManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gsonProvider.get());

          case 5: // com.google.gson.Gson
          // Gson gets PrefManager only through DoubleCheck.lazy, because PrefManager (case 4)
          // needs this Gson to be built. Calling prefManagerProvider.get() here would recurse
          // between cases 4 and 5. The Lazy looks PrefManager up on its first get() and keeps it
          // after that, so the Gson factory must not call it while it is still constructing.
          return (T) NetworkModule_GsonFactory.gson(singletonCImpl.networkModule, DoubleCheck.lazy(singletonCImpl.prefManagerProvider), singletonCImpl.defaultGsonProvider.get());

          case 6:
          return (T) CoreNetworkModule_DefaultGsonFactory.defaultGson(singletonCImpl.coreNetworkModule);

          case 7:
          return (T) ProvidersModule_DeviceIdProviderFactory.deviceIdProvider(singletonCImpl.providersModule, singletonCImpl.prefManagerProvider.get());

          case 8:
          return (T) ProvidersModule_ChuckerProviderFactory.chuckerProvider(singletonCImpl.providersModule, singletonCImpl.prefManagerProvider.get());

          case 9:
          return (T) ProvidersModule_VigoSessionProviderFactory.vigoSessionProvider(singletonCImpl.providersModule);

          case 10:
          return (T) ProvidersModule_DeviceInfoLoaderProviderFactory.deviceInfoLoaderProvider(singletonCImpl.providersModule, singletonCImpl.deviceInfoRepository());

          case 11:
          // The device key service takes the builder from case 12 rather than the client from case
          // 1, plus its own base URL, language, server address and Gson.
          return (T) ApiServiceModule_ProvideDeviceKeyServiceFactory.provideDeviceKeyService(singletonCImpl.apiServiceModule, singletonCImpl.productionUrlString(), singletonCImpl.okhttpClientBuilderProvider.get(), singletonCImpl.languageProvider(), singletonCImpl.serverAddressProvider.get(), singletonCImpl.gsonProvider.get());

          case 12:
          // This builder omits deviceInfoLoader, and its chucker argument comes after serverTime.
          // Services that take this builder therefore get a different set of providers than the
          // finished client from case 1.
          return (T) CoreNetworkModule_OkhttpClientBuilderFactory.okhttpClientBuilder(singletonCImpl.coreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.httpCacheProvider.get(), singletonCImpl.tokenProvider.get(), singletonCImpl.deviceIdProvider.get(), singletonCImpl.vigoSessionProvider.get(), singletonCImpl.timeoutProvider.get(), singletonCImpl.serverTimeProvider.get(), singletonCImpl.chuckerProvider.get(), singletonCImpl.debugModeProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(singletonCImpl.providersModule), singletonCImpl.provideServerUpdateActionsProvider.get(), singletonCImpl.languageProvider());

          case 13:
          return (T) ProvidersModule_TimeoutProviderFactory.timeoutProvider(singletonCImpl.providersModule);

          case 14:
          return (T) new ServerTimeProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15:
          return (T) ProvidersModule_DebugModeProviderFactory.debugModeProvider(singletonCImpl.providersModule);

          case 16:
          return (T) ProvidersModule_ProvideServerUpdateActionsFactory.provideServerUpdateActions(singletonCImpl.providersModule);

          case 17:
          return (T) ProvidersModule_ServerAddressProviderFactory.serverAddressProvider(singletonCImpl.providersModule);

          case 18:
          return (T) AppModule_ProvideYandexAdQueueFactory.provideYandexAdQueue(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // tj.somon.somontj.workers.CategoriesWorker_AssistedFactory
          // The anonymous factory captures only the component. The worker and its interactor are
          // built again on every create() call, using the Context and WorkerParameters passed to
          // create().
          return (T) new CategoriesWorker_AssistedFactory() {
            @Override
            public CategoriesWorker create(Context context,
                WorkerParameters workerParams) {
              return new CategoriesWorker(context, workerParams, singletonCImpl.categoryInteractorImpl()) ;
            }
          };

          case 20:
          // Each API service is tied to a base URL by the string passed here. The main and post ad
          // APIs use productionUrlString(), payments use paymentUrlString(), and static version,
          // home evaluation, email, start and post ad v2 use withoutVersionUrlString(). Swapping
          // these changes which server paths a service calls.
          return (T) ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.apiServiceModule, singletonCImpl.productionUrlString(), singletonCImpl.retrofitClient());

          case 21: // tj.somon.somontj.model.system.SchedulersProvider
          return (T) AppModule_ProvideSchedulerFactory.provideScheduler(singletonCImpl.appModule);

          case 22:
          // All DAO cases read the database through getProvider (case 23), so every DAO is taken
          // from whatever RoomAppDatabase that provider returns.
          return (T) DatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(singletonCImpl.databaseModule, singletonCImpl.getProvider.get());

          case 23:
          // Only the application context is passed to the database factory, so this case builds
          // its database without any network or preference binding.
          return (T) DatabaseModule_GetFactory.proxyGet(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24:
          return (T) DatabaseModule_ProvideLiteCategoryDaoFactory.provideLiteCategoryDao(singletonCImpl.databaseModule, singletonCImpl.getProvider.get());

          case 25: // tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory
          return (T) new DeviceInfoUploadWorker_AssistedFactory() {
            @Override
            public DeviceInfoUploadWorker create(Context context,
                WorkerParameters workerParams) {
              return new DeviceInfoUploadWorker(context, workerParams, singletonCImpl.deviceInteractor()) ;
            }
          };

          case 26: // tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory
          return (T) new FavoritesUploadWorker_AssistedFactory() {
            @Override
            public FavoritesUploadWorker create(Context context,
                WorkerParameters workerParams) {
              // Each FavoritesUploadWorker built here gets fresh liteAdInteractor() and
              // remoteFavoriteRepositoryImpl() results from the component methods at creation
              // time.
              return new FavoritesUploadWorker(context, workerParams, singletonCImpl.liteAdInteractor(), singletonCImpl.remoteFavoriteRepositoryImpl()) ;
            }
          };

          case 27: // tj.somon.somontj.statistic.FirebaseAnalytics
          // FirebaseAnalytics, ClickHouseAnalytics, MindboxAnalytics and BrimeLioAnalytics all get
          // the device id provider from case 7.
          return (T) new FirebaseAnalytics(singletonCImpl.deviceIdProvider.get());

          case 28: // tj.somon.somontj.statistic.YandexAnalytics
          return (T) new YandexAnalytics();

          case 29: // tj.somon.somontj.statistic.InnerAnalytics
          // InnerAnalytics sends through the main ApiService from provideApiServiceProvider and
          // schedules on the shared SchedulersProvider.
          return (T) new InnerAnalytics(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());

          case 30:
          // The currency service takes its base URL from getCurrency instead of one of the URL
          // strings shared with the other services.
          return (T) ApiServiceModule_ProvideApiCurrencyServiceFactory.provideApiCurrencyService(singletonCImpl.apiServiceModule, ApiServiceModule_GetCurrencyFactory.getCurrency(singletonCImpl.apiServiceModule), singletonCImpl.retrofitClient());

          case 31:
          return (T) ProvidersModule_ProvideApplicationScopeFactory.provideApplicationScope(singletonCImpl.providersModule);

          case 32: // tj.somon.somontj.statistic.ClickHouseAnalytics
          return (T) new ClickHouseAnalytics(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.deviceIdProvider.get());

          case 33: // tj.somon.somontj.statistic.MindboxAnalytics
          return (T) new MindboxAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.deviceIdProvider.get(), singletonCImpl.prefManagerProvider.get());

          case 34: // tj.somon.somontj.statistic.BrimeLioAnalytics
          return (T) new BrimeLioAnalytics(singletonCImpl.deviceIdProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(singletonCImpl.providersModule));

          case 35: // tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory
          return (T) new PushTokenUploadWorker_AssistedFactory() {
            @Override
            public PushTokenUploadWorker create(Context context,
                WorkerParameters workerParams) {
              // PrefManager is read through its provider when create() runs, not when the factory
              // is built.
              return new PushTokenUploadWorker(context, workerParams, singletonCImpl.prefManagerProvider.get(), singletonCImpl.deviceInteractor()) ;
            }
          };

          case 36: // tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory
          return (T) new SavedSearchWorker_AssistedFactory() {
            @Override
            public SavedSearchWorker create(Context context,
                WorkerParameters workerParams) {
              return new SavedSearchWorker(context, workerParams, singletonCImpl.savedSearchInteractor()) ;
            }
          };

          case 37:
          return (T) NavigationModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(singletonCImpl.navigationModule);

          case 38:
          return (T) NavigationModule_ProvideRouterFactory.provideRouter(singletonCImpl.navigationModule);

          case 39: // tj.somon.somontj.model.system.message.SystemMessageNotifier
          return (T) new SystemMessageNotifier();

          case 40: // tj.somon.somontj.push.PushProcessorImpl
          return (T) new PushProcessorImpl(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.remoteSearchRepository(), singletonCImpl.commonRepository(), singletonCImpl.personalRepositoryImpl(), singletonCImpl.eventTracker());

          case 41:
          return (T) ApiServiceModule_ProvidePaymentApiServiceFactory.providePaymentApiService(singletonCImpl.apiServiceModule, singletonCImpl.paymentUrlString(), singletonCImpl.retrofitClient());

          case 42:
          return (T) ApiServiceModule_ProvideStaticVersionApiServiceFactory.provideStaticVersionApiService(singletonCImpl.apiServiceModule, singletonCImpl.withoutVersionUrlString(), singletonCImpl.retrofitClient());

          case 43:
          // The deal dialog, chat info and review repositories (cases 43, 71, 73) all read the
          // same provideReviewApiProvider.
          return (T) new DealDialogRepositoryImpl(singletonCImpl.provideReviewApiProvider.get());

          case 44:
          // The review API shares the client from case 1 but uses the review Gson from case 45
          // instead of the Gson from case 5. Its converter setup therefore never pulls in
          // PrefManager.
          return (T) NetworkModule_ProvideReviewApiFactory.provideReviewApi(singletonCImpl.productionUrlString(), singletonCImpl.okhttpClientProvider.get(), singletonCImpl.provideReviewGsonProvider.get(), singletonCImpl.languageProvider(), singletonCImpl.serverAddressProvider.get());

          case 45: // com.google.gson.Gson
          // This Gson is derived from the default GsonBuilder (case 6) alone, so it is independent
          // of the app Gson in case 5, which also depends on PrefManager.
          return (T) NetworkModule_ProvideReviewGsonFactory.provideReviewGson(singletonCImpl.defaultGsonProvider.get());

          case 46:
          return (T) DatabaseModule_ProvideCityDaoFactory.provideCityDao(singletonCImpl.databaseModule, singletonCImpl.getProvider.get());

          case 47:
          return (T) DatabaseModule_ProvideDistrictDaoFactory.provideDistrictDao(singletonCImpl.databaseModule, singletonCImpl.getProvider.get());

          case 48:
          return (T) ApiServiceModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonCImpl.apiServiceModule, singletonCImpl.productionUrlString(), singletonCImpl.retrofitClient());

          case 49:
          // The global service takes its base URL from getServerUrl, which is separate from
          // productionUrlString().
          return (T) ApiServiceModule_ProvideGlobalServiceFactory.provideGlobalService(singletonCImpl.apiServiceModule, ApiServiceModule_GetServerUrlFactory.getServerUrl(singletonCImpl.apiServiceModule), singletonCImpl.retrofitClient());

          case 50:
          return (T) ApiServiceModule_ProvideCloudinaryApiServiceFactory.provideCloudinaryApiService(singletonCImpl.apiServiceModule, singletonCImpl.productionUrlString(), singletonCImpl.retrofitClient());

          case 51: // tj.somon.somontj.ui.chat.common.ChatMessageFactory
          return (T) new ChatMessageFactory(singletonCImpl.resources());

          case 52: // tj.somon.somontj.presentation.common.ViewModelFactory
          // ViewModelFactory gets a map from view model class to provider, and it creates view
          // models only through those entries.
          return (T) new ViewModelFactory(singletonCImpl.mapOfClassOfAndProviderOfViewModel());

          case 53:
          // get() builds a new MainSearchViewModel on each call, with interactors and repositories
          // taken from component methods at that moment.
          return (T) new MainSearchViewModel(singletonCImpl.advertInteractor(), singletonCImpl.savedSearchInteractor(), singletonCImpl.locationFilterRepositoryImpl(), singletonCImpl.prefManagerProvider.get());

          case 54:
          // get() builds a new TranslateViewModel on each call, sharing the scheduler from
          // provideSchedulerProvider.
          return (T) new TranslateViewModel(singletonCImpl.translateRepository(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker());

          case 55: // tj.somon.somontj.model.interactor.ads.AdsInteractor
          return (T) new AdsInteractor(singletonCImpl.remoteLiteAdsRepositoryImpl(), singletonCImpl.localFavoriteRepositoryImpl(), singletonCImpl.categoryRepository(), singletonCImpl.cityRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());

          case 56:
          return (T) ApiServiceModule_ProvideHomeEvaluationApiServiceFactory.provideHomeEvaluationApiService(singletonCImpl.apiServiceModule, singletonCImpl.withoutVersionUrlString(), singletonCImpl.retrofitClient());

          case 57:
          // This is the only service here built without a base URL argument. It also uses the home
          // evaluation builder from case 58, not the shared retrofit client.
          return (T) ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory.provideHomeEvaluationReportApiService(singletonCImpl.apiServiceModule, singletonCImpl.homeEvaluationOkhttpClientBuilderProvider.get(), singletonCImpl.languageProvider(), singletonCImpl.gsonProvider.get());

          case 58:
          // Unlike case 12, this builder takes neither serverTimeProvider nor the server update
          // actions provider. Services built on it do not receive those two providers.
          return (T) CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory.homeEvaluationOkhttpClientBuilder(singletonCImpl.coreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.httpCacheProvider.get(), singletonCImpl.tokenProvider.get(), singletonCImpl.deviceIdProvider.get(), singletonCImpl.vigoSessionProvider.get(), singletonCImpl.timeoutProvider.get(), singletonCImpl.chuckerProvider.get(), singletonCImpl.debugModeProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(singletonCImpl.providersModule), singletonCImpl.languageProvider());

          case 59:
          // The post ad factories take no module instance, unlike the ApiServiceModule factories,
          // and receive only a URL string and the retrofit client.
          return (T) PostAdProvidesModule_ProvideApiV2ServiceFactory.provideApiV2Service(singletonCImpl.withoutVersionUrlString(), singletonCImpl.retrofitClient());

          case 60:
          return (T) PostAdProvidesModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.productionUrlString(), singletonCImpl.retrofitClient());

          case 61: // tj.somon.somontj.postad.LocationFlowNavigatorImpl
          return (T) new LocationFlowNavigatorImpl();

          case 62: // tj.somon.somontj.postad.VinFlowNavigatorImpl
          return (T) new VinFlowNavigatorImpl();

          case 63:
          return (T) ApiServiceModule_ProvideEmailSendingApiServiceFactory.provideEmailSendingApiService(singletonCImpl.apiServiceModule, singletonCImpl.withoutVersionUrlString(), singletonCImpl.retrofitClient());

          case 64:
          return (T) ApiServiceModule_ProvidePaymentsApiServiceFactory.providePaymentsApiService(singletonCImpl.apiServiceModule, singletonCImpl.paymentUrlString(), singletonCImpl.retrofitClient());

          case 65:
          return (T) AppModule_ContentResolverFactory.contentResolver(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 66:
          return (T) ApiServiceModule_ProvideStartApiServiceFactory.provideStartApiService(singletonCImpl.apiServiceModule, singletonCImpl.withoutVersionUrlString(), singletonCImpl.retrofitClient());

          case 67: // tj.somon.somontj.ui.chat.common.RoomItemFactory
          return (T) new RoomItemFactory(singletonCImpl.resources());

          case 68: // tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl
          // Feature toggles read Remote Config through its provider, case 69.
          return (T) new FeatureToggleProviderImpl(singletonCImpl.provideFirebaseRemoteConfigProvider.get());

          case 69: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
          // Remote Config is provided without any module or context argument.
          return (T) FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

          case 70:
          // The survey service gets its base URL from getSurveyUrl.
          return (T) ApiServiceModule_ProvideSurveyApiServiceFactory.provideSurveyApiService(singletonCImpl.apiServiceModule, ApiServiceModule_GetSurveyUrlFactory.getSurveyUrl(singletonCImpl.apiServiceModule), singletonCImpl.retrofitClient());

          case 71:
          return (T) new ChatInfoRepositoryImpl(singletonCImpl.provideReviewApiProvider.get());

          case 72:
          return (T) new ReviewAnalyticsImpl(singletonCImpl.eventTracker());

          case 73:
          return (T) new ReviewRepositoryImpl(singletonCImpl.provideReviewApiProvider.get());

          // Reaching this line means a SwitchingProvider was created with an id outside 0..73. It
          // fails on the first get(), not when the provider is constructed.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

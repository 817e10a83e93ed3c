package tj.somon.somontj;

import android.content.res.AssetManager;
import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import com.github.terrakok.cicerone.Router;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverix.bdui.items.ViewItemMapper;
import com.syverix.core.network.CoreNetworkModule;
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
import com.syverix.core.providers.SystemProviderImpl;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingRepositoryImpl;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;
import com.syverix.repository.NewBuildingRepositoryImpl;
import com.syverix.repository.emongolia.EmongoliaRepositoryImpl;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl;
import com.syverix.repository.notifications.NotificationsRepositoryImpl;
import com.syverix.repository.notifications.RemoteNotificationsRepositoryImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryRemoteImpl;
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl;
import com.syverix.repository.statistics.PersonalStatisticsRepositoryImpl;
import com.aldenex.repository.HomeRepositoryImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl;
import tj.somon.somontj.deeplink.InternalDeeplinkProcessorImpl;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetPaymentBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetServerUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetWithoutVersionUrlFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AppModule_ResourceAssetsFactory;
import tj.somon.somontj.di.module.AppModule_ResourceProviderFactory;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepositoryImpl;
import tj.somon.somontj.model.repository.categories.CategoryDao;
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.retrofit.SurveyApiService;
import tj.somon.somontj.retrofit.devicekey.DeviceApiService;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManagerImpl;

public final class DaggerApplication_HiltComponents_SingletonC {

  /**
   * The application-wide component. Bindings held in DoubleCheck providers are created once and
   * shared. The package-private factory methods below build a fresh object graph on every call.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {

    /**
     * Reads PrefManager on every call instead of caching the result, so the URL follows the
     * current preferences. It needs the PrefManager delegate to be set first.
     */
    String withoutVersionUrlString() {
      return ApiServiceModule_GetWithoutVersionUrlFactory.getWithoutVersionUrl(apiServiceModule, prefManagerProvider.get());
    }

    /**
     * Same pattern as withoutVersionUrlString, for the payment base URL: recomputed per call and
     * dependent on the PrefManager delegate.
     */
    String paymentUrlString() {
      return ApiServiceModule_GetPaymentBaseUrlFactory.getPaymentBaseUrl(apiServiceModule, prefManagerProvider.get());
    }

    /**
     * Each call builds a new CommonRepository. Only the two API services inside it are shared.
     */
    CommonRepository commonRepository() {
      return new CommonRepository(provideApiServiceProvider.get(), providePaymentApiServiceProvider.get());
    }

    PersonalRepositoryImpl personalRepositoryImpl() {
      return new PersonalRepositoryImpl(provideApiServiceProvider.get(), provideStaticVersionApiServiceProvider.get());
    }

    /**
     * Performs a new lookup from the application context on each call. assetManager() repeats it,
     * so a caller needing both triggers two lookups.
     */
    Resources resources() {
      return AppModule_ResourceProviderFactory.resourceProvider(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    AssetManager assetManager() {
      return AppModule_ResourceAssetsFactory.resourceAssets(appModule, resources());
    }

    RemoteNewBuildingRepositoryImpl remoteNewBuildingRepositoryImpl() {
      return new RemoteNewBuildingRepositoryImpl(provideStaticVersionApiServiceProvider.get(), assetManager(), gsonProvider.get());
    }

    NewBuildingRepositoryImpl newBuildingRepositoryImpl() {
      return new NewBuildingRepositoryImpl(remoteNewBuildingRepositoryImpl(), provideSchedulerProvider.get(), gsonProvider.get());
    }

    DeepLinkProcessorImpl deepLinkProcessorImpl() {
      // Every call builds its own CommonRepository and NewBuildingRepositoryImpl chain, including
      // a fresh RemoteNewBuildingRepositoryImpl and AssetManager lookup. Only the Router,
      // schedulers and Gson are shared.
      return new DeepLinkProcessorImpl(provideRouterProvider.get(), provideSchedulerProvider.get(), commonRepository(), remoteCategoryRepository(), newBuildingRepositoryImpl());
    }

    LocalCityRepositoryImpl localCityRepositoryImpl() {
      return new LocalCityRepositoryImpl(provideCityDaoProvider.get(), provideDistrictDaoProvider.get());
    }

    ProfileRepositoryImpl profileRepositoryImpl() {
      return new ProfileRepositoryImpl(provideApiServiceProvider.get(), provideAuthApiServiceProvider.get(), provideGlobalServiceProvider.get(), provideSchedulerProvider.get());
    }

    ProfileInteractorImpl profileInteractorImpl() {
      return new ProfileInteractorImpl(profileRepositoryImpl(), prefManagerProvider.get(), provideSchedulerProvider.get());
    }

    RemoteAdvertRepositoryImpl remoteAdvertRepositoryImpl() {
      return new RemoteAdvertRepositoryImpl(provideApiServiceProvider.get(), localCityRepositoryImpl());
    }

    CloudinaryRepositoryImpl cloudinaryRepositoryImpl() {
      return new CloudinaryRepositoryImpl(provideCloudinaryApiServiceProvider.get());
    }

    RemoteLocationFilterRepositoryImpl remoteLocationFilterRepositoryImpl() {
      return new RemoteLocationFilterRepositoryImpl(provideStaticVersionApiServiceProvider.get());
    }

    LocationFilterRepositoryImpl locationFilterRepositoryImpl() {
      return new LocationFilterRepositoryImpl(remoteLocationFilterRepositoryImpl(), provideSchedulerProvider.get());
    }

    VinRepositoryImpl vinRepositoryImpl() {
      return new VinRepositoryImpl(provideStaticVersionApiServiceProvider.get(), fileManager());
    }

    RemoteChatRepositoryImpl remoteChatRepositoryImpl() {
      return new RemoteChatRepositoryImpl(provideApiServiceProvider.get());
    }

    ChatRepositoryImpl chatRepositoryImpl() {
      return new ChatRepositoryImpl(provideSchedulerProvider.get(), remoteChatRepositoryImpl());
    }

    EmongoliaRepositoryImpl emongoliaRepositoryImpl() {
      // Unlike the two URL methods at the top, the server URL here is derived without PrefManager.
      return new EmongoliaRepositoryImpl(provideApiServiceProvider.get(), ApiServiceModule_GetServerUrlFactory.getServerUrl(apiServiceModule));
    }

    AdvertInteractor advertInteractor() {
      // AdvertRepositoryImpl is constructed directly rather than injected, so each interactor
      // holds its own instance.
      return new AdvertInteractor(remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), cloudinaryRepositoryImpl(), provideSchedulerProvider.get());
    }

    TranslateRepository translateRepository() {
      return new TranslateRepository(provideApiServiceProvider.get(), provideSchedulerProvider.get());
    }

    /**
     * Each Provider is cast through the raw Provider type to fit Provider<ViewModel>. The cast is
     * unchecked, so a key paired with the wrong provider is not caught here. ImmutableMap.of
     * throws on a duplicate key or a null value, so both provider fields must be assigned before
     * this runs. A new map is built on each call.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainSearchViewModel.class, ((Provider) (mainSearchViewModelProvider)), TranslateViewModel.class, ((Provider) (translateViewModelProvider)));
    }

    SystemProviderImpl systemProviderImpl() {
      return new SystemProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    RemoteLiteAdsRepositoryImpl remoteLiteAdsRepositoryImpl() {
      return new RemoteLiteAdsRepositoryImpl(provideApiServiceProvider.get());
    }

    RemoteCityRepository remoteCityRepository() {
      return new RemoteCityRepository(provideApiServiceProvider.get());
    }

    CityRepositoryImpl cityRepositoryImpl() {
      // The local repository wraps the shared city and district DAOs, so separate
      // CityRepositoryImpl instances still read the same tables.
      return new CityRepositoryImpl(localCityRepositoryImpl(), remoteCityRepository());
    }

    HomeEvaluationRepositoryImpl homeEvaluationRepositoryImpl() {
      return new HomeEvaluationRepositoryImpl(provideHomeEvaluationApiServiceProvider.get());
    }

    HomeEvaluationReportTokenManager homeEvaluationReportTokenManager() {
      // Receives the application context, so the token manager does not hold on to any activity.
      return new HomeEvaluationReportTokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideHomeEvaluationApiServiceProvider.get());
    }

    HomeEvaluationReportRepositoryImpl homeEvaluationReportRepositoryImpl() {
      return new HomeEvaluationReportRepositoryImpl(homeEvaluationReportTokenManager(), provideHomeEvaluationReportApiServiceProvider.get());
    }

    RemotePostAdRepositoryImpl remotePostAdRepositoryImpl() {
      // Two different post-ad services are passed here, the V2 service first, then the older one;
      // swapping them would still compile only if the constructor types match, so keep this order.
      return new RemotePostAdRepositoryImpl(provideApiV2ServiceProvider.get(), provideApiServiceProvider2.get(), fileManager(), assetManager(), gsonProvider.get());
    }

    PostAdRepositoryImpl postAdRepositoryImpl() {
      // Each repository gets its own ViewItemMapper; notificationsRepositoryImpl() does the same.
      return new PostAdRepositoryImpl(remotePostAdRepositoryImpl(), new ViewItemMapper());
    }

    EmailSendingRepositoryImpl emailSendingRepositoryImpl() {
      return new EmailSendingRepositoryImpl(provideEmailSendingApiServiceProvider.get());
    }

    PersonalStatisticsRepositoryImpl personalStatisticsRepositoryImpl() {
      return new PersonalStatisticsRepositoryImpl(provideApiServiceProvider.get());
    }

    RecommendationRepositoryRemoteImpl recommendationRepositoryRemoteImpl() {
      return new RecommendationRepositoryRemoteImpl(provideStartApiServiceProvider.get());
    }

    RecommendationRepositoryImpl recommendationRepositoryImpl() {
      return new RecommendationRepositoryImpl(recommendationRepositoryRemoteImpl(), cityRepositoryImpl());
    }

    FeedbackManagerImpl feedbackManagerImpl() {
      // Builds a complete AdvertInteractor graph per call, not shared with any other caller of
      // advertInteractor().
      return new FeedbackManagerImpl(advertInteractor(), prefManagerProvider.get(), provideSchedulerProvider.get());
    }

    SurveyRepositoryImpl surveyRepositoryImpl() {
      return new SurveyRepositoryImpl(provideSurveyApiServiceProvider.get(), provideSchedulerProvider.get());
    }

    MyPackagesRepositoryRemoteImpl myPackagesRepositoryRemoteImpl() {
      return new MyPackagesRepositoryRemoteImpl(provideApiServiceProvider.get());
    }

    MyPackagesRepositoryImpl myPackagesRepositoryImpl() {
      return new MyPackagesRepositoryImpl(myPackagesRepositoryRemoteImpl());
    }

    RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
      return new RemotePaymentRepositoryImpl(providePaymentApiServiceProvider.get());
    }

    RemoteNotificationsRepositoryImpl remoteNotificationsRepositoryImpl() {
      return new RemoteNotificationsRepositoryImpl(provideStaticVersionApiServiceProvider.get());
    }

    NotificationsRepositoryImpl notificationsRepositoryImpl() {
      return new NotificationsRepositoryImpl(remoteNotificationsRepositoryImpl(), new ViewItemMapper());
    }

    InternalDeeplinkProcessorImpl internalDeeplinkProcessorImpl() {
      return new InternalDeeplinkProcessorImpl(provideRouterProvider.get());
    }

    HomeRemoteRepository homeRemoteRepository() {
      return new HomeRemoteRepository(provideStartApiServiceProvider.get());
    }

    HomeRepositoryImpl homeRepositoryImpl() {
      // Builds three repositories per call. recommendationRepositoryImpl() in turn creates its own
      // CityRepositoryImpl with a fresh LocalCityRepositoryImpl.
      return new HomeRepositoryImpl(homeRemoteRepository(), recommendationRepositoryImpl(), localLiteCategoryRepository());
    }

    /**
     * Kept as a field so the SwitchingProvider instances built in initialize can reach this
     * component. Field initializers run before the constructor body, so it is set before any
     * method uses it.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Only the modules used outside initialize are stored. The remaining modules are passed to
     * initialize and not kept.
     */
    private final ApiServiceModule apiServiceModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    Provider<ChuckerProvider> chuckerProvider;

    Provider<DebugModeProvider> debugModeProvider;

    Provider<GsonBuilder> defaultGsonProvider;

    Provider<DeviceIdProvider> deviceIdProvider;

    Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

    Provider<RoomAppDatabase> getProvider;

    Provider<Gson> gsonProvider;

    Provider<Cache> httpCacheProvider;

    Provider<HttpClient> ktorHttpClientProvider;

    Provider<MainSearchViewModel> mainSearchViewModelProvider;

    Provider<OkHttpClient.Builder> okhttpClientBuilderProvider;

    Provider<OkHttpClient> okhttpClientProvider;

    Provider<PrefManager> prefManagerProvider;

    Provider<ApiService> provideApiServiceProvider;

    Provider<PostAdApiService> provideApiServiceProvider2;

    Provider<PostAdApiV2Service> provideApiV2ServiceProvider;

    Provider<AuthApiService> provideAuthApiServiceProvider;

    Provider<CategoryDao> provideCategoryDaoProvider;

    Provider<CityDao> provideCityDaoProvider;

    Provider<CloudinaryApiService> provideCloudinaryApiServiceProvider;

    Provider<DeviceApiService> provideDeviceKeyServiceProvider;

    Provider<DistrictDao> provideDistrictDaoProvider;

    Provider<EmailSendingApiService> provideEmailSendingApiServiceProvider;

    Provider<GlobalApiService> provideGlobalServiceProvider;

    Provider<HomeEvaluationApiService> provideHomeEvaluationApiServiceProvider;

    Provider<HomeEvaluationReportApiService> provideHomeEvaluationReportApiServiceProvider;

    Provider<LiteCategoryDao> provideLiteCategoryDaoProvider;

    Provider<PaymentApiService> providePaymentApiServiceProvider;

    Provider<Router> provideRouterProvider;

    Provider<SchedulersProvider> provideSchedulerProvider;

    Provider<ServerUpdateActionsProvider> provideServerUpdateActionsProvider;

    Provider<MainScreenApiService> provideStartApiServiceProvider;

    Provider<StaticVersionApiService> provideStaticVersionApiServiceProvider;

    Provider<SurveyApiService> provideSurveyApiServiceProvider;

    Provider<YandexAdQueue> provideYandexAdQueueProvider;

    Provider<ServerAddressProvider> serverAddressProvider;

    Provider<ServerTimeProvider> serverTimeProvider;

    Provider<TimeoutProvider> timeoutProvider;

    Provider<TokenProvider> tokenProvider;

    Provider<TranslateViewModel> translateViewModelProvider;

    Provider<VigoSessionProvider> vigoSessionProvider;

    /**
     * Assigns the provider fields and makes no get() call itself. Any get() on these fields has to
     * wait until it returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {

      // A DoubleCheck wrapper calls its SwitchingProvider once, on the first get(), and returns
      // that same instance afterwards, also across threads. That is what makes these bindings
      // app-wide singletons. The integer selects the case inside SwitchingProvider and must agree
      // with the type parameter.
      this.httpCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 2));

      // This provider starts out empty and only gets its target at the setDelegate call further
      // down. Any get() made before that call throws IllegalStateException, so nothing may read
      // PrefManager until then. Unlike its neighbours, it is not wrapped in DoubleCheck here.
      this.prefManagerProvider = new DelegateFactory<PrefManager>();

      this.defaultGsonProvider = DoubleCheck.provider(new SwitchingProvider<GsonBuilder>(singletonCImpl, 6));

      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 5));

      // From here on, prefManagerProvider.get() forwards to SwitchingProvider case 4 on every
      // call, with no caching added at this level.
      DelegateFactory.setDelegate(prefManagerProvider, new SwitchingProvider<PrefManager>(singletonCImpl, 4));

      this.tokenProvider = DoubleCheck.provider(new SwitchingProvider<TokenProvider>(singletonCImpl, 3));

      this.deviceIdProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdProvider>(singletonCImpl, 7));

      this.chuckerProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerProvider>(singletonCImpl, 8));

      this.vigoSessionProvider = DoubleCheck.provider(new SwitchingProvider<VigoSessionProvider>(singletonCImpl, 9));

      this.timeoutProvider = DoubleCheck.provider(new SwitchingProvider<TimeoutProvider>(singletonCImpl, 13));

      this.serverTimeProvider = DoubleCheck.provider(new SwitchingProvider<ServerTimeProvider>(singletonCImpl, 14));

      this.debugModeProvider = DoubleCheck.provider(new SwitchingProvider<DebugModeProvider>(singletonCImpl, 15));

      this.provideServerUpdateActionsProvider = DoubleCheck.provider(new SwitchingProvider<ServerUpdateActionsProvider>(singletonCImpl, 16));

      this.okhttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 12));

      this.serverAddressProvider = DoubleCheck.provider(new SwitchingProvider<ServerAddressProvider>(singletonCImpl, 17));

      this.provideDeviceKeyServiceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceApiService>(singletonCImpl, 11));

      this.deviceInfoLoaderProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoLoaderProvider>(singletonCImpl, 10));

      this.okhttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));

      this.ktorHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 0));

      this.provideYandexAdQueueProvider = DoubleCheck.provider(new SwitchingProvider<YandexAdQueue>(singletonCImpl, 18));

      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 20));

      this.provideSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SchedulersProvider>(singletonCImpl, 21));

      this.getProvider = DoubleCheck.provider(new SwitchingProvider<RoomAppDatabase>(singletonCImpl, 23));

      this.provideCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDao>(singletonCImpl, 22));

      this.provideLiteCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<LiteCategoryDao>(singletonCImpl, 24));

    }

  }
}

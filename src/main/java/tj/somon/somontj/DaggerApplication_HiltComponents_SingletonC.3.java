package tj.somon.somontj;

import android.content.ContentResolver;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl;
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl;
import com.syverix.advert.review.domain.repository.ChatInfoRepository;
import com.syverix.advert.review.domain.repository.DealDialogRepository;
import com.syverix.advert.review.domain.repository.ReviewRepository;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.network.payments.PaymentsApiService;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.syverix.postad.internal.flows.location.LocationFlowNavigator;
import com.syverix.postad.internal.flows.vin.VinFlowNavigator;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.ktor.client.HttpClient;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.ProvidersModule_LanguageProviderFactory;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.postad.LocationFlowNavigatorImpl;
import tj.somon.somontj.postad.VinFlowNavigatorImpl;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.push.PushProcessorImpl;
import tj.somon.somontj.retrofit.ApiCurrencyService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.retrofit.SurveyApiService;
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
import tj.somon.somontj.utils.BootOrShutdownReceiver;
import tj.somon.somontj.utils.BootOrShutdownReceiver_MembersInjector;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;

/*
 * Dagger-generated singleton component. It wires providers for analytics, networking,
 * repositories, view models and workers, and performs member injection for the
 * application and the boot receiver.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Every SwitchingProvider and builder receives this same reference, so all of them resolve
     * dependencies through one component.
     */
    private final SingletonCImpl singletonCImpl = this;

    Provider<HttpClient> ktorHttpClientProvider;

    Provider<PrefManager> prefManagerProvider;

    Provider<YandexAdQueue> provideYandexAdQueueProvider;

    Provider<ServerTimeProvider> serverTimeProvider;

    Provider<CategoriesWorker_AssistedFactory> categoriesWorker_AssistedFactoryProvider;

    Provider<DeviceInfoUploadWorker_AssistedFactory> deviceInfoUploadWorker_AssistedFactoryProvider;

    Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    Provider<YandexAnalytics> yandexAnalyticsProvider;

    Provider<ApiCurrencyService> provideApiCurrencyServiceProvider;

    Provider<CoroutineScope> provideApplicationScopeProvider;

    Provider<InnerAnalytics> innerAnalyticsProvider;

    Provider<ClickHouseAnalytics> clickHouseAnalyticsProvider;

    Provider<MindboxAnalytics> mindboxAnalyticsProvider;

    Provider<BrimeLioAnalytics> brimeLioAnalyticsProvider;

    Provider<FavoritesUploadWorker_AssistedFactory> favoritesUploadWorker_AssistedFactoryProvider;

    Provider<PushTokenUploadWorker_AssistedFactory> pushTokenUploadWorker_AssistedFactoryProvider;

    Provider<SavedSearchWorker_AssistedFactory> savedSearchWorker_AssistedFactoryProvider;

    Provider<NavigatorHolder> provideNavigatorHolderProvider;

    Provider<Router> provideRouterProvider;

    Provider<SystemMessageNotifier> systemMessageNotifierProvider;

    Provider<PaymentApiService> providePaymentApiServiceProvider;

    Provider<StaticVersionApiService> provideStaticVersionApiServiceProvider;

    Provider<PushProcessorImpl> pushProcessorImplProvider;

    Provider<Gson> provideReviewGsonProvider;

    Provider<ReviewApi> provideReviewApiProvider;

    Provider<DealDialogRepositoryImpl> dealDialogRepositoryImplProvider;

    Provider<DealDialogRepository> bindDealDialogRepositoryProvider;

    Provider<CityDao> provideCityDaoProvider;

    Provider<DistrictDao> provideDistrictDaoProvider;

    Provider<AuthApiService> provideAuthApiServiceProvider;

    Provider<GlobalApiService> provideGlobalServiceProvider;

    Provider<CloudinaryApiService> provideCloudinaryApiServiceProvider;

    Provider<ChatMessageFactory> chatMessageFactoryProvider;

    Provider<MainSearchViewModel> mainSearchViewModelProvider;

    Provider<TranslateViewModel> translateViewModelProvider;

    Provider<ViewModelFactory> viewModelFactoryProvider;

    Provider<AdsInteractor> adsInteractorProvider;

    Provider<HomeEvaluationApiService> provideHomeEvaluationApiServiceProvider;

    Provider<OkHttpClient.Builder> homeEvaluationOkhttpClientBuilderProvider;

    Provider<HomeEvaluationReportApiService> provideHomeEvaluationReportApiServiceProvider;

    Provider<PostAdApiV2Service> provideApiV2ServiceProvider;

    Provider<PostAdApiService> provideApiServiceProvider2;

    Provider<LocationFlowNavigatorImpl> locationFlowNavigatorImplProvider;

    Provider<LocationFlowNavigator> bindLocationFlowNavigatorProvider;

    Provider<VinFlowNavigatorImpl> vinFlowNavigatorImplProvider;

    Provider<VinFlowNavigator> bindVinFlowNavigatorImplProvider;

    Provider<EmailSendingApiService> provideEmailSendingApiServiceProvider;

    Provider<PaymentsApiService> providePaymentsApiServiceProvider;

    Provider<ContentResolver> contentResolverProvider;

    Provider<MainScreenApiService> provideStartApiServiceProvider;

    Provider<RoomItemFactory> roomItemFactoryProvider;

    Provider<FeatureToggleProviderImpl> featureToggleProviderImplProvider;

    Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    Provider<SurveyApiService> provideSurveyApiServiceProvider;

    Provider<ChatInfoRepositoryImpl> chatInfoRepositoryImplProvider;

    Provider<ChatInfoRepository> bindChatInfoRepositoryProvider;

    Provider<ReviewAnalyticsImpl> reviewAnalyticsImplProvider;

    Provider<ReviewRepositoryImpl> reviewRepositoryImplProvider;

    Provider<ReviewRepository> bindReviewRepositoryProvider;

    /**
     * Kept so that languageProvider() can pass it to the factory method on each call.
     */
    private final ProvidersModule providersModule;

    /**
     * Every field assigned here stays null until this method runs, and calling get() through one
     * before then throws NullPointerException.
     */
    private void initialize2(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // SingleCheck caches the first instance but does not lock, so two threads racing on the
      // first get() can each build one. The worker factories tolerate that, while the DoubleCheck
      // bindings below are built exactly once per component.
      categoriesWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      deviceInfoUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      // DoubleCheck locks on first access, so every caller of this provider shares one instance
      // for the life of this component.
      firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      yandexAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      provideApiCurrencyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      // Field order does not follow id order: 29 is assigned after 30 and 31. Only the id passed
      // in decides what a SwitchingProvider yields, so move lines freely but never change an id
      // without changing its binding.
      innerAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      clickHouseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      mindboxAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      brimeLioAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      favoritesUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      pushTokenUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      savedSearchWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      provideNavigatorHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      provideRouterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      systemMessageNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      providePaymentApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      provideStaticVersionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      pushProcessorImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      provideReviewGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      provideReviewApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      // The implementation provider is left unscoped, so asking for DealDialogRepositoryImpl
      // directly builds a new object on every get(). Only the interface binding on the next line
      // is cached.
      dealDialogRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 43);
      // The raw Provider cast is needed because Provider<DealDialogRepositoryImpl> is not a
      // Provider<DealDialogRepository> under Java generics. DoubleCheck makes the interface
      // binding a single shared instance.
      bindDealDialogRepositoryProvider = DoubleCheck.provider((Provider) dealDialogRepositoryImplProvider);
      provideCityDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      provideDistrictDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
    }

    private void initialize3(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      provideGlobalServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      provideCloudinaryApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      chatMessageFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      // The view model providers are not wrapped, so each get() yields a fresh view model. Only
      // the factory on id 52 is cached.
      mainSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, 53);
      translateViewModelProvider = new SwitchingProvider<>(singletonCImpl, 54);
      viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      adsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      provideHomeEvaluationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      homeEvaluationOkhttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      provideHomeEvaluationReportApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      provideApiV2ServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      provideApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      locationFlowNavigatorImplProvider = new SwitchingProvider<>(singletonCImpl, 61);
      // Same pattern as the deal dialog binding: LocationFlowNavigator is shared, while
      // LocationFlowNavigatorImpl requested directly is new each time.
      bindLocationFlowNavigatorProvider = DoubleCheck.provider((Provider) locationFlowNavigatorImplProvider);
      vinFlowNavigatorImplProvider = new SwitchingProvider<>(singletonCImpl, 62);
      bindVinFlowNavigatorImplProvider = DoubleCheck.provider((Provider) vinFlowNavigatorImplProvider);
      provideEmailSendingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      providePaymentsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      contentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      provideStartApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      roomItemFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      // The remote config binding (69) is assigned before the feature toggle binding (68), just as
      // the builder (58) precedes the report service (57) and the Gson (45) precedes the review
      // API (44).
      provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      featureToggleProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      provideSurveyApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
    }

    private void initialize4(final ApiServiceModule apiServiceModuleParam,
        final AppModule appModuleParam, final ProvidersModule providersModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      chatInfoRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 71);
      // Only the ChatInfoRepository binding is cached; ChatInfoRepositoryImpl stays unscoped.
      bindChatInfoRepositoryProvider = DoubleCheck.provider((Provider) chatInfoRepositoryImplProvider);
      reviewAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      reviewRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 73);
      // Only the ReviewRepository binding is cached; ReviewRepositoryImpl stays unscoped.
      bindReviewRepositoryProvider = DoubleCheck.provider((Provider) reviewRepositoryImplProvider);
    }

    @Override
    public HttpClient ktorHttpClient() {
      return ktorHttpClientProvider.get();
    }

    @Override
    public LanguageProvider languageProvider() {
      // The result is not cached: each call runs the factory method again with the current
      // PrefManager.
      return ProvidersModule_LanguageProviderFactory.languageProvider(providersModule, prefManagerProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No values are contributed to this set, so it is always empty and immutable.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, so every retained component built from it is separate.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder for a separate service component.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectApplication(Application application) {
      // The returned instance is discarded; the injection happens on the object that was passed
      // in.
      injectApplication2(application);
    }

    @Override
    public void injectBootOrShutdownReceiver(BootOrShutdownReceiver bootOrShutdownReceiver) {
      injectBootOrShutdownReceiver2(bootOrShutdownReceiver);
    }

    /**
     * Fields are set in this order on the given instance. Any code that reads them must run after
     * injection, or it will see them unset.
     */
    private Application injectApplication2(Application instance) {
      Application_MembersInjector.injectYandexAdQueue(instance, provideYandexAdQueueProvider.get());
      // A worker factory is obtained by calling hiltWorkerFactory() at injection time. The
      // Application keeps whatever single object that call returned.
      Application_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      Application_MembersInjector.injectServerTimeProvider(instance, serverTimeProvider.get());
      Application_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
      return instance;
    }

    private BootOrShutdownReceiver injectBootOrShutdownReceiver2(BootOrShutdownReceiver instance) {
      // The receiver gets its server time provider from the same serverTimeProvider field as the
      // Application, so a cached binding there means both see one object.
      BootOrShutdownReceiver_MembersInjector.injectServerTimeProvider(instance, serverTimeProvider.get());
      return instance;
    }

    /**
     * A single class serves many bindings. It holds only the component and an integer id, so the
     * id alone selects which binding a given instance produces.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}

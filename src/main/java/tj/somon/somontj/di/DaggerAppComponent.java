/*
 * Builds and holds the application-wide dependency graph. A DaggerAppComponent is made through
 * Builder, whose build() fills in default modules and requires an application context module; the
 * constructor then assigns every cached provider field through initialize to initialize5. Scoped
 * bindings are DoubleCheck or SingleCheck wrappers around SwitchingProvider, one class whose get()
 * picks a binding by its numeric id and reads this component's fields when it runs, so a field
 * only has to be assigned before its first get(). Unscoped bindings are plain methods that
 * construct a new object on each call from cached providers and from other such methods. The
 * inject methods copy these values into activities, fragments, presenters, services and workers
 * through their MembersInjector helpers, and six nested builder and impl pairs create
 * subcomponents that keep a reference to this component and draw on its methods and fields.
 */
package tj.somon.somontj.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.aldenex.repository.HomeRepositoryImpl;
import com.aldenex.viewmodel.UIStateManager;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.advert.review.data.repository.ChatInfoRepositoryImpl;
import com.syverix.advert.review.data.repository.DealDialogRepositoryImpl;
import com.syverix.advert.review.data.repository.ReviewRepositoryImpl;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewApiFactory;
import com.syverix.advert.review.di.NetworkModule_ProvideReviewGsonFactory;
import com.syverix.advert.review.domain.repository.ChatInfoRepository;
import com.syverix.advert.review.domain.repository.DealDialogRepository;
import com.syverix.advert.review.domain.repository.ReviewRepository;
import com.syverix.bdui.items.ViewItemMapper;
import com.syverix.core.ActionManager;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.network.CoreNetworkModule_DefaultGsonFactory;
import com.syverix.core.network.CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory;
import com.syverix.core.network.CoreNetworkModule_HttpCacheFactory;
import com.syverix.core.network.CoreNetworkModule_KtorHttpClientFactory;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientBuilderFactory;
import com.syverix.core.network.CoreNetworkModule_OkhttpClientFactory;
import com.syverix.core.network.RetrofitClient;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.core.providers.SystemProviderImpl;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.network.payments.PaymentsApiService;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiServiceFactory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiV2ServiceFactory;
import com.syverix.postad.internal.flows.location.LocationFlowNavigator;
import com.syverix.postad.internal.flows.vin.VinFlowNavigator;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl;
import com.syverix.presentation.AppViewModel;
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
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.ktor.client.HttpClient;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import tj.somon.somontj.AppActivity;
import tj.somon.somontj.AppActivity_MembersInjector;
import tj.somon.somontj.Application;
import tj.somon.somontj.EditAdActivity;
import tj.somon.somontj.EditAdActivity_MembersInjector;
import tj.somon.somontj.FreeRiseAdActivity;
import tj.somon.somontj.FreeRiseAdActivity_MembersInjector;
import tj.somon.somontj.PaidRiseAdvertActivity;
import tj.somon.somontj.PaidRiseAdvertActivity_MembersInjector;
import tj.somon.somontj.ReportActivity;
import tj.somon.somontj.ReportActivity_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushListenerService;
import tj.somon.somontj.cloudMessaging.PushListenerService_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl;
import tj.somon.somontj.deeplink.InternalDeeplinkProcessorImpl;
import tj.somon.somontj.di.advert.detail.AdComponent;
import tj.somon.somontj.di.featuretoggles.FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetCurrencyFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetPaymentBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetServerUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetSurveyUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetWithoutVersionUrlFactory;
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
import tj.somon.somontj.di.module.AppModule_ResourceAssetsFactory;
import tj.somon.somontj.di.module.AppModule_ResourceProviderFactory;
import tj.somon.somontj.di.module.AuthorNavigatorImpl;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.DatabaseModule_GetFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCategoryDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCityDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideDistrictDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideLiteCategoryDaoFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideAppPreferencesFactory;
import tj.somon.somontj.di.module.LocalNavigationModule;
import tj.somon.somontj.di.module.LocalNavigationModule_ProvideLocalNavigationHolderFactory;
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
import tj.somon.somontj.di.module.ProvidersModule_LanguageProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_ProvideApplicationScopeFactory;
import tj.somon.somontj.di.module.ProvidersModule_ProvideServerUpdateActionsFactory;
import tj.somon.somontj.di.module.ProvidersModule_ServerAddressProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TimeoutProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TokenProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_VigoSessionProviderFactory;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences;
import tj.somon.somontj.di.my.advert.common.CommonAdComponent;
import tj.somon.somontj.di.my.advert.history.HistoryAdComponent;
import tj.somon.somontj.di.my.remove.RemoveActivityComponent;
import tj.somon.somontj.di.my.remove.RemoveComponent;
import tj.somon.somontj.di.payment.PaymentComponent;
import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.personal.PersonalRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl;
import tj.somon.somontj.favorite.FavoritesUploadWorker;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory;
import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.repository.VinRepositoryImpl;
import tj.somon.somontj.model.repository.categories.CategoryDao;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.postad.LocationFlowNavigatorImpl;
import tj.somon.somontj.postad.VinFlowNavigatorImpl;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.categoies.CategoryPresenter;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.presentation.createadvert.di.CreateAdDependencies;
import tj.somon.somontj.presentation.createadvert.di.FeatureApiCreateAd;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule_ProvideCreateAdDependenciesFactory;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule_ProvideCreateAdFeatureFactory;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.launch.LaunchPresenter;
import tj.somon.somontj.presentation.launch.LaunchPresenter_MembersInjector;
import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView;
import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter;
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_MembersInjector;
import tj.somon.somontj.push.PushProcessorImpl;
import tj.somon.somontj.retrofit.ApiCurrencyService;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.retrofit.SurveyApiService;
import tj.somon.somontj.retrofit.devicekey.DeviceApiService;
import tj.somon.somontj.statistic.AnalyticsTracker;
import tj.somon.somontj.statistic.AppsFlyerAnalytics;
import tj.somon.somontj.statistic.PostHogAnalytics;
import tj.somon.somontj.statistic.ClickHouseAnalytics;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.FirebaseAnalytics;
import tj.somon.somontj.statistic.InnerAnalytics;
import tj.somon.somontj.statistic.MindboxAnalytics;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl;
import tj.somon.somontj.statistic.YandexAnalytics;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.AdvertBaseActivity_MembersInjector;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.EditAdImagesActivity_MembersInjector;
import tj.somon.somontj.ui.MapActivity;
import tj.somon.somontj.ui.MapActivity_MembersInjector;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.CategoriesFragment;
import tj.somon.somontj.ui.categories.CategoriesFragment_MembersInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.chat.AdminMessagesActivity;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.common.ChatInfo;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;
import tj.somon.somontj.ui.chat.common.RoomItemFactory;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_MembersInjector;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.city.ChoosePlaceActivity;
import tj.somon.somontj.ui.city.ChoosePlaceActivity_MembersInjector;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.AdActivity_MembersInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity_MembersInjector;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.ui.error.ErrorHandler;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.filter.FilterLocationActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FilterLocationState;
import tj.somon.somontj.ui.filter.FiltersActivity;
import tj.somon.somontj.ui.filter.FiltersActivity_MembersInjector;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.global.FlowFragment_MembersInjector;
import tj.somon.somontj.ui.launch.DebugFragment;
import tj.somon.somontj.ui.launch.DebugFragment_MembersInjector;
import tj.somon.somontj.ui.launch.SplashFragment;
import tj.somon.somontj.ui.launch.SplashFragment_MembersInjector;
import tj.somon.somontj.ui.listing.CategorySupportListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.LineListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.listing.author.AuthorActivity_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment;
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment;
import tj.somon.somontj.ui.login.ChangeNameDialogFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInActivity;
import tj.somon.somontj.ui.login.LogInActivity_MembersInjector;
import tj.somon.somontj.ui.login.LogInFragment;
import tj.somon.somontj.ui.login.LogInFragment_MembersInjector;
import tj.somon.somontj.ui.login.LogInVerifyFragment;
import tj.somon.somontj.ui.login.LogInVerifyFragment_MembersInjector;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment;
import tj.somon.somontj.ui.login.PinCodeCreateCommonFragment_MembersInjector;
import tj.somon.somontj.ui.main.MainFlowFragment;
import tj.somon.somontj.ui.main.MainFlowFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuFragment;
import tj.somon.somontj.ui.menu.MenuFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.ui.payment.NewPaymentActivity_MembersInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.PaymentMainFragment;
import tj.somon.somontj.ui.payment.main.PaymentMainFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.PaymentMainPresenter;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment;
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment;
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveActivity;
import tj.somon.somontj.ui.personal.detail.RemoveActivity_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment;
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveType;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManagerImpl;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;
import tj.somon.somontj.ui.settings.ProfileEditFragment;
import tj.somon.somontj.ui.settings.ProfileEditFragment_MembersInjector;
import tj.somon.somontj.ui.settings.ProfileFragment;
import tj.somon.somontj.ui.settings.ProfileFragment_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountActivity;
import tj.somon.somontj.ui.settings.RemoveAccountActivity_MembersInjector;
import tj.somon.somontj.ui.settings.RemoveAccountFragment;
import tj.somon.somontj.ui.settings.RemoveAccountFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.utils.ChatFactory;
import tj.somon.somontj.workers.CategoriesWorker;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;

/**
 * The suppression covers the raw Provider casts used when bind fields and map values are assigned,
 * and the unchecked (T) casts inside SwitchingProvider.get().
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DaggerAppComponent implements AppComponent {
  // Self reference handed to every SwitchingProvider and subcomponent builder. Those nested
  // classes are static, so they reach this graph's fields and methods only through this reference.
  private final DaggerAppComponent appComponent = this;

  // Module instances are kept after construction because the binding methods and SwitchingProvider
  // branches pass them to the module factory methods each time they run, not only while initialize
  // is running.
  private final ApiServiceModule apiServiceModule;

  private final AppModule appModule;

  private final ApplicationContextModule applicationContextModule;

  private final ProvidersModule providersModule;

  private final CoreNetworkModule coreNetworkModule;

  private final NetworkModule networkModule;

  private final DatabaseModule databaseModule;

  private final NavigationModule navigationModule;

  private final LocalNavigationModule localNavigationModule;

  private final FeatureCreateAdModule featureCreateAdModule;

  // Provider fields are not final because the initialize helpers assign them after the constructor
  // has stored the modules. A field wrapped in DoubleCheck holds one instance for the component's
  // lifetime, built on its first get(); a field holding a bare SwitchingProvider builds a new
  // object on each get().
  Provider<ChuckerProvider> chuckerProvider;

  Provider<DebugModeProvider> debugModeProvider;

  Provider<GsonBuilder> defaultGsonProvider;

  Provider<DeviceIdProvider> deviceIdProvider;

  Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

  Provider<RoomAppDatabase> getProvider;

  // The app-wide Gson from case 5. The review API uses a separate Gson, provideReviewGsonProvider,
  // made from the same base GsonBuilder.
  Provider<Gson> gsonProvider;

  Provider<Cache> httpCacheProvider;

  Provider<HttpClient> ktorHttpClientProvider;

  Provider<MainSearchViewModel> mainSearchViewModelProvider;

  // Cached OkHttpClient.Builder from case 12. Only case 11, the device key service, reads it; the
  // other API services go through retrofitClient(), which takes the finished client from
  // okhttpClientProvider.
  Provider<OkHttpClient.Builder> okhttpClientBuilderProvider;

  Provider<OkHttpClient> okhttpClientProvider;

  // Backed by a DelegateFactory because PrefManager and Gson each need the other; initialize sets
  // its delegate only after gsonProvider exists.
  Provider<PrefManager> prefManagerProvider;

  Provider<ApiService> provideApiServiceProvider;

  // Two module methods share the name provideApiService, one in ApiServiceModule and one in
  // PostAdProvidesModule, so the post-ad field carries the suffix 2. The two fields hold different
  // interfaces built against different base URLs.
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

  // Assisted factories for the five workers, cached with SingleCheck.
  // mapOfStringAndProviderOfWorkerAssistedFactoryOf exposes these provider objects keyed by worker
  // class name.
  Provider<CategoriesWorker_AssistedFactory> categoriesWorker_AssistedFactoryProvider;

  Provider<DeviceInfoUploadWorker_AssistedFactory> deviceInfoUploadWorker_AssistedFactoryProvider;

  Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  Provider<YandexAnalytics> yandexAnalyticsProvider;

  Provider<ApiCurrencyService> provideApiCurrencyServiceProvider;

  Provider<CoroutineScope> provideApplicationScopeProvider;

  Provider<InnerAnalytics> innerAnalyticsProvider;

  Provider<ClickHouseAnalytics> clickHouseAnalyticsProvider;

  Provider<MindboxAnalytics> mindboxAnalyticsProvider;

  Provider<PostHogAnalytics> postHogAnalyticsProvider;

  Provider<FavoritesUploadWorker_AssistedFactory> favoritesUploadWorker_AssistedFactoryProvider;

  Provider<PushTokenUploadWorker_AssistedFactory> pushTokenUploadWorker_AssistedFactoryProvider;

  Provider<SavedSearchWorker_AssistedFactory> savedSearchWorker_AssistedFactoryProvider;

  Provider<NavigatorHolder> provideNavigatorHolderProvider;

  Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  Provider<PushProcessorImpl> pushProcessorImplProvider;

  // Review-specific Gson from case 45, a second Gson instance beside gsonProvider; only the review
  // API built in case 44 uses it.
  Provider<Gson> provideReviewGsonProvider;

  Provider<ReviewApi> provideReviewApiProvider;

  // Impl and bind pairs: the impl field is a bare SwitchingProvider and the bind field wraps that
  // same object in DoubleCheck. Consumers read the bind field and so share one repository, while a
  // get() on the impl field directly would build a new one each time.
  Provider<DealDialogRepositoryImpl> dealDialogRepositoryImplProvider;

  Provider<DealDialogRepository> bindDealDialogRepositoryProvider;

  Provider<ChatMessageFactory> chatMessageFactoryProvider;

  // Cached ViewModelFactory from case 52, built over the two view-model providers; fragments
  // receive it through DoubleCheck.lazy.
  Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  Provider<AdsInteractor> adsInteractorProvider;

  // A second OkHttpClient.Builder, read only by the home-evaluation report service in case 57. It
  // shares the HTTP cache, token and device id providers with the main builder.
  Provider<OkHttpClient.Builder> homeEvaluationOkhttpClientBuilderProvider;

  Provider<LocationFlowNavigatorImpl> locationFlowNavigatorImplProvider;

  Provider<LocationFlowNavigator> bindLocationFlowNavigatorProvider;

  Provider<VinFlowNavigatorImpl> vinFlowNavigatorImplProvider;

  Provider<VinFlowNavigator> bindVinFlowNavigatorImplProvider;

  Provider<PaymentsApiService> providePaymentsApiServiceProvider;

  Provider<ContentResolver> contentResolverProvider;

  Provider<RoomItemFactory> roomItemFactoryProvider;

  Provider<FeatureToggleProviderImpl> featureToggleProviderImplProvider;

  Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  Provider<ChatInfoRepositoryImpl> chatInfoRepositoryImplProvider;

  Provider<ChatInfoRepository> bindChatInfoRepositoryProvider;

  Provider<ReviewAnalyticsImpl> reviewAnalyticsImplProvider;

  Provider<ProfileReviewsAnalyticsImpl> profileReviewsAnalyticsImplProvider;

  Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider;

  Provider<ReviewRepositoryImpl> reviewRepositoryImplProvider;

  Provider<ReviewRepository> bindReviewRepositoryProvider;

  // Assisted view-model and presenter factories cached with SingleCheck: normally one factory
  // object per component, whose create() methods build new view models or presenters on each call.
  Provider<PersonalListViewModel.Factory> personalListViewModelFactoryProvider;

  Provider<ChatViewModel.Factory> chatViewModelFactoryProvider;

  Provider<AuthorNavigator> bindAuthorNavigatorProvider;

  Provider<MenuViewModel.Factory> menuViewModelFactoryProvider;

  Provider<AppViewModel.Factory> appViewModelFactoryProvider;

  Provider<RoomViewModel.Factory> roomViewModelFactoryProvider;

  Provider<VerifyPhoneViewModel.Factory> verifyPhoneViewModelFactoryProvider;

  Provider<AddNewPhoneViewModel.Factory> addNewPhoneViewModelFactoryProvider;

  Provider<FilterLocationViewModel.Factory> filterLocationViewModelFactoryProvider;

  Provider<VerifyDeleteCodeViewModel.Factory> verifyDeleteCodeViewModelFactoryProvider;

  Provider<DeactivateAdvertViewModel.Factory> deactivateAdvertViewModelFactoryProvider;

  Provider<DeactivateStepAdvertViewModel.Factory> deactivateStepAdvertViewModelFactoryProvider;

  Provider<SearchPresenter.Factory> searchPresenterFactoryProvider;

  Provider<SettingsViewModel.Factory> settingsViewModelFactoryProvider;

  Provider<ListingPresenter.Factory> listingPresenterFactoryProvider;

  Provider<SelectLanguageViewModel.Factory> selectLanguageViewModelFactoryProvider;

  // Bare SwitchingProviders, not cached. The payment fragments receive these provider objects
  // themselves, so each get() they make builds a new presenter with new interactors.
  Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

  Provider<PaymentCodePresenter> paymentCodePresenterProvider;

  Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

  Provider<PublishAdvertPresenter.Factory> publishAdvertPresenterFactoryProvider;

  Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> authorViewModelFactoryProvider;

  Provider<AppPreferences> provideAppPreferencesProvider;

  // LocalCiceroneHolder sits in this file's package, so it needs no import. It is cached, and
  // GeneralAdDetailFragment and RemoveFlowFragment are both given this one holder.
  Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

  Provider<CreateAdDependencies> provideCreateAdDependenciesProvider;

  // Unscoped FeatureApiCreateAd from case 100; the CreateAdDependencies it is built from come from
  // the cached provider above, so every result is built on the same dependencies object.
  Provider<FeatureApiCreateAd> provideCreateAdFeatureProvider;

  // Private: instances come only from Builder.build(), which has already filled in a default for
  // every module except the application context one.
  private DaggerAppComponent(ApiServiceModule apiServiceModuleParam, AppModule appModuleParam,
      ProvidersModule providersModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      CoreNetworkModule coreNetworkModuleParam, DatabaseModule databaseModuleParam,
      NavigationModule navigationModuleParam, NetworkModule networkModuleParam,
      LocalNavigationModule localNavigationModuleParam,
      FeatureCreateAdModule featureCreateAdModuleParam) {
    // The module fields are set before any provider object is created; SwitchingProvider branches
    // read them through appComponent when get() runs, not these parameters.
    this.apiServiceModule = apiServiceModuleParam;
    this.appModule = appModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.providersModule = providersModuleParam;
    this.coreNetworkModule = coreNetworkModuleParam;
    this.networkModule = networkModuleParam;
    this.databaseModule = databaseModuleParam;
    this.navigationModule = navigationModuleParam;
    this.localNavigationModule = localNavigationModuleParam;
    this.featureCreateAdModule = featureCreateAdModuleParam;
    // Provider assignment is split over five helpers, and all of them finish before the
    // constructor returns. Inside a helper, a DoubleCheck wrapper around another field captures
    // that field's current value, so an impl field must be assigned before the bind field that
    // wraps it.
    initialize(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
    initialize2(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
    initialize3(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
    initialize4(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
    // initialize5 takes no module arguments; like the other helpers, its branches read the modules
    // from the fields stored above.
    initialize5();
  }

  // Entry point for building the component; Builder decides which modules are defaulted and which
  // one must be supplied.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: every injection site gets its own EventTracker over a new tracker set.
   */
  EventTracker eventTracker() {
    // Each call builds the tracker's whole unscoped chain: a fresh tracker set, and a
    // CategoryInteractorImpl that itself makes two RemoteCategoryRepository objects (one directly,
    // one inside categoryRepository()) plus a new ResourceManager. Only Gson, the schedulers and
    // the six cached trackers are shared. Injection methods that call this twice, such as
    // injectMapActivity, therefore hand two different EventTracker objects to the base-class field
    // and the subclass field.
    return new EventTracker(setOfAnalyticsTracker(), gsonProvider.get(), categoryInteractorImpl(), provideSchedulerProvider.get());
  }

  SavedSearchInteractor savedSearchInteractor() {
    // Built for each caller from a new RemoteSearchRepository over the cached ApiService and a new
    // EventTracker. SavedSearchWorker (case 36), SearchPresenter (case 88), ListingPresenter (case
    // 90) and MainSearchViewModel (case 53) all reach this method, so none of them shares an
    // interactor object with another.
    return new SavedSearchInteractor(remoteSearchRepository(), eventTracker());
  }

  ProfileInteractorImpl profileInteractorImpl() {
    // The interactor and its ProfileRepositoryImpl are new per call, but the repository is built
    // from four cached providers (the main, auth and global API services and the schedulers), so
    // separate interactors still send their requests through the same service objects.
    return new ProfileInteractorImpl(profileRepositoryImpl(), prefManagerProvider.get(), provideSchedulerProvider.get());
  }

  ErrorHandler errorHandler() {
    // Combines the application context with its own ResourceManager and EventTracker; no two error
    // handlers share either of those, because both methods build new objects on each call.
    return new ErrorHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), resourceManager(), eventTracker());
  }

  @SuppressWarnings("unchecked")
  SettingsInteractor settingsInteractor() {
    // settingsRepositoryImpl() in turn builds a RemoteSettingsRepositoryImpl with a new
    // CurrencyMapper, so one call creates four objects (the interactor, two repositories and the
    // mapper) on top of the cached schedulers and API services.
    return new SettingsInteractor(settingsRepositoryImpl(), provideSchedulerProvider.get());
  }

  CommonRepository commonRepository() {
    // Pairs the main ApiService, built against productionUrlString(), with the payment API
    // service, built against paymentUrlString(); both are cached, so the repository itself is the
    // only new object.
    return new CommonRepository(provideApiServiceProvider.get(), providePaymentApiServiceProvider.get());
  }

  PersonalRepositoryImpl personalRepositoryImpl() {
    // The static-version service here was built against withoutVersionUrlString() in case 42,
    // while the main ApiService uses the versioned base URL.
    return new PersonalRepositoryImpl(provideApiServiceProvider.get(), provideStaticVersionApiServiceProvider.get());
  }

  /**
   * The app's ResourcesProvider over the application context. Unscoped: a new ResourceManager on
   * every call.
   */
  ResourceManager resourceManager() {
    return new ResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  AdvertInteractor advertInteractor() {
    // AdvertRepositoryImpl takes no arguments and is constructed inline. The remote repository is
    // given a LocalCityRepositoryImpl over the cached city and district DAOs, so the city data it
    // is handed comes from the same RoomAppDatabase as the rest of the graph.
    return new AdvertInteractor(remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), cloudinaryRepositoryImpl(), provideSchedulerProvider.get());
  }

  @SuppressWarnings("unchecked")
  PaymentInteractor paymentInteractor() {
    // A new RemotePaymentRepositoryImpl over the cached payment API service. The payment
    // presenters of cases 92 to 95, PaymentMainPresenter, CommonAdDetailPresenter and
    // PaidRiseAdvertActivity each get their own interactor.
    return new PaymentInteractor(remotePaymentRepositoryImpl(), provideSchedulerProvider.get());
  }

  CategoryInteractorImpl categoryInteractorImpl() {
    // Worked count: one call creates the interactor, a RemoteCategoryRepository, a
    // CategoryRepository that creates a second RemoteCategoryRepository and a
    // LocalLiteCategoryRepository, and a ResourceManager, six objects built here directly. The
    // category DAO, ServerTimeProvider, schedulers and API service are the cached ones.
    return new CategoryInteractorImpl(remoteCategoryRepository(), categoryRepository(), resourceManager(), prefManagerProvider.get(), serverTimeProvider.get(), provideSchedulerProvider.get());
  }

  @SuppressWarnings("unchecked")
  CurrencyInteractor currencyInteractor() {
    // Unlike most interactors here, the schedulers come first in the argument list. The currency
    // repository is new per call and reaches the cached currency API service, which case 30 built
    // against the module's currency URL rather than a PrefManager-derived one.
    return new CurrencyInteractor(provideSchedulerProvider.get(), currencyRepository(), prefManagerProvider.get());
  }

  @SuppressWarnings("unchecked")
  CityInteractor cityInteractor() {
    // Both city repositories are new per call: the local one reads the cached city and district
    // DAOs, the remote one the cached ApiService.
    return new CityInteractor(localCityRepositoryImpl(), remoteCityRepository(), prefManagerProvider.get(), provideSchedulerProvider.get());
  }

  // Used only by injectCategoriesFragment. resources() asks AppModule for Resources over the
  // application context on each call rather than caching them.
  private CategoryPresenter categoryPresenter() {
    // AdsInteractor and the message notifier are the scoped instances, and the rest are new per
    // call.
    return new CategoryPresenter(liteAdInteractor(), adsInteractorProvider.get(), settingsInteractor(), currencyInteractor(), categoryInteractorImpl(), cityInteractor(), eventTracker(), systemMessageNotifierProvider.get(), provideSchedulerProvider.get(), prefManagerProvider.get(), resources());
  }

  LocationFilterRepositoryImpl locationFilterRepositoryImpl() {
    // Wraps a new remote location-filter repository, which uses the static-version API service
    // built against the unversioned URL. EditAdActivity, FilterLocationActivity,
    // MainSearchViewModel and SearchPresenter each get a separate instance.
    return new LocationFilterRepositoryImpl(remoteLocationFilterRepositoryImpl(), provideSchedulerProvider.get());
  }

  VinRepositoryImpl vinRepositoryImpl() {
    // Combines the cached static-version API service with a new FileManager over the application
    // context.
    return new VinRepositoryImpl(provideStaticVersionApiServiceProvider.get(), fileManager());
  }

  SettingsRepositoryImpl settingsRepositoryImpl() {
    // The repository that most view models in SwitchingProvider are built on. Each call wraps a
    // new RemoteSettingsRepositoryImpl, so view models created by different factories never share
    // one.
    return new SettingsRepositoryImpl(prefManagerProvider.get(), remoteSettingsRepositoryImpl(), provideSchedulerProvider.get());
  }

  @SuppressWarnings("unchecked")
  CategoryFlowLauncher categoryFlowLauncher() {
    // Holds the cached Router, the same instance the flow fragments, DebugFragment, SplashFragment
    // and PublishAdvertActivity receive.
    return new CategoryFlowLauncher(provideRouterProvider.get());
  }

  /**
   * Unlike the cached providers, each call builds a new AppLauncher. Only the arguments fetched
   * through appComponent providers can be shared between instances.
   */
  @SuppressWarnings("unchecked")
  AppLauncher appLauncher() {
    // Called only from injectAppActivity, so one launcher is built per AppActivity injection; its
    // ResourceManager is new, while the router and notifier are the cached instances.
    return new AppLauncher(provideRouterProvider.get(), systemMessageNotifierProvider.get(), resourceManager(), prefManagerProvider.get());
  }

  @SuppressWarnings("unchecked")
  NotificationProvider notificationProvider() {
    // A new NotificationProvider per call over the application context; AppActivity and
    // SettingsFragment each receive their own.
    return new NotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  DeepLinkProcessorImpl deepLinkProcessorImpl() {
    // Rebuilt for each AppActivity injection together with its three repositories. The
    // NewBuildingRepositoryImpl inside gets a remote part that is handed an AssetManager and the
    // cached Gson.
    return new DeepLinkProcessorImpl(provideRouterProvider.get(), provideSchedulerProvider.get(), commonRepository(), remoteCategoryRepository(), newBuildingRepositoryImpl());
  }

  RemoteSettingsRepositoryImpl remoteSettingsRepositoryImpl() {
    // Besides feeding settingsRepositoryImpl(), this remote repository is injected into
    // AppActivity directly as its settings repository. It takes the cached application
    // CoroutineScope from case 31 and a new CurrencyMapper.
    return new RemoteSettingsRepositoryImpl(provideApiServiceProvider.get(), provideApiCurrencyServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), prefManagerProvider.get(), new CurrencyMapper(), provideApplicationScopeProvider.get());
  }

  TranslateRepository translateRepository() {
    // Only TranslateBottomSheetFragment and TranslateViewModel (case 54) use it, and each gets its
    // own instance.
    return new TranslateRepository(provideApiServiceProvider.get(), provideSchedulerProvider.get());
  }

  public LanguageProvider languageProvider() {
    // Public and unscoped: each call asks ProvidersModule for a LanguageProvider over a
    // PrefManager from prefManagerProvider. Cached objects built with one, such as the
    // OkHttpClient of case 1 and the API services, keep the instance they received when they were
    // created.
    return ProvidersModule_LanguageProviderFactory.languageProvider(providersModule, prefManagerProvider.get());
  }

  FeedbackManagerImpl feedbackManagerImpl() {
    // Called only from injectListingFragment. The AdvertInteractor inside is new, so the feedback
    // manager shares it with no other member of the fragment.
    return new FeedbackManagerImpl(advertInteractor(), prefManagerProvider.get(), provideSchedulerProvider.get());
  }

  ChatFactory chatFactory() {
    // A new ChatFactory over a PrefManager; only MainFlowFragment receives one.
    return new ChatFactory(prefManagerProvider.get());
  }

  DeviceInteractor deviceInteractor() {
    // PushRepository is built inline from the cached ApiService and a PrefManager;
    // prefManagerProvider.get() is called twice here, once for that repository and once for the
    // interactor.
    return new DeviceInteractor(provideSchedulerProvider.get(), deviceInfoRepository(), new PushRepository(provideApiServiceProvider.get(), prefManagerProvider.get()), prefManagerProvider.get());
  }

  RemoteSearchRepository remoteSearchRepository() {
    return new RemoteSearchRepository(provideApiServiceProvider.get());
  }

  CategoryRepository categoryRepository() {
    // The remote repository inside is a second one, separate from any the caller builds itself;
    // categoryInteractorImpl shows the resulting count.
    return new CategoryRepository(provideSchedulerProvider.get(), provideCategoryDaoProvider.get(), remoteCategoryRepository(), localLiteCategoryRepository());
  }

  /**
   * Every call builds new local repositories; only the database, the preferences and the
   * schedulers are shared.
   */
  LiteAdInteractor liteAdInteractor() {
    // The favourite repository inside builds its own EventTracker, so one LiteAdInteractor holds
    // two trackers: its own and the favourites repository's.
    return new LiteAdInteractor(localLiteCategoryRepository(), new LocalLiteAdRepositoryImpl(getProvider.get()), localFavoriteRepositoryImpl(), new LocalViewedRepositoryImpl(), eventTracker(), prefManagerProvider.get(), provideSchedulerProvider.get(), provideStartApiServiceProvider.get());
  }

  @SuppressWarnings("unchecked")
  ClaimRepository claimRepository() {
    // Used only by AdActivity's injection, one repository per injection.
    return new ClaimRepository(provideApiServiceProvider.get());
  }

  SystemProviderImpl systemProviderImpl() {
    // New per call; AdActivity and MenuViewModel (case 79) each get one over the application
    // context.
    return new SystemProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The trackers bound into the analytics set. The six scoped trackers are shared; AppsFlyer is
   * unscoped, so every set gets its own AppsFlyerAnalytics.
   */
  Set<AnalyticsTracker> setOfAnalyticsTracker() {
    // ImmutableSet.of keeps the listed order, so EventTracker iterates the trackers in this order.
    // The first call is expensive: innerAnalyticsProvider.get() runs case 29, which needs
    // provideApiServiceProvider, whose case 20 builds retrofitClient() and so the cached
    // OkHttpClient of case 1 with its cache, token, device and timeout providers and the device
    // key service behind the device-info loader.
    return ImmutableSet.<AnalyticsTracker>of(firebaseAnalyticsProvider.get(), yandexAnalyticsProvider.get(), innerAnalyticsProvider.get(), clickHouseAnalyticsProvider.get(), mindboxAnalyticsProvider.get(), postHogAnalyticsProvider.get(), new AppsFlyerAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), deviceIdProvider.get()));
  }

  ProfileRepositoryImpl profileRepositoryImpl() {
    // GlobalApiService (case 49) is built against ApiServiceModule's server URL, which the module
    // computes without PrefManager, unlike the main and auth services, which use
    // productionUrlString().
    return new ProfileRepositoryImpl(provideApiServiceProvider.get(), provideAuthApiServiceProvider.get(), provideGlobalServiceProvider.get(), provideSchedulerProvider.get());
  }

  RemoteAdvertRepositoryImpl remoteAdvertRepositoryImpl() {
    // The LocalCityRepositoryImpl is new per call, but its DAOs are the cached ones from cases 46
    // and 47.
    return new RemoteAdvertRepositoryImpl(provideApiServiceProvider.get(), localCityRepositoryImpl());
  }

  CloudinaryRepositoryImpl cloudinaryRepositoryImpl() {
    return new CloudinaryRepositoryImpl(provideCloudinaryApiServiceProvider.get());
  }

  RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
    return new RemotePaymentRepositoryImpl(providePaymentApiServiceProvider.get());
  }

  RemoteCategoryRepository remoteCategoryRepository() {
    // New per call; categoryInteractorImpl, categoryRepository and deepLinkProcessorImpl each make
    // their own.
    return new RemoteCategoryRepository(provideApiServiceProvider.get(), provideSchedulerProvider.get());
  }

  @SuppressWarnings("unchecked")
  CurrencyRepository currencyRepository() {
    // A new CurrencyMapper each call; the currency API service is the cached one from case 30.
    return new CurrencyRepository(provideApiCurrencyServiceProvider.get(), new CurrencyMapper());
  }

  RemoteCityRepository remoteCityRepository() {
    return new RemoteCityRepository(provideApiServiceProvider.get());
  }

  LocalCityRepositoryImpl localCityRepositoryImpl() {
    // Both DAOs come from getProvider's single RoomAppDatabase, so local city and district data
    // are read from one database object.
    return new LocalCityRepositoryImpl(provideCityDaoProvider.get(), provideDistrictDaoProvider.get());
  }

  RemoteLocationFilterRepositoryImpl remoteLocationFilterRepositoryImpl() {
    return new RemoteLocationFilterRepositoryImpl(provideStaticVersionApiServiceProvider.get());
  }

  FileManager fileManager() {
    // A new FileManager over the application context per call. Case 2 uses one to build the
    // okhttp3.Cache, which httpCacheProvider then keeps, so later FileManager instances have no
    // effect on that cache object.
    return new FileManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  NewBuildingRepositoryImpl newBuildingRepositoryImpl() {
    // The remote part is given an AssetManager from assetManager(), which derives it from a new
    // Resources lookup on each call, plus the cached Gson.
    return new NewBuildingRepositoryImpl(remoteNewBuildingRepositoryImpl(), provideSchedulerProvider.get(), gsonProvider.get());
  }

  DeviceInfoRepository deviceInfoRepository() {
    // Also reached from case 10: the cached DeviceInfoLoaderProvider is built over one
    // DeviceInfoRepository, which holds the device key service of case 11.
    return new DeviceInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDeviceKeyServiceProvider.get(), prefManagerProvider.get());
  }

  LocalLiteCategoryRepository localLiteCategoryRepository() {
    return new LocalLiteCategoryRepository(provideLiteCategoryDaoProvider.get());
  }

  LocalFavoriteRepositoryImpl localFavoriteRepositoryImpl() {
    // Builds its own EventTracker. AdsInteractor (case 55) takes one of these repositories when
    // first built, so that tracker then lives as long as the cached AdsInteractor.
    return new LocalFavoriteRepositoryImpl(eventTracker(), prefManagerProvider.get());
  }

  ChatRepositoryImpl chatRepositoryImpl() {
    // Wraps a new remote chat repository over the cached ApiService; ChatViewModel.Factory (case
    // 77) calls this once per create().
    return new ChatRepositoryImpl(provideSchedulerProvider.get(), remoteChatRepositoryImpl());
  }

  EmongoliaRepositoryImpl emongoliaRepositoryImpl() {
    // The second argument comes from ApiServiceModule's server URL method, which takes no
    // PrefManager, unlike getBaseUrl.
    return new EmongoliaRepositoryImpl(provideApiServiceProvider.get(), ApiServiceModule_GetServerUrlFactory.getServerUrl(apiServiceModule));
  }

  MenuInteractor menuInteractor() {
    return new MenuInteractor(prefManagerProvider.get());
  }

  PermissionsRepository permissionsRepository() {
    return new PermissionsRepository(provideApiServiceProvider.get());
  }

  @SuppressWarnings("unchecked")
  com.syverix.core.UIStateManager<FilterLocationState> uIStateManagerOfFilterLocationState() {
    // Written with its full package name because the file also imports a different UIStateManager
    // class. Each call starts a holder from a new FilterLocationState.
    return new com.syverix.core.UIStateManager<FilterLocationState>(new FilterLocationState());
  }

  SurveyRepositoryImpl surveyRepositoryImpl() {
    // The survey API service was built against the module's survey URL in case 70;
    // DeactivateStepAdvertViewModel.Factory makes one repository per create().
    return new SurveyRepositoryImpl(provideSurveyApiServiceProvider.get(), provideSchedulerProvider.get());
  }

  RemoteNewBuildingRepositoryImpl remoteNewBuildingRepositoryImpl() {
    // Receives the static-version service, an AssetManager derived from a fresh Resources lookup,
    // and the cached Gson.
    return new RemoteNewBuildingRepositoryImpl(provideStaticVersionApiServiceProvider.get(), assetManager(), gsonProvider.get());
  }

  RemoteChatRepositoryImpl remoteChatRepositoryImpl() {
    return new RemoteChatRepositoryImpl(provideApiServiceProvider.get());
  }

  @SuppressWarnings("unchecked")
  SellerCabinetAppPreferences sellerCabinetAppPreferences() {
    // Only case 97 calls this, and that provider is cached, so one instance is built, when
    // AppPreferences is first requested.
    return new SellerCabinetAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  AssetManager assetManager() {
    // Two module calls per use: resources() fetches Resources over the application context, then
    // AppModule derives the AssetManager from them.
    return AppModule_ResourceAssetsFactory.resourceAssets(appModule, resources());
  }

  Resources resources() {
    return AppModule_ResourceProviderFactory.resourceProvider(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The workers' assisted factories keyed by worker class name, as HiltWorkerFactory looks them
   * up.
   */
  Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Each key must equal the worker class's fully qualified name, so moving or renaming a worker
    // class means editing its string here as well. Values are cast to raw Provider to fit the
    // map's javax.inject.Provider value type. ImmutableMap.of throws IllegalArgumentException if
    // two keys are equal.
    return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("tj.somon.somontj.workers.CategoriesWorker", (Provider) categoriesWorker_AssistedFactoryProvider, "tj.somon.somontj.workers.DeviceInfoUploadWorker", (Provider) deviceInfoUploadWorker_AssistedFactoryProvider, "tj.somon.somontj.favorite.FavoritesUploadWorker", (Provider) favoritesUploadWorker_AssistedFactoryProvider, "tj.somon.somontj.cloudMessaging.PushTokenUploadWorker", (Provider) pushTokenUploadWorker_AssistedFactoryProvider, "tj.somon.somontj.favorite.SavedSearchWorker", (Provider) savedSearchWorker_AssistedFactoryProvider);
  }

  HiltWorkerFactory hiltWorkerFactory() {
    // A new map and HiltWorkerFactory per call, but the map values are the SingleCheck-cached
    // providers, so the assisted factories themselves are shared between calls.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Built on the shared OkHttpClient and Gson; the language and server address are read through
   * their providers on every request.
   */
  RetrofitClient retrofitClient() {
    // Each API-service branch that uses it (for example cases 20, 30, 41 and 48) calls this once,
    // when its cached provider first runs, so each of those services gets its own RetrofitClient
    // object, all over one OkHttpClient and one Gson.
    return new RetrofitClient(okhttpClientProvider.get(), languageProvider(), gsonProvider.get(), serverAddressProvider.get());
  }

  RemoteFavoriteRepositoryImpl remoteFavoriteRepositoryImpl() {
    return new RemoteFavoriteRepositoryImpl(provideApiServiceProvider.get());
  }

  /**
   * The versioned API base URL, the module's unqualified String binding. Like the two below it
   * is recomputed from PrefManager on every call.
   */
  String productionUrlString() {
    // The services built from this value read it once, when their cached provider first runs:
    // ApiService (case 20), the device key service (case 11), the auth service (case 48), case 50,
    // the review API (case 44) and the post-ad service (case 60). A later value returned here
    // reaches only callers that ask after it changed.
    return ApiServiceModule_GetBaseUrlFactory.getBaseUrl(apiServiceModule, prefManagerProvider.get());
  }

  String withoutVersionUrlString() {
    // Read by the static-version service (case 42), home evaluation (case 56), post-ad v2 (case
    // 59), email sending (case 63) and the start-screen service (case 66), each once, when first
    // built.
    return ApiServiceModule_GetWithoutVersionUrlFactory.getWithoutVersionUrl(apiServiceModule, prefManagerProvider.get());
  }

  String paymentUrlString() {
    // Read by the two payment services, cases 41 and 64, each once, when first built.
    return ApiServiceModule_GetPaymentBaseUrlFactory.getPaymentBaseUrl(apiServiceModule, prefManagerProvider.get());
  }

  Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // Only two view models are registered. The providers are the bare SwitchingProviders of cases
    // 53 and 54, so each lookup builds a new view model; ViewModelFactory (case 52) is cached and
    // keeps the map it was given when first built.
    return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainSearchViewModel.class, ((Provider) (mainSearchViewModelProvider)), TranslateViewModel.class, ((Provider) (translateViewModelProvider)));
  }

  RemoteLiteAdsRepositoryImpl remoteLiteAdsRepositoryImpl() {
    // Called only by AdsInteractor (case 55), which is cached, so one is built per component.
    return new RemoteLiteAdsRepositoryImpl(provideApiServiceProvider.get());
  }

  CityRepositoryImpl cityRepositoryImpl() {
    // Combines new local and remote city repositories; AdsInteractor and
    // RecommendationRepositoryImpl use it.
    return new CityRepositoryImpl(localCityRepositoryImpl(), remoteCityRepository());
  }

  HomeEvaluationRepositoryImpl homeEvaluationRepositoryImpl() {
    return new HomeEvaluationRepositoryImpl(provideHomeEvaluationApiServiceProvider.get());
  }

  HomeEvaluationReportTokenManager homeEvaluationReportTokenManager() {
    // The token manager is given the home-evaluation API service from case 56, not the report
    // service; the report repository below pairs it with the report service from case 57.
    return new HomeEvaluationReportTokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideHomeEvaluationApiServiceProvider.get());
  }

  HomeEvaluationReportRepositoryImpl homeEvaluationReportRepositoryImpl() {
    return new HomeEvaluationReportRepositoryImpl(homeEvaluationReportTokenManager(), provideHomeEvaluationReportApiServiceProvider.get());
  }

  RemotePostAdRepositoryImpl remotePostAdRepositoryImpl() {
    // Two post-ad services: the v2 one built against the unversioned URL (case 59) and the other
    // against the versioned one (case 60). The FileManager and AssetManager are new per call.
    return new RemotePostAdRepositoryImpl(provideApiV2ServiceProvider.get(), provideApiServiceProvider2.get(), fileManager(), assetManager(), gsonProvider.get());
  }

  PostAdRepositoryImpl postAdRepositoryImpl() {
    // ViewItemMapper takes no arguments and is made inline, one per repository;
    // NotificationsRepositoryImpl does the same.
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
    // Pairs a remote repository over the start-screen service of case 66 with a new
    // CityRepositoryImpl.
    return new RecommendationRepositoryImpl(recommendationRepositoryRemoteImpl(), cityRepositoryImpl());
  }

  MyPackagesRepositoryRemoteImpl myPackagesRepositoryRemoteImpl() {
    return new MyPackagesRepositoryRemoteImpl(provideApiServiceProvider.get());
  }

  MyPackagesRepositoryImpl myPackagesRepositoryImpl() {
    return new MyPackagesRepositoryImpl(myPackagesRepositoryRemoteImpl());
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
    // Three new repositories per call: the home remote one and the recommendation one both reach
    // the cached start-screen service, and the local lite-category one reads the cached
    // LiteCategoryDao.
    return new HomeRepositoryImpl(homeRemoteRepository(), recommendationRepositoryImpl(), localLiteCategoryRepository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApiServiceModule apiServiceModuleParam,
      final AppModule appModuleParam, final ProvidersModule providersModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
      final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {

    // Providers read other fields only inside get(), and nothing calls get() during initialize, so
    // most assignments here could be reordered. The exceptions are the DelegateFactory, which
    // needs its delegate before its first get(), and the bind wrappers, which capture the impl
    // field's value when they are created.
    this.httpCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(appComponent, 2));

    // PrefManager (case 4) takes Gson, and Gson (case 5) takes a Lazy over this field. The
    // DelegateFactory lets both bindings refer to each other; a get() on it before setDelegate
    // below has run throws IllegalStateException.
    this.prefManagerProvider = new DelegateFactory<PrefManager>();

    this.defaultGsonProvider = DoubleCheck.provider(new SwitchingProvider<GsonBuilder>(appComponent, 6));

    // Case 5 wraps prefManagerProvider in DoubleCheck.lazy, so the Gson setup resolves a
    // PrefManager only when that Lazy is first read, and the Lazy then keeps that one PrefManager.
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponent, 5));

    // The delegate is a bare SwitchingProvider, not wrapped in DoubleCheck, so each
    // prefManagerProvider.get() runs case 4 and constructs a PrefManager; the shared Gson is the
    // argument reused between them. setDelegate also throws IllegalStateException if a delegate
    // has already been set.
    DelegateFactory.setDelegate(prefManagerProvider, new SwitchingProvider<PrefManager>(appComponent, 4));

    // Token, device id and the small providers below are cached; each is built by ProvidersModule,
    // several of them over a PrefManager obtained at first use.
    this.tokenProvider = DoubleCheck.provider(new SwitchingProvider<TokenProvider>(appComponent, 3));

    this.deviceIdProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdProvider>(appComponent, 7));

    this.chuckerProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerProvider>(appComponent, 8));

    this.vigoSessionProvider = DoubleCheck.provider(new SwitchingProvider<VigoSessionProvider>(appComponent, 9));

    this.timeoutProvider = DoubleCheck.provider(new SwitchingProvider<TimeoutProvider>(appComponent, 13));

    // ServerTimeProvider is constructed directly in case 14 and cached, so the OkHttp client, both
    // builders that take it and the screens that inject it share one instance.
    this.serverTimeProvider = DoubleCheck.provider(new SwitchingProvider<ServerTimeProvider>(appComponent, 14));

    this.debugModeProvider = DoubleCheck.provider(new SwitchingProvider<DebugModeProvider>(appComponent, 15));

    this.provideServerUpdateActionsProvider = DoubleCheck.provider(new SwitchingProvider<ServerUpdateActionsProvider>(appComponent, 16));

    // The cached builder of case 12. Only case 11 reads it, so the device key service is built on
    // this one builder object.
    this.okhttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(appComponent, 12));

    this.serverAddressProvider = DoubleCheck.provider(new SwitchingProvider<ServerAddressProvider>(appComponent, 17));

    // The device key service is built from the builder above, not from okhttpClientProvider. Case
    // 1 needs deviceInfoLoaderProvider (case 10), which reaches this service through
    // deviceInfoRepository(); if this service were built on the client of case 1, that chain would
    // loop back into case 1 and the DoubleCheck around it would be entered recursively.
    this.provideDeviceKeyServiceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceApiService>(appComponent, 11));

    this.deviceInfoLoaderProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoLoaderProvider>(appComponent, 10));

    // The first get() builds every provider case 1 lists, including the device-info loader and,
    // through it, the device key service and the builder of case 12; later calls return the same
    // client.
    this.okhttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent, 1));

    // The Ktor client is built on the cached OkHttpClient object and the server address provider.
    this.ktorHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(appComponent, 0));

    this.provideYandexAdQueueProvider = DoubleCheck.provider(new SwitchingProvider<YandexAdQueue>(appComponent, 18));

    this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponent, 20));

    this.provideSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SchedulersProvider>(appComponent, 21));

    // One RoomAppDatabase for the component; the four DAO providers (cases 22, 24, 46 and 47) each
    // call getProvider.get() and so share it.
    this.getProvider = DoubleCheck.provider(new SwitchingProvider<RoomAppDatabase>(appComponent, 23));

    this.provideCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDao>(appComponent, 22));

    this.provideLiteCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<LiteCategoryDao>(appComponent, 24));

  }

  private void initialize2(final ApiServiceModule apiServiceModuleParam,
      final AppModule appModuleParam, final ProvidersModule providersModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
      final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
    // SingleCheck caches without locking: two threads asking at the same moment could each build a
    // factory, which does no harm here because the anonymous factories hold nothing but the
    // component reference.
    categoriesWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 19));
    deviceInfoUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 25));
    // The six trackers that form the cached part of setOfAnalyticsTracker() are assigned in this
    // helper; DoubleCheck builds each at most once, on the first EventTracker request.
    firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 27));
    yandexAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 28));
    // Built with the module's currency URL, not a PrefManager-based one; case 30 shows the
    // arguments.
    provideApiCurrencyServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 30));
    // The application CoroutineScope from ProvidersModule, cached, so every
    // RemoteSettingsRepositoryImpl receives the same scope.
    provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 31));
    // InnerAnalytics takes the main ApiService, so its first get() forces the HTTP stack to be
    // built. Being cached, it also keeps the one SettingsRepositoryImpl it received for as long as
    // it lives.
    innerAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 29));
    clickHouseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 32));
    mindboxAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 33));
    postHogAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 34));
    favoritesUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 26));
    pushTokenUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 35));
    savedSearchWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, 36));
    // Navigator holder and router come from two separate NavigationModule calls, each cached; flow
    // fragments receive the holder and the router together.
    provideNavigatorHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 37));
    provideRouterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 38));
    // One SystemMessageNotifier for the component; AppActivity, SelectCategoryActivity,
    // AuthorActivity, MainFlowFragment, AppLauncher and CategoryPresenter all receive it.
    systemMessageNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 39));
    providePaymentApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 41));
    provideStaticVersionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 42));
    // PushProcessorImpl is cached, so the repositories and EventTracker that case 40 gives it are
    // fixed when it is first requested.
    pushProcessorImplProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 40));
    // Review Gson and review API are cached; the three review repositories (cases 43, 71 and 73)
    // all call provideReviewApiProvider.get() and so share one ReviewApi.
    provideReviewGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 45));
    provideReviewApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 44));
    // The impl field is assigned first because the next statement wraps this field's value; if the
    // wrapper were created while the field was still null, DoubleCheck.provider would reject it
    // with a NullPointerException.
    dealDialogRepositoryImplProvider = new SwitchingProvider<>(appComponent, 43);
    // Consumers use this cached view; getDealDialogUseCase() reads it, so every use case shares
    // one DealDialogRepositoryImpl.
    bindDealDialogRepositoryProvider = DoubleCheck.provider((Provider) dealDialogRepositoryImplProvider);
    // City and district DAOs for LocalCityRepositoryImpl; both read the same database object as
    // the category DAOs.
    provideCityDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 46));
    provideDistrictDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 47));
  }

  private void initialize3(final ApiServiceModule apiServiceModuleParam,
      final AppModule appModuleParam, final ProvidersModule providersModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
      final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
    // The auth service uses the versioned URL, the global service the module's server URL, and
    // case 50 the versioned URL.
    provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 48));
    provideGlobalServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 49));
    provideCloudinaryApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 50));
    // ChatMessageFactory is cached over the Resources fetched when it is first built; every
    // ChatViewModel receives this one factory.
    chatMessageFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 51));
    // The two view models are bare SwitchingProviders: the factory's map hands out a new one on
    // each lookup, and this component keeps none of them.
    mainSearchViewModelProvider = new SwitchingProvider<>(appComponent, 53);
    translateViewModelProvider = new SwitchingProvider<>(appComponent, 54);
    // Assigned after the two providers above, though case 52 reads them only when it builds its
    // map.
    viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 52));
    // One AdsInteractor for the component, shared by FiltersActivity, LineListingFragment,
    // CategoryPresenter, FilterLocationViewModel and ListingPresenter; the repositories and
    // EventTracker inside it are fixed at its first get().
    adsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 55));
    provideHomeEvaluationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 56));
    // Assigned before the report service that needs it, although case 57 reads it only at get()
    // time.
    homeEvaluationOkhttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 58));
    provideHomeEvaluationReportApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 57));
    // Post-ad services: case 59 uses the unversioned URL and case 60 the versioned one; both go
    // through retrofitClient().
    provideApiV2ServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 59));
    provideApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 60));
    // Same impl and bind pattern as the deal-dialog repository: the impl field is set first so the
    // DoubleCheck wrapper that follows captures a non-null provider.
    locationFlowNavigatorImplProvider = new SwitchingProvider<>(appComponent, 61);
    bindLocationFlowNavigatorProvider = DoubleCheck.provider((Provider) locationFlowNavigatorImplProvider);
    vinFlowNavigatorImplProvider = new SwitchingProvider<>(appComponent, 62);
    bindVinFlowNavigatorImplProvider = DoubleCheck.provider((Provider) vinFlowNavigatorImplProvider);
    provideEmailSendingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 63));
    providePaymentsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 64));
    // The cached ContentResolver from AppModule. Case 99 asks AppModule for a ContentResolver
    // directly instead of reading this field.
    contentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 65));
    provideStartApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 66));
    roomItemFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 67));
    // Remote config first, then the toggle provider built over it; case 68 calls
    // provideFirebaseRemoteConfigProvider.get(), so each exists once.
    provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 69));
    featureToggleProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 68));
    // Survey service on the module's survey URL, used by SurveyRepositoryImpl.
    provideSurveyApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 70));
  }

  private void initialize4(final ApiServiceModule apiServiceModuleParam,
      final AppModule appModuleParam, final ProvidersModule providersModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CoreNetworkModule coreNetworkModuleParam, final DatabaseModule databaseModuleParam,
      final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
    // Chat-info and review repositories use the same impl and bind pattern, with both impl
    // providers built over the shared ReviewApi.
    chatInfoRepositoryImplProvider = new SwitchingProvider<>(appComponent, 71);
    bindChatInfoRepositoryProvider = DoubleCheck.provider((Provider) chatInfoRepositoryImplProvider);
    // The review analytics objects are cached, so each keeps the one EventTracker it was given
    // when first built.
    reviewAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 72));
    reviewRepositoryImplProvider = new SwitchingProvider<>(appComponent, 73);
    bindReviewRepositoryProvider = DoubleCheck.provider((Provider) reviewRepositoryImplProvider);
    profileReviewsAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileReviewsAnalyticsImpl>(appComponent, 74));
    // AdvertDetailsLauncher is created with no arguments in case 75 and cached.
    advertDetailsLauncherProvider = DoubleCheck.provider(new SwitchingProvider<AdvertDetailsLauncher>(appComponent, 75));
  }

  private void initialize5() {
    // Most view-model factories are cached with SingleCheck; the anonymous classes keep only the
    // component reference and build everything inside create().
    this.personalListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<PersonalListViewModel.Factory>(appComponent, 76));
    this.chatViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ChatViewModel.Factory>(appComponent, 77));
    // AuthorNavigatorImpl is cached with DoubleCheck, so ChatMessagesActivity, AppActivity,
    // ListingFragment, AdActivity and SearchPresenter share one navigator.
    this.bindAuthorNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthorNavigator>(appComponent, 78));
    this.menuViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MenuViewModel.Factory>(appComponent, 79));
    this.appViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<AppViewModel.Factory>(appComponent, 80));
    this.roomViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<RoomViewModel.Factory>(appComponent, 81));
    this.verifyPhoneViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<VerifyPhoneViewModel.Factory>(appComponent, 82));
    this.addNewPhoneViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<AddNewPhoneViewModel.Factory>(appComponent, 83));
    this.filterLocationViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<FilterLocationViewModel.Factory>(appComponent, 84));
    this.verifyDeleteCodeViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<VerifyDeleteCodeViewModel.Factory>(appComponent, 85));
    this.deactivateAdvertViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeactivateAdvertViewModel.Factory>(appComponent, 86));
    this.deactivateStepAdvertViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeactivateStepAdvertViewModel.Factory>(appComponent, 87));
    this.searchPresenterFactoryProvider = SingleCheck.provider(new SwitchingProvider<SearchPresenter.Factory>(appComponent, 88));
    this.settingsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<SettingsViewModel.Factory>(appComponent, 89));
    this.listingPresenterFactoryProvider = SingleCheck.provider(new SwitchingProvider<ListingPresenter.Factory>(appComponent, 90));
    this.selectLanguageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<SelectLanguageViewModel.Factory>(appComponent, 91));
    // Left unscoped; PaymentComponentImpl injects these provider objects into the fragments, so
    // each get() there builds a new presenter.
    this.paymentPhonePresenterProvider = new SwitchingProvider<PaymentPhonePresenter>(appComponent, 92);
    this.paymentCodePresenterProvider = new SwitchingProvider<PaymentCodePresenter>(appComponent, 93);
    this.qPayPaymentInstructionPresenterProvider = new SwitchingProvider<QPayPaymentInstructionPresenter>(appComponent, 94);
    // PublishAdvertPresenter.Factory is cached; each create() builds a presenter over new
    // interactors and the cached router.
    this.publishAdvertPresenterFactoryProvider = SingleCheck.provider(new SwitchingProvider<PublishAdvertPresenter.Factory>(appComponent, 95));
    this.authorViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory>(appComponent, 96));
    // AppPreferences from case 97 is cached; MenuViewModel.Factory reads it on each create() and
    // gets the same instance.
    this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent, 97));
    // Cached LocalCiceroneHolder: GeneralAdDetailFragment and RemoveFlowFragment share this
    // holder, which is separate from provideNavigatorHolderProvider.
    this.provideLocalNavigationHolderProvider = DoubleCheck.provider(new SwitchingProvider<LocalCiceroneHolder>(appComponent, 98));
    // CreateAdDependencies is cached, so the interactors, repositories and EventTracker listed in
    // case 99 are built once, on first use, and shared by every FeatureApiCreateAd built from it.
    this.provideCreateAdDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<CreateAdDependencies>(appComponent, 99));
    // Unscoped: every request runs the module method, which builds the feature component once.
    this.provideCreateAdFeatureProvider = new SwitchingProvider<FeatureApiCreateAd>(appComponent, 100);
  }

  GetDealDialogUseCase getDealDialogUseCase() {
    // A new use case each call over the cached DealDialogRepository; AppActivity gets one per
    // injection.
    return new GetDealDialogUseCase(bindDealDialogRepositoryProvider.get());
  }

  private NotificationViewModel.Factory notificationViewModelFactory() {
    // Not cached: each NotificationFragment injection receives a new factory object, and each
    // create() builds a new SettingsRepositoryImpl.
    return new NotificationViewModel.Factory() {
      @Override
      public NotificationViewModel create() {
        return new NotificationViewModel(settingsRepositoryImpl());
      }
    };
  }

  @Override
  public CommonAdComponent.Builder commonAdComponentBuilder() {
    // Each call returns a new builder bound to this component; a builder keeps only what its
    // setters store.
    return new CommonAdComponentBuilder(appComponent);
  }

  @Override
  public AdComponent.Builder adComponentBuilder() {
    // AdComponent and PaymentComponent builders take no inputs; build() just wraps this component.
    return new AdComponentBuilder(appComponent);
  }

  @Override
  public PaymentComponent.Builder paymentComponentBuilder() {
    return new PaymentComponentBuilder(appComponent);
  }

  @Override
  public HistoryAdComponent.Builder historyAdComponentBuilder() {
    return new HistoryAdComponentBuilder(appComponent);
  }

  @Override
  public RemoveActivityComponent.Builder removeActivityComponentBuilder() {
    return new RemoveActivityComponentBuilder(appComponent);
  }

  @Override
  public RemoveComponent.Builder removeComponentBuilder() {
    return new RemoveComponentBuilder(appComponent);
  }

  @Override
  public void inject(LaunchPresenter launchPresenter) {
    // Each override forwards to a private inject helper. The helpers return the instance they were
    // given, and the overrides discard that return value.
    injectLaunchPresenter(launchPresenter);
  }

  @Override
  public void inject(MainSearchFragment mainSearchFragment) {
    injectMainSearchFragment(mainSearchFragment);
  }

  @Override
  public void inject(LogInFragment logInFragment) {
    injectLogInFragment(logInFragment);
  }

  @Override
  public void inject(LogInVerifyFragment logInVerifyFragment) {
    injectLogInVerifyFragment(logInVerifyFragment);
  }

  @Override
  public void inject(LogInActivity logInActivity) {
    injectLogInActivity(logInActivity);
  }

  @Override
  public void inject(ChangeNameDialogFragment changeNameDialogFragment) {
    injectChangeNameDialogFragment(changeNameDialogFragment);
  }

  @Override
  public void inject(PersonalCabinetFragment personalCabinetFragment) {
    injectPersonalCabinetFragment(personalCabinetFragment);
  }

  @Override
  public void inject(PersonalAdListFragment personalAdListFragment) {
    injectPersonalAdListFragment(personalAdListFragment);
  }

  @Override
  public void inject(ChatMessagesActivity chatMessagesActivity) {
    injectChatMessagesActivity(chatMessagesActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Java picks an overload by the argument's declared type, so an activity passed through a
    // BaseActivity reference lands here and receives only the event tracker and update actions,
    // not its subclass fields.
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(CategoriesFlowFragment categoriesFlowFragment) {
    injectCategoriesFlowFragment(categoriesFlowFragment);
  }

  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    injectCategoriesFragment(categoriesFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void inject(FreeRiseAdActivity freeRiseAdActivity) {
    injectFreeRiseAdActivity(freeRiseAdActivity);
  }

  @Override
  public void inject(PaidRiseAdvertActivity paidRiseAdvertActivity) {
    injectPaidRiseAdvertActivity(paidRiseAdvertActivity);
  }

  @Override
  public void inject(EditAdImagesActivity editAdImagesActivity) {
    injectEditAdImagesActivity(editAdImagesActivity);
  }

  @Override
  public void inject(AdvertBaseActivity advertBaseActivity) {
    // Likewise, this overload sets only the BaseActivity fields and the common repository, even
    // for a PaidRiseAdvertActivity passed under the AdvertBaseActivity type.
    injectAdvertBaseActivity(advertBaseActivity);
  }

  @Override
  public void inject(MapActivity mapActivity) {
    injectMapActivity(mapActivity);
  }

  @Override
  public void inject(RemoveAccountFragment removeAccountFragment) {
    injectRemoveAccountFragment(removeAccountFragment);
  }

  @Override
  public void inject(EditAdActivity editAdActivity) {
    injectEditAdActivity(editAdActivity);
  }

  @Override
  public void inject(ProfileEditFragment profileEditFragment) {
    injectProfileEditFragment(profileEditFragment);
  }

  @Override
  public void inject(ChoosePlaceFragment choosePlaceFragment) {
    injectChoosePlaceFragment(choosePlaceFragment);
  }

  @Override
  public void inject(ChoosePlaceActivity target) {
    injectChoosePlaceActivity(target);
  }

  @Override
  public void inject(SelectCategoryFlowFragment selectCategoryFlowFragment) {
    injectSelectCategoryFlowFragment(selectCategoryFlowFragment);
  }

  @Override
  public void inject(SelectCategoryActivity selectCategoryActivity) {
    injectSelectCategoryActivity(selectCategoryActivity);
  }

  @Override
  public void inject(AppActivity appActivity) {
    injectAppActivity(appActivity);
  }

  @Override
  public void inject(PushTokenUploadWorker pushTokenUploadWorker) {
    // The worker overloads (this one and those for FavoritesUploadWorker, DeviceInfoUploadWorker,
    // SavedSearchWorker and CategoriesWorker) run helpers that change nothing; the workers are
    // built by the assisted factories of cases 35, 26, 25, 36 and 19.
    injectPushTokenUploadWorker(pushTokenUploadWorker);
  }

  @Override
  public void inject(RoomFragment roomFragment) {
    injectRoomFragment(roomFragment);
  }

  @Override
  public void inject(TranslateBottomSheetFragment translateBottomSheetFragment) {
    injectTranslateBottomSheetFragment(translateBottomSheetFragment);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    injectSearchPresenter(searchPresenter);
  }

  @Override
  public void inject(VerifyPhoneFragment verifyPhoneFragment) {
    injectVerifyPhoneFragment(verifyPhoneFragment);
  }

  @Override
  public void inject(AddNewPhoneFragment addNewPhoneFragment) {
    injectAddNewPhoneFragment(addNewPhoneFragment);
  }

  @Override
  public void inject(FilterLocationActivity filterLocationActivity) {
    injectFilterLocationActivity(filterLocationActivity);
  }

  @Override
  public void inject(FiltersActivity target) {
    injectFiltersActivity(target);
  }

  @Override
  public void inject(VerifyDeleteCodeFragment verifyDeleteCodeFragment) {
    injectVerifyDeleteCodeFragment(verifyDeleteCodeFragment);
  }

  @Override
  public void inject(DeactivateAdvertSheetFragment deactivateAdvertSheetFragment) {
    injectDeactivateAdvertSheetFragment(deactivateAdvertSheetFragment);
  }

  @Override
  public void inject(DeactivateStepSheetFragment deactivateStepSheetFragment) {
    injectDeactivateStepSheetFragment(deactivateStepSheetFragment);
  }

  @Override
  public void inject(SavedSearchFragment savedSearchFragment) {
    injectSavedSearchFragment(savedSearchFragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(DebugFragment debugFragment) {
    injectDebugFragment(debugFragment);
  }

  @Override
  public void inject(SettingsFragment tabSettingsFragment) {
    injectSettingsFragment(tabSettingsFragment);
  }

  @Override
  public void inject(FavoriteTabFragment favoriteTabFragment) {
    injectFavoriteTabFragment(favoriteTabFragment);
  }

  @Override
  public void inject(RemoveAccountActivity removeAccountActivity) {
    injectRemoveAccountActivity(removeAccountActivity);
  }

  @Override
  public void inject(AuthorActivity authorActivity) {
    injectAuthorActivity(authorActivity);
  }

  @Override
  public void inject(AuthorFlowFragment authorFlowFragment) {
    injectAuthorFlowFragment(authorFlowFragment);
  }

  @Override
  public void inject(ListingFragment listingFragment) {
    injectListingFragment(listingFragment);
  }

  @Override
  public void inject(LineListingFragment lineListingFragment) {
    injectLineListingFragment(lineListingFragment);
  }

  @Override
  public void inject(CvPresenter cvPresenter) {
    injectCvPresenter(cvPresenter);
  }

  @Override
  public void inject(AdminMessagesActivity adminMessagesActivity) {
    injectAdminMessagesActivity(adminMessagesActivity);
  }

  @Override
  public void inject(BannedChatUsersActivity bannedChatUsersActivity) {
    injectBannedChatUsersActivity(bannedChatUsersActivity);
  }

  @Override
  public void inject(ListingPresenter listingPresenter) {
    injectListingPresenter(listingPresenter);
  }

  @Override
  public void inject(MainFlowFragment mainFlowFragment) {
    injectMainFlowFragment(mainFlowFragment);
  }

  @Override
  public void inject(DocsVerificationSheetFragment docsVerificationSheetFragment) {
    injectDocsVerificationSheetFragment(docsVerificationSheetFragment);
  }

  @Override
  public void inject(PublishAdvertActivity publishAdvertActivity) {
    injectPublishAdvertActivity(publishAdvertActivity);
  }

  @Override
  public void inject(SelectLanguageFragment defaultSettingsFragment) {
    injectSelectLanguageFragment(defaultSettingsFragment);
  }

  @Override
  public void inject(FavoritesUploadWorker workerUploadFavorites) {
    injectFavoritesUploadWorker(workerUploadFavorites);
  }

  @Override
  public void inject(DeviceInfoUploadWorker deviceInfoWorker) {
    injectDeviceInfoUploadWorker(deviceInfoWorker);
  }

  @Override
  public void inject(FavoriteListPresenter favoriteListPresenter) {
    injectFavoriteListPresenter(favoriteListPresenter);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  @Override
  public void inject(SavedSearchWorker saveSearchWorker) {
    injectSavedSearchWorker(saveSearchWorker);
  }

  @Override
  public void inject(PinCodeCreateCommonFragment pinCodeCreateCommonFragment) {
    injectPinCodeCreateCommonFragment(pinCodeCreateCommonFragment);
  }

  @Override
  public void inject(PushListenerService PushListenerService) {
    injectPushListenerService(PushListenerService);
  }

  @Override
  public void inject(VideoViewActivity videoViewActivity) {
    injectVideoViewActivity(videoViewActivity);
  }

  @Override
  public void inject(FavoriteFlowFragment favoriteFlowFragment) {
    injectFavoriteFlowFragment(favoriteFlowFragment);
  }

  @Override
  public void inject(SelectCategoryPresenter categoryPresenter) {
    injectSelectCategoryPresenter(categoryPresenter);
  }

  @Override
  public void inject(CategoriesWorker workerLoadCategories) {
    injectCategoriesWorker(workerLoadCategories);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(NewPaymentActivity newPaymentActivity) {
    injectNewPaymentActivity(newPaymentActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  private LaunchPresenter injectLaunchPresenter(LaunchPresenter instance) {
    // DeviceInteractor and ResourceManager are new for this presenter; the schedulers are the
    // cached ones.
    LaunchPresenter_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    LaunchPresenter_MembersInjector.injectResourceManager(instance, resourceManager());
    LaunchPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private MainSearchFragment injectMainSearchFragment(MainSearchFragment instance) {
    // DoubleCheck.lazy over a provider that is already cached: the fragment's Lazy returns the one
    // component-wide ViewModelFactory, building it only if nothing has requested it yet.
    MainSearchFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    MainSearchFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Two trackers reach this fragment: this one and the one inside the SavedSearchInteractor
    // built next.
    MainSearchFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    MainSearchFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    return instance;
  }

  private LogInFragment injectLogInFragment(LogInFragment instance) {
    // ErrorHandler builds its own EventTracker, so this fragment holds two separate trackers, its
    // own and the error handler's.
    LogInFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    LogInFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    LogInFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    LogInFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  private LogInVerifyFragment injectLogInVerifyFragment(LogInVerifyFragment instance) {
    LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    LogInVerifyFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private LogInActivity injectLogInActivity(LogInActivity instance) {
    // BaseActivity's two fields are set first, then the subclass field; every activity helper here
    // that calls BaseActivity_MembersInjector keeps that order.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    LogInActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    return instance;
  }

  private ChangeNameDialogFragment injectChangeNameDialogFragment(
      ChangeNameDialogFragment instance) {
    // Profile interactor, common repository and tracker are each new for this dialog.
    ChangeNameDialogFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ChangeNameDialogFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    ChangeNameDialogFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private PersonalCabinetFragment injectPersonalCabinetFragment(
      PersonalCabinetFragment instance) {
    // PersonalRepositoryImpl is new per injection, over the cached main and static-version
    // services.
    PersonalCabinetFragment_MembersInjector.injectPersonalRepository(instance, personalRepositoryImpl());
    PersonalCabinetFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  /**
   * The list of my adverts is a Hilt entry point now (its view model factory comes from the Hilt
   * component); it has no fields left for this graph to inject.
   */
  private PersonalAdListFragment injectPersonalAdListFragment(PersonalAdListFragment instance) {
    return instance;
  }

  /**
   * Needs both chatViewModelFactoryProvider and bindAuthorNavigatorProvider to be assigned before it runs.
   */
  private ChatMessagesActivity injectChatMessagesActivity(ChatMessagesActivity instance) {
    // With the activity's own tracker and the BaseActivity one, two EventTracker objects are set.
    // ChatActionFactory has a no-argument constructor and is made inline per injection.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    ChatMessagesActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ChatMessagesActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    ChatMessagesActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ChatMessagesActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    ChatMessagesActivity_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
    // The chat view-model factory is SingleCheck-cached; each ChatViewModel it creates gets new
    // repositories but the cached ChatMessageFactory.
    ChatMessagesActivity_MembersInjector.injectFactory(instance, chatViewModelFactoryProvider.get());
    ChatMessagesActivity_MembersInjector.injectServerTimeProvider(instance, serverTimeProvider.get());
    ChatMessagesActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    return instance;
  }

  private CategoriesFlowFragment injectCategoriesFlowFragment(
      CategoriesFlowFragment instance) {
    // FlowFragment's navigator holder is set before the subclass router; both come from the cached
    // NavigationModule bindings, so the flow fragments share them.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    CategoriesFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    // DoubleCheck.lazy postpones building the ViewModelFactory until the fragment first asks for
    // it. A CategoryPresenter is built on every injection.
    CategoriesFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    CategoriesFragment_MembersInjector.injectIgnoredPresenter(instance, categoryPresenter());
    CategoriesFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    CategoriesFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    // The factory is SingleCheck-cached; MenuViewModel.Factory.create() builds most of the view
    // model's fourteen constructor values anew each time it runs.
    MenuFragment_MembersInjector.injectFactory(instance, menuViewModelFactoryProvider.get());
    MenuFragment_MembersInjector.injectResources(instance, resourceManager());
    return instance;
  }

  private FreeRiseAdActivity injectFreeRiseAdActivity(FreeRiseAdActivity instance) {
    // FreeRiseAdActivity gets two EventTracker objects, one for the BaseActivity field and one for
    // its own, plus new profile, settings and advert interactors.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    FreeRiseAdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    FreeRiseAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    FreeRiseAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    FreeRiseAdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    FreeRiseAdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    FreeRiseAdActivity_MembersInjector.injectServerTimeProvider(instance, serverTimeProvider.get());
    return instance;
  }

  private PaidRiseAdvertActivity injectPaidRiseAdvertActivity(PaidRiseAdvertActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    // The AdvertBaseActivity field is set between BaseActivity's fields and this class's own,
    // following the class chain from the top down.
    AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    PaidRiseAdvertActivity_MembersInjector.injectMProfileInteractor(instance, profileInteractorImpl());
    PaidRiseAdvertActivity_MembersInjector.injectPaymentInteractor(instance, paymentInteractor());
    PaidRiseAdvertActivity_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
    PaidRiseAdvertActivity_MembersInjector.injectMCurrencyInteractor(instance, currencyInteractor());
    PaidRiseAdvertActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    PaidRiseAdvertActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    PaidRiseAdvertActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private EditAdImagesActivity injectEditAdImagesActivity(EditAdImagesActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    EditAdImagesActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    EditAdImagesActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    EditAdImagesActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private AdvertBaseActivity injectAdvertBaseActivity(AdvertBaseActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    return instance;
  }

  private MapActivity injectMapActivity(MapActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    // MapActivity's own tracker is a second EventTracker, separate from the BaseActivity one set
    // just before it.
    MapActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private RemoveAccountFragment injectRemoveAccountFragment(RemoveAccountFragment instance) {
    RemoveAccountFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    RemoveAccountFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private EditAdActivity injectEditAdActivity(EditAdActivity instance) {
    // Worked count for one EditAdActivity injection: the two trackers each bring a
    // CategoryInteractorImpl and injectMCategoryInteractor adds a third, so three category
    // interactors and six RemoteCategoryRepository objects are created.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    EditAdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    EditAdActivity_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
    EditAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    EditAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    EditAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    EditAdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    EditAdActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    EditAdActivity_MembersInjector.injectPersonalRepository(instance, personalRepositoryImpl());
    EditAdActivity_MembersInjector.injectLocationFilterRepository(instance, locationFilterRepositoryImpl());
    EditAdActivity_MembersInjector.injectVinRepository(instance, vinRepositoryImpl());
    EditAdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
    // The settings interactor wraps its own SettingsRepositoryImpl, so the repository injected
    // separately below is a different object from the one inside the interactor.
    ProfileEditFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ProfileEditFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    ProfileEditFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ProfileEditFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ProfileEditFragment_MembersInjector.injectSettingsRepository(instance, settingsRepositoryImpl());
    // The error handler comes from this fragment component, not from 
    ProfileEditFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    // ErrorHandler and this tracker are separate objects; errorHandler() makes its own
    // EventTracker and ResourceManager.
    ProfileEditFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private ChoosePlaceFragment injectChoosePlaceFragment(ChoosePlaceFragment instance) {
    // City and settings interactors are new per injection; ChoosePlaceActivity's helper sets the
    // same three fields on the activity.
    ChoosePlaceFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ChoosePlaceFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ChoosePlaceFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private ChoosePlaceActivity injectChoosePlaceActivity(ChoosePlaceActivity instance) {
    ChoosePlaceActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ChoosePlaceActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ChoosePlaceActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private SelectCategoryFlowFragment injectSelectCategoryFlowFragment(
      SelectCategoryFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    SelectCategoryFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    // The holder, the notifier and the router inside CategoryFlowLauncher are the cached
    // instances; only the launcher is new.
    SelectCategoryActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    SelectCategoryActivity_MembersInjector.injectCategoryFlowLauncher(instance, categoryFlowLauncher());
    SelectCategoryActivity_MembersInjector.injectSystemMessageNotifier(instance, systemMessageNotifierProvider.get());
    return instance;
  }

  private AppActivity injectAppActivity(AppActivity instance) {
    // After the two BaseActivity fields, the navigator holder, notifier, push processor, author
    // navigator and view-model factory are shared; the launcher, deep-link processor, notification
    // provider, repositories and use case are new per injection.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    AppActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    AppActivity_MembersInjector.injectAppLauncher(instance, appLauncher());
    AppActivity_MembersInjector.injectSystemMessageNotifier(instance, systemMessageNotifierProvider.get());
    AppActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // PushProcessorImpl is cached, so its repositories and tracker were fixed when it was first
    // built.
    AppActivity_MembersInjector.injectPushProcessor(instance, pushProcessorImplProvider.get());
    AppActivity_MembersInjector.injectDeepLinkProcessor(instance, deepLinkProcessorImpl());
    AppActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
    AppActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    AppActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    AppActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    AppActivity_MembersInjector.injectNotificationProvider(instance, notificationProvider());
    // This field receives the RemoteSettingsRepositoryImpl itself, not the SettingsRepositoryImpl
    // that wraps such a repository elsewhere.
    AppActivity_MembersInjector.injectSettingsRepository(instance, remoteSettingsRepositoryImpl());
    AppActivity_MembersInjector.injectDealDialogUseCase(instance, getDealDialogUseCase());
    // appViewModelFactoryProvider is the SingleCheck-cached AppViewModel.Factory for this activity
    // component.
    AppActivity_MembersInjector.injectFactory(instance, appViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * PushTokenUploadWorker takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private PushTokenUploadWorker injectPushTokenUploadWorker(PushTokenUploadWorker instance) {
    return instance;
  }

  private RoomFragment injectRoomFragment(RoomFragment instance) {
    // RoomViewModel.Factory is SingleCheck-cached; each RoomViewModel it creates shares the cached
    // RoomItemFactory but gets new repositories and a new profile interactor.
    RoomFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    RoomFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    RoomFragment_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
    RoomFragment_MembersInjector.injectFactory(instance, roomViewModelFactoryProvider.get());
    return instance;
  }

  private TranslateBottomSheetFragment injectTranslateBottomSheetFragment(
      TranslateBottomSheetFragment instance) {
    // The fragment gets the lazily built ViewModelFactory and its own TranslateRepository;
    // TranslateViewModel (case 54) builds another TranslateRepository when the factory creates it.
    TranslateBottomSheetFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    TranslateBottomSheetFragment_MembersInjector.injectTranslateRepository(instance, translateRepository());
    return instance;
  }

  /**
   * SearchPresenter takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    return instance;
  }

  private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
    VerifyPhoneFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    // The verify-phone factory is cached; each view model it creates gets a new
    // SettingsRepositoryImpl.
    VerifyPhoneFragment_MembersInjector.injectFactory(instance, verifyPhoneViewModelFactoryProvider.get());
    return instance;
  }

  private AddNewPhoneFragment injectAddNewPhoneFragment(AddNewPhoneFragment instance) {
    AddNewPhoneFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    AddNewPhoneFragment_MembersInjector.injectFactory(instance, addNewPhoneViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Needs filterLocationViewModelFactoryProvider to be assigned. The language and location-filter values come from the
   * singleton.
   */
  private FilterLocationActivity injectFilterLocationActivity(FilterLocationActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    FilterLocationActivity_MembersInjector.injectFactory(instance, filterLocationViewModelFactoryProvider.get());
    FilterLocationActivity_MembersInjector.injectLanguageProvider(instance, languageProvider());
    // A new LocationFilterRepositoryImpl for this activity; the FilterLocationViewModel its
    // factory creates is not given one.
    FilterLocationActivity_MembersInjector.injectLocationFilterRepository(instance, locationFilterRepositoryImpl());
    return instance;
  }

  private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    // AdsInteractor is the cached one, while the category, city and settings interactors are new
    // for this activity.
    FiltersActivity_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
    FiltersActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    FiltersActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    FiltersActivity_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
    FiltersActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    FiltersActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private VerifyDeleteCodeFragment injectVerifyDeleteCodeFragment(
      VerifyDeleteCodeFragment instance) {
    VerifyDeleteCodeFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    VerifyDeleteCodeFragment_MembersInjector.injectFactory(instance, verifyDeleteCodeViewModelFactoryProvider.get());
    return instance;
  }

  private DeactivateAdvertSheetFragment injectDeactivateAdvertSheetFragment(
      DeactivateAdvertSheetFragment instance) {
    // Both deactivate factories are SingleCheck-cached and take the advert id and remove type, or
    // the path, as create() arguments.
    DeactivateAdvertSheetFragment_MembersInjector.injectFactory(instance, deactivateAdvertViewModelFactoryProvider.get());
    return instance;
  }

  private DeactivateStepSheetFragment injectDeactivateStepSheetFragment(
      DeactivateStepSheetFragment instance) {
    DeactivateStepSheetFragment_MembersInjector.injectFactory(instance, deactivateStepAdvertViewModelFactoryProvider.get());
    return instance;
  }

  private SavedSearchFragment injectSavedSearchFragment(SavedSearchFragment instance) {
    // The factory's create() takes a FlowRouter, a SavedSearchModel and a flag from its caller;
    // the graph supplies the rest.
    SavedSearchFragment_MembersInjector.injectPresenterFactory(instance, searchPresenterFactoryProvider.get());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    // Unlike the other view-model factories, this one is not cached:
    // notificationViewModelFactory() builds a new anonymous factory on each injection.
    NotificationFragment_MembersInjector.injectFactory(instance, notificationViewModelFactory());
    return instance;
  }

  private DebugFragment injectDebugFragment(DebugFragment instance) {
    // Only the cached Router and a PrefManager; no view model or interactor.
    DebugFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    DebugFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // SettingsViewModel.Factory.create takes the current theme code as its only caller value.
    SettingsFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    SettingsFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    SettingsFragment_MembersInjector.injectFactory(instance, settingsViewModelFactoryProvider.get());
    SettingsFragment_MembersInjector.injectNotificationProvider(instance, notificationProvider());
    return instance;
  }

  private FavoriteTabFragment injectFavoriteTabFragment(FavoriteTabFragment instance) {
    FavoriteTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private RemoveAccountActivity injectRemoveAccountActivity(final RemoveAccountActivity instance) {
    // RemoveAccountActivity receives two trackers, the BaseActivity one and its own, and a new
    // profile interactor.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector
        .injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    RemoveAccountActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    RemoveAccountActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private AuthorActivity injectAuthorActivity(AuthorActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    AuthorActivity_MembersInjector.injectSystemMessageNotifier(instance, systemMessageNotifierProvider.get());
    return instance;
  }

  private AuthorFlowFragment injectAuthorFlowFragment(AuthorFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    AuthorFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private ListingFragment injectListingFragment(ListingFragment instance) {
    // ListingPresenter.Factory and AuthorNavigator are cached; the feedback manager and tracker
    // are new. The first featureToggleProviderImplProvider.get() runs case 68, which in turn
    // builds the remote config of case 69.
    ListingFragment_MembersInjector.injectPresenterFactory(instance, listingPresenterFactoryProvider.get());
    ListingFragment_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
    ListingFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ListingFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    ListingFragment_MembersInjector.injectFeedbackManager(instance, feedbackManagerImpl());
    ListingFragment_MembersInjector.injectFeatureToggleProvider(instance, featureToggleProviderImplProvider.get());
    return instance;
  }

  private LineListingFragment injectLineListingFragment(LineListingFragment instance) {
    // Only CategorySupportListingFragment's injector runs for LineListingFragment; it sets the
    // cached ad queue and AdsInteractor plus a new SavedSearchInteractor and tracker.
    CategorySupportListingFragment_MembersInjector.injectYandexAdManager(instance, provideYandexAdQueueProvider.get());
    CategorySupportListingFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    CategorySupportListingFragment_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
    CategorySupportListingFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    CategorySupportListingFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  /**
   * CvPresenter takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private CvPresenter injectCvPresenter(CvPresenter instance) {
    return instance;
  }

  private AdminMessagesActivity injectAdminMessagesActivity(AdminMessagesActivity instance) {
    // Two EventTracker objects again: BaseActivity's and AdminMessagesActivity's own.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    AdminMessagesActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    AdminMessagesActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    AdminMessagesActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    AdminMessagesActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private BannedChatUsersActivity injectBannedChatUsersActivity(BannedChatUsersActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    BannedChatUsersActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    return instance;
  }

  /**
   * ListingPresenter takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private ListingPresenter injectListingPresenter(ListingPresenter instance) {
    return instance;
  }

  private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
    // MainFlowFragment takes the cached router and notifier; the profile interactor, common
    // repository, chat factory and settings interactor are new.
    MainFlowFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    MainFlowFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    MainFlowFragment_MembersInjector.injectSystemMessageNotifier(instance, systemMessageNotifierProvider.get());
    MainFlowFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    MainFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    MainFlowFragment_MembersInjector.injectChatFactory(instance, chatFactory());
    MainFlowFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    return instance;
  }

  private DocsVerificationSheetFragment injectDocsVerificationSheetFragment(DocsVerificationSheetFragment instance) {
    // The TokenProvider here is the cached instance that case 1 also gives the OkHttpClient.
    DocsVerificationSheetFragment_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    return instance;
  }

  private PublishAdvertActivity injectPublishAdvertActivity(PublishAdvertActivity instance) {
    // The router is the cached instance that PublishAdvertPresenter.Factory (case 95) also passes
    // to each presenter it creates.
    PublishAdvertActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    PublishAdvertActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  private SelectLanguageFragment injectSelectLanguageFragment(SelectLanguageFragment instance) {
    SelectLanguageFragment_MembersInjector.injectFactory(instance, selectLanguageViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * FavoritesUploadWorker takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private FavoritesUploadWorker injectFavoritesUploadWorker(FavoritesUploadWorker instance) {
    return instance;
  }

  /**
   * DeviceInfoUploadWorker takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private DeviceInfoUploadWorker injectDeviceInfoUploadWorker(DeviceInfoUploadWorker instance) {
    return instance;
  }

  /**
   * FavoriteListPresenter takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private FavoriteListPresenter injectFavoriteListPresenter(FavoriteListPresenter instance) {
    return instance;
  }

  private SplashFragment injectSplashFragment(SplashFragment instance) {
    // SplashFragment and LaunchPresenter each build their own DeviceInteractor; they share only
    // the cached providers inside it.
    SplashFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    SplashFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    SplashFragment_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    return instance;
  }

  /**
   * SavedSearchWorker takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private SavedSearchWorker injectSavedSearchWorker(SavedSearchWorker instance) {
    return instance;
  }

  private PinCodeCreateCommonFragment injectPinCodeCreateCommonFragment(
      PinCodeCreateCommonFragment instance) {
    // This fragment has no tracker field of its own but holds one inside its ErrorHandler.
    PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    return instance;
  }

  private PushListenerService injectPushListenerService(PushListenerService instance) {
    // The service's remote search repository is new, separate from the one the cached
    // PushProcessorImpl holds.
    PushListenerService_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    PushListenerService_MembersInjector.injectRemoteSearchRepository(instance, remoteSearchRepository());
    PushListenerService_MembersInjector.injectEventTracker(instance, eventTracker());
    PushListenerService_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    return instance;
  }

  private VideoViewActivity injectVideoViewActivity(VideoViewActivity instance) {
    VideoViewActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private FavoriteFlowFragment injectFavoriteFlowFragment(FavoriteFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    FavoriteFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  /**
   * SelectCategoryPresenter takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private SelectCategoryPresenter injectSelectCategoryPresenter(SelectCategoryPresenter instance) {
    return instance;
  }

  /**
   * CategoriesWorker takes its dependencies through its constructor now; it has no fields left to inject.
   */
  private CategoriesWorker injectCategoriesWorker(CategoriesWorker instance) {
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // ProfileFragment gets the same kinds of fields as ProfileEditFragment, minus the separately
    // injected settings repository.
    ProfileFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ProfileFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    ProfileFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ProfileFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    ProfileFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  /**
   * BaseActivity's fields first, then NewPaymentActivity's own event tracker.
   */
  private NewPaymentActivity injectNewPaymentActivity(final NewPaymentActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    NewPaymentActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private ReportActivity injectReportActivity(ReportActivity instance) {
    // ReportActivity gets two trackers, the BaseActivity one and its own, plus a new common
    // repository and profile interactor.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, provideServerUpdateActionsProvider.get());
    ReportActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    ReportActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ReportActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  public static final class Builder {
    /**
     * Modules stay null until set or defaulted in build(). Only appModule and
     * applicationContextModule have setters, so the other eight modules always get their
     * no-argument instances.
     */
    private ApiServiceModule apiServiceModule;

    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private ProvidersModule providersModule;

    private CoreNetworkModule coreNetworkModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private NavigationModule navigationModule;

    private LocalNavigationModule localNavigationModule;

    private FeatureCreateAdModule featureCreateAdModule;

    /**
     * Private: callers get a Builder only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module instead of
      // letting build() replace it with a default.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The application context every context-bound binding is built from. It has no default, so
     * build() fails without it.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The other modules have no-argument constructors and are created here when not set.
     */
    public AppComponent build() {
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // checkBuilderRequirement throws IllegalStateException with ApplicationContextModule's name
      // in the message when that setter was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (coreNetworkModule == null) {
        this.coreNetworkModule = new CoreNetworkModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (localNavigationModule == null) {
        this.localNavigationModule = new LocalNavigationModule();
      }
      if (featureCreateAdModule == null) {
        this.featureCreateAdModule = new FeatureCreateAdModule();
      }
      // Arguments follow the constructor's parameter order, which differs from the field order
      // above; each module has its own type, so a misplaced argument does not compile.
      return new DaggerAppComponent(apiServiceModule, appModule, providersModule, applicationContextModule, coreNetworkModule, databaseModule, navigationModule, networkModule, localNavigationModule, featureCreateAdModule);
    }
  }

  private static final class CommonAdComponentBuilder implements CommonAdComponent.Builder {
    private final DaggerAppComponent appComponent;

    /**
     * Boxed types let null mean not set yet; build() checks each of the four inputs.
     */
    private GeneralAdDetailView view;

    private Integer advertId;

    private LifecycleOwner owner;

    private Boolean history;

    private CommonAdComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonAdComponentBuilder view(GeneralAdDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CommonAdComponentBuilder advertId(int advertId) {
      // advertId arrives as a primitive int and is boxed, so this check cannot fail; it only
      // stores the value. The same holds for history.
      this.advertId = Preconditions.checkNotNull(advertId);
      return this;
    }

    @Override
    public CommonAdComponentBuilder owner(LifecycleOwner owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public CommonAdComponentBuilder history(boolean history) {
      this.history = Preconditions.checkNotNull(history);
      return this;
    }

    @Override
    public CommonAdComponent build() {
      // Checks run in declaration order, so the first missing input is the one reported; for
      // example, setting only view and advertId fails with the message
      // "androidx.lifecycle.LifecycleOwner must be set".
      if (view == null) {
        throw new IllegalStateException(GeneralAdDetailView.class.getCanonicalName() + " must be set");
      }
      if (advertId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (owner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (history == null) {
        throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
      }
      return new CommonAdComponentImpl(appComponent, view, advertId, owner, history);
    }
  }

  private static final class HistoryAdComponentBuilder implements HistoryAdComponent.Builder {
    private final DaggerAppComponent appComponent;

    private AdHistoryView view;

    private MyAdvert advert;

    private Category category;

    private Profile profile;

    private HistoryAdComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HistoryAdComponentBuilder view(AdHistoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HistoryAdComponentBuilder advert(MyAdvert advert) {
      this.advert = Preconditions.checkNotNull(advert);
      return this;
    }

    @Override
    public HistoryAdComponentBuilder category(Category category) {
      this.category = Preconditions.checkNotNull(category);
      return this;
    }

    @Override
    public HistoryAdComponentBuilder profile(Profile profile) {
      this.profile = Preconditions.checkNotNull(profile);
      return this;
    }

    @Override
    public HistoryAdComponent build() {
      // All four inputs are required; a builder given only view and advert fails at the Category
      // check, naming tj.somon.somontj.presentation.categoies.Category in the message.
      if (view == null) {
        throw new IllegalStateException(AdHistoryView.class.getCanonicalName() + " must be set");
      }
      if (advert == null) {
        throw new IllegalStateException(MyAdvert.class.getCanonicalName() + " must be set");
      }
      if (category == null) {
        throw new IllegalStateException(Category.class.getCanonicalName() + " must be set");
      }
      if (profile == null) {
        throw new IllegalStateException(Profile.class.getCanonicalName() + " must be set");
      }
      return new HistoryAdComponentImpl(appComponent, view, advert, category, profile);
    }
  }

  private static final class AdComponentBuilder implements AdComponent.Builder {
    private final DaggerAppComponent appComponent;

    private AdComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdComponent build() {
      return new AdComponentImpl(appComponent);
    }
  }

  private static final class PaymentComponentBuilder implements PaymentComponent.Builder {
    private final DaggerAppComponent appComponent;

    private PaymentComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentComponent build() {
      return new PaymentComponentImpl(appComponent);
    }
  }

  private static final class RemoveComponentBuilder implements RemoveComponent.Builder {
    private final DaggerAppComponent appComponent;

    private Integer adId;

    private RemoveType typeRemove;

    private RemoveComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoveComponentBuilder adId(int adId) {
      this.adId = Preconditions.checkNotNull(adId);
      return this;
    }

    @Override
    public RemoveComponentBuilder typeRemove(RemoveType typeRemove) {
      this.typeRemove = Preconditions.checkNotNull(typeRemove);
      return this;
    }

    @Override
    public RemoveComponent build() {
      // A builder given only typeRemove fails here with "java.lang.Integer must be set"; adId(int)
      // itself cannot fail, since the int is boxed.
      if (adId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (typeRemove == null) {
        throw new IllegalStateException(RemoveType.class.getCanonicalName() + " must be set");
      }
      return new RemoveComponentImpl(appComponent, adId, typeRemove);
    }
  }

  private static final class RemoveActivityComponentBuilder implements RemoveActivityComponent.Builder {
    private final DaggerAppComponent appComponent;

    private Integer adId;

    private RemoveType typeRemove;

    private RemoveActivityComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoveActivityComponentBuilder adId(int adId) {
      this.adId = Preconditions.checkNotNull(adId);
      return this;
    }

    @Override
    public RemoveActivityComponentBuilder typeRemove(RemoveType typeRemove) {
      this.typeRemove = Preconditions.checkNotNull(typeRemove);
      return this;
    }

    @Override
    public RemoveActivityComponent build() {
      if (adId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (typeRemove == null) {
        throw new IllegalStateException(RemoveType.class.getCanonicalName() + " must be set");
      }
      // Same inputs and checks as RemoveComponentBuilder, but the result injects RemoveActivity
      // rather than RemoveFlowFragment.
      return new RemoveActivityComponentImpl(appComponent, adId, typeRemove);
    }
  }

  private static final class CommonAdComponentImpl implements CommonAdComponent {
    private final CommonAdComponentImpl commonAdComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final GeneralAdDetailView view;

    private final Integer advertId;

    private final Boolean history;

    private CommonAdComponentImpl(DaggerAppComponent appComponent, GeneralAdDetailView viewParam,
        Integer advertIdParam, LifecycleOwner ownerParam, Boolean historyParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      this.advertId = advertIdParam;
      this.history = historyParam;
    }

    /**
     * A new presenter per injection, built on five new interactors from the parent component plus
     * this subcomponent's view, advert id and history flag.
     */
    private CommonAdDetailPresenter commonAdDetailPresenter() {
      return new CommonAdDetailPresenter(appComponent.advertInteractor(), view, appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.settingsInteractor(), appComponent.categoryInteractorImpl(), advertId, history);
    }

    @Override
    public void inject(GeneralAdDetailFragment target) {
      injectGeneralAdDetailFragment(target);
    }

    private GeneralAdDetailFragment injectGeneralAdDetailFragment(GeneralAdDetailFragment instance) {
      GeneralAdDetailFragment_MembersInjector.injectMPresenter(instance, commonAdDetailPresenter());
      // The holder is the parent's cached LocalCiceroneHolder, the same one RemoveFlowFragment
      // receives.
      GeneralAdDetailFragment_MembersInjector.injectCiceroneHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
      GeneralAdDetailFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      return instance;
    }
  }

  private static final class HistoryAdComponentImpl implements HistoryAdComponent {
    private final HistoryAdComponentImpl historyAdComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MyAdvert advert;

    private HistoryAdComponentImpl(DaggerAppComponent appComponent, AdHistoryView viewParam,
        MyAdvert advertParam, Category categoryParam, Profile profileParam) {
      this.appComponent = appComponent;
      this.advert = advertParam;
    }

    private HistoryPresenter historyPresenter() {
      // The presenter gets a new AdvertInteractor and the advert this subcomponent was built with.
      return new HistoryPresenter(appComponent.advertInteractor(), advert);
    }

    @Override
    public void inject(AdHistoryFragment target) {
      injectAdHistoryFragment(target);
    }

    private AdHistoryFragment injectAdHistoryFragment(AdHistoryFragment instance) {
      AdHistoryFragment_MembersInjector.injectMHistoryPresenter(instance, historyPresenter());
      return instance;
    }
  }

  private static final class RemoveComponentImpl implements RemoveComponent {
    private final RemoveComponentImpl removeComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final Integer adId;

    private final RemoveType typeRemove;

    private RemoveComponentImpl(DaggerAppComponent appComponent, Integer adIdParam,
        RemoveType typeRemoveParam) {
      this.appComponent = appComponent;
      this.adId = adIdParam;
      this.typeRemove = typeRemoveParam;
    }

    private RemovePresenter removePresenter() {
      // RemovePresenter takes the id and remove type given to the builder and a new
      // AdvertInteractor.
      return new RemovePresenter(adId, typeRemove, appComponent.advertInteractor());
    }

    @Override
    public void inject(RemoveFlowFragment target) {
      injectRemoveFlowFragment(target);
    }

    private RemoveFlowFragment injectRemoveFlowFragment(RemoveFlowFragment instance) {
      // This FlowFragment injector is from the ui.common package and is written in full because
      // the imported FlowFragment_MembersInjector is the ui.global one; its holder is the
      // LocalCiceroneHolder rather than the app NavigatorHolder.
      tj.somon.somontj.ui.common.FlowFragment_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
      RemoveFlowFragment_MembersInjector.injectMRemovePresenter(instance, removePresenter());
      return instance;
    }
  }

  private static final class AdComponentImpl implements AdComponent {
    private final AdComponentImpl adComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AdComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AdActivity target) {
      injectAdActivity(target);
    }

    /**
     * The largest set of fields here. Every dependency is resolved at injection time except the
     * view-model factory. appComponent.authorViewModelFactoryProvider and appComponent.bindAuthorNavigatorProvider must already be
     * assigned.
     */
    private AdActivity injectAdActivity(AdActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, appComponent.provideServerUpdateActionsProvider.get());
      AdActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy(appComponent.viewModelFactoryProvider));
      AdActivity_MembersInjector.injectMAdvertInteractor(instance, appComponent.advertInteractor());
      // categoryRepository() and categoryInteractorImpl() each create their own
      // RemoteCategoryRepository objects, so this activity's repository and interactor share none.
      AdActivity_MembersInjector.injectCategoryRepository(instance, appComponent.categoryRepository());
      AdActivity_MembersInjector.injectAuthorNavigator(instance, appComponent.bindAuthorNavigatorProvider.get());
      AdActivity_MembersInjector.injectProfileInteractor(instance, appComponent.profileInteractorImpl());
      AdActivity_MembersInjector.injectCategoryInteractor(instance, appComponent.categoryInteractorImpl());
      AdActivity_MembersInjector.injectSettingsInteractor(instance, appComponent.settingsInteractor());
      AdActivity_MembersInjector.injectCityInteractor(instance, appComponent.cityInteractor());
      AdActivity_MembersInjector.injectLiteAdInteractor(instance, appComponent.liteAdInteractor());
      AdActivity_MembersInjector.injectCommonRepository(instance, appComponent.commonRepository());
      AdActivity_MembersInjector.injectPrefManager(instance, appComponent.prefManagerProvider.get());
      AdActivity_MembersInjector.injectSchedulers(instance, appComponent.provideSchedulerProvider.get());
      // AdActivity's own tracker is a second EventTracker besides the BaseActivity one.
      AdActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      AdActivity_MembersInjector.injectClaimRepository(instance, appComponent.claimRepository());
      // The ad queue is the cached instance from case 18, shared with LineListingFragment.
      AdActivity_MembersInjector.injectYandexAdQueue(instance, appComponent.provideYandexAdQueueProvider.get());
      AdActivity_MembersInjector.injectSystemProvider(instance, appComponent.systemProviderImpl());
      AdActivity_MembersInjector.injectLanguageProvider(instance, appComponent.languageProvider());
      AdActivity_MembersInjector.injectServerTimeProvider(instance, appComponent.serverTimeProvider.get());
      // Factory for the author view model in the detail viewmodel package. It is read from this
      // component's appComponent.authorViewModelFactoryProvider, not from the singleton.
      AdActivity_MembersInjector.injectAuthorFactory(instance, appComponent.authorViewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private PaymentComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The payment subcomponent has no scoped bindings of its own. Every injection of the main
     * payment screen gets a new presenter built on fresh interactors.
     */
    private PaymentMainPresenter paymentMainPresenter() {
      return new PaymentMainPresenter(appComponent.categoryInteractorImpl(), appComponent.advertInteractor(), appComponent.settingsInteractor(), appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.currencyInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());
    }

    @Override
    public void inject(PaymentMainFragment target) {
      injectPaymentMainFragment(target);
    }

    @Override
    public void inject(PaymentPhoneFragment target) {
      injectPaymentPhoneFragment(target);
    }

    @Override
    public void inject(PaymentCodeFragment target) {
      injectPaymentCodeFragment(target);
    }

    @Override
    public void inject(QPayPaymentInstructionFragment target) {
      injectQPayPaymentInstructionFragment(target);
    }

    @Override
    public void inject(PublishAdvertFragment target) {
      injectPublishAdvertFragment(target);
    }

    @Override
    public void inject(PaymentsFragment target) {
      injectPaymentsFragment(target);
    }

    private PaymentMainFragment injectPaymentMainFragment(PaymentMainFragment instance) {
      PaymentMainFragment_MembersInjector.injectIgnorePresenter(instance, paymentMainPresenter());
      // The fragment's tracker and the presenter's are two separate EventTracker objects.
      PaymentMainFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      return instance;
    }

    private PaymentPhoneFragment injectPaymentPhoneFragment(PaymentPhoneFragment instance) {
      // The provider object itself is injected, not a presenter: each get() the fragment makes
      // runs case 92 and returns a new PaymentPhonePresenter.
      PaymentPhoneFragment_MembersInjector.injectPresenterProvider(instance, appComponent.paymentPhonePresenterProvider);
      return instance;
    }

    private PaymentCodeFragment injectPaymentCodeFragment(PaymentCodeFragment instance) {
      // Likewise for the code and instruction fragments, whose providers run cases 93 and 94.
      PaymentCodeFragment_MembersInjector.injectPresenterProvider(instance, appComponent.paymentCodePresenterProvider);
      return instance;
    }

    private QPayPaymentInstructionFragment injectQPayPaymentInstructionFragment(
        QPayPaymentInstructionFragment instance) {
      QPayPaymentInstructionFragment_MembersInjector.injectPresenterProvider(instance, appComponent.qPayPaymentInstructionPresenterProvider);
      return instance;
    }

    private PublishAdvertFragment injectPublishAdvertFragment(PublishAdvertFragment instance) {
      // The factory is cached; its create() takes the advert id, open source and analytics data
      // from the caller.
      PublishAdvertFragment_MembersInjector.injectPresenterFactory(instance, appComponent.publishAdvertPresenterFactoryProvider.get());
      return instance;
    }

    private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
      PaymentsFragment_MembersInjector.injectCommonRepository(instance, appComponent.commonRepository());
      PaymentsFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      return instance;
    }
  }

  private static final class RemoveActivityComponentImpl implements RemoveActivityComponent {
    private final RemoveActivityComponentImpl removeActivityComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final Integer adId;

    private final RemoveType typeRemove;

    private RemoveActivityComponentImpl(DaggerAppComponent appComponent, Integer adIdParam,
        RemoveType typeRemoveParam) {
      this.appComponent = appComponent;
      this.adId = adIdParam;
      this.typeRemove = typeRemoveParam;
    }

    @Override
    public void inject(RemoveActivity target) {
      injectRemoveActivity(target);
    }

    private RemoveActivity injectRemoveActivity(RemoveActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, appComponent.provideServerUpdateActionsProvider.get());
      // The activity gets the app-wide NavigatorHolder and Router, while RemoveFlowFragment in
      // RemoveComponentImpl gets the LocalCiceroneHolder.
      RemoveActivity_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideNavigatorHolderProvider.get());
      RemoveActivity_MembersInjector.injectMRouter(instance, appComponent.provideRouterProvider.get());
      return instance;
    }
  }

  // One provider class for the whole graph: the id chooses which binding get() builds. It holds no
  // instance itself; caching comes from the DoubleCheck or SingleCheck wrapper put around it in
  // initialize.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    /**
     * Binding number from 0 to 100, fixed when the provider is created.
     */
    private final int id;

    SwitchingProvider(DaggerAppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each branch reads appComponent's fields at call time, so a branch can name a provider
      // assigned later in initialize. The (T) casts are unchecked: pairing an id with the wrong
      // type argument compiles and fails with ClassCastException where the value is used.
      switch (id) {

        case 0:
        // Ktor client on the cached OkHttpClient object and the server address provider.
        return (T) CoreNetworkModule_KtorHttpClientFactory.ktorHttpClient(appComponent.coreNetworkModule, appComponent.okhttpClientProvider.get(), appComponent.serverAddressProvider.get());

        case 1:
        // Takes thirteen values besides the module; languageProvider() and the app-version
        // provider come from module calls made now, the rest from the context and cached
        // providers.
        return (T) CoreNetworkModule_OkhttpClientFactory.okhttpClient(appComponent.coreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.httpCacheProvider.get(), appComponent.tokenProvider.get(), appComponent.deviceIdProvider.get(), appComponent.chuckerProvider.get(), appComponent.vigoSessionProvider.get(), appComponent.deviceInfoLoaderProvider.get(), appComponent.timeoutProvider.get(), appComponent.serverTimeProvider.get(), appComponent.debugModeProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(appComponent.providersModule), appComponent.provideServerUpdateActionsProvider.get(), appComponent.languageProvider());

        case 2: // okhttp3.Cache
        // The cache is given a new FileManager; once built it is kept by httpCacheProvider, and
        // cases 1, 12 and 58 share it.
        return (T) CoreNetworkModule_HttpCacheFactory.httpCache(appComponent.coreNetworkModule, appComponent.fileManager());

        case 3:
        // Cases 3, 7 and 8 each hand ProvidersModule a PrefManager from prefManagerProvider; the
        // resulting providers are cached.
        return (T) ProvidersModule_TokenProviderFactory.tokenProvider(appComponent.providersModule, appComponent.prefManagerProvider.get());

        case 4:
        // Constructed directly over the application context and the shared Gson. Requesting this
        // branch eagerly from inside Gson creation would re-enter gsonProvider, which is why case
        // 5 takes PrefManager through a Lazy.
        return (T) new PrefManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.gsonProvider.get());

        case 5: // com.google.gson.Gson
        // The Lazy caches the first PrefManager it obtains, so this Gson keeps that one even
        // though prefManagerProvider itself is uncached.
        return (T) NetworkModule_GsonFactory.gson(appComponent.networkModule, DoubleCheck.lazy(appComponent.prefManagerProvider), appComponent.defaultGsonProvider.get());

        case 6:
        // The base GsonBuilder, cached and shared by the app Gson (case 5) and the review Gson
        // (case 45).
        return (T) CoreNetworkModule_DefaultGsonFactory.defaultGson(appComponent.coreNetworkModule);

        case 7:
        return (T) ProvidersModule_DeviceIdProviderFactory.deviceIdProvider(appComponent.providersModule, appComponent.prefManagerProvider.get());

        case 8:
        return (T) ProvidersModule_ChuckerProviderFactory.chuckerProvider(appComponent.providersModule, appComponent.prefManagerProvider.get());

        case 9:
        return (T) ProvidersModule_VigoSessionProviderFactory.vigoSessionProvider(appComponent.providersModule);

        case 10:
        // Runs deviceInfoRepository(), whose device key service comes from case 11 and so from the
        // builder of case 12.
        return (T) ProvidersModule_DeviceInfoLoaderProviderFactory.deviceInfoLoaderProvider(appComponent.providersModule, appComponent.deviceInfoRepository());

        case 11:
        // Uses the builder of case 12 and takes the URL once, when this provider first runs.
        return (T) ApiServiceModule_ProvideDeviceKeyServiceFactory.provideDeviceKeyService(appComponent.apiServiceModule, appComponent.productionUrlString(), appComponent.okhttpClientBuilderProvider.get(), appComponent.languageProvider(), appComponent.serverAddressProvider.get(), appComponent.gsonProvider.get());

        case 12:
        // Compared with case 1, this builder takes no device-info loader, so building it does not
        // reach case 10.
        return (T) CoreNetworkModule_OkhttpClientBuilderFactory.okhttpClientBuilder(appComponent.coreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.httpCacheProvider.get(), appComponent.tokenProvider.get(), appComponent.deviceIdProvider.get(), appComponent.vigoSessionProvider.get(), appComponent.timeoutProvider.get(), appComponent.serverTimeProvider.get(), appComponent.chuckerProvider.get(), appComponent.debugModeProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(appComponent.providersModule), appComponent.provideServerUpdateActionsProvider.get(), appComponent.languageProvider());

        case 13:
        return (T) ProvidersModule_TimeoutProviderFactory.timeoutProvider(appComponent.providersModule);

        case 14:
        // ServerTimeProvider is constructed here directly over the application context rather than
        // through a module.
        return (T) new ServerTimeProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));

        case 15:
        return (T) ProvidersModule_DebugModeProviderFactory.debugModeProvider(appComponent.providersModule);

        case 16:
        return (T) ProvidersModule_ProvideServerUpdateActionsFactory.provideServerUpdateActions(appComponent.providersModule);

        case 17:
        return (T) ProvidersModule_ServerAddressProviderFactory.serverAddressProvider(appComponent.providersModule);

        case 18:
        return (T) AppModule_ProvideYandexAdQueueFactory.provideYandexAdQueue(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));

        case 19: // tj.somon.somontj.workers.CategoriesWorker_AssistedFactory
        // The factory keeps no state; each create() builds a new worker with a new
        // CategoryInteractorImpl.
        return (T) new CategoriesWorker_AssistedFactory() {
          @Override
          public CategoriesWorker create(Context context,
              WorkerParameters workerParams) {
            return new CategoriesWorker(context, workerParams, appComponent.categoryInteractorImpl()) ;
          }
        };

        case 20:
        // ApiService on the versioned base URL, read once here, and a new RetrofitClient.
        return (T) ApiServiceModule_ProvideApiServiceFactory.provideApiService(appComponent.apiServiceModule, appComponent.productionUrlString(), appComponent.retrofitClient());

        case 21: // tj.somon.somontj.model.system.SchedulersProvider
        return (T) AppModule_ProvideSchedulerFactory.provideScheduler(appComponent.appModule);

        case 22:
        // Cases 22, 24, 46 and 47 read getProvider.get(), so every DAO comes from the one database
        // case 23 built.
        return (T) DatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(appComponent.databaseModule, appComponent.getProvider.get());

        case 23:
        // DatabaseModule's proxyGet builds the RoomAppDatabase over the application context;
        // getProvider caches it.
        return (T) DatabaseModule_GetFactory.proxyGet(appComponent.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));

        case 24:
        return (T) DatabaseModule_ProvideLiteCategoryDaoFactory.provideLiteCategoryDao(appComponent.databaseModule, appComponent.getProvider.get());

        case 25: // tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory
        // Each worker gets a new DeviceInteractor.
        return (T) new DeviceInfoUploadWorker_AssistedFactory() {
          @Override
          public DeviceInfoUploadWorker create(Context context,
              WorkerParameters workerParams) {
            return new DeviceInfoUploadWorker(context, workerParams, appComponent.deviceInteractor()) ;
          }
        };

        case 26: // tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory
        return (T) new FavoritesUploadWorker_AssistedFactory() {
          @Override
          public FavoritesUploadWorker create(Context context,
              WorkerParameters workerParams) {
            // Each worker gets a new LiteAdInteractor and a new remote favourite repository.
            return new FavoritesUploadWorker(context, workerParams, appComponent.liteAdInteractor(), appComponent.remoteFavoriteRepositoryImpl()) ;
          }
        };

        case 27: // tj.somon.somontj.statistic.FirebaseAnalytics
        // The cached trackers here are built once each; this first one takes only the device id
        // provider.
        return (T) new FirebaseAnalytics(appComponent.deviceIdProvider.get());

        case 28: // tj.somon.somontj.statistic.YandexAnalytics
        return (T) new YandexAnalytics();

        case 29: // tj.somon.somontj.statistic.InnerAnalytics
        // Holds one SettingsRepositoryImpl and the main ApiService for as long as it lives.
        return (T) new InnerAnalytics(appComponent.provideApiServiceProvider.get(), appComponent.settingsRepositoryImpl(), appComponent.provideSchedulerProvider.get());

        case 30:
        // Currency service on ApiServiceModule's currency URL, computed without PrefManager.
        return (T) ApiServiceModule_ProvideApiCurrencyServiceFactory.provideApiCurrencyService(appComponent.apiServiceModule, ApiServiceModule_GetCurrencyFactory.getCurrency(appComponent.apiServiceModule), appComponent.retrofitClient());

        case 31:
        return (T) ProvidersModule_ProvideApplicationScopeFactory.provideApplicationScope(appComponent.providersModule);

        case 32: // tj.somon.somontj.statistic.ClickHouseAnalytics
        return (T) new ClickHouseAnalytics(appComponent.provideApiServiceProvider.get(), appComponent.deviceIdProvider.get());

        case 33: // tj.somon.somontj.statistic.MindboxAnalytics
        return (T) new MindboxAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.deviceIdProvider.get(), appComponent.prefManagerProvider.get());

        case 34: // tj.somon.somontj.statistic.PostHogAnalytics
        return (T) new PostHogAnalytics(appComponent.deviceIdProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(appComponent.providersModule));

        case 35: // tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory
        return (T) new PushTokenUploadWorker_AssistedFactory() {
          @Override
          public PushTokenUploadWorker create(Context context,
              WorkerParameters workerParams) {
            // Each push-token worker gets a PrefManager from prefManagerProvider and a new
            // DeviceInteractor.
            return new PushTokenUploadWorker(context, workerParams, appComponent.prefManagerProvider.get(), appComponent.deviceInteractor()) ;
          }
        };

        case 36: // tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory
        return (T) new SavedSearchWorker_AssistedFactory() {
          @Override
          public SavedSearchWorker create(Context context,
              WorkerParameters workerParams) {
            // Each worker gets a new SavedSearchInteractor and therefore a new EventTracker.
            return new SavedSearchWorker(context, workerParams, appComponent.savedSearchInteractor()) ;
          }
        };

        case 37:
        return (T) NavigationModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(appComponent.navigationModule);

        case 38:
        return (T) NavigationModule_ProvideRouterFactory.provideRouter(appComponent.navigationModule);

        case 39: // tj.somon.somontj.model.system.message.SystemMessageNotifier
        return (T) new SystemMessageNotifier();

        case 40: // tj.somon.somontj.push.PushProcessorImpl
        // Cached PushProcessorImpl; its three repositories and its EventTracker are created once,
        // here.
        return (T) new PushProcessorImpl(appComponent.provideSchedulerProvider.get(), appComponent.prefManagerProvider.get(), appComponent.remoteSearchRepository(), appComponent.commonRepository(), appComponent.personalRepositoryImpl(), appComponent.eventTracker());

        case 41:
        return (T) ApiServiceModule_ProvidePaymentApiServiceFactory.providePaymentApiService(appComponent.apiServiceModule, appComponent.paymentUrlString(), appComponent.retrofitClient());

        case 42:
        return (T) ApiServiceModule_ProvideStaticVersionApiServiceFactory.provideStaticVersionApiService(appComponent.apiServiceModule, appComponent.withoutVersionUrlString(), appComponent.retrofitClient());

        case 43:
        // DealDialogRepositoryImpl, ChatInfoRepositoryImpl (case 71) and ReviewRepositoryImpl
        // (case 73) are each given the cached ReviewApi.
        return (T) new DealDialogRepositoryImpl(appComponent.provideReviewApiProvider.get());

        case 44:
        // The review API is built on the finished OkHttpClient of case 1 and its own Gson, without
        // retrofitClient(); its module method is static, so no module instance is passed.
        return (T) NetworkModule_ProvideReviewApiFactory.provideReviewApi(appComponent.productionUrlString(), appComponent.okhttpClientProvider.get(), appComponent.provideReviewGsonProvider.get(), appComponent.languageProvider(), appComponent.serverAddressProvider.get());

        case 45: // com.google.gson.Gson
        // Review Gson built from the shared base GsonBuilder of case 6, separate from the app Gson
        // of case 5.
        return (T) NetworkModule_ProvideReviewGsonFactory.provideReviewGson(appComponent.defaultGsonProvider.get());

        case 46:
        return (T) DatabaseModule_ProvideCityDaoFactory.provideCityDao(appComponent.databaseModule, appComponent.getProvider.get());

        case 47:
        return (T) DatabaseModule_ProvideDistrictDaoFactory.provideDistrictDao(appComponent.databaseModule, appComponent.getProvider.get());

        case 48:
        return (T) ApiServiceModule_ProvideAuthApiServiceFactory.provideAuthApiService(appComponent.apiServiceModule, appComponent.productionUrlString(), appComponent.retrofitClient());

        case 49:
        // Global service on the module's server URL rather than productionUrlString().
        return (T) ApiServiceModule_ProvideGlobalServiceFactory.provideGlobalService(appComponent.apiServiceModule, ApiServiceModule_GetServerUrlFactory.getServerUrl(appComponent.apiServiceModule), appComponent.retrofitClient());

        case 50:
        return (T) ApiServiceModule_ProvideCloudinaryApiServiceFactory.provideCloudinaryApiService(appComponent.apiServiceModule, appComponent.productionUrlString(), appComponent.retrofitClient());

        case 51: // tj.somon.somontj.ui.chat.common.ChatMessageFactory
        // ChatMessageFactory and RoomItemFactory (case 67) are cached over the Resources fetched
        // when they are first built.
        return (T) new ChatMessageFactory(appComponent.resources());

        case 52: // tj.somon.somontj.presentation.common.ViewModelFactory
        // The map is built once here and kept by the cached factory.
        return (T) new ViewModelFactory(appComponent.mapOfClassOfAndProviderOfViewModel());

        case 53:
        // A new MainSearchViewModel per request, with new interactors and a new location-filter
        // repository.
        return (T) new MainSearchViewModel(appComponent.advertInteractor(), appComponent.savedSearchInteractor(), appComponent.locationFilterRepositoryImpl(), appComponent.prefManagerProvider.get());

        case 54:
        // A new TranslateViewModel per request; its TranslateRepository and SettingsRepositoryImpl
        // are new too.
        return (T) new TranslateViewModel(appComponent.translateRepository(), appComponent.settingsRepositoryImpl(), appComponent.provideSchedulerProvider.get(), appComponent.resourceManager(), appComponent.eventTracker());

        case 55: // tj.somon.somontj.model.interactor.ads.AdsInteractor
        // Built once: its remote lite-ads repository, favourites repository with its EventTracker,
        // category repository and city repository are fixed for the component's life.
        return (T) new AdsInteractor(appComponent.remoteLiteAdsRepositoryImpl(), appComponent.localFavoriteRepositoryImpl(), appComponent.categoryRepository(), appComponent.cityRepositoryImpl(), appComponent.provideSchedulerProvider.get());

        case 56:
        return (T) ApiServiceModule_ProvideHomeEvaluationApiServiceFactory.provideHomeEvaluationApiService(appComponent.apiServiceModule, appComponent.withoutVersionUrlString(), appComponent.retrofitClient());

        case 57:
        // Report service with no URL argument, built from its own OkHttpClient.Builder (case 58),
        // the language provider and the app Gson.
        return (T) ApiServiceModule_ProvideHomeEvaluationReportApiServiceFactory.provideHomeEvaluationReportApiService(appComponent.apiServiceModule, appComponent.homeEvaluationOkhttpClientBuilderProvider.get(), appComponent.languageProvider(), appComponent.gsonProvider.get());

        case 58:
        // Differs from case 12 by leaving out the ServerTimeProvider and the server update
        // actions.
        return (T) CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory.homeEvaluationOkhttpClientBuilder(appComponent.coreNetworkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.httpCacheProvider.get(), appComponent.tokenProvider.get(), appComponent.deviceIdProvider.get(), appComponent.vigoSessionProvider.get(), appComponent.timeoutProvider.get(), appComponent.chuckerProvider.get(), appComponent.debugModeProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(appComponent.providersModule), appComponent.languageProvider());

        case 59:
        // The post-ad module methods are static, so no module instance is passed; v2 uses the
        // unversioned URL.
        return (T) PostAdProvidesModule_ProvideApiV2ServiceFactory.provideApiV2Service(appComponent.withoutVersionUrlString(), appComponent.retrofitClient());

        case 60:
        return (T) PostAdProvidesModule_ProvideApiServiceFactory.provideApiService(appComponent.productionUrlString(), appComponent.retrofitClient());

        case 61: // tj.somon.somontj.postad.LocationFlowNavigatorImpl
        // Both flow navigators take no arguments; their bind fields cache one instance each.
        return (T) new LocationFlowNavigatorImpl();

        case 62: // tj.somon.somontj.postad.VinFlowNavigatorImpl
        return (T) new VinFlowNavigatorImpl();

        case 63:
        return (T) ApiServiceModule_ProvideEmailSendingApiServiceFactory.provideEmailSendingApiService(appComponent.apiServiceModule, appComponent.withoutVersionUrlString(), appComponent.retrofitClient());

        case 64:
        return (T) ApiServiceModule_ProvidePaymentsApiServiceFactory.providePaymentsApiService(appComponent.apiServiceModule, appComponent.paymentUrlString(), appComponent.retrofitClient());

        case 65:
        // Cached ContentResolver from AppModule over the application context.
        return (T) AppModule_ContentResolverFactory.contentResolver(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));

        case 66:
        // Start-screen service on the unversioned URL; the home and recommendation repositories
        // and LiteAdInteractor use it.
        return (T) ApiServiceModule_ProvideStartApiServiceFactory.provideStartApiService(appComponent.apiServiceModule, appComponent.withoutVersionUrlString(), appComponent.retrofitClient());

        case 67: // tj.somon.somontj.ui.chat.common.RoomItemFactory
        return (T) new RoomItemFactory(appComponent.resources());

        case 68: // tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl
        // The toggle provider holds the cached remote config of case 69.
        return (T) new FeatureToggleProviderImpl(appComponent.provideFirebaseRemoteConfigProvider.get());

        case 69: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
        // The companion module factory takes no arguments.
        return (T) FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

        case 70:
        return (T) ApiServiceModule_ProvideSurveyApiServiceFactory.provideSurveyApiService(appComponent.apiServiceModule, ApiServiceModule_GetSurveyUrlFactory.getSurveyUrl(appComponent.apiServiceModule), appComponent.retrofitClient());

        case 71:
        return (T) new ChatInfoRepositoryImpl(appComponent.provideReviewApiProvider.get());

        case 72:
        // Cases 72 and 74 are cached, so each analytics object keeps the single EventTracker made
        // for it here.
        return (T) new ReviewAnalyticsImpl(appComponent.eventTracker());

        case 73:
        return (T) new ReviewRepositoryImpl(appComponent.provideReviewApiProvider.get());

        case 74: // tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl
        return (T) new ProfileReviewsAnalyticsImpl(appComponent.eventTracker());

        case 75: // tj.somon.somontj.di.module.AdvertDetailsLauncher
        return (T) new AdvertDetailsLauncher();

        case 76: // tj.somon.somontj.ui.personal.list.PersonalListViewModel.Factory 
        // Each create() builds the list view model with a new personal repository, ResourceManager
        // and AdvertInteractor for the given tab.
        return (T) new tj.somon.somontj.ui.personal.list.PersonalListViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.personal.list.PersonalListViewModel create(
              AdvertStatus tab) {
            return new tj.somon.somontj.ui.personal.list.PersonalListViewModel(appComponent.personalRepositoryImpl(), appComponent.resourceManager(), appComponent.advertInteractor(), tab);
          }
        };

        case 77: {
          // Each ChatViewModel shares the cached ChatMessageFactory but gets its own chat,
          // category, settings and tracker objects along with the ChatInfo passed to create().
          return (T) new ChatViewModel.Factory() {

            @Override
            public ChatViewModel create(ChatInfo info) {
              return new ChatViewModel(appComponent.prefManagerProvider.get(), appComponent.chatMessageFactoryProvider.get(), appComponent.chatRepositoryImpl(), appComponent.categoryRepository(), appComponent.emongoliaRepositoryImpl(), appComponent.settingsRepositoryImpl(), appComponent.eventTracker(), appComponent.provideSchedulerProvider.get(), info);
            }
          };
        }

        case 78: {
          // AuthorNavigatorImpl is made with no arguments; bindAuthorNavigatorProvider caches it.
          return (T) new AuthorNavigatorImpl();
        }

        case 79: // tj.somon.somontj.ui.menu.MenuViewModel.Factory 
        // Of the fourteen constructor values, the schedulers, feature toggle provider and
        // AppPreferences are cached; the interactors, repositories, system provider,
        // ResourceManager, tracker and FileManager are new on each create().
        return (T) new tj.somon.somontj.ui.menu.MenuViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.menu.MenuViewModel create() {
            // Uses all four component levels. appPreferences comes from the
            // activity-retained component; this is the only branch here that
            // touches appComponent.
            return new tj.somon.somontj.ui.menu.MenuViewModel(appComponent.provideSchedulerProvider.get(), appComponent.profileInteractorImpl(), appComponent.deviceInteractor(), appComponent.liteAdInteractor(), appComponent.menuInteractor(), appComponent.settingsInteractor(), appComponent.personalRepositoryImpl(), appComponent.prefManagerProvider.get(), appComponent.systemProviderImpl(), appComponent.resourceManager(), appComponent.eventTracker(), appComponent.fileManager(), appComponent.featureToggleProviderImplProvider.get(), appComponent.provideAppPreferencesProvider.get());
          }
        };

        case 80: {
          // AppViewModel receives a new SettingsRepositoryImpl and a new ActionManager on each
          // create().
          return (T) new AppViewModel.Factory() {

            @Override
            public AppViewModel create() {
              return new AppViewModel(appComponent.settingsRepositoryImpl(), appComponent.prefManagerProvider
                  .get(), new ActionManager<>());
            }
          };
        }

        case 81: // tj.somon.somontj.ui.chat.rooms.RoomViewModel.Factory 
        return (T) new tj.somon.somontj.ui.chat.rooms.RoomViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.chat.rooms.RoomViewModel create(
              ) {
            return new tj.somon.somontj.ui.chat.rooms.RoomViewModel(appComponent.roomItemFactoryProvider.get(), appComponent.commonRepository(), appComponent.permissionsRepository(), appComponent.profileInteractorImpl(), appComponent.resourceManager(), appComponent.provideSchedulerProvider.get(), appComponent.settingsRepositoryImpl());
          }
        };

        case 82: // tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel.Factory 
        // The verify-phone, add-phone and delete-code factories (cases 82, 83 and 85) each build
        // their view model over a new SettingsRepositoryImpl.
        return (T) new tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel create(
              ) {
            return new tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel(appComponent.settingsRepositoryImpl());
          }
        };

        case 83: // tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel.Factory 
        return (T) new tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel create(
              ) {
            return new tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel(appComponent.settingsRepositoryImpl());
          }
        };

        case 84: {
          // The state manager starts from a new FilterLocationState on each create(), so two view
          // models never share state through it.
          return (T) new FilterLocationViewModel.Factory() {

            @Override
            public FilterLocationViewModel create() {
              // Every argument comes from this one (singleton) component.
              return new FilterLocationViewModel(appComponent.adsInteractorProvider.get(), appComponent
                  .cityInteractor(), appComponent.settingsRepositoryImpl(), appComponent.resourceManager
                  (), appComponent.uIStateManagerOfFilterLocationState(), appComponent.prefManagerProvider.get());
            }
          };
        }

        case 85: // tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel.Factory 
        return (T) new tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel create(
              ) {
            return new tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel(appComponent.settingsRepositoryImpl());
          }
        };

        case 86: // tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel.Factory 
        // The advert id and remove type from create() are passed after a new AdvertInteractor.
        return (T) new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel create(
              int advertId, String removeType) {
            return new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel(appComponent.advertInteractor(), advertId, removeType);
          }
        };

        case 87: // tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel.Factory 
        // The path from create() is passed with a new SurveyRepositoryImpl.
        return (T) new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel create(
              String path) {
            return new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel(appComponent.surveyRepositoryImpl(), path);
          }
        };

        case 88: // tj.somon.somontj.presentation.favorites.search.SearchPresenter.Factory 
        // Graph values come first, then the three create() values in order; the context given is
        // the application context.
        return (T) new tj.somon.somontj.presentation.favorites.search.SearchPresenter.Factory() {
          @Override
          public tj.somon.somontj.presentation.favorites.search.SearchPresenter create(
              FlowRouter router, SavedSearchModel savedSearchModel,
              boolean showSavedSearch) {
            return new tj.somon.somontj.presentation.favorites.search.SearchPresenter(appComponent.provideSchedulerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), appComponent.savedSearchInteractor(), appComponent.eventTracker(), appComponent.bindAuthorNavigatorProvider.get(), appComponent.locationFilterRepositoryImpl(), router, savedSearchModel, showSavedSearch);
          }
        };

        case 89: // tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel.Factory 
        // The theme code passed to create() goes last, after five graph values.
        return (T) new tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel create(
              int currentThemeCode) {
            return new tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel(appComponent.settingsInteractor(), appComponent.settingsRepositoryImpl(), appComponent.profileInteractorImpl(), appComponent.prefManagerProvider.get(), appComponent.emongoliaRepositoryImpl(), currentThemeCode);
          }
        };

        case 90: // tj.somon.somontj.ui.listing.ListingPresenter.Factory 
        // The factory keeps no state; each presenter gets new saved-search, category, lite-ad,
        // city and settings interactors but the cached AdsInteractor.
        return (T) new tj.somon.somontj.ui.listing.ListingPresenter.Factory() {
          @Override
          public tj.somon.somontj.ui.listing.ListingPresenter create(
              FlowRouter flowRouter, AdFilter filter, String screenTitle,
              boolean isSavedSearch, int savedSearchId, String listingIdentifier,
              ViewType viewType, ArrayList<Integer> newAds, Resources resources) {
            // All nine caller values are passed in create() order after the graph
            // dependencies. screenTitle and listingIdentifier are both Strings, so
            // swapping them would compile and mislabel the listing. The view model
            // receives the application context here: this graph has no activity of its own.
            return new tj.somon.somontj.ui.listing.ListingPresenter(appComponent.savedSearchInteractor(), appComponent.categoryInteractorImpl(), appComponent.adsInteractorProvider.get(), appComponent.liteAdInteractor(), appComponent.cityInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.prefManagerProvider.get(), appComponent.eventTracker(), appComponent.settingsInteractor(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), flowRouter, filter, screenTitle, isSavedSearch, savedSearchId, listingIdentifier, viewType, newAds, resources);
          }
        };

        case 91: // tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel.Factory 
        // The language string from create() goes last, after the PrefManager, a new settings
        // repository, the schedulers and the cached ServerTimeProvider.
        return (T) new tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel.Factory() {
          @Override
          public tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel create(
              String language) {
            return new tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel(appComponent.prefManagerProvider.get(), appComponent.settingsRepositoryImpl(), appComponent.provideSchedulerProvider.get(), appComponent.serverTimeProvider.get(), language);
          }
        };

        case 92: // tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter 
        // Unscoped presenters (cases 92 to 94): each get() builds a new presenter and new
        // interactors.
        return (T) new PaymentPhonePresenter(appComponent.prefManagerProvider.get(), appComponent.paymentInteractor(), appComponent.settingsInteractor());

        case 93: // tj.somon.somontj.ui.payment.phone.PaymentCodePresenter 
        return (T) new PaymentCodePresenter(appComponent.profileInteractorImpl(), appComponent.currencyRepository(), appComponent.paymentInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());

        case 94: // tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter 
        return (T) new QPayPaymentInstructionPresenter(appComponent.paymentInteractor());

        case 95: // tj.somon.somontj.presentation.pay.PublishAdvertPresenter.Factory 
        // Each presenter gets the cached Router, new interactors and repositories, and then the
        // three create() values.
        return (T) new tj.somon.somontj.presentation.pay.PublishAdvertPresenter.Factory() {
          @Override
          public tj.somon.somontj.presentation.pay.PublishAdvertPresenter create(
              int inputAdvertId, PublishScreenOpenSource screenOpenSource,
              PaymentAnalyticsData paymentAnalyticsData) {
            return new tj.somon.somontj.presentation.pay.PublishAdvertPresenter(appComponent.cityInteractor(), appComponent.categoryInteractorImpl(), appComponent.advertInteractor(), appComponent.currencyRepository(), appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.provideRouterProvider.get(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker(), inputAdvertId, screenOpenSource, paymentAnalyticsData);
          }
        };

        case 96: {
          // The Application comes from create()'s caller rather than from the graph; only the
          // PrefManager comes from here.
          return (T) new tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory() {

            @Override
            public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel create(android.app.Application application) {
              return new tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel(application, appComponent.prefManagerProvider.get());
            }
          };
        }

        case 97: // com.syverix.sellercabinet.domain.repository.AppPreferences 
        // Wraps the seller-cabinet preferences object; the provider caches the result, so the
        // wrapper is built once.
        return (T) KmpSellerCabinetModule_ProvideAppPreferencesFactory.provideAppPreferences(appComponent.sellerCabinetAppPreferences());

        case 98: // tj.somon.somontj.di.LocalCiceroneHolder
        // LocalNavigationModule creates the holder, which provideLocalNavigationHolderProvider
        // then caches.
        return (T) LocalNavigationModule_ProvideLocalNavigationHolderFactory.provideLocalNavigationHolder(appComponent.localNavigationModule);

        case 99: // tj.somon.somontj.presentation.createadvert.di.CreateAdDependencies
        // Fourteen values besides the module, resolved once because this provider is cached. The
        // ContentResolver is obtained by a direct AppModule call rather than through
        // contentResolverProvider, and the PermissionsRepository is built inline.
        return (T) FeatureCreateAdModule_ProvideCreateAdDependenciesFactory.provideCreateAdDependencies(appComponent.featureCreateAdModule, appComponent.profileInteractorImpl(), appComponent.currencyInteractor(), appComponent.categoryInteractorImpl(), appComponent.settingsInteractor(), appComponent.advertInteractor(), appComponent.cityInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.resourceManager(), AppModule_ContentResolverFactory.contentResolver(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)), appComponent.provideRouterProvider.get(), appComponent.provideNavigatorHolderProvider.get(), appComponent.commonRepository(), appComponent.eventTracker(), new PermissionsRepository(appComponent.provideApiServiceProvider.get()));

        case 100: // tj.somon.somontj.presentation.createadvert.di.FeatureApiCreateAd
        // Runs the module method on each get(); the dependencies passed are the cached
        // CreateAdDependencies, so every FeatureApiCreateAd is built from the same dependencies
        // object.
        return (T) FeatureCreateAdModule_ProvideCreateAdFeatureFactory.provideCreateAdFeature(appComponent.featureCreateAdModule, appComponent.provideCreateAdDependenciesProvider.get());

        // An id with no branch, such as 101, throws AssertionError carrying that id; 0 to 100 are
        // the ids that have a branch.
        default: throw new AssertionError(id);
      }
    }
  }
}

package tj.somon.somontj.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.AppActivity;
import tj.somon.somontj.AppActivity_MembersInjector;
import tj.somon.somontj.Application;
import tj.somon.somontj.EditAdActivity;
import tj.somon.somontj.EditAdActivity_MembersInjector;
import tj.somon.somontj.FreeRiseAdActivity;
import tj.somon.somontj.FreeRiseAdActivity_MembersInjector;
import tj.somon.somontj.PaidRiseAdvertActivity;
import tj.somon.somontj.PaidRiseAdvertActivity_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushListenerService;
import tj.somon.somontj.cloudMessaging.PushListenerService_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_MembersInjector;
import tj.somon.somontj.di.advert.detail.AdComponent;
import tj.somon.somontj.di.advert.detail.cv.CVComponent;
import tj.somon.somontj.di.advert.detail.cv.CVModule;
import tj.somon.somontj.di.advert.detail.cv.CVModule_GetModelFactory;
import tj.somon.somontj.di.advert.detail.cv.CVModule_ProvidePresenterFactory;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.ApiServiceModule_GetBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetCurrencyFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetPaymentBaseUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetServerUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_GetSurveyUrlFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiCurrencyServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideAuthApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideCloudinaryApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideGlobalServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvidePaymentApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideStartApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideSurveyApiServiceFactory;
import tj.somon.somontj.di.module.ApiServiceModule_ProvideTranslateApiServiceFactory;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AppModule_ApplicationFactory;
import tj.somon.somontj.di.module.AppModule_ContentResolverFactory;
import tj.somon.somontj.di.module.AppModule_ContextFactory;
import tj.somon.somontj.di.module.AppModule_ProvideSchedulerFactory;
import tj.somon.somontj.di.module.AppModule_ProvideYandexAdQueueFactory;
import tj.somon.somontj.di.module.AppModule_ResourceProviderFactory;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.DatabaseModule_GetFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCategoryDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideCityDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideDistrictDaoFactory;
import tj.somon.somontj.di.module.DatabaseModule_ProvideLiteCategoryDaoFactory;
import tj.somon.somontj.di.module.LocalNavigationModule;
import tj.somon.somontj.di.module.LocalNavigationModule_ProvideLocalNavigationHolderFactory;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import tj.somon.somontj.di.module.NavigationModule_ProvideRouterFactory;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.NetworkModule_GsonFactory;
import tj.somon.somontj.di.module.NetworkModule_HttpCacheFactory;
import tj.somon.somontj.di.module.NetworkModule_OkhttpClientFactory;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.ProvidersModule_DeviceIdProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_TokenProviderFactory;
import tj.somon.somontj.di.module.ProvidersModule_VigoSessionProviderFactory;
import tj.somon.somontj.di.my.advert.common.CommonAdComponent;
import tj.somon.somontj.di.my.advert.history.HistoryAdComponent;
import tj.somon.somontj.di.my.remove.RemoveActivityComponent;
import tj.somon.somontj.di.my.remove.RemoveComponent;
import tj.somon.somontj.di.payment.PaymentComponent;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl_Factory;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor_Factory;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepositoryImpl_Factory;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepositoryImpl_Factory;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl;
import tj.somon.somontj.domain.profile.ProfileInteractorImpl_Factory;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl_Factory;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor_Factory;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl_Factory;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl_Factory;
import tj.somon.somontj.favorite.FavoritesUploadWorker;
import tj.somon.somontj.favorite.FavoritesUploadWorker_MembersInjector;
import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.favorite.SavedSearchWorker_MembersInjector;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor_Factory;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl_Factory;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor_Factory;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor_Factory;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.interactor.push.PushInteractor;
import tj.somon.somontj.model.interactor.translate.TranslateInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.CommonRepository_Factory;
import tj.somon.somontj.model.repository.categories.CategoryDao;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository_Factory;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository_Factory;
import tj.somon.somontj.model.repository.categories.RemoteLiteCategoryRepository;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.ChatRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl;
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.CityDao;
import tj.somon.somontj.model.repository.city.DistrictDao;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl;
import tj.somon.somontj.model.repository.city.LocalCityRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository_Factory;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository_Factory;
import tj.somon.somontj.model.repository.device.DeviceRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl_Factory;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl;
import tj.somon.somontj.model.repository.myads.MyAdsRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository_Factory;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.model.system.FileManager_Factory;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.PrefManager_Factory;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.ResourceManager_Factory;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.categoies.CategoryPresenter;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter_MembersInjector;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.presentation.common.ViewModelFactory_Factory;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.presentation.createadvert.di.CreateAdDependencies;
import tj.somon.somontj.presentation.createadvert.di.FeatureApiCreateAd;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule_ProvideCreateAdDependenciesFactory;
import tj.somon.somontj.presentation.createadvert.di.FeatureCreateAdModule_ProvideCreateAdFeatureFactory;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter_MembersInjector;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter_MembersInjector;
import tj.somon.somontj.presentation.launch.LaunchPresenter;
import tj.somon.somontj.presentation.launch.LaunchPresenter_MembersInjector;
import tj.somon.somontj.presentation.listing.author.AuthorFlowLauncher;
import tj.somon.somontj.presentation.listing.author.AuthorPresenter;
import tj.somon.somontj.presentation.listing.author.AuthorPresenter_MembersInjector;
import tj.somon.somontj.presentation.main.MainPresenter;
import tj.somon.somontj.presentation.main.MainPresenter_MembersInjector;
import tj.somon.somontj.presentation.menu.MenuPresenter;
import tj.somon.somontj.presentation.menu.MenuPresenter_MembersInjector;
import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView;
import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_MembersInjector;
import tj.somon.somontj.retrofit.ApiCurrencyService;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.retrofit.AuthApiService;
import tj.somon.somontj.retrofit.CloudinaryApiService;
import tj.somon.somontj.retrofit.GlobalApiService;
import tj.somon.somontj.retrofit.MainScreenApiService;
import tj.somon.somontj.retrofit.PaymentApiService;
import tj.somon.somontj.retrofit.RetrofitClient;
import tj.somon.somontj.retrofit.RetrofitClient_Factory;
import tj.somon.somontj.retrofit.SurveyApiService;
import tj.somon.somontj.retrofit.TranslateApiService;
import tj.somon.somontj.statistic.AnalyticsTracker;
import tj.somon.somontj.statistic.AppsFlyerAnalytics;
import tj.somon.somontj.statistic.AppsFlyerAnalytics_Factory;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.EventTracker_Factory;
import tj.somon.somontj.statistic.FirebaseAnalytics;
import tj.somon.somontj.statistic.FirebaseAnalytics_Factory;
import tj.somon.somontj.statistic.InnerAnalytics;
import tj.somon.somontj.statistic.InnerAnalytics_Factory;
import tj.somon.somontj.statistic.YandexAnalytics;
import tj.somon.somontj.statistic.YandexAnalytics_Factory;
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
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel_Factory;
import tj.somon.somontj.ui.chat.AdminChatViewModel;
import tj.somon.somontj.ui.chat.AdminChatViewModel_Factory;
import tj.somon.somontj.ui.chat.AdminChatViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.AdminMessagesActivity;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory_Factory;
import tj.somon.somontj.ui.chat.common.RoomItemFactory;
import tj.somon.somontj.ui.chat.common.RoomItemFactory_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_MembersInjector;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel_Factory_Impl;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory;
import tj.somon.somontj.ui.chat.user.ChatViewModel_Factory_Impl;
import tj.somon.somontj.ui.city.ChoosePlaceActivity;
import tj.somon.somontj.ui.city.ChoosePlaceActivity_MembersInjector;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.AdActivity_MembersInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity_MembersInjector;
import tj.somon.somontj.ui.detail.cv.CvMVP;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.CvPresenter_MembersInjector;
import tj.somon.somontj.ui.detail.cv.SendCVActivity;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_MembersInjector;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel_Factory;
import tj.somon.somontj.ui.error.ErrorHandler;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.filter.FilterLocationActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FiltersActivity;
import tj.somon.somontj.ui.filter.FiltersActivity_MembersInjector;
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
import tj.somon.somontj.ui.listing.ListingPresenter_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.listing.author.AuthorActivity_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment;
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment_MembersInjector;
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
import tj.somon.somontj.ui.personal.PersonalAdListFragment;
import tj.somon.somontj.ui.personal.PersonalAdListFragment_MembersInjector;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.DeactivateAdvertRepositoryImpl;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.DeactivateAdvertRepositoryImpl_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel_Factory;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel_Factory_Impl;
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment;
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment;
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveActivity;
import tj.somon.somontj.ui.personal.detail.RemoveActivity_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment;
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.RemoveType;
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
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.notification.NotificationViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel_Factory_Impl;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel_Factory_Impl;
import tj.somon.somontj.utils.ChatFactory;
import tj.somon.somontj.workers.CategoriesWorker;
import tj.somon.somontj.workers.CategoriesWorker_MembersInjector;
import tj.somon.somontj.workers.DeviceInfoUploadWorker;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_MembersInjector;

/**
 * The unchecked and raw-type warnings come from the (Provider) casts in initialize. There, a
 * provider typed to an implementation class is handed to a factory that expects a provider of an
 * interface.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DaggerAppComponent implements AppComponent {
  // The nested builders and subcomponents are static classes, so they cannot reach this instance
  // implicitly. They receive this reference and use it to read the parent's provider fields and
  // call its helper methods.
  private final DaggerAppComponent appComponent = this;

  // Kept after construction because categoryPresenter() and injectLineListingFragment call
  // AppModule's static factory methods with the module instance directly, not through a provider.
  private final AppModule appModule;

  private Provider<MainSearchViewModel> mainSearchViewModelProvider;

  private Provider<TranslateViewModel> translateViewModelProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<YandexAnalytics> yandexAnalyticsProvider;

  private Provider<Context> contextProvider;

  // AppsFlyerAnalytics is unscoped, unlike the other three trackers. So every tracker set, and
  // with it every EventTracker, gets its own AppsFlyerAnalytics while sharing the Firebase, Yandex
  // and inner trackers.
  private AppsFlyerAnalytics appsFlyerAnalytics() {
    return new AppsFlyerAnalytics(contextProvider.get());
  }

  private Provider<InnerAnalytics> innerAnalyticsProvider;

  private Provider<AppsFlyerAnalytics> appsFlyerAnalyticsProvider;

  // ImmutableSet keeps insertion order, so trackers are iterated Firebase, Yandex, inner, then
  // AppsFlyer. The four elements are of different classes, so none are dropped as duplicates and
  // the set always holds four. A fresh set is built on every call: three elements are the scoped
  // singletons and the fourth is a new AppsFlyerAnalytics.
  private Set<AnalyticsTracker> setOfAnalyticsTracker() {
    return ImmutableSet.<AnalyticsTracker>of(firebaseAnalyticsProvider.get(), yandexAnalyticsProvider.get(), innerAnalyticsProvider.get(), appsFlyerAnalytics());
  }

  private Provider<Set<AnalyticsTracker>> setOfAnalyticsTrackerProvider;

  // Every call builds a new EventTracker around a new tracker set. Injection sites each call this
  // separately, so no two fields ever hold the same EventTracker object, even inside one activity.
  private EventTracker eventTracker() {
    return new EventTracker(setOfAnalyticsTracker());
  }

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  private ProfileRepositoryImpl profileRepositoryImpl() {
    return new ProfileRepositoryImpl(provideApiServiceProvider.get(), provideAuthApiServiceProvider.get(), provideGlobalServiceProvider.get());
  }

  // Every call builds a new PrefManager from the shared Context and Gson; no consumer in this
  // class shares a PrefManager object with another.
  private PrefManager prefManager() {
    return new PrefManager(contextProvider.get(), gsonProvider.get());
  }

  // Each call builds a new ProfileRepositoryImpl and PrefManager. The three API services and the
  // schedulers are the scoped instances.
  private ProfileInteractorImpl profileInteractorImpl() {
    return new ProfileInteractorImpl(profileRepositoryImpl(), prefManager(), provideSchedulerProvider.get());
  }

  private RemoteSettingsRepositoryImpl remoteSettingsRepositoryImpl() {
    return new RemoteSettingsRepositoryImpl(provideApiServiceProvider.get(), provideApiCurrencyServiceProvider.get(), contextProvider.get());
  }

  // Each call builds its own PrefManager and RemoteSettingsRepositoryImpl. No two callers share a
  // SettingsRepositoryImpl object.
  private SettingsRepositoryImpl settingsRepositoryImpl() {
    return new SettingsRepositoryImpl(prefManager(), remoteSettingsRepositoryImpl(), provideSchedulerProvider.get());
  }

  // A new SettingsRepositoryImpl inside every SettingsInteractor.
  private SettingsInteractor settingsInteractor() {
    return new SettingsInteractor(settingsRepositoryImpl(), provideSchedulerProvider.get());
  }

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<PrefManager> prefManagerProvider;

  private FileManager fileManager() {
    return new FileManager(contextProvider.get());
  }

  // New ResourceManager and FileManager per call. The two API services and the schedulers are
  // scoped instances.
  private TranslateRepository translateRepository() {
    return new TranslateRepository(provideSchedulerProvider.get(), provideTranslateApiServiceProvider.get(), provideApiServiceProvider.get(), resourceManager(), fileManager(), contextProvider.get());
  }

  private Provider<ResourceManager> resourceManagerProvider;

  private ResourceManager resourceManager() {
    return new ResourceManager(contextProvider.get());
  }

  private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  private Provider<TranslateRepository> translateRepositoryProvider;

  private Provider<ApiCurrencyService> provideApiCurrencyServiceProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<GlobalApiService> provideGlobalServiceProvider;

  private Provider<SchedulersProvider> provideSchedulerProvider;

  private Provider<TranslateApiService> provideTranslateApiServiceProvider;

  private Provider<CurrencyRepository> currencyRepositoryProvider;

  private CurrencyRepository currencyRepository() {
    return new CurrencyRepository(provideApiCurrencyServiceProvider.get());
  }

  private CurrencyInteractor currencyInteractor() {
    return new CurrencyInteractor(provideSchedulerProvider.get(), currencyRepository(), prefManager());
  }

  private Provider<Router> provideRouterProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<CurrencyInteractor> currencyInteractorProvider;

  private Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  private Provider<CategoryInteractorImpl> categoryInteractorImplProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<RemoteChatRepositoryImpl> remoteChatRepositoryImplProvider;

  private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

  private Provider<ContentResolver> contentResolverProvider;

  private Provider<CreateAdDependencies> provideCreateAdDependenciesProvider;

  private Provider<FeatureApiCreateAd> provideCreateAdFeatureProvider;

  private Provider<ProfileInteractorImpl> profileInteractorImplProvider;

  private Provider<LocalCityRepositoryImpl> localCityRepositoryImplProvider;

  private Provider<RemoteCityRepository> remoteCityRepositoryProvider;

  private Provider<CityInteractor> cityInteractorProvider;

  private Provider<AdvertInteractor> advertInteractorProvider;

  private Provider<RemoteLiteAdsRepositoryImpl> remoteLiteAdsRepositoryImplProvider;

  private Provider<LocalFavoriteRepositoryImpl> localFavoriteRepositoryImplProvider;

  private Provider<AdsInteractor> adsInteractorProvider;

  private Provider<RemoteSettingsRepositoryImpl> remoteSettingsRepositoryImplProvider;

  private SettingsViewModel_Factory settingsViewModelProvider;

  private Provider<SettingsViewModel.Factory> settingsViewModelFactoryProvider;

  private SelectLanguageViewModel_Factory selectLanguageViewModelProvider;

  private Provider<SelectLanguageViewModel.Factory> selectLanguageViewModelFactoryProvider;

  private NotificationViewModel_Factory notificationViewModelProvider;

  private Provider<NotificationViewModel.Factory> notificationViewModelFactoryProvider;

  private AddNewPhoneViewModel_Factory addNewPhoneViewModelProvider;

  private Provider<AddNewPhoneViewModel.Factory> addNewPhoneViewModelFactoryProvider;

  private VerifyPhoneViewModel_Factory verifyPhoneViewModelProvider;

  private Provider<VerifyPhoneViewModel.Factory> verifyPhoneViewModelFactoryProvider;

  private VerifyDeleteCodeViewModel_Factory verifyDeleteCodeViewModelProvider;

  private Provider<VerifyDeleteCodeViewModel.Factory> verifyDeleteCodeViewModelFactoryProvider;

  private DeactivateAdvertViewModel_Factory deactivateAdvertViewModelProvider;

  private Provider<DeactivateAdvertViewModel.Factory> deactivateAdvertViewModelFactoryProvider;

  private Provider<String> getSurveyUrlProvider;

  private Provider<SurveyApiService> provideSurveyApiServiceProvider;

  private Provider<DeactivateAdvertRepositoryImpl> deactivateAdvertRepositoryImplProvider;

  private DeactivateStepAdvertViewModel_Factory deactivateStepAdvertViewModelProvider;

  private Provider<DeactivateStepAdvertViewModel.Factory> deactivateStepAdvertViewModelFactoryProvider;

  private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

  // Only Builder.build() calls this, and by then every module argument is non-null: build either
  // fills in defaults or throws for a missing AppModule.
  private DaggerAppComponent(NetworkModule networkModuleParam, NavigationModule navigationModuleParam,
      LocalNavigationModule localNavigationModuleParam, AppModule appModuleParam,
      FeatureCreateAdModule featureCreateAdModuleParam, ProvidersModule providersModuleParam,
      DatabaseModule databaseModuleParam, ApiServiceModule apiServiceModuleParam) {
    // Assigned before initialize runs, so any later use of this field sees the module. Initialize
    // itself works only from its parameters.
    this.appModule = appModuleParam;
    initialize(networkModuleParam, navigationModuleParam, localNavigationModuleParam, appModuleParam, featureCreateAdModuleParam, providersModuleParam, databaseModuleParam, apiServiceModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private Provider<String> getBaseUrlProvider;

  private Provider<Application> applicationProvider;

  private Provider<TokenProvider> tokenProvider;

  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<VigoSessionProvider> vigoSessionProvider;

  private Provider<OkHttpClient> okhttpClientProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<Gson> gsonProvider;

  private Provider<RetrofitClient> retrofitClientProvider;

  private Provider<MainScreenApiService> provideStartApiServiceProvider;

  private Provider<String> getServerUrlProvider;

  private Provider<AuthApiService> provideAuthApiServiceProvider;

  private Provider<CloudinaryApiService> provideCloudinaryApiServiceProvider;

  private Provider<RemoteAdvertRepositoryImpl> remoteAdvertRepositoryImplProvider;

  private Provider<CloudinaryRepositoryImpl> cloudinaryRepositoryImplProvider;

  private Provider<LiteCategoryDao> provideLiteCategoryDaoProvider;

  private LocalLiteCategoryRepository localLiteCategoryRepository() {
    return new LocalLiteCategoryRepository(provideLiteCategoryDaoProvider.get());
  }

  private RemoteLiteCategoryRepository remoteLiteCategoryRepository() {
    return new RemoteLiteCategoryRepository(provideStartApiServiceProvider.get());
  }

  // Takes the database object itself rather than a DAO, through the scoped
  // roomAppDatabaseProvider.
  private LocalLiteAdRepositoryImpl localLiteAdRepositoryImpl() {
    return new LocalLiteAdRepositoryImpl(roomAppDatabaseProvider.get());
  }

  // Each call gets its own EventTracker. This is not the instance held inside the scoped
  // AdsInteractor.
  private LocalFavoriteRepositoryImpl localFavoriteRepositoryImpl() {
    return new LocalFavoriteRepositoryImpl(eventTracker());
  }

  private LocalViewedRepositoryImpl localViewedRepositoryImpl() {
    return new LocalViewedRepositoryImpl();
  }

  private LiteAdInteractor liteAdInteractor() {
    // Seven of the nine arguments are new objects on each call: three lite-category/lite-ad
    // repositories, the favorite and viewed repositories, an EventTracker and a PrefManager.
    // LocalFavoriteRepositoryImpl carries a second EventTracker of its own. Only the database and
    // schedulers are shared.
    return new LiteAdInteractor(localLiteCategoryRepository(), remoteLiteCategoryRepository(), localLiteAdRepositoryImpl(), localFavoriteRepositoryImpl(), localViewedRepositoryImpl(), eventTracker(), prefManager(), roomAppDatabaseProvider.get(), provideSchedulerProvider.get());
  }

  private CommonRepository commonRepository() {
    return new CommonRepository(provideApiServiceProvider.get(), providePaymentApiServiceProvider.get());
  }

  private ClaimRepository claimRepository() {
    return new ClaimRepository(provideApiServiceProvider.get());
  }

  private Provider<RoomItemFactory> roomItemFactoryProvider;

  private Provider<PaymentApiService> providePaymentApiServiceProvider;

  private Provider<RoomAppDatabase> roomAppDatabaseProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider<CityDao> provideCityDaoProvider;

  private Provider<DistrictDao> provideDistrictDaoProvider;

  private Provider<String> getCurrencyProvider;

  private Provider<String> getPaymentBaseUrlProvider;

  private RemoteAdvertRepositoryImpl remoteAdvertRepositoryImpl() {
    return new RemoteAdvertRepositoryImpl(provideApiServiceProvider.get());
  }

  private CloudinaryRepositoryImpl cloudinaryRepositoryImpl() {
    return new CloudinaryRepositoryImpl(provideCloudinaryApiServiceProvider.get());
  }

  private AdvertInteractor advertInteractor() {
    // AdvertRepositoryImpl has no dependencies and is created directly, new on every call.
    return new AdvertInteractor(remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), cloudinaryRepositoryImpl(), provideSchedulerProvider.get());
  }

  private CategoryRepository categoryRepository() {
    return new CategoryRepository(provideSchedulerProvider.get(), provideCategoryDaoProvider.get());
  }

  private RemoteCategoryRepository remoteCategoryRepository() {
    return new RemoteCategoryRepository(provideApiServiceProvider.get(), provideSchedulerProvider.get());
  }

  private CategoryInteractorImpl categoryInteractorImpl() {
    return new CategoryInteractorImpl(remoteCategoryRepository(), categoryRepository(), resourceManager(), prefManager(), provideSchedulerProvider.get());
  }

  private LocalCityRepositoryImpl localCityRepositoryImpl() {
    return new LocalCityRepositoryImpl(provideCityDaoProvider.get(), provideDistrictDaoProvider.get());
  }

  private RemoteCityRepository remoteCityRepository() {
    return new RemoteCityRepository(provideApiServiceProvider.get());
  }

  private CityInteractor cityInteractor() {
    return new CityInteractor(localCityRepositoryImpl(), remoteCityRepository(), prefManager(), provideSchedulerProvider.get());
  }

  private AppLauncher appLauncher() {
    // AppLauncher receives its own SystemMessageNotifier. The one AppActivity gets at injection is
    // a separate `new` instance, so the two are different objects.
    return new AppLauncher(provideRouterProvider.get(), new SystemMessageNotifier(), resourceManager(), prefManager());
  }

  private PushInteractor pushInteractor() {
    return new PushInteractor(provideRouterProvider.get(), provideSchedulerProvider.get(), remoteSearchRepository(), commonRepository());
  }

  private RemoteSearchRepository remoteSearchRepository() {
    return new RemoteSearchRepository(provideApiServiceProvider.get());
  }

  private SavedSearchInteractor savedSearchInteractor() {
    return new SavedSearchInteractor(remoteSearchRepository(), eventTracker());
  }

  private RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
    return new RemotePaymentRepositoryImpl(providePaymentApiServiceProvider.get());
  }

  private PaymentInteractor paymentInteractor() {
    return new PaymentInteractor(remotePaymentRepositoryImpl(), provideSchedulerProvider.get());
  }

  private DeviceRepository deviceRepository() {
    return new DeviceRepository(contextProvider.get(), provideApiServiceProvider.get(), prefManager());
  }

  private DeviceInteractor deviceInteractor() {
    return new DeviceInteractor(provideSchedulerProvider.get(), deviceRepository(), prefManager());
  }

  private Provider<Resources> resourceProvider;

  private CategoryFlowLauncher categoryFlowLauncher() {
    return new CategoryFlowLauncher(provideRouterProvider.get());
  }

  private Provider<ChatMessageFactory> chatMessageFactoryProvider;

  private ChatFactory chatFactory() {
    return new ChatFactory(prefManager());
  }

  private AuthorFlowLauncher authorFlowLauncher() {
    return new AuthorFlowLauncher(provideRouterProvider.get());
  }

  private ChatViewModel_Factory chatViewModelProvider;

  private Provider<ChatViewModel.Factory> chatViewModelFactoryProvider;

  private RemoteFavoriteRepositoryImpl remoteFavoriteRepositoryImpl() {
    return new RemoteFavoriteRepositoryImpl(provideApiServiceProvider.get());
  }

  private MenuInteractor menuInteractor() {
    return new MenuInteractor(prefManager(), myAdsRepository());
  }

  private MyAdsRepository myAdsRepository() {
    return new MyAdsRepository(provideSchedulerProvider.get(), provideApiServiceProvider.get());
  }

  private CategoryPresenter categoryPresenter() {
    // Eleven arguments. Resources come straight from the module's static method rather than the
    // resourceProvider field. AdsInteractor is the scoped instance, and the rest are new per call.
    return new CategoryPresenter(liteAdInteractor(), adsInteractorProvider.get(), settingsInteractor(), currencyInteractor(), categoryInteractorImpl(), cityInteractor(), eventTracker(), new SystemMessageNotifier(), provideSchedulerProvider.get(), prefManager(), AppModule_ResourceProviderFactory.resourceProvider(appModule));
  }

  // Assignment order in this method matters. Each Factory.create call stores the Provider
  // references it receives at that moment. If a field is passed on before it has been assigned,
  // the factory keeps null, and the failure only shows up later at that factory's first get(), far
  // from the cause. Every provider below is assigned before any line that passes it on, and new or
  // moved lines have to keep that true. Providers wrapped in DoubleCheck.provider build their
  // value once per component and return the same object afterwards; a lock makes concurrent first
  // calls still produce a single instance. Unwrapped factories build a new object on every get().
  private void initialize(final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final LocalNavigationModule localNavigationModuleParam,
      final AppModule appModuleParam, final FeatureCreateAdModule featureCreateAdModuleParam,
      final ProvidersModule providersModuleParam, final DatabaseModule databaseModuleParam,
      final ApiServiceModule apiServiceModuleParam) {
    // These two trackers need no dependencies, so they can be assigned before anything else. Both
    // are scoped and shared by every tracker set.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalytics_Factory.create());
    this.yandexAnalyticsProvider = DoubleCheck.provider(YandexAnalytics_Factory.create());
    // Context is scoped, and most factories below take it, so it is assigned near the top.
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(appModuleParam));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
    // PrefManager is unscoped. Every get(), including those made by the base-URL, payment-URL and
    // device-id factories, builds a new PrefManager from the shared Context and Gson.
    this.prefManagerProvider = PrefManager_Factory.create(contextProvider, gsonProvider);
    this.getBaseUrlProvider = ApiServiceModule_GetBaseUrlFactory.create(apiServiceModuleParam, prefManagerProvider);
    // Application is scoped and feeds the token and session providers and the HTTP client, so it
    // precedes them.
    this.applicationProvider = DoubleCheck.provider(AppModule_ApplicationFactory.create(appModuleParam));
    this.fileManagerProvider = FileManager_Factory.create(contextProvider);
    // The Cache is scoped, so the client is given one Cache object for the component's lifetime.
    // FileManager is unscoped and only consulted when the Cache is first built.
    this.httpCacheProvider = DoubleCheck.provider(NetworkModule_HttpCacheFactory.create(networkModuleParam, fileManagerProvider));
    // TokenProvider, DeviceIdProvider and VigoSessionProvider are scoped, so the HTTP client and
    // any screen that takes one of them all see a single instance.
    this.tokenProvider = DoubleCheck.provider(ProvidersModule_TokenProviderFactory.create(providersModuleParam, applicationProvider));
    this.deviceIdProvider = DoubleCheck.provider(ProvidersModule_DeviceIdProviderFactory.create(providersModuleParam, prefManagerProvider));
    this.vigoSessionProvider = DoubleCheck.provider(ProvidersModule_VigoSessionProviderFactory.create(providersModuleParam, applicationProvider));
    // There is one OkHttpClient per component. Its factory takes the scoped Cache together with
    // the token, device-id and session providers, so those four must be assigned above this line.
    this.okhttpClientProvider = DoubleCheck.provider(NetworkModule_OkhttpClientFactory.create(networkModuleParam, applicationProvider, httpCacheProvider, tokenProvider, deviceIdProvider, vigoSessionProvider));
    // RetrofitClient is unscoped, so each API service factory that runs gets its own
    // RetrofitClient. All of them wrap the single scoped OkHttpClient and Gson.
    this.retrofitClientProvider = RetrofitClient_Factory.create(okhttpClientProvider, gsonProvider);
    // ApiService is scoped, so its factory runs only once per component, and the base URL it
    // obtains from getBaseUrlProvider at that moment is the one the cached service keeps. The
    // auth, Cloudinary, translate and start services below use the same base URL provider and the
    // same rule.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
    this.innerAnalyticsProvider = DoubleCheck.provider(InnerAnalytics_Factory.create(provideApiServiceProvider));
    this.provideAuthApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideAuthApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
    // The server, currency and survey URLs come from ApiServiceModule alone. Only the base and
    // payment URLs are built with a PrefManager.
    this.getServerUrlProvider = ApiServiceModule_GetServerUrlFactory.create(apiServiceModuleParam);
    this.provideGlobalServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideGlobalServiceFactory.create(apiServiceModuleParam, getServerUrlProvider, retrofitClientProvider));
    // Schedulers are scoped, so every interactor, repository and screen in this class receives the
    // same SchedulersProvider.
    this.provideSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerFactory.create(appModuleParam));
    this.getCurrencyProvider = ApiServiceModule_GetCurrencyFactory.create(apiServiceModuleParam);
    this.provideApiCurrencyServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiCurrencyServiceFactory.create(apiServiceModuleParam, getCurrencyProvider, retrofitClientProvider));
    this.provideCloudinaryApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideCloudinaryApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
    this.remoteAdvertRepositoryImplProvider = RemoteAdvertRepositoryImpl_Factory.create(provideApiServiceProvider);
    this.cloudinaryRepositoryImplProvider = CloudinaryRepositoryImpl_Factory.create(provideCloudinaryApiServiceProvider);
    // These raw casts bypass the compiler's type check on the provider's element type. If an
    // implementation stopped implementing the interface its factory expects, the mismatch would
    // surface only as a ClassCastException at runtime, not at compile time.
    this.advertInteractorProvider = AdvertInteractor_Factory.create((Provider) remoteAdvertRepositoryImplProvider, (Provider) AdvertRepositoryImpl_Factory.create(), (Provider) cloudinaryRepositoryImplProvider, provideSchedulerProvider);
    this.mainSearchViewModelProvider = MainSearchViewModel_Factory.create(advertInteractorProvider);
    this.provideTranslateApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideTranslateApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
    this.resourceManagerProvider = ResourceManager_Factory.create(contextProvider);
    this.translateRepositoryProvider = TranslateRepository_Factory.create(provideSchedulerProvider, provideTranslateApiServiceProvider, provideApiServiceProvider, resourceManagerProvider, fileManagerProvider, contextProvider);
    this.remoteSettingsRepositoryImplProvider = RemoteSettingsRepositoryImpl_Factory.create(provideApiServiceProvider, provideApiCurrencyServiceProvider, contextProvider);
    this.settingsRepositoryImplProvider = SettingsRepositoryImpl_Factory.create(prefManagerProvider, (Provider) remoteSettingsRepositoryImplProvider, provideSchedulerProvider);
    this.appsFlyerAnalyticsProvider = AppsFlyerAnalytics_Factory.create(contextProvider);
    // SetFactory.builder(4, 0) is sized for four single-value providers and no collection
    // providers. Each get() builds a new set by calling all four providers again. Three of them
    // are scoped and return the same trackers; appsFlyerAnalyticsProvider returns a new one each
    // time.
    this.setOfAnalyticsTrackerProvider = SetFactory.<AnalyticsTracker>builder(4, 0).addProvider(firebaseAnalyticsProvider).addProvider(yandexAnalyticsProvider).addProvider(innerAnalyticsProvider).addProvider(appsFlyerAnalyticsProvider).build();
    this.eventTrackerProvider = EventTracker_Factory.create(setOfAnalyticsTrackerProvider);
    this.translateViewModelProvider = TranslateViewModel_Factory.create(translateRepositoryProvider, (Provider) settingsRepositoryImplProvider, provideSchedulerProvider, resourceManagerProvider, eventTrackerProvider);
    // Only MainSearchViewModel and TranslateViewModel are registered, and builder(2) is sized for
    // these two keys. The map values are providers, not instances, so every get() on a value
    // builds a new ViewModel. The other view models in this class are created through assisted
    // factories (the *_Factory_Impl providers) and cannot be reached through this map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(MainSearchViewModel.class, (Provider) mainSearchViewModelProvider).put(TranslateViewModel.class, (Provider) translateViewModelProvider).build();
    // The ViewModelFactory is scoped, so the map it holds is fixed once. Screens receive it
    // through DoubleCheck.lazy, which postpones building it until the screen first calls get().
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // One RoomAppDatabase per component. The four DAO providers below are scoped and read from it,
    // so each DAO is built once, and all four lines must follow this one.
    this.roomAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_GetFactory.create(databaseModuleParam, contextProvider));
    this.provideCategoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCategoryDaoFactory.create(databaseModuleParam, roomAppDatabaseProvider));
    this.provideCityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCityDaoFactory.create(databaseModuleParam, roomAppDatabaseProvider));
    this.provideDistrictDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideDistrictDaoFactory.create(databaseModuleParam, roomAppDatabaseProvider));
    this.provideLiteCategoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLiteCategoryDaoFactory.create(databaseModuleParam, roomAppDatabaseProvider));
    this.provideStartApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideStartApiServiceFactory.create(apiServiceModuleParam, getBaseUrlProvider, retrofitClientProvider));
    // Like the base URL, this is built with a PrefManager. The payment service built from it is
    // scoped, so its factory runs once.
    this.getPaymentBaseUrlProvider = ApiServiceModule_GetPaymentBaseUrlFactory.create(apiServiceModuleParam, prefManagerProvider);
    this.providePaymentApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvidePaymentApiServiceFactory.create(apiServiceModuleParam, getPaymentBaseUrlProvider, retrofitClientProvider));
    // The Resources provider is unscoped and asks the module on every get(). The two chat
    // factories built from it are scoped, so each of them is built only once.
    this.resourceProvider = AppModule_ResourceProviderFactory.create(appModuleParam);
    this.chatMessageFactoryProvider = DoubleCheck.provider(ChatMessageFactory_Factory.create(resourceProvider));
    this.remoteChatRepositoryImplProvider = RemoteChatRepositoryImpl_Factory.create(provideApiServiceProvider);
    this.chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(provideSchedulerProvider, (Provider) remoteChatRepositoryImplProvider);
    this.categoryRepositoryProvider = CategoryRepository_Factory.create(provideSchedulerProvider, provideCategoryDaoProvider);
    // ChatViewModel_Factory holds the providers, not values. Every ChatViewModel it builds gets a
    // new PrefManager, ChatRepositoryImpl, CategoryRepository, SettingsRepositoryImpl and
    // EventTracker, but shares the scoped ChatMessageFactory and schedulers.
    this.chatViewModelProvider = ChatViewModel_Factory.create(prefManagerProvider, chatMessageFactoryProvider, (Provider) chatRepositoryImplProvider, categoryRepositoryProvider, (Provider) settingsRepositoryImplProvider, eventTrackerProvider, provideSchedulerProvider);
    this.chatViewModelFactoryProvider = ChatViewModel_Factory_Impl.create(chatViewModelProvider);
    this.roomItemFactoryProvider = DoubleCheck.provider(RoomItemFactory_Factory.create(resourceProvider));
    this.commonRepositoryProvider = CommonRepository_Factory.create(provideApiServiceProvider, providePaymentApiServiceProvider);
    // The roomViewModelProvider and adminChatViewModelProvider fields are declared further down,
    // next to the methods that use them. Where a field is declared has no effect; only the order
    // of assignments in this method matters.
    this.roomViewModelProvider = RoomViewModel_Factory.create(roomItemFactoryProvider, commonRepositoryProvider, provideSchedulerProvider);
    this.roomViewModelFactoryProvider = RoomViewModel_Factory_Impl.create(roomViewModelProvider);
    this.adminChatViewModelProvider = AdminChatViewModel_Factory.create(prefManagerProvider, chatMessageFactoryProvider, (Provider) settingsRepositoryImplProvider, provideSchedulerProvider);
    this.adminChatViewModelFactoryProvider = AdminChatViewModel_Factory_Impl.create(adminChatViewModelProvider);
    // Router and NavigatorHolder are scoped, so every activity, flow fragment and presenter below
    // that takes them shares one Router and one NavigatorHolder.
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));
    this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam));
    this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideApiServiceProvider, provideAuthApiServiceProvider, provideGlobalServiceProvider);
    this.profileInteractorImplProvider = ProfileInteractorImpl_Factory.create(profileRepositoryImplProvider, prefManagerProvider, provideSchedulerProvider);
    this.currencyRepositoryProvider = CurrencyRepository_Factory.create(provideApiCurrencyServiceProvider);
    this.currencyInteractorProvider = CurrencyInteractor_Factory.create(provideSchedulerProvider, currencyRepositoryProvider, prefManagerProvider);
    this.remoteCategoryRepositoryProvider = RemoteCategoryRepository_Factory.create(provideApiServiceProvider, provideSchedulerProvider);
    this.categoryInteractorImplProvider = CategoryInteractorImpl_Factory.create(remoteCategoryRepositoryProvider, categoryRepositoryProvider, resourceManagerProvider, prefManagerProvider, provideSchedulerProvider);
    this.settingsInteractorProvider = SettingsInteractor_Factory.create((Provider) settingsRepositoryImplProvider, provideSchedulerProvider);
    this.localCityRepositoryImplProvider = LocalCityRepositoryImpl_Factory.create(provideCityDaoProvider, provideDistrictDaoProvider);
    this.remoteCityRepositoryProvider = RemoteCityRepository_Factory.create(provideApiServiceProvider);
    this.cityInteractorProvider = CityInteractor_Factory.create((Provider) localCityRepositoryImplProvider, remoteCityRepositoryProvider, prefManagerProvider, provideSchedulerProvider);
    this.contentResolverProvider = DoubleCheck.provider(AppModule_ContentResolverFactory.create(appModuleParam, contextProvider));
    // Scoped, so FeatureCreateAdModule builds the dependencies bundle only once per component. The
    // bundle takes the router, navigator holder, content resolver, event tracker and eight other
    // providers, so each of them must be assigned above this line.
    this.provideCreateAdDependenciesProvider = DoubleCheck.provider(FeatureCreateAdModule_ProvideCreateAdDependenciesFactory.create(featureCreateAdModuleParam, (Provider) profileInteractorImplProvider, currencyInteractorProvider, (Provider) categoryInteractorImplProvider, settingsInteractorProvider, advertInteractorProvider, cityInteractorProvider, provideSchedulerProvider, resourceManagerProvider, contentResolverProvider, provideRouterProvider, provideNavigatorHolderProvider, commonRepositoryProvider, eventTrackerProvider));
    // This provider is unscoped: every get() asks the module for a feature object, always from the
    // one shared dependencies bundle. MainFlowFragment and PersonalAdListFragment receive this
    // Provider itself rather than a value, so they decide when and how often get() runs.
    this.provideCreateAdFeatureProvider = FeatureCreateAdModule_ProvideCreateAdFeatureFactory.create(featureCreateAdModuleParam, provideCreateAdDependenciesProvider);
    this.remoteLiteAdsRepositoryImplProvider = RemoteLiteAdsRepositoryImpl_Factory.create(provideApiServiceProvider);
    this.localFavoriteRepositoryImplProvider = LocalFavoriteRepositoryImpl_Factory.create(eventTrackerProvider);
    // AdsInteractor is scoped, unlike every other interactor in this class. All screens that take
    // adsInteractorProvider.get() share one instance, along with the LocalFavoriteRepositoryImpl
    // it was built with. The localFavoriteRepositoryImpl() helper elsewhere returns separate
    // instances that are not shared with it.
    this.adsInteractorProvider = DoubleCheck.provider(AdsInteractor_Factory.create(remoteLiteAdsRepositoryImplProvider, (Provider) localFavoriteRepositoryImplProvider, categoryRepositoryProvider, provideSchedulerProvider));
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingsInteractorProvider, (Provider) settingsRepositoryImplProvider, (Provider) profileInteractorImplProvider, prefManagerProvider);
    // The *_Factory_Impl.create calls wrap the assisted factory just assigned, so each pair must
    // stay in this order: the plain factory first, then its Impl wrapper.
    this.settingsViewModelFactoryProvider = SettingsViewModel_Factory_Impl.create(settingsViewModelProvider);
    this.selectLanguageViewModelProvider = SelectLanguageViewModel_Factory.create(prefManagerProvider, settingsInteractorProvider);
    this.selectLanguageViewModelFactoryProvider = SelectLanguageViewModel_Factory_Impl.create(selectLanguageViewModelProvider);
    this.notificationViewModelProvider = NotificationViewModel_Factory.create((Provider) settingsRepositoryImplProvider);
    this.notificationViewModelFactoryProvider = NotificationViewModel_Factory_Impl.create(notificationViewModelProvider);
    this.addNewPhoneViewModelProvider = AddNewPhoneViewModel_Factory.create((Provider) settingsRepositoryImplProvider);
    this.addNewPhoneViewModelFactoryProvider = AddNewPhoneViewModel_Factory_Impl.create(addNewPhoneViewModelProvider);
    this.verifyPhoneViewModelProvider = VerifyPhoneViewModel_Factory.create((Provider) settingsRepositoryImplProvider);
    this.verifyPhoneViewModelFactoryProvider = VerifyPhoneViewModel_Factory_Impl.create(verifyPhoneViewModelProvider);
    this.verifyDeleteCodeViewModelProvider = VerifyDeleteCodeViewModel_Factory.create((Provider) settingsRepositoryImplProvider);
    this.verifyDeleteCodeViewModelFactoryProvider = VerifyDeleteCodeViewModel_Factory_Impl.create(verifyDeleteCodeViewModelProvider);
    this.deactivateAdvertViewModelProvider = DeactivateAdvertViewModel_Factory.create(advertInteractorProvider);
    this.deactivateAdvertViewModelFactoryProvider = DeactivateAdvertViewModel_Factory_Impl.create(deactivateAdvertViewModelProvider);
    this.getSurveyUrlProvider = ApiServiceModule_GetSurveyUrlFactory.create(apiServiceModuleParam);
    // The survey service is scoped. DeactivateAdvertRepositoryImpl, built from it just below, is
    // unscoped, so every DeactivateStepAdvertViewModel gets a new repository over the one service.
    this.provideSurveyApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideSurveyApiServiceFactory.create(apiServiceModuleParam, getSurveyUrlProvider, retrofitClientProvider));
    this.deactivateAdvertRepositoryImplProvider = DeactivateAdvertRepositoryImpl_Factory.create(provideSurveyApiServiceProvider, provideSchedulerProvider);
    // Built from the repository provider on the line above; a new DeactivateAdvertRepositoryImpl
    // is made for every view model.
    this.deactivateStepAdvertViewModelProvider = DeactivateStepAdvertViewModel_Factory.create(deactivateAdvertRepositoryImplProvider);
    this.deactivateStepAdvertViewModelFactoryProvider = DeactivateStepAdvertViewModel_Factory_Impl.create(deactivateStepAdvertViewModelProvider);
    // The local navigation holder is scoped as well. GeneralAdDetailFragment and
    // RemoveFlowFragment receive this one shared holder, while RemoveActivity is given the global
    // NavigatorHolder and Router instead.
    this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(localNavigationModuleParam));
  }

  @Override
  public CVComponent.Builder cvComponentBuilder() {
    return new CVComponentBuilder(appComponent);
  }

  @Override
  public CommonAdComponent.Builder commonAdComponentBuilder() {
    return new CommonAdComponentBuilder(appComponent);
  }

  @Override
  public HistoryAdComponent.Builder historyAdComponentBuilder() {
    return new HistoryAdComponentBuilder(appComponent);
  }

  @Override
  public AdComponent.Builder adComponentBuilder() {
    return new AdComponentBuilder(appComponent);
  }

  @Override
  public PaymentComponent.Builder paymentComponentBuilder() {
    return new PaymentComponentBuilder(appComponent);
  }

  @Override
  public RemoveComponent.Builder removeComponentBuilder() {
    return new RemoveComponentBuilder(appComponent);
  }

  @Override
  public RemoveActivityComponent.Builder removeActivityComponentBuilder() {
    return new RemoveActivityComponentBuilder(appComponent);
  }

  // Each inject override only delegates to the matching private method, which fills the target's
  // members in place, base-class members first.
  @Override
  public void inject(FreeRiseAdActivity target) {
    injectFreeRiseAdActivity(target);
  }

  @Override
  public void inject(ChatMessagesActivity target) {
    injectChatMessagesActivity(target);
  }

  @Override
  public void inject(RoomFragment roomFragment) {
    injectRoomFragment(roomFragment);
  }

  @Override
  public void inject(ChangeNameDialogFragment target) {
    injectChangeNameDialogFragment(target);
  }

  @Override
  public void inject(PushListenerService target) {
    injectPushListenerService(target);
  }

  @Override
  public void inject(AdminMessagesActivity target) {
    injectAdminMessagesActivity(target);
  }

  @Override
  public void inject(CvPresenter target) {
    injectCvPresenter(target);
  }

  @Override
  public void inject(LogInVerifyFragment target) {
    injectLogInVerifyFragment(target);
  }

  @Override
  public void inject(LogInActivity target) {
    injectLogInActivity(target);
  }

  @Override
  public void inject(LogInFragment target) {
    injectLogInFragment(target);
  }

  @Override
  public void inject(PublishAdvertActivity target) {
    injectPublishAdvertActivity(target);
  }

  @Override
  public void inject(AppActivity target) {
    injectAppActivity(target);
  }

  @Override
  public void inject(SplashFragment target) {
    injectSplashFragment(target);
  }

  @Override
  public void inject(SelectCategoryActivity target) {
    injectSelectCategoryActivity(target);
  }

  @Override
  public void inject(CategoriesFlowFragment target) {
    injectCategoriesFlowFragment(target);
  }

  @Override
  public void inject(SelectCategoryFlowFragment target) {
    injectSelectCategoryFlowFragment(target);
  }

  @Override
  public void inject(FavoriteFlowFragment target) {
    injectFavoriteFlowFragment(target);
  }

  @Override
  public void inject(FavoriteTabFragment target) {
    injectFavoriteTabFragment(target);
  }

  @Override
  public void inject(DebugFragment target) {
    injectDebugFragment(target);
  }

  @Override
  public void inject(MainFlowFragment target) {
    injectMainFlowFragment(target);
  }

  @Override
  public void inject(AuthorFlowFragment target) {
    injectAuthorFlowFragment(target);
  }

  @Override
  public void inject(AuthorActivity target) {
    injectAuthorActivity(target);
  }

  @Override
  public void inject(FiltersActivity target) {
    injectFiltersActivity(target);
  }

  @Override
  public void inject(PaidRiseAdvertActivity target) {
    injectPaidRiseAdvertActivity(target);
  }

  @Override
  public void inject(ListingPresenter target) {
    injectListingPresenter(target);
  }

  @Override
  public void inject(AuthorPresenter target) {
    injectAuthorPresenter(target);
  }

  @Override
  public void inject(MainPresenter target) {
    injectMainPresenter(target);
  }

  @Override
  public void inject(SelectCategoryPresenter target) {
    injectSelectCategoryPresenter(target);
  }

  @Override
  public void inject(MenuPresenter target) {
    injectMenuPresenter(target);
  }

  @Override
  public void inject(LaunchPresenter target) {
    injectLaunchPresenter(target);
  }

  @Override
  public void inject(SearchPresenter target) {
    injectSearchPresenter(target);
  }

  @Override
  public void inject(FavoriteListPresenter target) {
    injectFavoriteListPresenter(target);
  }

  @Override
  public void inject(EditAdActivity target) {
    injectEditAdActivity(target);
  }

  @Override
  public void inject(EditAdImagesActivity target) {
    injectEditAdImagesActivity(target);
  }

  @Override
  public void inject(ListingFragment target) {
    injectListingFragment(target);
  }

  @Override
  public void inject(DeviceInfoUploadWorker deviceInfoUploadWorker) {
    injectDeviceInfoUploadWorker(deviceInfoUploadWorker);
  }

  @Override
  public void inject(CategoriesWorker categoriesWorker) {
    injectCategoriesWorker(categoriesWorker);
  }

  @Override
  public void inject(FavoritesUploadWorker favoritesUploadWorker) {
    injectFavoritesUploadWorker(favoritesUploadWorker);
  }

  @Override
  public void inject(PinCodeCreateCommonFragment target) {
    injectPinCodeCreateCommonFragment(target);
  }

  @Override
  public void inject(ChoosePlaceActivity target) {
    injectChoosePlaceActivity(target);
  }

  @Override
  public void inject(RemoveAccountActivity target) {
    injectRemoveAccountActivity(target);
  }

  @Override
  public void inject(LineListingFragment target) {
    injectLineListingFragment(target);
  }

  @Override
  public void inject(PushTokenUploadWorker pushTokenUploadWorker) {
    injectPushTokenUploadWorker(pushTokenUploadWorker);
  }

  @Override
  public void inject(CategoriesFragment target) {
    injectCategoriesFragment(target);
  }

  @Override
  public void inject(MainSearchFragment target) {
    injectMainSearchFragment(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    injectProfileFragment(target);
  }

  @Override
  public void inject(RemoveAccountFragment target) {
    injectRemoveAccountFragment(target);
  }

  @Override
  public void inject(FilterLocationActivity target) {
    injectFilterLocationActivity(target);
  }

  @Override
  public void inject(PersonalAdListFragment target) {
    injectPersonalAdListFragment(target);
  }

  @Override
  public void inject(AdvertBaseActivity target) {
    injectAdvertBaseActivity(target);
  }

  @Override
  public void inject(BannedChatUsersActivity target) {
    injectBannedChatUsersActivity(target);
  }

  @Override
  public void inject(PersonalCabinetFragment target) {
    injectPersonalCabinetFragment(target);
  }

  @Override
  public void inject(SavedSearchWorker savedSearchWorker) {
    injectSavedSearchWorker(savedSearchWorker);
  }

  @Override
  public void inject(MapActivity target) {
    injectMapActivity(target);
  }

  @Override
  public void inject(VideoViewActivity target) {
    injectVideoViewActivity(target);
  }

  @Override
  public void inject(SavedSearchFragment target) {
    injectSavedSearchFragment(target);
  }

  @Override
  public void inject(NewPaymentActivity target) {
    injectNewPaymentActivity(target);
  }

  @Override
  public void inject(BaseActivity target) {
    injectBaseActivity(target);
  }

  @Override
  public void inject(TranslateBottomSheetFragment translateBottomSheetFragment) {
    injectTranslateBottomSheetFragment(translateBottomSheetFragment);
  }

  @Override
  public void inject(ProfileEditFragment target) {
    injectProfileEditFragment(target);
  }

  @Override
  public void inject(SettingsFragment target) {
    injectSettingsFragment(target);
  }

  @Override
  public void inject(SelectLanguageFragment target) {
    injectSelectLanguageFragment(target);
  }

  @Override
  public void inject(NotificationFragment target) {
    injectNotificationFragment(target);
  }

  @Override
  public void inject(AddNewPhoneFragment target) {
    injectAddNewPhoneFragment(target);
  }

  @Override
  public void inject(VerifyPhoneFragment target) {
    injectVerifyPhoneFragment(target);
  }

  @Override
  public void inject(VerifyDeleteCodeFragment target) {
    injectVerifyDeleteCodeFragment(target);
  }

  @Override
  public void inject(MenuFragment target) {
    injectMenuFragment(target);
  }

  @Override
  public void inject(ChoosePlaceFragment target) {
    injectChoosePlaceFragment(target);
  }

  @Override
  public void inject(DocsVerificationSheetFragment target) {
    injectDocsVerificationSheetFragment(target);
  }

  @Override
  public void inject(DeactivateAdvertSheetFragment target) {
    injectDeactivateAdvertSheetFragment(target);
  }

  @Override
  public void inject(DeactivateStepSheetFragment target) {
    injectDeactivateStepSheetFragment(target);
  }

  private FreeRiseAdActivity injectFreeRiseAdActivity(FreeRiseAdActivity instance) {
    // Members declared in the base class are injected before the subclass's own members.
    // BaseActivity's field and FreeRiseAdActivity's field are filled by two separate
    // eventTracker() calls, so they hold two different EventTracker objects backed by the same
    // scoped analytics trackers. The same pattern recurs in the other activities below that
    // receive both.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    FreeRiseAdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    FreeRiseAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    FreeRiseAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    FreeRiseAdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    FreeRiseAdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private ChatMessagesActivity injectChatMessagesActivity(ChatMessagesActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    ChatMessagesActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ChatMessagesActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    ChatMessagesActivity_MembersInjector.injectPrefManager(instance, prefManager());
    ChatMessagesActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    ChatMessagesActivity_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
    // The assisted factory obtained here builds ChatViewModel on demand. The ViewModel's injected
    // dependencies follow the providers passed to ChatViewModel_Factory in initialize.
    ChatMessagesActivity_MembersInjector.injectFactory(instance, chatViewModelFactoryProvider.get());
    return instance;
  }

  private RoomViewModel_Factory roomViewModelProvider;

  private Provider<RoomViewModel.Factory> roomViewModelFactoryProvider;

  // The RoomViewModel assisted factory comes from the provider assigned in initialize;
  // CommonRepository and EventTracker are new objects for this fragment.
  private RoomFragment injectRoomFragment(RoomFragment instance) {
    RoomFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    RoomFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    RoomFragment_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
    RoomFragment_MembersInjector.injectFactory(instance, roomViewModelFactoryProvider.get());
    return instance;
  }

  private ChangeNameDialogFragment injectChangeNameDialogFragment(ChangeNameDialogFragment instance) {
    ChangeNameDialogFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ChangeNameDialogFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    ChangeNameDialogFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    PushListenerService_MembersInjector.injectRemoteSearchRepository(instance, remoteSearchRepository());
    PushListenerService_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private AdminChatViewModel_Factory adminChatViewModelProvider;

  private Provider<AdminChatViewModel.Factory> adminChatViewModelFactoryProvider;

  // AdminMessagesActivity's ViewModel factory is built on AdminChatViewModel_Factory, which shares
  // the scoped ChatMessageFactory with the user chat screens.
  private AdminMessagesActivity injectAdminMessagesActivity(AdminMessagesActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    AdminMessagesActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    AdminMessagesActivity_MembersInjector.injectRemoteSearchRepository(instance, remoteSearchRepository());
    AdminMessagesActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    AdminMessagesActivity_MembersInjector.injectPrefManager(instance, prefManager());
    AdminMessagesActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    AdminMessagesActivity_MembersInjector.injectFactory(instance, adminChatViewModelFactoryProvider.get());
    return instance;
  }

  private CvPresenter injectCvPresenter(CvPresenter instance) {
    CvPresenter_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    CvPresenter_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private LogInVerifyFragment injectLogInVerifyFragment(LogInVerifyFragment instance) {
    LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    LogInVerifyFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  // A new ErrorHandler per call, with its own ResourceManager and EventTracker.
  private ErrorHandler errorHandler() {
    return new ErrorHandler(resourceManager(), eventTracker());
  }

  private LogInActivity injectLogInActivity(LogInActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    LogInActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    return instance;
  }

  private LogInFragment injectLogInFragment(LogInFragment instance) {
    LogInFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    LogInFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    LogInFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    LogInFragment_MembersInjector.injectPrefManager(instance, prefManager());
    return instance;
  }

  private PublishAdvertActivity injectPublishAdvertActivity(PublishAdvertActivity instance) {
    PublishAdvertActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    PublishAdvertActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  private AppActivity injectAppActivity(AppActivity instance) {
    AppActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    AppActivity_MembersInjector.injectAppLauncher(instance, appLauncher());
    // A separate SystemMessageNotifier from the one inside the AppLauncher passed just above.
    AppActivity_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
    AppActivity_MembersInjector.injectPrefManager(instance, prefManager());
    AppActivity_MembersInjector.injectPushInteractor(instance, pushInteractor());
    AppActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    AppActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    AppActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    // AppActivity's settings repository is a RemoteSettingsRepositoryImpl, not the
    // SettingsRepositoryImpl wrapper that ProfileEditFragment receives.
    AppActivity_MembersInjector.injectSettingsRepository(instance, remoteSettingsRepositoryImpl());
    return instance;
  }

  private SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    SplashFragment_MembersInjector.injectPrefManager(instance, prefManager());
    SplashFragment_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    return instance;
  }

  private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    SelectCategoryActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    SelectCategoryActivity_MembersInjector.injectCategoryFlowLauncher(instance, categoryFlowLauncher());
    SelectCategoryActivity_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
    return instance;
  }

  private CategoriesFlowFragment injectCategoriesFlowFragment(CategoriesFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    CategoriesFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private SelectCategoryFlowFragment injectSelectCategoryFlowFragment(SelectCategoryFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    SelectCategoryFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private FavoriteFlowFragment injectFavoriteFlowFragment(FavoriteFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    FavoriteFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private FavoriteTabFragment injectFavoriteTabFragment(FavoriteTabFragment instance) {
    FavoriteTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private DebugFragment injectDebugFragment(DebugFragment instance) {
    DebugFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    DebugFragment_MembersInjector.injectPrefManager(instance, prefManager());
    DebugFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
    MainFlowFragment_MembersInjector.injectPrefManager(instance, prefManager());
    MainFlowFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    MainFlowFragment_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
    MainFlowFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    MainFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    MainFlowFragment_MembersInjector.injectChatFactory(instance, chatFactory());
    MainFlowFragment_MembersInjector.injectFeatureApiCreateAd(instance, provideCreateAdFeatureProvider);
    return instance;
  }

  private AuthorFlowFragment injectAuthorFlowFragment(AuthorFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    AuthorFlowFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  private AuthorActivity injectAuthorActivity(AuthorActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    AuthorActivity_MembersInjector.injectAuthorFlowLauncher(instance, authorFlowLauncher());
    AuthorActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
    AuthorActivity_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
    return instance;
  }

  private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    FiltersActivity_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
    FiltersActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    FiltersActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    FiltersActivity_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
    FiltersActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    FiltersActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private PaidRiseAdvertActivity injectPaidRiseAdvertActivity(PaidRiseAdvertActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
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

  private ListingPresenter injectListingPresenter(ListingPresenter instance) {
    ListingPresenter_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    ListingPresenter_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
    ListingPresenter_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    ListingPresenter_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
    ListingPresenter_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
    ListingPresenter_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ListingPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    ListingPresenter_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private AuthorPresenter injectAuthorPresenter(AuthorPresenter instance) {
    AuthorPresenter_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
    AuthorPresenter_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    AuthorPresenter_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
    AuthorPresenter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    AuthorPresenter_MembersInjector.injectAContext(instance, contextProvider.get());
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    MainPresenter_MembersInjector.injectCurrencyInteractor(instance, currencyInteractor());
    MainPresenter_MembersInjector.injectCityInteractor(instance, cityInteractor());
    MainPresenter_MembersInjector.injectTranslateInteractor(instance, translateInteractor());
    return instance;
  }

  // A new TranslateRepository inside every TranslateInteractor, built on the scoped translate and
  // main API services.
  private TranslateInteractor translateInteractor() {
    return new TranslateInteractor(translateRepository());
  }

  private SelectCategoryPresenter injectSelectCategoryPresenter(SelectCategoryPresenter instance) {
    SelectCategoryPresenter_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
    SelectCategoryPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    SelectCategoryPresenter_MembersInjector.injectResourceManager(instance, resourceManager());
    SelectCategoryPresenter_MembersInjector.injectSystemMessageNotifier(instance, new SystemMessageNotifier());
    return instance;
  }

  private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
    MenuPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    MenuPresenter_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    MenuPresenter_MembersInjector.injectMenuInteractor(instance, menuInteractor());
    return instance;
  }

  private LaunchPresenter injectLaunchPresenter(LaunchPresenter instance) {
    LaunchPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    LaunchPresenter_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    LaunchPresenter_MembersInjector.injectResourceManager(instance, resourceManager());
    return instance;
  }

  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenter_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    SearchPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SearchPresenter_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    return instance;
  }

  private FavoriteListPresenter injectFavoriteListPresenter(FavoriteListPresenter instance) {
    FavoriteListPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FavoriteListPresenter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    FavoriteListPresenter_MembersInjector.injectACategoryInteractor(instance, categoryInteractorImpl());
    FavoriteListPresenter_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
    FavoriteListPresenter_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private EditAdActivity injectEditAdActivity(EditAdActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    EditAdActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    EditAdActivity_MembersInjector.injectMCategoryInteractor(instance, categoryInteractorImpl());
    EditAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    EditAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    EditAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    EditAdActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    EditAdActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    EditAdActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private EditAdImagesActivity injectEditAdImagesActivity(EditAdImagesActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    EditAdImagesActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
    EditAdImagesActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    EditAdImagesActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private ListingFragment injectListingFragment(ListingFragment instance) {
    ListingFragment_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
    ListingFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ListingFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ListingFragment_MembersInjector.injectProfiInteractor(instance, profileInteractorImpl());
    ListingFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    ListingFragment_MembersInjector.injectPrefManager(instance, prefManager());
    ListingFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private DeviceInfoUploadWorker injectDeviceInfoUploadWorker(DeviceInfoUploadWorker instance) {
    DeviceInfoUploadWorker_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    return instance;
  }

  private CategoriesWorker injectCategoriesWorker(CategoriesWorker instance) {
    CategoriesWorker_MembersInjector.injectCategoryInteractor(instance, categoryInteractorImpl());
    return instance;
  }

  private FavoritesUploadWorker injectFavoritesUploadWorker(FavoritesUploadWorker instance) {
    FavoritesUploadWorker_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
    FavoritesUploadWorker_MembersInjector.injectRemoteFavoriteRepository(instance, remoteFavoriteRepositoryImpl());
    return instance;
  }

  private PinCodeCreateCommonFragment injectPinCodeCreateCommonFragment(
      PinCodeCreateCommonFragment instance) {
    PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    return instance;
  }

  private ChoosePlaceActivity injectChoosePlaceActivity(ChoosePlaceActivity instance) {
    ChoosePlaceActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ChoosePlaceActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ChoosePlaceActivity_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private RemoveAccountActivity injectRemoveAccountActivity(RemoveAccountActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    RemoveAccountActivity_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    RemoveAccountActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private LineListingFragment injectLineListingFragment(LineListingFragment instance) {
    // The Yandex ad queue comes straight from AppModule's static method on each injection, and
    // nothing in this class caches it.
    CategorySupportListingFragment_MembersInjector.injectYandexAdManager(instance, AppModule_ProvideYandexAdQueueFactory.provideYandexAdQueue(appModule));
    CategorySupportListingFragment_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
    CategorySupportListingFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    return instance;
  }

  private PushTokenUploadWorker injectPushTokenUploadWorker(PushTokenUploadWorker instance) {
    PushTokenUploadWorker_MembersInjector.injectPrefManager(instance, prefManager());
    PushTokenUploadWorker_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    return instance;
  }

  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    // DoubleCheck.lazy postpones building the ViewModelFactory until the fragment first asks for
    // it. Once built, the factory is the scoped one, shared with the other screens that take it.
    CategoriesFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    // A CategoryPresenter is built on every injection, with fresh interactors except the shared
    // AdsInteractor.
    CategoriesFragment_MembersInjector.injectIgnoredPresenter(instance, categoryPresenter());
    CategoriesFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    CategoriesFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private MainSearchFragment injectMainSearchFragment(MainSearchFragment instance) {
    MainSearchFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    MainSearchFragment_MembersInjector.injectPrefManager(instance, prefManager());
    MainSearchFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    MainSearchFragment_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ProfileFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    ProfileFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ProfileFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    ProfileFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private RemoveAccountFragment injectRemoveAccountFragment(RemoveAccountFragment instance) {
    RemoveAccountFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    RemoveAccountFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private FilterLocationActivity injectFilterLocationActivity(FilterLocationActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    FilterLocationActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    FilterLocationActivity_MembersInjector.injectAdsInteractor(instance, adsInteractorProvider.get());
    FilterLocationActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
    return instance;
  }

  private PersonalAdListFragment injectPersonalAdListFragment(PersonalAdListFragment instance) {
    // Receives the unscoped feature Provider itself, as MainFlowFragment does.
    PersonalAdListFragment_MembersInjector.injectFeatureCreateAdApi(instance, provideCreateAdFeatureProvider);
    PersonalAdListFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    return instance;
  }

  private AdvertBaseActivity injectAdvertBaseActivity(AdvertBaseActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    return instance;
  }

  private BannedChatUsersActivity injectBannedChatUsersActivity(BannedChatUsersActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    BannedChatUsersActivity_MembersInjector.injectCommonRepository(instance, commonRepository());
    return instance;
  }

  private PersonalCabinetFragment injectPersonalCabinetFragment(PersonalCabinetFragment instance) {
    PersonalCabinetFragment_MembersInjector.injectCommonRepository(instance, commonRepository());
    PersonalCabinetFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private SavedSearchWorker injectSavedSearchWorker(SavedSearchWorker instance) {
    SavedSearchWorker_MembersInjector.injectSavedSearchInteractor(instance, savedSearchInteractor());
    return instance;
  }

  private MapActivity injectMapActivity(MapActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    MapActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private VideoViewActivity injectVideoViewActivity(VideoViewActivity instance) {
    VideoViewActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private SavedSearchFragment injectSavedSearchFragment(SavedSearchFragment instance) {
    SavedSearchFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private NewPaymentActivity injectNewPaymentActivity(NewPaymentActivity instance) {
    NewPaymentActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private TranslateBottomSheetFragment injectTranslateBottomSheetFragment(
      TranslateBottomSheetFragment instance) {
    // The scoped ViewModelFactory supplies TranslateViewModel. The TranslateRepository injected
    // alongside it is a separate new instance, not the one the ViewModel receives.
    TranslateBottomSheetFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    TranslateBottomSheetFragment_MembersInjector.injectTranslateRepository(instance, translateRepository());
    return instance;
  }

  private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
    ProfileEditFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    ProfileEditFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    ProfileEditFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ProfileEditFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    // This SettingsRepositoryImpl is a different object from the one wrapped inside the
    // settingsInteractor() passed on the line above.
    ProfileEditFragment_MembersInjector.injectSettingsRepository(instance, settingsRepositoryImpl());
    ProfileEditFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    ProfileEditFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    SettingsFragment_MembersInjector.injectPrefManager(instance, prefManager());
    SettingsFragment_MembersInjector.injectFactory(instance, settingsViewModelFactoryProvider.get());
    return instance;
  }

  private SelectLanguageFragment injectSelectLanguageFragment(SelectLanguageFragment instance) {
    SelectLanguageFragment_MembersInjector.injectFactory(instance, selectLanguageViewModelFactoryProvider.get());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    NotificationFragment_MembersInjector.injectFactory(instance, notificationViewModelFactoryProvider.get());
    return instance;
  }

  private AddNewPhoneFragment injectAddNewPhoneFragment(AddNewPhoneFragment instance) {
    AddNewPhoneFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    AddNewPhoneFragment_MembersInjector.injectFactory(instance, addNewPhoneViewModelFactoryProvider.get());
    return instance;
  }

  private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
    VerifyPhoneFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    VerifyPhoneFragment_MembersInjector.injectFactory(instance, verifyPhoneViewModelFactoryProvider.get());
    return instance;
  }

  private VerifyDeleteCodeFragment injectVerifyDeleteCodeFragment(VerifyDeleteCodeFragment instance) {
    VerifyDeleteCodeFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    VerifyDeleteCodeFragment_MembersInjector.injectFactory(instance, verifyDeleteCodeViewModelFactoryProvider.get());
    return instance;
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    MenuFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    MenuFragment_MembersInjector.injectDeviceInteractor(instance, deviceInteractor());
    MenuFragment_MembersInjector.injectLiteAdInteractor(instance, liteAdInteractor());
    MenuFragment_MembersInjector.injectPrefManager(instance, prefManager());
    MenuFragment_MembersInjector.injectEventTracker(instance, eventTracker());
    MenuFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
    return instance;
  }

  private ChoosePlaceFragment injectChoosePlaceFragment(ChoosePlaceFragment instance) {
    ChoosePlaceFragment_MembersInjector.injectCityInteractor(instance, cityInteractor());
    ChoosePlaceFragment_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
    ChoosePlaceFragment_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    return instance;
  }

  private DocsVerificationSheetFragment injectDocsVerificationSheetFragment(
      DocsVerificationSheetFragment instance) {
    DocsVerificationSheetFragment_MembersInjector.injectProfileInteractor(instance, profileInteractorImpl());
    // This is the same scoped TokenProvider instance passed to the OkHttpClient factory, and the
    // same one AdActivity receives.
    DocsVerificationSheetFragment_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    return instance;
  }

  private DeactivateAdvertSheetFragment injectDeactivateAdvertSheetFragment(
      DeactivateAdvertSheetFragment instance) {
    DeactivateAdvertSheetFragment_MembersInjector.injectFactory(instance, deactivateAdvertViewModelFactoryProvider.get());
    return instance;
  }

  private DeactivateStepSheetFragment injectDeactivateStepSheetFragment(
      DeactivateStepSheetFragment instance) {
    DeactivateStepSheetFragment_MembersInjector.injectFactory(instance, deactivateStepAdvertViewModelFactoryProvider.get());
    return instance;
  }

  // Modules other than AppModule stay null until build() fills them in with defaults.
  public static final class Builder {
    private NetworkModule networkModule;

    private NavigationModule navigationModule;

    private LocalNavigationModule localNavigationModule;

    private AppModule appModule;

    private FeatureCreateAdModule featureCreateAdModule;

    private ProvidersModule providersModule;

    private DatabaseModule databaseModule;

    private ApiServiceModule apiServiceModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException right here, so a null module is
      // rejected at the setter instead of reaching build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Only AppModule has to be supplied. This Builder has no setters for the other seven modules,
     * so they are always created here with their no-argument constructors.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (localNavigationModule == null) {
        this.localNavigationModule = new LocalNavigationModule();
      }
      // Context, Application, schedulers and the ContentResolver all come from this module, so it
      // has no default and build fails without it. The message reads
      // "tj.somon.somontj.di.module.AppModule must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (featureCreateAdModule == null) {
        this.featureCreateAdModule = new FeatureCreateAdModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerAppComponent(networkModule, navigationModule, localNavigationModule, appModule, featureCreateAdModule, providersModule, databaseModule, apiServiceModule);
    }
  }

  private static final class CVComponentBuilder implements CVComponent.Builder {
    private final DaggerAppComponent appComponent;

    private CVModule cVModule;

    private CVComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CVComponentBuilder cvModule(CVModule cVModule) {
      this.cVModule = Preconditions.checkNotNull(cVModule);
      return this;
    }

    @Override
    public CVComponent build() {
      // CVModule has no default here, so build() must be preceded by cvModule(...).
      if (cVModule == null) {
        throw new IllegalStateException(CVModule.class.getCanonicalName() + " must be set");
      }
      return new CVComponentImpl(appComponent, cVModule);
    }
  }

  // Each CVComponent.Builder.build() gives a new CVComponentImpl with its own scoped model and
  // presenter. Within one component, every SendCVActivity injection receives the same CvPresenter;
  // a second component receives a different one.
  private static final class CVComponentImpl implements CVComponent {
    private final CVComponentImpl cVComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<CvMVP.Model> getModelProvider;

    private Provider<CvPresenter> providePresenterProvider;

    private CVComponentImpl(DaggerAppComponent appComponent, CVModule cVModuleParam) {
      this.appComponent = appComponent;
      initialize(cVModuleParam);
    }

    private void initialize(final CVModule cVModuleParam) {
      // Reads the parent's provider fields directly. They are already assigned, because the
      // parent's constructor finishes initialize before any builder can be obtained from it.
      this.getModelProvider = DoubleCheck.provider(CVModule_GetModelFactory.create(cVModuleParam, appComponent.contextProvider, appComponent.commonRepositoryProvider));
      // The presenter is built from the scoped model, so each CVComponent holds exactly one model
      // and one presenter.
      this.providePresenterProvider = DoubleCheck.provider(CVModule_ProvidePresenterFactory.create(cVModuleParam, getModelProvider));
    }

    @Override
    public void inject(SendCVActivity target) {
      injectSendCVActivity(target);
    }

    private SendCVActivity injectSendCVActivity(SendCVActivity instance) {
      // The subcomponent reuses the parent's helper methods, so BaseActivity's field and
      // SendCVActivity's field again receive two different EventTracker objects.
      BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      SendCVActivity_MembersInjector.injectMCvPresenter(instance, providePresenterProvider.get());
      SendCVActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      return instance;
    }
  }

  private static final class CommonAdComponentBuilder implements CommonAdComponent.Builder {
    private final DaggerAppComponent appComponent;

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
      // advertId arrives as a primitive int and is boxed, so this check can never fail. The null
      // test in build() only tells whether the setter was called. The same holds for history here
      // and for adId in the two Remove builders.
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

    /**
     * All four values are required. A missing one throws IllegalStateException naming its type's
     * canonical name, so an unset advertId is reported as "java.lang.Integer must be set" and an
     * unset history as "java.lang.Boolean must be set".
     */
    @Override
    public CommonAdComponent build() {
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
      // The LifecycleOwner is checked as required here and handed to the implementation along with
      // the other three values.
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
      // All four values are required before build() succeeds; the implementation receives them all
      // and keeps the advert for its presenter.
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
      // No inputs are needed. Each call returns a new AdComponentImpl whose injections go straight
      // through the parent's helpers.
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
      // No inputs are needed. Each call returns a new PaymentComponentImpl.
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
      if (adId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (typeRemove == null) {
        throw new IllegalStateException(RemoveType.class.getCanonicalName() + " must be set");
      }
      // Both adId and typeRemove are required; an unset adId is reported as "java.lang.Integer
      // must be set".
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
      // Same required inputs as RemoveComponentBuilder, checked the same way.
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
     * A new CommonAdDetailPresenter on every injection, bound to this component's advertId and
     * history flag. Its advert, payment, profile, settings and category interactors are all fresh
     * instances.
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
      // This is the component-wide local holder, the same one RemoveFlowFragment receives.
      GeneralAdDetailFragment_MembersInjector.injectCiceroneHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
      GeneralAdDetailFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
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

    private AdActivity injectAdActivity(AdActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      // AdActivity gets the lazily built, component-wide ViewModelFactory. Its other members are
      // fresh interactors, except the scoped schedulers and TokenProvider.
      AdActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy(appComponent.viewModelFactoryProvider));
      AdActivity_MembersInjector.injectMAdvertInteractor(instance, appComponent.advertInteractor());
      AdActivity_MembersInjector.injectCategoryRepository(instance, appComponent.categoryRepository());
      AdActivity_MembersInjector.injectProfileInteractor(instance, appComponent.profileInteractorImpl());
      AdActivity_MembersInjector.injectCategoryInteractor(instance, appComponent.categoryInteractorImpl());
      AdActivity_MembersInjector.injectSettingsInteractor(instance, appComponent.settingsInteractor());
      AdActivity_MembersInjector.injectCityInteractor(instance, appComponent.cityInteractor());
      AdActivity_MembersInjector.injectLiteAdInteractor(instance, appComponent.liteAdInteractor());
      AdActivity_MembersInjector.injectCommonRepository(instance, appComponent.commonRepository());
      AdActivity_MembersInjector.injectPrefManager(instance, appComponent.prefManager());
      AdActivity_MembersInjector.injectSchedulers(instance, appComponent.provideSchedulerProvider.get());
      AdActivity_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      // The scoped TokenProvider, the same object the OkHttpClient was built with.
      AdActivity_MembersInjector.injectTokenProvider(instance, appComponent.tokenProvider.get());
      AdActivity_MembersInjector.injectClaimRepository(instance, appComponent.claimRepository());
      return instance;
    }
  }

  // Of the four builder inputs, only the advert is kept, for HistoryPresenter.
  private static final class HistoryAdComponentImpl implements HistoryAdComponent {
    private final HistoryAdComponentImpl historyAdComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MyAdvert advert;

    private HistoryAdComponentImpl(DaggerAppComponent appComponent, AdHistoryView viewParam,
        MyAdvert advertParam, Category categoryParam, Profile profileParam) {
      this.appComponent = appComponent;
      this.advert = advertParam;
    }

    /**
     * A new HistoryPresenter per injection, built only from the advert interactor and the MyAdvert
     * passed to the builder.
     */
    private HistoryPresenter historyPresenter() {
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

  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final DaggerAppComponent appComponent;

    private PaymentComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The payment subcomponent has no scoped bindings of its own. Every fragment injection gets a
     * new presenter built on fresh interactors; only schedulers, Router and the analytics backends
     * are shared with the parent.
     */
    private PaymentMainPresenter paymentMainPresenter() {
      return new PaymentMainPresenter(appComponent.categoryInteractorImpl(), appComponent.advertInteractor(), appComponent.settingsInteractor(), appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.currencyInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());
    }

    private PaymentPhonePresenter paymentPhonePresenter() {
      return new PaymentPhonePresenter(appComponent.prefManager(), appComponent.paymentInteractor(), appComponent.settingsInteractor());
    }

    private PaymentCodePresenter paymentCodePresenter() {
      return new PaymentCodePresenter(appComponent.profileInteractorImpl(), appComponent.currencyInteractor(), appComponent.paymentInteractor(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());
    }

    private QPayPaymentInstructionPresenter qPayPaymentInstructionPresenter() {
      return new QPayPaymentInstructionPresenter(appComponent.paymentInteractor());
    }

    private PublishAdvertPresenter publishAdvertPresenter() {
      return new PublishAdvertPresenter(appComponent.cityInteractor(), appComponent.categoryInteractorImpl(), appComponent.advertInteractor(), appComponent.currencyInteractor(), appComponent.paymentInteractor(), appComponent.profileInteractorImpl(), appComponent.provideRouterProvider.get(), appComponent.provideSchedulerProvider.get(), appComponent.eventTracker());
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
      PaymentMainFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
      return instance;
    }

    private PaymentPhoneFragment injectPaymentPhoneFragment(PaymentPhoneFragment instance) {
      PaymentPhoneFragment_MembersInjector.injectIgnorePresenter(instance, paymentPhonePresenter());
      return instance;
    }

    private PaymentCodeFragment injectPaymentCodeFragment(PaymentCodeFragment instance) {
      PaymentCodeFragment_MembersInjector.injectIgnorePresenter(instance, paymentCodePresenter());
      return instance;
    }

    private QPayPaymentInstructionFragment injectQPayPaymentInstructionFragment(
        QPayPaymentInstructionFragment instance) {
      QPayPaymentInstructionFragment_MembersInjector.injectIgnoredPresenter(instance, qPayPaymentInstructionPresenter());
      return instance;
    }

    private PublishAdvertFragment injectPublishAdvertFragment(PublishAdvertFragment instance) {
      PublishAdvertFragment_MembersInjector.injectIgnoredPresenter(instance, publishAdvertPresenter());
      return instance;
    }

    private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
      PaymentsFragment_MembersInjector.injectCommonRepository(instance, appComponent.commonRepository());
      PaymentsFragment_MembersInjector.injectEventTracker(instance, appComponent.eventTracker());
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
      // A new RemovePresenter per injection, carrying the adId and RemoveType given to this
      // component's builder.
      return new RemovePresenter(adId, typeRemove, appComponent.advertInteractor());
    }

    @Override
    public void inject(RemoveFlowFragment target) {
      injectRemoveFlowFragment(target);
    }

    private RemoveFlowFragment injectRemoveFlowFragment(RemoveFlowFragment instance) {
      // Written fully qualified because the FlowFragment_MembersInjector imported at the top
      // belongs to ui.global and serves the other flow fragments. This one, from ui.common,
      // receives the local holder.
      tj.somon.somontj.ui.common.FlowFragment_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideLocalNavigationHolderProvider.get());
      RemoveFlowFragment_MembersInjector.injectMRemovePresenter(instance, removePresenter());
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
      // RemoveActivity uses the component-wide NavigatorHolder and Router, not the local holder
      // given to RemoveFlowFragment.
      RemoveActivity_MembersInjector.injectMNavigatorHolder(instance, appComponent.provideNavigatorHolderProvider.get());
      RemoveActivity_MembersInjector.injectMRouter(instance, appComponent.provideRouterProvider.get());
      return instance;
    }
  }
}

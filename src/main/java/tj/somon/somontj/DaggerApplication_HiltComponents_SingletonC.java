package tj.somon.somontj;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkerParameters;

import com.aldenex.repository.HomeRepositoryImpl;
import com.aldenex.viewmodel.NavigationManager;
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
import com.syverix.advert.review.di.UIStateManagerModule_ProvideChatBannerUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideDealDialogUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideRatingUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideSuccessUIStateManagerFactory;
import com.syverix.advert.review.domain.repository.ChatInfoRepository;
import com.syverix.advert.review.domain.repository.DealDialogRepository;
import com.syverix.advert.review.domain.repository.ReviewRepository;
import com.syverix.advert.review.domain.usecase.GetChatInfoUseCase;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase;
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase;
import com.syverix.advert.review.presentation.ReviewFlowFragment;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingState;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessState;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;
import com.syverix.bdui.items.ViewItemMapper;
import com.syverix.core.ActionManager;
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
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.core.providers.SystemProviderImpl;
import com.syverix.coreui.ImagesPreviewActivity;
import com.syverix.coreui.ImagesPreviewActivity_MembersInjector;
import com.syverix.domain.common.Coordinates;
import com.syverix.domain.newbuilding.Developer;
import com.syverix.domain.newbuilding.card.NewBuildingAgent;
import com.syverix.domain.newbuilding.card.NewBuildingBlock;
import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo;
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl;
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion;
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment_MembersInjector;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel;
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet_MembersInjector;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment_MembersInjector;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager;
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment_MembersInjector;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet;
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet_MembersInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment_MembersInjector;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel;
import com.syverix.network.api.StaticVersionApiService;
import com.syverix.network.payments.PaymentsApiService;
import com.syverix.postad.internal.PostAdActivity;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.syverix.postad.internal.PostAdFeatureImpl;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiServiceFactory;
import com.syverix.postad.internal.di.PostAdProvidesModule_ProvideApiV2ServiceFactory;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment;
import com.syverix.postad.internal.flows.bdui.PostAdBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiFragment_MembersInjector;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment;
import com.syverix.postad.internal.flows.images.UploadImagesFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment;
import com.syverix.postad.internal.flows.imei.ImeiFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowFragment;
import com.syverix.postad.internal.flows.location.LocationFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.location.LocationFlowNavigator;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment;
import com.syverix.postad.internal.flows.video.UploadVideoFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowFragment;
import com.syverix.postad.internal.flows.vin.VinFlowFragment_MembersInjector;
import com.syverix.postad.internal.flows.vin.VinFlowNavigator;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepositoryImpl;
import com.syverix.postad.internal.repositories.RemotePostAdRepositoryImpl;
import com.syverix.presentation.AppViewModel;
import com.syverix.presentation.developer.DeveloperCardFragment;
import com.syverix.presentation.developer.DeveloperCardFragment_MembersInjector;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaAuthState;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment;
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment_MembersInjector;
import com.syverix.presentation.emongolia.EmongoliaInfoState;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel;
import com.syverix.presentation.locationfilter.LocationFilterFragment;
import com.syverix.presentation.locationfilter.LocationFilterFragment_MembersInjector;
import com.syverix.presentation.locationfilter.LocationFilterInfo;
import com.syverix.presentation.locationfilter.LocationFilterViewModel;
import com.syverix.presentation.locationfilter.SelectionMode;
import com.syverix.presentation.map.MapBoxViewModel;
import com.syverix.presentation.map.MapboxActivity;
import com.syverix.presentation.map.MapboxActivity_MembersInjector;
import com.syverix.presentation.newbuilding.NewBuildingListFragment;
import com.syverix.presentation.newbuilding.NewBuildingListFragment_MembersInjector;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment;
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment_MembersInjector;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment_MembersInjector;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment_MembersInjector;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingRepositoryImpl;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment_MembersInjector;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment_MembersInjector;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel;
import com.syverix.presentation.newbuilding.map.util.MapboxArgs;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment_MembersInjector;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment_MembersInjector;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel;
import com.syverix.presentation.payments.PaymentsContainerFragment;
import com.syverix.presentation.payments.PaymentsContainerFragment_MembersInjector;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.payments.PaymentsUIMapper;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment_MembersInjector;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel;
import com.syverix.presentation.search.NotificationDialogFragment;
import com.syverix.presentation.search.NotificationDialogFragment_MembersInjector;
import com.syverix.presentation.search.NotificationDialogState;
import com.syverix.presentation.search.NotificationDialogViewModel;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules$KeyModule;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.presentation.search.SearchFragment;
import com.syverix.presentation.search.SearchFragment_MembersInjector;
import com.syverix.presentation.search.SearchInfo;
import com.syverix.presentation.search.SearchViewModel;
import com.syverix.presentation.simulardeals.SimilarDealsFragment;
import com.syverix.presentation.simulardeals.SimilarDealsFragment_MembersInjector;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel;
import com.syverix.presentation.statistic.RealEstateStatisticFragment;
import com.syverix.presentation.statistic.RealEstateStatisticFragment_MembersInjector;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel;
import com.syverix.presentation.vin.VinScannerActivity;
import com.syverix.presentation.vin.images.VinImagesFragment;
import com.syverix.presentation.vin.images.VinImagesFragment_MembersInjector;
import com.syverix.presentation.vin.images.VinImagesViewModel;
import com.syverix.presentation.vin.images.util.VinScannerArgs;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment_MembersInjector;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel;
import com.syverix.repository.NewBuildingRepositoryImpl;
import com.syverix.repository.emongolia.EmongoliaRepositoryImpl;
import com.syverix.repository.locationfilter.LocationFilterRepositoryImpl;
import com.syverix.repository.locationfilter.RemoteLocationFilterRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryImpl;
import com.syverix.repository.mypackeges.MyPackagesRepositoryRemoteImpl;
import com.syverix.repository.notifications.NotificationsRepositoryImpl;
import com.syverix.repository.notifications.RemoteNotificationsRepositoryImpl;
import com.syverix.repository.payments.PaymentsRepository;
import com.syverix.repository.recommendation.RecommendationRepositoryImpl;
import com.syverix.repository.recommendation.RecommendationRepositoryRemoteImpl;
import com.syverix.repository.remote.RemoteNewBuildingRepositoryImpl;
import com.syverix.repository.statistics.PersonalStatisticsRepositoryImpl;
import com.syverix.seller.card.internal.presentation.SellerCardActivity;
import com.syverix.seller.card.internal.presentation.SellerCardActivity_MembersInjector;
import com.syverix.seller.card.internal.presentation.SellerCardNavigator;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import com.syverix.sellercabinet.ui.SellerCabinetFragment;
import com.syverix.sellercabinet.ui.SellerCabinetFragment_MembersInjector;
import com.syverix.sellercabinet.ui.SellerCabinetStrings;
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;
import com.syverix.usecase.HomePageUseCase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import tj.somon.somontj.cloudMessaging.PushListenerService;
import tj.somon.somontj.cloudMessaging.PushListenerService_MembersInjector;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker_AssistedFactory;
import tj.somon.somontj.deeplink.DeepLinkProcessorImpl;
import tj.somon.somontj.deeplink.InternalDeeplinkProcessorImpl;
import tj.somon.somontj.di.featuretoggles.FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory;
import tj.somon.somontj.di.featuretoggles.FeatureToggleProviderImpl;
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
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideDataComponentFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideKtorHttpClientFactory;
import tj.somon.somontj.di.module.KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory;
import tj.somon.somontj.di.module.KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory;
import tj.somon.somontj.di.module.KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideAppPreferencesFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetStringsFactory;
import tj.somon.somontj.di.module.KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory;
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
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl;
import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.domain.entity.TariffEntity;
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
import tj.somon.somontj.favorite.FavoritesUploadWorker;
import tj.somon.somontj.favorite.FavoritesUploadWorker_AssistedFactory;
import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.favorite.SavedSearchWorker_AssistedFactory;
import tj.somon.somontj.helper.GlideSyverix;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.EmongoliaInfo;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.chat.ChatScam;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.PermissionsRepository;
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
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.system.AppSettingsLauncherImpl;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment_MembersInjector;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel;
import tj.somon.somontj.newproject.presentation.allcategories.Args;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment_MembersInjector;
import tj.somon.somontj.newproject.presentation.map.MapPointInfo;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel;
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs;
import tj.somon.somontj.postad.LocationFlowNavigatorImpl;
import tj.somon.somontj.postad.VinFlowNavigatorImpl;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.common.ViewModelFactory;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionPresenter;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepPresenter;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanPresenter;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiPresenter;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepPresenter;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoPresenter;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPricePresenter;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricPresenter;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestPresenter;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoPresenter;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.vin.AdVinPresenter;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.list.PresenterModule_ProvideFavoriteListPresenterFactory;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.launch.LaunchViewModel;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_MembersInjector;
import tj.somon.somontj.presentation.vin.EditAdVinActivity;
import tj.somon.somontj.presentation.vin.EditAdVinActivity_MembersInjector;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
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
import tj.somon.somontj.statistic.PostHogAnalytics;
import tj.somon.somontj.statistic.ClickHouseAnalytics;
import tj.somon.somontj.statistic.FirebaseAnalytics;
import tj.somon.somontj.statistic.InnerAnalytics;
import tj.somon.somontj.statistic.MindboxAnalytics;
import tj.somon.somontj.statistic.ReviewAnalyticsImpl;
import tj.somon.somontj.statistic.YandexAnalytics;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.AdvertBaseActivity_MembersInjector;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.EditAdImagesActivity_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType;
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment_MembersInjector;
import tj.somon.somontj.ui.categories.viewmodel.MainSearchViewModel;
import tj.somon.somontj.ui.chat.AdminChatViewModel;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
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
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet_MembersInjector;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.AdActivity_MembersInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity_MembersInjector;
import tj.somon.somontj.ui.detail.cv.CvMVP;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.SendCVActivity;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_MembersInjector;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel;
import tj.somon.somontj.ui.ds.DesignSystemFragment;
import tj.somon.somontj.ui.ds.DesignSystemFragment_MembersInjector;
import tj.somon.somontj.ui.error.ErrorHandler;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.filter.FilterLocationActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FilterLocationState;
import tj.somon.somontj.ui.filter.FiltersActivityV1;
import tj.somon.somontj.ui.filter.FiltersActivityV1_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment_MembersInjector;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity_MembersInjector;
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.global.FlowFragment_MembersInjector;
import tj.somon.somontj.ui.home.HomeComposeFragment;
import tj.somon.somontj.ui.home.HomeComposeFragment_MembersInjector;
import tj.somon.somontj.ui.home.HomeViewModel;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.launch.DebugFragment;
import tj.somon.somontj.ui.launch.DebugFragment_MembersInjector;
import tj.somon.somontj.ui.launch.SplashFragment;
import tj.somon.somontj.ui.launch.SplashFragment_MembersInjector;
import tj.somon.somontj.ui.listing.CategorySupportListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.LineListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment;
import tj.somon.somontj.ui.listing.ListingFragment_MembersInjector;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment;
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.listing.author.AuthorActivity_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorFragment;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorUiState;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment;
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment_MembersInjector;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment;
import tj.somon.somontj.ui.listing.modalviews.ChangeThemeBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment;
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment_MembersInjector;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel;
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
import tj.somon.somontj.ui.main.MainFlowViewModel;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.menu.MenuFragment;
import tj.somon.somontj.ui.menu.MenuFragment_MembersInjector;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment_MembersInjector;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.ui.payment.NewPaymentActivity_MembersInjector;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletFragment_MembersInjector;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment;
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment;
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment_MembersInjector;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment;
import tj.somon.somontj.ui.personal.PersonalCabinetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.PersonalCabinetUserStatsState;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment;
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment_MembersInjector;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment_MembersInjector;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManagerImpl;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment;
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment_MembersInjector;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment;
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment_MembersInjector;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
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
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsFragment_MembersInjector;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.utils.BootOrShutdownReceiver;
import tj.somon.somontj.utils.BootOrShutdownReceiver_MembersInjector;
import tj.somon.somontj.utils.ChatFactory;
import tj.somon.somontj.workers.CategoriesWorker;
import tj.somon.somontj.workers.CategoriesWorker_AssistedFactory;
import tj.somon.somontj.workers.DeviceInfoUploadWorker;
import tj.somon.somontj.workers.DeviceInfoUploadWorker_AssistedFactory;

import io.ktor.client.HttpClient;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import com.syverix.core.network.RetrofitClient;
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepositoryImpl;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepositoryImpl;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractorImpl;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepositoryImpl;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepositoryImpl;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepositoryImpl;
import tj.somon.somontj.model.system.FileManager;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.statistic.AnalyticsTracker;
import tj.somon.somontj.statistic.AppsFlyerAnalytics;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl;
import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import com.aldenex.dispatchers.DefaultDispatcherProvider;
import com.syverix.profilereviews.ui.ProfileReviewsFragment;
import com.syverix.profilereviews.ui.ProfileReviewsFragment_MembersInjector;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import tj.somon.somontj.di.module.KmpCommonModule_ProvideLoadingErrorStringsFactory;
import tj.somon.somontj.di.module.KmpProfileReviewsModule_ProvideProfileReviewsRepositoryFactory;
import tj.somon.somontj.di.module.ProfileReviewsNavigatorImpl;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor;
import tj.somon.somontj.presentation.pay.PublishAdvertView;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

/**
 * rawtypes covers the (Provider) casts used to store typed providers in the Provider<ViewModel>
 * map.
 *
 * Dagger-generated singleton component. It wires providers for analytics, networking,
 * repositories, view models and workers, and performs member injection for the
 * application and the boot receiver.
 *
 * Holds the component implementations nested by scope. A service or fragment component keeps a
 * reference to the singleton component, and a fragment component also keeps references to its
 * activity-retained and activity components. Longer-lived dependencies are drawn from those
 * parents.
 *
 * Holds the fragment-level part of the singleton dependency graph. Each fragment component wires
 * its providers against the singleton, activity-retained and activity components it was built
 * under.
 *
 * Top-level singleton component. FragmentC instances keep a reference to it and reach shared
 * bindings through it.
 *
 * Hilt singleton component root. Only its fragment-level subcomponent appears here, which resolves
 * each binding from this component or from the retained or activity component above it.
 *
 * Root of the component graph. The nested types reach each narrower or wider scope through
 * explicit fields, not through lookups at runtime.
 *
 * Holds the Hilt component implementations. SingletonCImpl is the root, ActivityRetainedCImpl
 * covers a retained activity scope and ActivityCImpl covers one activity, and each child keeps
 * references to its ancestors to reach their bindings.
 *
 * Holds ActivityCImpl, which resolves application-wide bindings through SingletonCImpl and
 * activity-retained ones through ActivityRetainedCImpl.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplication_HiltComponents_SingletonC {
  // Not instantiable. Components are obtained through builder.
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  // A new Builder on every call; nothing is shared between builders.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApiServiceModule apiServiceModule;

    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private CoreNetworkModule coreNetworkModule;

    private DatabaseModule databaseModule;

    private NavigationModule navigationModule;

    private NetworkModule networkModule;

    private ProvidersModule providersModule;

    private Builder() {
    }

    /**
     * Passing null fails here with a NullPointerException rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Modules left unset are created with their no-argument constructors. applicationContextModule
     * has no default, so checkBuilderRequirement throws if it was never supplied.
     */
    public Application_HiltComponents.SingletonC build() {
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (coreNetworkModule == null) {
        this.coreNetworkModule = new CoreNetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new SingletonCImpl(apiServiceModule, appModule, providersModule, applicationContextModule, coreNetworkModule, databaseModule, navigationModule, networkModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      // Throws if savedStateHandleHolder(...) was never called, so the retained component is never
      // built without one.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(final Activity activity) {
      // A null activity is rejected here, at the call, rather than later at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      // Fails if activity() was never called. Each build() makes a new ActivityCImpl that
      // shares the same singleton and retained components.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    /**
     * The builder captures its three ancestors so the fragment component can reach their bindings.
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected at once, and build() refuses to run until a fragment has been set.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      // Throws if fragment(...) was never called, so every FragmentCImpl receives a non-null
      // fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {

  }

  // Collects the SavedStateHandle and ViewModelLifecycle for a new view model component under one
  // retained component.
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException instead of later inside a view model.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // Both inputs are required; HiltViewModelFactory always supplies them before build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for ServiceC. The singleton component is fixed when the builder is constructed, and
   * the service must be supplied through service() before build().
   */
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private Service service;

    private final SingletonCImpl singletonCImpl;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once, so a null service fails here with a NullPointerException rather than
      // later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called, so a ServiceC is never built
      // without its service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {

  }

  /**
   * Component for one fragment. It reaches singleton-, activity-retained- and activity-level
   * bindings through its three parent references. The provider fields are neither final nor set in
   * their declarations.
   *
   * One instance serves one fragment. Its providers are filled by initialize, initialize2 and
   * initialize3, and every field they set stays null until all three have run. All three must
   * finish before any inject method or provider is used.
   *
   * Fragment-level Hilt component. It is created under an activity component and keeps a
   * reference to it, so fragment injections can reach activity and application bindings through
   * that parent. The overrides below are the only route by which the listed fragments receive
   * their dependencies from this component.
   *
   * Fragment-level injection: each public inject method forwards to a private helper that
   * supplies the view model factories and other dependencies for one fragment type.
   *
   * Fragment-level component. Each inject method fills the members of one fragment type and reads
   * its dependencies from this component's own factory providers or from the three parent
   * components held below.
   *
   * Fragment-level injector that wires singleton, retained and activity dependencies into fragments.
   * Fragment-level component: wires view-model factories and presenters into fragments and
   * supplies empty entry points for fragments that need no injection.
   *
   * Fragment-level component. It keeps direct final references to the singleton,
   * activity-retained and activity components, so bindings from any wider scope are reached in
   * one step without walking a parent chain.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Components from outer scopes, shared by every SwitchingProvider created in this class. They
     * are final, so they are fixed before the initialize methods run.
     *
     * Dependencies that outlive a fragment (navigators, pref manager, event tracker, resources,
     * system provider) are taken from this shared singleton-level component instead of being built
     * per fragment.
     *
     * References to the parent components, from the widest scope to the narrowest. They are final,
     * so one fragment component stays bound to a single activity component for its whole life.
     *
     * Parent components are held so that bindings missing at fragment level resolve upward. These
     * references are read in every inject method, so they must be set before any fragment is
     * injected.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
    * The parent activity component. It is final and set once, so every fragment injected
    * through this instance resolves parent bindings against the same activity component. It
    * is also the only source of the ViewModel factory returned below.
    */
    private final ActivityCImpl activityCImpl;

    /**
     * Alias of this, passed into every SwitchingProvider so each one can reach this fragment
     * component alongside the three outer components.
     *
     * Self-reference kept so nested providers and child wiring can receive this component through
     * the same parameter shape as the outer components.
     *
     * Self-reference, so fragment-level bindings are reached through a field named like the
     * ones for the wider components. Examples are uIStateManagerOfEmongoliaAuthState(),
     * menuInteractor() and permissionsRepository().
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The numeric suffixes of these provider fields do not follow declaration order (33, 32, 34,
     * 37, ...). Identify a field by its type, not by its number.
     */
    Provider<MapPointViewModel.Factory> factoryProvider33;

    Provider<AllCategoriesViewModel.Factory> factoryProvider32;

    Provider<PublishAdvertPresenter.Factory> factoryProvider34;

    Provider<RoomViewModel.Factory> factoryProvider37;

    Provider<AdvertDetailRedesignViewModel.Factory> factoryProvider35;

    Provider<ComplainViewModel.Factory> factoryProvider38;

    /**
     * These provider fields are not final and are dereferenced with get() inside the inject
     * methods. Each must be assigned before a fragment that uses it is injected, or the call
     * throws a NullPointerException.
     */
    Provider<SelectCategoryPresenter.Factory> factoryProvider36;

    Provider<ImeiFlowViewModel.Factory> factoryProvider10;

    Provider<LocationFlowViewModel.Factory> factoryProvider11;

    Provider<UploadVideoViewModel.Factory> factoryProvider12;

    Provider<VinFlowViewModel.Factory> factoryProvider13;

    Provider<SearchPresenter.Factory> factoryProvider39;

    Provider<SimilarDealsViewModel.Factory> factoryProvider28;

    Provider<FiltersViewModel.Factory> factoryProvider40;

    Provider<ListingPresenter.Factory> factoryProvider41;

    Provider<ListingMapboxViewModel.Factory> factoryProvider42;

    Provider<ListingSurveyViewModel.Factory> factoryProvider43;

    Provider<MenuViewModel.Factory> factoryProvider44;

    Provider<MyPackagesViewModel.Factory> factoryProvider45;

    Provider<AddNewPhoneViewModel.Factory> factoryProvider54;

    Provider<VerifyPhoneViewModel.Factory> factoryProvider55;

    Provider<VerifyDeleteCodeViewModel.Factory> factoryProvider56;

    Provider<NotificationsViewModel.Factory> factoryProvider57;

    Provider<TopicViewModel.Factory> factoryProvider58;

    Provider<SelectLanguageViewModel.Factory> factoryProvider59;

    Provider<SettingsViewModel.Factory> factoryProvider60;

    Provider<PublishAdvertRedesignViewModel.Factory> factoryProvider61;

    Provider<PublishAdvertInteractor.Factory> factoryProvider62;

    /**
     * Also unwrapped, like provideFavoriteListPresenterProvider. Nothing here memoizes the
     * presenter between get() calls.
     */
    Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    /**
     * The presenter providers are handed to fragments unresolved, unlike the view-model factory
     * providers above, which are resolved at injection time.
     */
    Provider<PaymentCodePresenter> paymentCodePresenterProvider;

    Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

    Provider<PersonalListViewModel.Factory> factoryProvider52;

    Provider<DeactivateAdvertViewModel.Factory> factoryProvider49;

    Provider<DeactivateStepAdvertViewModel.Factory> factoryProvider50;

    Provider<PersonalAdCardViewModel.Factory> factoryProvider51;

    /**
     * Every inject method below dereferences its provider field, so each of these fields must be
     * assigned before the first injection; an unassigned field ends in a NullPointerException
     * inside the matching inject method.
     */
    Provider<BillingScreenViewModel.Factory> factoryProvider46;

    Provider<PaymentsListViewModel.Factory> factoryProvider47;

    Provider<ReplenishingWalletViewModel.Factory> factoryProvider48;

    /**
     * Unlike the factory fields, this provider is not wrapped in SingleCheck. Each get() therefore
     * yields whatever the SwitchingProvider builds on that call, with no caching in this
     * component.
     *
     * Unlike the factory providers above, this one is handed to the fragment as a Provider rather
     * than resolved here. See injectFavoriteListFragment2.
     */
    Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

    Provider<RecommendationViewModel.Factory> factoryProvider53;

    Provider<PostAdBduiViewModel.Factory> factoryProvider7;

    Provider<UploadImagesViewModel.Factory> factoryProvider9;

    Provider<PostAdFinalStepBduiViewModel.Factory> factoryProvider8;

    Provider<EmongoliaAuthViewModel.Factory> factoryProvider15;

    Provider<EmongoliaInfoViewModel.Factory> factoryProvider16;

    Provider<PersonalStatisticsViewModel.Factory> factoryProvider26;

    Provider<SearchViewModel.Factory> factoryProvider27;

    Provider<RealEstateStatisticViewModel.Factory> factoryProvider29;

    Provider<VinImagesViewModel.Factory> factoryProvider30;

    Provider<VinOnboardingViewModel.Factory> factoryProvider31;

    Provider<WriteUsViewModel.Factory> factoryProvider24;

    Provider<NewBuildingSellerDetailsViewModel.Factory> factoryProvider23;

    Provider<EmailSendingViewModel.Factory> factoryProvider20;

    /**
     * Factory providers read by the inject methods. They are not final and have no initializer.
     * Each one must be assigned before the matching inject method runs, or get() throws
     * NullPointerException.
     */
    Provider<NewBuildingCardViewModel.Factory> factoryProvider19;

    Provider<NewBuildingFeaturesViewModel.Factory> factoryProvider21;

    Provider<NewBuildingListViewModel.Factory> factoryProvider18;

    Provider<NewBuildingsMapViewModel.Factory> factoryProvider22;

    Provider<PaymentsContainerViewModel.Factory> factoryProvider25;

    Provider<LocationFilterViewModel.Factory> factoryProvider17;

    /**
     * Each factoryProviderN below holds the factory for one view model or presenter type, wrapped
     * so that repeated requests within this component reuse one factory.
     *
     * None of the factoryProvider fields is final or assigned in this class, so each must be set
     * before the helper that reads it runs. A field that is still null makes get() throw
     * NullPointerException while the fragment is being injected.
     */
    Provider<HomeEvaluationFeatureStateViewModel.Factory> factoryProvider;

    Provider<DeveloperCardViewModel.Factory> factoryProvider14;

    /**
     * Read by two helpers, the max-reports sheet and the trusted-expert sheet, so its bound
     * factory type must suit both of them.
     */
    Provider<HomeEvaluationReachedMaxReportsCountViewModel.Factory> factoryProvider2;

    Provider<HomeEvaluationQuestionStateViewModel.Factory> factoryProvider4;

    Provider<HomeEvaluationReportViewModel.Factory> factoryProvider5;

    Provider<HomeEvaluationUserInfoStateViewModel.Factory> factoryProvider6;

    Provider<HomeEvaluationSelectScreenViewModel.Factory> factoryProvider3;

    /**
     * Parent references are assigned before the three initialize calls, so those calls can read
     * them. The fragment is only passed on to those calls and is not kept in a field here.
     */
    FragmentCImpl(SingletonCImpl singletonCImplParam,
        ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
      initialize(fragmentParam);
      initialize2(fragmentParam);
      initialize3(fragmentParam);

    }

    /**
     * Returns a new state manager around a fresh EmongoliaAuthState on every call, so two callers
     * never share state through this method.
     */
    com.syverix.core.UIStateManager<EmongoliaAuthState> uIStateManagerOfEmongoliaAuthState() {
      return new com.syverix.core.UIStateManager<>(new EmongoliaAuthState());
    }

    /**
     * Same pattern for the info state: a new manager and a new initial state per call.
     */
    com.syverix.core.UIStateManager<EmongoliaInfoState> uIStateManagerOfEmongoliaInfoState() {
      return new com.syverix.core.UIStateManager<>(new EmongoliaInfoState());
    }

    /**
     * Creates a new repository on each call. Only the payments API service it wraps comes from the
     * singleton component's provider.
     */
    PaymentsRepository paymentsRepository() {
      return new PaymentsRepository(singletonCImpl.providePaymentsApiServiceProvider.get());
    }

    /**
     * Also creates a new PermissionsRepository per call. It wraps the general API service
     * provider, which is a different provider from the payments one above.
     */
    PermissionsRepository permissionsRepository() {
      return new PermissionsRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Builds a new presenter on every call. The advert interactor comes from the activity
     * component and everything else from the singleton component. The argument order must match
     * the presenter's constructor.
     */
    AdCategoryPresenter adCategoryPresenter() {
      return new AdCategoryPresenter(singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.categoryInteractorImpl(), permissionsRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    /**
     * Takes the same dependencies in the same order as adCategoryPresenter. Each presenter still
     * gets its own PermissionsRepository, because permissionsRepository() is called afresh for
     * each one.
     */
    AdSubCategoryPresenter adSubCategoryPresenter() {
      return new AdSubCategoryPresenter(singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.categoryInteractorImpl(), permissionsRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    AdDescriptionPresenter adDescriptionPresenter() {
      return new AdDescriptionPresenter(singletonCImpl.categoryInteractorImpl(), singletonCImpl.commonRepository(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    /**
     * Needs the settings and city interactors from the activity component in addition to the
     * singleton-level dependencies.
     */
    AdFinalStepPresenter adFinalStepPresenter() {
      return new AdFinalStepPresenter(singletonCImpl.resourceManager(), singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.commonRepository(), activityCImpl.settingsInteractor(), activityCImpl.cityInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    AdFloorPlanPresenter adFloorPlanPresenter() {
      return new AdFloorPlanPresenter(singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.commonRepository(), singletonCImpl.eventTracker());
    }

    AdImeiPresenter adImeiPresenter() {
      return new AdImeiPresenter(singletonCImpl.commonRepository(), singletonCImpl.eventTracker());
    }

    /**
     * Mixes levels: the advert and settings interactors come from the activity component, and the
     * rest come from the singleton component.
     */
    AdPairStepPresenter adPairStepPresenter() {
      return new AdPairStepPresenter(singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), activityCImpl.advertInteractor(), activityCImpl.settingsInteractor());
    }

    AdAddPhotoPresenter adAddPhotoPresenter() {
      return new AdAddPhotoPresenter(activityCImpl.advertInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.categoryInteractorImpl(), activityCImpl.settingsInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.commonRepository(), singletonCImpl.eventTracker());
    }

    /**
     * The currency interactor and settings interactor are the only activity-level dependencies
     * here.
     */
    AdPricePresenter adPricePresenter() {
      return new AdPricePresenter(singletonCImpl.resourceManager(), singletonCImpl.profileInteractorImpl(), activityCImpl.currencyInteractor(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.commonRepository(), activityCImpl.settingsInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    AdRubricPresenter adRubricPresenter() {
      return new AdRubricPresenter(singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.eventTracker(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.commonRepository());
    }

    AdSuggestPresenter adSuggestPresenter() {
      return new AdSuggestPresenter(singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.provideSchedulerProvider.get());
    }

    /**
     * This is the only presenter here that takes the content resolver, which is read through its
     * provider when the presenter is built.
     */
    AdVideoPresenter adVideoPresenter() {
      return new AdVideoPresenter(singletonCImpl.contentResolverProvider.get(), singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.settingsInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.commonRepository(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
    }

    /**
     * This is the only presenter here that uses the VIN repository.
     */
    AdVinPresenter adVinPresenter() {
      return new AdVinPresenter(singletonCImpl.commonRepository(), singletonCImpl.eventTracker(), singletonCImpl.vinRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    /**
     * Creates a new ChatFactory per call over the pref manager that the provider returns at that
     * moment.
     */
    ChatFactory chatFactory() {
      return new ChatFactory(singletonCImpl.prefManagerProvider.get());
    }

    /**
     * Same pattern as chatFactory: a new MenuInteractor per call over the current pref manager
     * from the provider.
     */
    MenuInteractor menuInteractor() {
      return new MenuInteractor(singletonCImpl.prefManagerProvider.get());
    }

    /**
     * Uses the application context from ApplicationContextModule rather than the fragment, so this
     * argument ties the handler to no fragment or activity.
     */
    ErrorHandler errorHandler() {
      return new ErrorHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.resourceManager(), singletonCImpl.eventTracker());
    }

    /**
     * Sets the first 25 providers, with ids 0 through 24. Each SwitchingProvider gets the same
     * four components plus a distinct id. SingleCheck.provider memoizes the first result with
     * plain lazy initialization rather than locking. If two threads make the first request at the
     * same time, each may build a factory, but later calls return the stored one.
     */
    private void initialize(final Fragment fragmentParam) {
      // The field suffix and the id are not the same number. Here factoryProvider has id 0 and
      // factoryProvider25 has id 24, so in this method the id is the suffix minus one.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<HomeEvaluationFeatureStateViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationReachedMaxReportsCountViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationSelectScreenViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.factoryProvider4 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationQuestionStateViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.factoryProvider5 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationReportViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.factoryProvider6 = SingleCheck.provider(new SwitchingProvider<HomeEvaluationUserInfoStateViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.factoryProvider7 = SingleCheck.provider(new SwitchingProvider<PostAdBduiViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.factoryProvider8 = SingleCheck.provider(new SwitchingProvider<PostAdFinalStepBduiViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.factoryProvider9 = SingleCheck.provider(new SwitchingProvider<UploadImagesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.factoryProvider10 = SingleCheck.provider(new SwitchingProvider<ImeiFlowViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.factoryProvider11 = SingleCheck.provider(new SwitchingProvider<LocationFlowViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.factoryProvider12 = SingleCheck.provider(new SwitchingProvider<UploadVideoViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.factoryProvider13 = SingleCheck.provider(new SwitchingProvider<VinFlowViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.factoryProvider14 = SingleCheck.provider(new SwitchingProvider<DeveloperCardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.factoryProvider15 = SingleCheck.provider(new SwitchingProvider<EmongoliaAuthViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.factoryProvider16 = SingleCheck.provider(new SwitchingProvider<EmongoliaInfoViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.factoryProvider17 = SingleCheck.provider(new SwitchingProvider<LocationFilterViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      this.factoryProvider18 = SingleCheck.provider(new SwitchingProvider<NewBuildingListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.factoryProvider19 = SingleCheck.provider(new SwitchingProvider<NewBuildingCardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.factoryProvider20 = SingleCheck.provider(new SwitchingProvider<EmailSendingViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.factoryProvider21 = SingleCheck.provider(new SwitchingProvider<NewBuildingFeaturesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.factoryProvider22 = SingleCheck.provider(new SwitchingProvider<NewBuildingsMapViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      this.factoryProvider23 = SingleCheck.provider(new SwitchingProvider<NewBuildingSellerDetailsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      this.factoryProvider24 = SingleCheck.provider(new SwitchingProvider<WriteUsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      this.factoryProvider25 = SingleCheck.provider(new SwitchingProvider<PaymentsContainerViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24));
    }

    /**
     * Continues the id sequence from 25 through 49. Ids must stay unique across all three
     * initialize methods, or two fields would receive SwitchingProviders with the same id.
     */
    private void initialize2(final Fragment fragmentParam) {
      // The offset still holds here: factoryProvider26 takes id 25, one below its suffix.
      this.factoryProvider26 = SingleCheck.provider(new SwitchingProvider<PersonalStatisticsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.factoryProvider27 = SingleCheck.provider(new SwitchingProvider<SearchViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      this.factoryProvider28 = SingleCheck.provider(new SwitchingProvider<SimilarDealsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.factoryProvider29 = SingleCheck.provider(new SwitchingProvider<RealEstateStatisticViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28));
      this.factoryProvider30 = SingleCheck.provider(new SwitchingProvider<VinImagesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.factoryProvider31 = SingleCheck.provider(new SwitchingProvider<VinOnboardingViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30));
      this.factoryProvider32 = SingleCheck.provider(new SwitchingProvider<AllCategoriesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.factoryProvider33 = SingleCheck.provider(new SwitchingProvider<MapPointViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32));
      this.factoryProvider34 = SingleCheck.provider(new SwitchingProvider<PublishAdvertPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.factoryProvider35 = SingleCheck.provider(new SwitchingProvider<AdvertDetailRedesignViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34));
      this.factoryProvider36 = SingleCheck.provider(new SwitchingProvider<SelectCategoryPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.factoryProvider37 = SingleCheck.provider(new SwitchingProvider<RoomViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36));
      this.factoryProvider38 = SingleCheck.provider(new SwitchingProvider<ComplainViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37));
      // Id 38 goes to a non-factory provider without SingleCheck. From here on, factory field
      // suffixes line up with their ids: factoryProvider39 takes id 39.
      this.provideFavoriteListPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38);
      this.factoryProvider39 = SingleCheck.provider(new SwitchingProvider<SearchPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39));
      this.factoryProvider40 = SingleCheck.provider(new SwitchingProvider<FiltersViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40));
      this.factoryProvider41 = SingleCheck.provider(new SwitchingProvider<ListingPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41));
      this.factoryProvider42 = SingleCheck.provider(new SwitchingProvider<ListingMapboxViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 42));
      this.factoryProvider43 = SingleCheck.provider(new SwitchingProvider<ListingSurveyViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 43));
      this.factoryProvider44 = SingleCheck.provider(new SwitchingProvider<MenuViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 44));
      this.factoryProvider45 = SingleCheck.provider(new SwitchingProvider<MyPackagesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 45));
      // Id 46 is taken by another uncached presenter provider. This shifts the offset the other
      // way: factoryProvider46 takes id 47, one above its suffix.
      this.qPayPaymentInstructionPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 46);
      // The factory ids in this method run 47 through 49, and factoryProvider48 ends the method
      // with id 49.
      this.factoryProvider46 = SingleCheck.provider(new SwitchingProvider<BillingScreenViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 47));
      this.factoryProvider47 = SingleCheck.provider(new SwitchingProvider<PaymentsListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 48));
      this.factoryProvider48 = SingleCheck.provider(new SwitchingProvider<ReplenishingWalletViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 49));
    }

    /**
     * Finishes the sequence with ids 50 through 63. The first two ids go to uncached presenter
     * providers, so factoryProvider49 starts at id 52, three above its suffix.
     */
    private void initialize3(final Fragment fragmentParam) {
      // Like the other presenter providers, these two are plain SwitchingProviders, so every get()
      // asks the SwitchingProvider again.
      this.paymentCodePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 50);
      this.paymentPhonePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 51);
      // From here to the end, each factory's id is its suffix plus three. For example,
      // factoryProvider59 takes id 62.
      this.factoryProvider49 = SingleCheck.provider(new SwitchingProvider<DeactivateAdvertViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 52));
      this.factoryProvider50 = SingleCheck.provider(new SwitchingProvider<DeactivateStepAdvertViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 53));
      this.factoryProvider51 = SingleCheck.provider(new SwitchingProvider<PersonalAdCardViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 54));
      this.factoryProvider52 = SingleCheck.provider(new SwitchingProvider<PersonalListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 55));
      this.factoryProvider53 = SingleCheck.provider(new SwitchingProvider<RecommendationViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 56));
      this.factoryProvider54 = SingleCheck.provider(new SwitchingProvider<AddNewPhoneViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 57));
      this.factoryProvider55 = SingleCheck.provider(new SwitchingProvider<VerifyPhoneViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 58));
      this.factoryProvider56 = SingleCheck.provider(new SwitchingProvider<VerifyDeleteCodeViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 59));
      this.factoryProvider57 = SingleCheck.provider(new SwitchingProvider<NotificationsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 60));
      this.factoryProvider58 = SingleCheck.provider(new SwitchingProvider<TopicViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 61));
      this.factoryProvider59 = SingleCheck.provider(new SwitchingProvider<SelectLanguageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 62));
      // Last id in the sequence, 63. It is wrapped in SingleCheck like the other factory
      // providers, and its type argument is inferred from the field it is assigned to.
      this.factoryProvider60 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 63));
      this.factoryProvider61 = SingleCheck.provider(new SwitchingProvider<PublishAdvertRedesignViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 64));
      this.factoryProvider62 = SingleCheck.provider(new SwitchingProvider<PublishAdvertInteractor.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 65));
    }

    /**
     * Entry point for injecting this fragment type. All of the work is delegated to
     * injectHomeEvaluationFeatureStateFragment2 with the same instance, which relies on the three
     * initialize methods having already filled the providers.
     */
    @Override
    public void injectHomeEvaluationFeatureStateFragment(
        HomeEvaluationFeatureStateFragment homeEvaluationFeatureStateFragment) {
      injectHomeEvaluationFeatureStateFragment2(homeEvaluationFeatureStateFragment);
    }

    /**
    * Each override receives the fragment instance and passes it, unchanged, to the same-named
    * method with a "2" suffix. The override itself does no work. A new fragment type needs
    * its own override and a matching suffixed method. If the name or parameter type on either
    * side drifts, this link breaks.
    */
    @Override
    public void injectHomeEvaluationReachedMaxReportsCountBottomSheet(HomeEvaluationReachedMaxReportsCountBottomSheet homeEvaluationReachedMaxReportsCountBottomSheet) {
      injectHomeEvaluationReachedMaxReportsCountBottomSheet2(homeEvaluationReachedMaxReportsCountBottomSheet);
    }

    @Override
    public void injectHomeEvaluationSelectScreenBottomSheet(HomeEvaluationSelectScreenBottomSheet homeEvaluationSelectScreenBottomSheet) {
      injectHomeEvaluationSelectScreenBottomSheet2(homeEvaluationSelectScreenBottomSheet);
    }

    @Override
    public void injectHomeEvaluationQuestionStateFragment(HomeEvaluationQuestionStateFragment homeEvaluationQuestionStateFragment) {
      injectHomeEvaluationQuestionStateFragment2(homeEvaluationQuestionStateFragment);
    }

    @Override
    public void injectHomeEvaluationReportFragment(HomeEvaluationReportFragment homeEvaluationReportFragment) {
      injectHomeEvaluationReportFragment2(homeEvaluationReportFragment);
    }

    @Override
    public void injectHomeEvaluationTrustedExpertBottomSheet(HomeEvaluationTrustedExpertBottomSheet homeEvaluationTrustedExpertBottomSheet) {
      injectHomeEvaluationTrustedExpertBottomSheet2(homeEvaluationTrustedExpertBottomSheet);
    }

    @Override
    public void injectHomeEvaluationUserInfoStateFragment(HomeEvaluationUserInfoStateFragment homeEvaluationUserInfoStateFragment) {
      injectHomeEvaluationUserInfoStateFragment2(homeEvaluationUserInfoStateFragment);
    }

    /**
    * The post-ad flow fragments come from the com.syverix.postad package tree, not from
    * tj.somon.somontj. They still inject through this same component, so their dependencies
    * must be reachable from this fragment component and its parents.
    */
    @Override
    public void injectPostAdBduiFragment(PostAdBduiFragment postAdBduiFragment) {
      injectPostAdBduiFragment2(postAdBduiFragment);
    }

    @Override
    public void injectPostAdFinalStepBduiFragment(PostAdFinalStepBduiFragment postAdFinalStepBduiFragment) {
      injectPostAdFinalStepBduiFragment2(postAdFinalStepBduiFragment);
    }

    @Override
    public void injectUploadImagesFlowFragment(UploadImagesFlowFragment uploadImagesFlowFragment) {
      injectUploadImagesFlowFragment2(uploadImagesFlowFragment);
    }

    @Override
    public void injectImeiFlowFragment(ImeiFlowFragment imeiFlowFragment) {
      injectImeiFlowFragment2(imeiFlowFragment);
    }

    @Override
    public void injectLocationFlowFragment(LocationFlowFragment locationFlowFragment) {
      injectLocationFlowFragment2(locationFlowFragment);
    }

    @Override
    public void injectUploadVideoFlowFragment(UploadVideoFlowFragment uploadVideoFlowFragment) {
      injectUploadVideoFlowFragment2(uploadVideoFlowFragment);
    }

    @Override
    public void injectVinFlowFragment(VinFlowFragment vinFlowFragment) {
      injectVinFlowFragment2(vinFlowFragment);
    }

    /**
    * Fragments from the com.syverix.presentation tree use this one component, like those in
    * the application package. Bindings they need cannot be split off into a separate fragment
    * component without changing these overrides.
    */
    @Override
    public void injectDeveloperCardFragment(DeveloperCardFragment developerCardFragment) {
      injectDeveloperCardFragment2(developerCardFragment);
    }

    @Override
    public void injectEmongoliaAuthSheetFragment(EmongoliaAuthSheetFragment emongoliaAuthSheetFragment) {
      injectEmongoliaAuthSheetFragment2(emongoliaAuthSheetFragment);
    }

    @Override
    public void injectEmongoliaInfoSheetFragment(EmongoliaInfoSheetFragment emongoliaInfoSheetFragment) {
      injectEmongoliaInfoSheetFragment2(emongoliaInfoSheetFragment);
    }

    @Override
    public void injectLocationFilterFragment(LocationFilterFragment locationFilterFragment) {
      injectLocationFilterFragment2(locationFilterFragment);
    }

    @Override
    public void injectNewBuildingListFragment(NewBuildingListFragment newBuildingListFragment) {
      injectNewBuildingListFragment2(newBuildingListFragment);
    }

    @Override
    public void injectBrochuresBottomSheetFragment(BrochuresBottomSheetFragment brochuresBottomSheetFragment) {
      injectBrochuresBottomSheetFragment2(brochuresBottomSheetFragment);
    }

    @Override
    public void injectDeveloperContactsBottomSheetFragment(DeveloperContactsBottomSheetFragment developerContactsBottomSheetFragment) {
      injectDeveloperContactsBottomSheetFragment2(developerContactsBottomSheetFragment);
    }

    @Override
    public void injectAgentsContactsBottomSheetFragment(AgentsContactsBottomSheetFragment agentsContactsBottomSheetFragment) {
      injectAgentsContactsBottomSheetFragment2(agentsContactsBottomSheetFragment);
    }

    @Override
    public void injectNewBuildingCardFragment(NewBuildingCardFragment newBuildingCardFragment) {
      injectNewBuildingCardFragment2(newBuildingCardFragment);
    }

    @Override
    public void injectEmailSendingFragment(EmailSendingFragment emailSendingFragment) {
      injectEmailSendingFragment2(emailSendingFragment);
    }

    @Override
    public void injectNewBuildingFeaturesFragment(NewBuildingFeaturesFragment newBuildingFeaturesFragment) {
      injectNewBuildingFeaturesFragment2(newBuildingFeaturesFragment);
    }

    @Override
    public void injectNewBuildingsMapFragment(NewBuildingsMapFragment newBuildingsMapFragment) {
      injectNewBuildingsMapFragment2(newBuildingsMapFragment);
    }

    @Override
    public void injectNewBuildingSellerDetailsFragment(NewBuildingSellerDetailsFragment newBuildingSellerDetailsFragment) {
      injectNewBuildingSellerDetailsFragment2(newBuildingSellerDetailsFragment);
    }

    @Override
    public void injectWriteUsFragment(WriteUsFragment writeUsFragment) {
      injectWriteUsFragment2(writeUsFragment);
    }

    @Override
    public void injectPaymentsContainerFragment(PaymentsContainerFragment paymentsContainerFragment) {
      injectPaymentsContainerFragment2(paymentsContainerFragment);
    }

    @Override
    public void injectPersonalStatisticsFragment(PersonalStatisticsFragment personalStatisticsFragment) {
      injectPersonalStatisticsFragment2(personalStatisticsFragment);
    }

    @Override
    public void injectNotificationDialogFragment(NotificationDialogFragment notificationDialogFragment) {
      injectNotificationDialogFragment2(notificationDialogFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSimilarDealsFragment(SimilarDealsFragment similarDealsFragment) {
      injectSimilarDealsFragment2(similarDealsFragment);
    }

    @Override
    public void injectRealEstateStatisticFragment(RealEstateStatisticFragment realEstateStatisticFragment) {
      injectRealEstateStatisticFragment2(realEstateStatisticFragment);
    }

    @Override
    public void injectVinImagesFragment(VinImagesFragment vinImagesFragment) {
      injectVinImagesFragment2(vinImagesFragment);
    }

    @Override
    public void injectVinOnboardingFragment(VinOnboardingFragment vinOnboardingFragment) {
      injectVinOnboardingFragment2(vinOnboardingFragment);
    }

    /**
    * SellerCabinetFragment comes from yet another package tree, com.syverix.sellercabinet,
    * and follows the same forwarding pattern as every other override here.
    */
    @Override
    public void injectSellerCabinetFragment(SellerCabinetFragment sellerCabinetFragment) {
      injectSellerCabinetFragment2(sellerCabinetFragment);
    }

    /**
    * Fragments get no ViewModel factory of their own here. The factory comes from the
    * activity component, so a ViewModel requested from any of these fragments resolves
    * through the same bindings the activity sees. Returning a separate factory would change
    * which bindings such ViewModels can reach.
    */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The call forwards on every request and nothing is cached in this class. Whatever the
      // activity component returns is what each fragment gets.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
    * From here the overrides cover the application's own tj.somon.somontj packages. Their
    * position in the class has no effect on behaviour; the order of the overrides is free to
    * change.
    */
    @Override
    public void injectAllCategoriesFragment(AllCategoriesFragment allCategoriesFragment) {
      injectAllCategoriesFragment2(allCategoriesFragment);
    }

    @Override
    public void injectMapPointFragment(MapPointFragment mapPointFragment) {
      injectMapPointFragment2(mapPointFragment);
    }

    @Override
    public void injectAdCategoryFragment(AdCategoryFragment adCategoryFragment) {
      injectAdCategoryFragment2(adCategoryFragment);
    }

    @Override
    public void injectAdSubCategoryFragment(AdSubCategoryFragment adSubCategoryFragment) {
      injectAdSubCategoryFragment2(adSubCategoryFragment);
    }

    @Override
    public void injectAdDescriptionFragment(AdDescriptionFragment adDescriptionFragment) {
      injectAdDescriptionFragment2(adDescriptionFragment);
    }

    @Override
    public void injectAdFinalStepFragment(AdFinalStepFragment adFinalStepFragment) {
      injectAdFinalStepFragment2(adFinalStepFragment);
    }

    @Override
    public void injectAdFloorPlanFragment(AdFloorPlanFragment adFloorPlanFragment) {
      injectAdFloorPlanFragment2(adFloorPlanFragment);
    }

    @Override
    public void injectAdImeiFragment(AdImeiFragment adImeiFragment) {
      injectAdImeiFragment2(adImeiFragment);
    }

    /**
    * ScannerFragment sits in the IMEI package next to AdImeiFragment but has its own entry
    * point. Injecting one does not inject the other.
    */
    @Override
    public void injectScannerFragment(ScannerFragment scannerFragment) {
      injectScannerFragment2(scannerFragment);
    }

    @Override
    public void injectAdPairStepFragment(AdPairStepFragment adPairStepFragment) {
      injectAdPairStepFragment2(adPairStepFragment);
    }

    @Override
    public void injectAdAddPhotoFragment(AdAddPhotoFragment adAddPhotoFragment) {
      injectAdAddPhotoFragment2(adAddPhotoFragment);
    }

    @Override
    public void injectAdPriceFragment(AdPriceFragment adPriceFragment) {
      injectAdPriceFragment2(adPriceFragment);
    }

    @Override
    public void injectAdRubricFragment(AdRubricFragment adRubricFragment) {
      injectAdRubricFragment2(adRubricFragment);
    }

    @Override
    public void injectAdSuggestFragment(AdSuggestFragment adSuggestFragment) {
      injectAdSuggestFragment2(adSuggestFragment);
    }

    @Override
    public void injectAdVideoFragment(AdVideoFragment adVideoFragment) {
      injectAdVideoFragment2(adVideoFragment);
    }

    @Override
    public void injectAdVinFragment(AdVinFragment adVinFragment) {
      injectAdVinFragment2(adVinFragment);
    }

    @Override
    public void injectPublishAdvertFragment(PublishAdvertFragment publishAdvertFragment) {
      injectPublishAdvertFragment2(publishAdvertFragment);
    }

    /**
    * The bottom-sheet and dialog fragments, such as this one, are injected through the same
    * path as full-screen fragments. Nothing in this class treats dialog fragments
    * differently.
    */
    @Override
    public void injectDocsVerificationSheetFragment(DocsVerificationSheetFragment docsVerificationSheetFragment) {
      injectDocsVerificationSheetFragment2(docsVerificationSheetFragment);
    }

    @Override
    public void injectAdvertDetailRedesignFragment(AdvertDetailRedesignFragment advertDetailRedesignFragment) {
      injectAdvertDetailRedesignFragment2(advertDetailRedesignFragment);
    }

    @Override
    public void injectCategoriesFlowFragment(CategoriesFlowFragment categoriesFlowFragment) {
      injectCategoriesFlowFragment2(categoriesFlowFragment);
    }

    @Override
    public void injectMainSearchFragment(MainSearchFragment mainSearchFragment) {
      injectMainSearchFragment2(mainSearchFragment);
    }

    @Override
    public void injectSelectCategoryFlowFragment(SelectCategoryFlowFragment selectCategoryFlowFragment) {
      injectSelectCategoryFlowFragment2(selectCategoryFlowFragment);
    }

    @Override
    public void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment) {
      injectSelectCategoryFragment2(selectCategoryFragment);
    }

    @Override
    public void injectRoomFragment(RoomFragment roomFragment) {
      injectRoomFragment2(roomFragment);
    }

    @Override
    public void injectTranslateBottomSheetFragment(TranslateBottomSheetFragment translateBottomSheetFragment) {
      injectTranslateBottomSheetFragment2(translateBottomSheetFragment);
    }

    @Override
    public void injectComplainBottomSheetDialogFragment(ComplainBottomSheetDialogFragment complainBottomSheetDialogFragment) {
      injectComplainBottomSheetDialogFragment2(complainBottomSheetDialogFragment);
    }

    @Override
    public void injectChoosePlaceFragment(ChoosePlaceFragment choosePlaceFragment) {
      injectChoosePlaceFragment2(choosePlaceFragment);
    }

    @Override
    public void injectCreditApplicationBottomSheet(CreditApplicationBottomSheet creditApplicationBottomSheet) {
      injectCreditApplicationBottomSheet2(creditApplicationBottomSheet);
    }

    /**
    * DesignSystemFragment and DebugFragment have entry points here unconditionally. Nothing
    * in this component limits them to a particular build.
    */
    @Override
    public void injectDesignSystemFragment(DesignSystemFragment designSystemFragment) {
      injectDesignSystemFragment2(designSystemFragment);
    }

    @Override
    public void injectFavoriteFlowFragment(FavoriteFlowFragment favoriteFlowFragment) {
      injectFavoriteFlowFragment2(favoriteFlowFragment);
    }

    @Override
    public void injectFavoriteTabFragment(FavoriteTabFragment favoriteTabFragment) {
      injectFavoriteTabFragment2(favoriteTabFragment);
    }

    @Override
    public void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment) {
      injectFavoriteListFragment2(favoriteListFragment);
    }

    @Override
    public void injectSavedSearchFragment(SavedSearchFragment savedSearchFragment) {
      injectSavedSearchFragment2(savedSearchFragment);
    }

    @Override
    public void injectFiltersFragment(FiltersFragment filtersFragment) {
      injectFiltersFragment2(filtersFragment);
    }

    @Override
    public void injectFuelMapFragment(FuelMapFragment fuelMapFragment) {
      injectFuelMapFragment2(fuelMapFragment);
    }

    @Override
    public void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment) {
      injectHomeComposeFragment2(homeComposeFragment);
    }

    /**
    * Injected through the same path as every other fragment. No check in this class restricts
    * when it may be injected.
    */
    @Override
    public void injectDebugFragment(DebugFragment debugFragment) {
      injectDebugFragment2(debugFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectLineListingFragment(LineListingFragment lineListingFragment) {
      injectLineListingFragment2(lineListingFragment);
    }

    @Override
    public void injectListingFragment(ListingFragment listingFragment) {
      injectListingFragment2(listingFragment);
    }

    @Override
    public void injectMapAdvertBottomSheetFragment(MapAdvertBottomSheetFragment mapAdvertBottomSheetFragment) {
      injectMapAdvertBottomSheetFragment2(mapAdvertBottomSheetFragment);
    }

    @Override
    public void injectListingMapboxFragment(ListingMapboxFragment listingMapboxFragment) {
      injectListingMapboxFragment2(listingMapboxFragment);
    }

    @Override
    public void injectChangeThemeBottomSheetFragment(ChangeThemeBottomSheetFragment changeThemeBottomSheetFragment) {
      injectChangeThemeBottomSheetFragment2(changeThemeBottomSheetFragment);
    }

    @Override
    public void injectListingSurveySheetFragment(ListingSurveySheetFragment listingSurveySheetFragment) {
      injectListingSurveySheetFragment2(listingSurveySheetFragment);
    }

    @Override
    public void injectChangeNameDialogFragment(ChangeNameDialogFragment changeNameDialogFragment) {
      injectChangeNameDialogFragment2(changeNameDialogFragment);
    }

    /**
    * LogInFragment and LogInVerifyFragment are separate entry points. Each gets its own
    * forwarding call, and neither relies on the other having been injected first.
    */
    @Override
    public void injectLogInFragment(LogInFragment logInFragment) {
      injectLogInFragment2(logInFragment);
    }

    @Override
    public void injectLogInVerifyFragment(LogInVerifyFragment logInVerifyFragment) {
      injectLogInVerifyFragment2(logInVerifyFragment);
    }

    @Override
    public void injectPinCodeCreateCommonFragment(PinCodeCreateCommonFragment pinCodeCreateCommonFragment) {
      // The helper's return value is discarded; injection works only through side effects on the
      // passed fragment.
      injectPinCodeCreateCommonFragment2(pinCodeCreateCommonFragment);
    }

    @Override
    public void injectMainFlowFragment(MainFlowFragment mainFlowFragment) {
      injectMainFlowFragment2(mainFlowFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectMyPackagesFragment(MyPackagesFragment myPackagesFragment) {
      injectMyPackagesFragment2(myPackagesFragment);
    }

    @Override
    public void injectPaymentsFragment(PaymentsFragment paymentsFragment) {
      injectPaymentsFragment2(paymentsFragment);
    }

    @Override
    public void injectPaymentInstructionFragment(PaymentInstructionFragment paymentInstructionFragment) {
      injectPaymentInstructionFragment2(paymentInstructionFragment);
    }

    @Override
    public void injectQPayPaymentInstructionFragment(QPayPaymentInstructionFragment qPayPaymentInstructionFragment) {
      injectQPayPaymentInstructionFragment2(qPayPaymentInstructionFragment);
    }

    @Override
    public void injectBillingScreenFragment(BillingScreenFragment billingScreenFragment) {
      injectBillingScreenFragment2(billingScreenFragment);
    }

    @Override
    public void injectPaymentsListFragment(PaymentsListFragment paymentsListFragment) {
      injectPaymentsListFragment2(paymentsListFragment);
    }

    @Override
    public void injectReplenishingWalletFragment(ReplenishingWalletFragment replenishingWalletFragment) {
      injectReplenishingWalletFragment2(replenishingWalletFragment);
    }

    @Override
    public void injectPaymentCodeFragment(PaymentCodeFragment paymentCodeFragment) {
      injectPaymentCodeFragment2(paymentCodeFragment);
    }

    @Override
    public void injectPaymentPhoneFragment(PaymentPhoneFragment paymentPhoneFragment) {
      injectPaymentPhoneFragment2(paymentPhoneFragment);
    }

    @Override
    public void injectPersonalCabinetFragment(PersonalCabinetFragment personalCabinetFragment) {
      injectPersonalCabinetFragment2(personalCabinetFragment);
    }

    @Override
    public void injectDeactivateAdvertSheetFragment(DeactivateAdvertSheetFragment deactivateAdvertSheetFragment) {
      injectDeactivateAdvertSheetFragment2(deactivateAdvertSheetFragment);
    }

    @Override
    public void injectDeactivateStepSheetFragment(DeactivateStepSheetFragment deactivateStepSheetFragment) {
      injectDeactivateStepSheetFragment2(deactivateStepSheetFragment);
    }

    @Override
    public void injectPersonalAdCardFragment(PersonalAdCardFragment personalAdCardFragment) {
      injectPersonalAdCardFragment2(personalAdCardFragment);
    }

    @Override
    public void injectPersonalAdListFragment(PersonalAdListFragment personalAdListFragment) {
      injectPersonalAdListFragment2(personalAdListFragment);
    }

    @Override
    public void injectRecommendationDialogFragment(RecommendationDialogFragment recommendationDialogFragment) {
      injectRecommendationDialogFragment2(recommendationDialogFragment);
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
      injectProfileEditFragment2(profileEditFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment) {
      injectRemoveAccountFragment2(removeAccountFragment);
    }

    @Override
    public void injectAddNewPhoneFragment(AddNewPhoneFragment addNewPhoneFragment) {
      injectAddNewPhoneFragment2(addNewPhoneFragment);
    }

    @Override
    public void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment) {
      injectVerifyPhoneFragment2(verifyPhoneFragment);
    }

    @Override
    public void injectVerifyDeleteCodeFragment(VerifyDeleteCodeFragment verifyDeleteCodeFragment) {
      injectVerifyDeleteCodeFragment2(verifyDeleteCodeFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectTopicBottomSheetFragment(TopicBottomSheetFragment topicBottomSheetFragment) {
      injectTopicBottomSheetFragment2(topicBottomSheetFragment);
    }

    @Override
    public void injectSelectLanguageDialog(SelectLanguageDialog selectLanguageDialog) {
      injectSelectLanguageDialog2(selectLanguageDialog);
    }

    @Override
    public void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment) {
      injectSelectLanguageFragment2(selectLanguageFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectProfileReviewsFragment(ProfileReviewsFragment profileReviewsFragment) {
      injectProfileReviewsFragment2(profileReviewsFragment);
    }

    @Override
    public void injectPublishAdvertRedesignFragment(
        PublishAdvertRedesignFragment publishAdvertRedesignFragment) {
      injectPublishAdvertRedesignFragment2(publishAdvertRedesignFragment);
    }

    private HomeEvaluationFeatureStateFragment injectHomeEvaluationFeatureStateFragment2(
        HomeEvaluationFeatureStateFragment instance) {
      // get() is called at injection time, not when the fragment first uses the factory. Whether
      // two fragment instances share one factory depends on how this provider was created.
      HomeEvaluationFeatureStateFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
      return instance;
    }

    private HomeEvaluationReachedMaxReportsCountBottomSheet injectHomeEvaluationReachedMaxReportsCountBottomSheet2(
        HomeEvaluationReachedMaxReportsCountBottomSheet instance) {
      HomeEvaluationReachedMaxReportsCountBottomSheet_MembersInjector.injectFactory(instance, factoryProvider2.get());
      return instance;
    }

    private HomeEvaluationSelectScreenBottomSheet injectHomeEvaluationSelectScreenBottomSheet2(
        HomeEvaluationSelectScreenBottomSheet instance) {
      HomeEvaluationSelectScreenBottomSheet_MembersInjector.injectFactory(instance, factoryProvider3.get());
      return instance;
    }

    private HomeEvaluationQuestionStateFragment injectHomeEvaluationQuestionStateFragment2(
        HomeEvaluationQuestionStateFragment instance) {
      HomeEvaluationQuestionStateFragment_MembersInjector.injectFactory(instance, factoryProvider4.get());
      return instance;
    }

    private HomeEvaluationReportFragment injectHomeEvaluationReportFragment2(
        HomeEvaluationReportFragment instance) {
      HomeEvaluationReportFragment_MembersInjector.injectFactory(instance, factoryProvider5.get());
      return instance;
    }

    private HomeEvaluationTrustedExpertBottomSheet injectHomeEvaluationTrustedExpertBottomSheet2(
        HomeEvaluationTrustedExpertBottomSheet instance) {
      // This sheet takes its factory from factoryProvider2, the same provider the max-reports
      // sheet uses, so rebinding or reassigning that field changes what both sheets receive.
      HomeEvaluationTrustedExpertBottomSheet_MembersInjector.injectFactory(instance, factoryProvider2.get());
      return instance;
    }

    private HomeEvaluationUserInfoStateFragment injectHomeEvaluationUserInfoStateFragment2(
        HomeEvaluationUserInfoStateFragment instance) {
      HomeEvaluationUserInfoStateFragment_MembersInjector.injectFactory(instance, factoryProvider6.get());
      return instance;
    }

    /**
     * Each helper returns the same instance it was given, after setting fields on it. The public
     * forwarders ignore that return value.
     */
    private PostAdBduiFragment injectPostAdBduiFragment2(PostAdBduiFragment instance) {
      PostAdBduiFragment_MembersInjector.injectFactory(instance, factoryProvider7.get());
      return instance;
    }

    private PostAdFinalStepBduiFragment injectPostAdFinalStepBduiFragment2(
        PostAdFinalStepBduiFragment instance) {
      PostAdFinalStepBduiFragment_MembersInjector.injectFactory(instance, factoryProvider8.get());
      // A new AppSettingsLauncherImpl is built on each injection, so every fragment instance holds
      // its own launcher and nothing is shared between instances or with the singleton component.
      PostAdFinalStepBduiFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    private UploadImagesFlowFragment injectUploadImagesFlowFragment2(
        UploadImagesFlowFragment instance) {
      UploadImagesFlowFragment_MembersInjector.injectFactory(instance, factoryProvider9.get());
      // Resources come from the singleton component's resourceManager() call each time a fragment
      // is injected. The factory is set first, but neither setter reads the other's value.
      UploadImagesFlowFragment_MembersInjector.injectResources(instance, singletonCImpl.resourceManager());
      return instance;
    }

    private ImeiFlowFragment injectImeiFlowFragment2(ImeiFlowFragment instance) {
      ImeiFlowFragment_MembersInjector.injectFactory(instance, factoryProvider10.get());
      // Like the final-step fragment, this one receives a new launcher on each call rather than
      // one taken from a provider.
      ImeiFlowFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    private LocationFlowFragment injectLocationFlowFragment2(LocationFlowFragment instance) {
      // The navigator comes from a provider held by the singleton component, not by this fragment
      // component. Its lifetime therefore follows that provider, not the fragment.
      LocationFlowFragment_MembersInjector.injectLocationFlowNavigator(instance, singletonCImpl.bindLocationFlowNavigatorProvider.get());
      LocationFlowFragment_MembersInjector.injectFactory(instance, factoryProvider11.get());
      return instance;
    }

    private UploadVideoFlowFragment injectUploadVideoFlowFragment2(UploadVideoFlowFragment instance) {
      UploadVideoFlowFragment_MembersInjector.injectFactory(instance, factoryProvider12.get());
      // A new launcher is created per injection, as for the IMEI and final-step fragments.
      UploadVideoFlowFragment_MembersInjector.injectAppSettingLauncher(instance, new AppSettingsLauncherImpl());
      return instance;
    }

    private VinFlowFragment injectVinFlowFragment2(VinFlowFragment instance) {
      // The navigator is read from the singleton component's provider before the factory is set;
      // neither injection call uses the other's value.
      VinFlowFragment_MembersInjector.injectFlowNavigator(instance, singletonCImpl.bindVinFlowNavigatorImplProvider.get());
      VinFlowFragment_MembersInjector.injectFactory(instance, factoryProvider13.get());
      return instance;
    }

    private DeveloperCardFragment injectDeveloperCardFragment2(DeveloperCardFragment instance) {
      DeveloperCardFragment_MembersInjector.injectFactory(instance, factoryProvider14.get());
      return instance;
    }

    private EmongoliaAuthSheetFragment injectEmongoliaAuthSheetFragment2(
        EmongoliaAuthSheetFragment instance) {
      EmongoliaAuthSheetFragment_MembersInjector.injectFactory(instance, factoryProvider15.get());
      return instance;
    }

    private EmongoliaInfoSheetFragment injectEmongoliaInfoSheetFragment2(
        EmongoliaInfoSheetFragment instance) {
      EmongoliaInfoSheetFragment_MembersInjector.injectFactory(instance, factoryProvider16.get());
      return instance;
    }

    private LocationFilterFragment injectLocationFilterFragment2(LocationFilterFragment instance) {
      LocationFilterFragment_MembersInjector.injectFactory(instance, factoryProvider17.get());
      return instance;
    }

    private NewBuildingListFragment injectNewBuildingListFragment2(NewBuildingListFragment instance) {
      NewBuildingListFragment_MembersInjector.injectFactory(instance, factoryProvider18.get());
      return instance;
    }

    private BrochuresBottomSheetFragment injectBrochuresBottomSheetFragment2(
        BrochuresBottomSheetFragment instance) {
      // The system provider is obtained from the singleton component on every injection. This
      // sheet receives no view model factory, only this dependency.
      BrochuresBottomSheetFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      return instance;
    }

    private DeveloperContactsBottomSheetFragment injectDeveloperContactsBottomSheetFragment2(
        DeveloperContactsBottomSheetFragment instance) {
      DeveloperContactsBottomSheetFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      DeveloperContactsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // Three dependencies are set from the singleton component. The pref manager comes through a
      // provider field, while the other two come through method calls, so a change to one binding
      // does not move the others.
      DeveloperContactsBottomSheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private AgentsContactsBottomSheetFragment injectAgentsContactsBottomSheetFragment2(
        AgentsContactsBottomSheetFragment instance) {
      // Only the event tracker is injected here. This sheet has no factory or system provider,
      // unlike the developer-contacts sheet.
      AgentsContactsBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Each inject method sets the members on the instance it is given and returns that same
     * instance, so the caller can chain calls. get() is called once per injection, so the fragment
     * receives whatever the provider yields at that moment.
     */
    private NewBuildingCardFragment injectNewBuildingCardFragment2(NewBuildingCardFragment instance) {
      NewBuildingCardFragment_MembersInjector.injectFactory(instance, factoryProvider19.get());
      return instance;
    }

    private EmailSendingFragment injectEmailSendingFragment2(EmailSendingFragment instance) {
      EmailSendingFragment_MembersInjector.injectFactory(instance, factoryProvider20.get());
      return instance;
    }

    private NewBuildingFeaturesFragment injectNewBuildingFeaturesFragment2(NewBuildingFeaturesFragment instance) {
      NewBuildingFeaturesFragment_MembersInjector.injectFactory(instance, factoryProvider21.get());
      return instance;
    }

    private NewBuildingsMapFragment injectNewBuildingsMapFragment2(NewBuildingsMapFragment instance) {
      NewBuildingsMapFragment_MembersInjector.injectFactory(instance, factoryProvider22.get());
      // This fragment is the only one here that takes a language provider from the singleton
      // component in addition to its factory.
      NewBuildingsMapFragment_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    private NewBuildingSellerDetailsFragment injectNewBuildingSellerDetailsFragment2(NewBuildingSellerDetailsFragment instance) {
      NewBuildingSellerDetailsFragment_MembersInjector.injectFactory(instance, factoryProvider23.get());
      return instance;
    }

    private WriteUsFragment injectWriteUsFragment2(WriteUsFragment instance) {
      WriteUsFragment_MembersInjector.injectFactory(instance, factoryProvider24.get());
      return instance;
    }

    private PaymentsContainerFragment injectPaymentsContainerFragment2(PaymentsContainerFragment instance) {
      PaymentsContainerFragment_MembersInjector.injectFactory(instance, factoryProvider25.get());
      return instance;
    }

    private PersonalStatisticsFragment injectPersonalStatisticsFragment2(PersonalStatisticsFragment instance) {
      PersonalStatisticsFragment_MembersInjector.injectFactory(instance, factoryProvider26.get());
      return instance;
    }

    private NotificationDialogFragment injectNotificationDialogFragment2(NotificationDialogFragment instance) {
      // The notification provider comes from the activity component, so it is tied to the activity
      // hosting this dialog.
      NotificationDialogFragment_MembersInjector.injectNotificationProvider(instance, activityCImpl.notificationProvider());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectFactory(instance, factoryProvider27.get());
      return instance;
    }

    private SimilarDealsFragment injectSimilarDealsFragment2(SimilarDealsFragment instance) {
      SimilarDealsFragment_MembersInjector.injectFactory(instance, factoryProvider28.get());
      return instance;
    }

    private RealEstateStatisticFragment injectRealEstateStatisticFragment2(RealEstateStatisticFragment instance) {
      RealEstateStatisticFragment_MembersInjector.injectFactory(instance, factoryProvider29.get());
      return instance;
    }

    private VinImagesFragment injectVinImagesFragment2(VinImagesFragment instance) {
      VinImagesFragment_MembersInjector.injectFactory(instance, factoryProvider30.get());
      return instance;
    }

    private VinOnboardingFragment injectVinOnboardingFragment2(VinOnboardingFragment instance) {
      VinOnboardingFragment_MembersInjector.injectFactory(instance, factoryProvider31.get());
      return instance;
    }

    private SellerCabinetFragment injectSellerCabinetFragment2(SellerCabinetFragment instance) {
      // The UI component comes from the activity-retained scope, which outlives configuration
      // changes. The navigator comes from the activity scope, which does not. Neither may be
      // swapped to the other scope without changing which instance a recreated fragment sees.
      SellerCabinetFragment_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.provideSellerCabinetUiComponentProvider.get());
      SellerCabinetFragment_MembersInjector.injectNavigator(instance, activityCImpl.sellerCabinetNavigatorImplProvider.get());
      return instance;
    }

    private AllCategoriesFragment injectAllCategoriesFragment2(AllCategoriesFragment instance) {
      AllCategoriesFragment_MembersInjector.injectFactory(instance, factoryProvider32.get());
      return instance;
    }

    private MapPointFragment injectMapPointFragment2(MapPointFragment instance) {
      MapPointFragment_MembersInjector.injectFactory(instance, factoryProvider33.get());
      return instance;
    }

    /**
     * The base-class members (router, settings interactor, event tracker) are set before the
     * subclass's own presenter. Dagger injects supertype members first, so the base class is fully
     * set before the subclass member is filled.
     */
    private AdCategoryFragment injectAdCategoryFragment2(AdCategoryFragment instance) {
      BaseCategoryFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      BaseCategoryFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // The presenter value comes from a method call on this component, not from a provider field.
      // It is created or looked up at the time of injection.
      AdCategoryFragment_MembersInjector.injectIgnorePresenter(instance, adCategoryPresenter());
      return instance;
    }

    /**
     * This method has the same base-class order as the category fragment above, with its own
     * presenter set last.
     */
    private AdSubCategoryFragment injectAdSubCategoryFragment2(AdSubCategoryFragment instance) {
      BaseCategoryFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      BaseCategoryFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AdSubCategoryFragment_MembersInjector.injectIgnorePresenter(instance, adSubCategoryPresenter());
      return instance;
    }

    /**
     * The ad-step fragments share the base-class pair, city interactor then settings interactor.
     * They set it first and their own router and presenter after.
     */
    private AdDescriptionFragment injectAdDescriptionFragment2(AdDescriptionFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdDescriptionFragment_MembersInjector.injectIgnoredPresenter(instance, adDescriptionPresenter());
      AdDescriptionFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private AdFinalStepFragment injectAdFinalStepFragment2(AdFinalStepFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdFinalStepFragment_MembersInjector.injectIgnoredPresenter(instance, adFinalStepPresenter());
      AdFinalStepFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private AdFloorPlanFragment injectAdFloorPlanFragment2(AdFloorPlanFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdFloorPlanFragment_MembersInjector.injectIgnoredPresenter(instance, adFloorPlanPresenter());
      AdFloorPlanFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private AdImeiFragment injectAdImeiFragment2(AdImeiFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdImeiFragment_MembersInjector.injectIgnoredPresenter(instance, adImeiPresenter());
      AdImeiFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * The scanner has no base-class members here and gets only the singleton router.
     */
    private ScannerFragment injectScannerFragment2(ScannerFragment instance) {
      ScannerFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * Here the router is set before the presenter, the reverse of the other ad steps. Both are
     * subclass members, so neither depends on the other being set first.
     */
    private AdPairStepFragment injectAdPairStepFragment2(AdPairStepFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdPairStepFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdPairStepFragment_MembersInjector.injectIgnoredPresenter(instance, adPairStepPresenter());
      return instance;
    }

    private AdAddPhotoFragment injectAdAddPhotoFragment2(AdAddPhotoFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdAddPhotoFragment_MembersInjector.injectIgnoredPresenter(instance, adAddPhotoPresenter());
      AdAddPhotoFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * The price step also sets the router before the presenter, as the pair step does.
     */
    private AdPriceFragment injectAdPriceFragment2(AdPriceFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdPriceFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdPriceFragment_MembersInjector.injectIgnoredPresenter(instance, adPricePresenter());
      return instance;
    }

    /**
     * The rubric step is the only ad step that also receives the event tracker.
     */
    private AdRubricFragment injectAdRubricFragment2(AdRubricFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdRubricFragment_MembersInjector.injectIgnoredPresenter(instance, adRubricPresenter());
      AdRubricFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdRubricFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private AdSuggestFragment injectAdSuggestFragment2(AdSuggestFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdSuggestFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      AdSuggestFragment_MembersInjector.injectIgnoredPresenter(instance, adSuggestPresenter());
      return instance;
    }

    private AdVideoFragment injectAdVideoFragment2(AdVideoFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdVideoFragment_MembersInjector.injectIgnoredPresenter(instance, adVideoPresenter());
      AdVideoFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private AdVinFragment injectAdVinFragment2(AdVinFragment instance) {
      BaseAdFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      AdVinFragment_MembersInjector.injectIgnoredPresenter(instance, adVinPresenter());
      AdVinFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    /**
     * Unlike the other screens, this one receives a presenter factory rather than a view-model
     * factory.
     */
    private PublishAdvertFragment injectPublishAdvertFragment2(PublishAdvertFragment instance) {
      PublishAdvertFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider34.get());
      return instance;
    }

    private DocsVerificationSheetFragment injectDocsVerificationSheetFragment2(DocsVerificationSheetFragment instance) {
      // The token provider is read from the singleton component's provider field, so the sheet
      // reads it from application scope.
      DocsVerificationSheetFragment_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      return instance;
    }

    /**
     * This fragment mixes scopes. The view-model factory comes from this component, the author
     * navigator from the activity component, and the preference manager, system provider and
     * common repository from the singleton component.
     */
    private AdvertDetailRedesignFragment injectAdvertDetailRedesignFragment2(AdvertDetailRedesignFragment instance) {
      AdvertDetailRedesignFragment_MembersInjector.injectFactory(instance, factoryProvider35.get());
      AdvertDetailRedesignFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AdvertDetailRedesignFragment_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      AdvertDetailRedesignFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * Members injection fills an instance that already exists, which Android created, and returns
     * that same object so callers can chain it.
     */
    private CategoriesFlowFragment injectCategoriesFlowFragment2(
        CategoriesFlowFragment instance) {
      // Base-class members (FlowFragment) are injected before the subclass's own. This follows
      // Dagger's rule of injecting from the supertype down, so subclass setters can rely on the
      // navigator holder already being present.
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      CategoriesFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private MainSearchFragment injectMainSearchFragment2(MainSearchFragment instance) {
      // DoubleCheck.lazy wraps the provider so the view-model factory is not obtained until the
      // fragment first calls get(). That Lazy then caches the value. Each injection builds a new
      // Lazy, so two fragments do not share one cached result through it.
      MainSearchFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(singletonCImpl.viewModelFactoryProvider));
      MainSearchFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      MainSearchFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      MainSearchFragment_MembersInjector.injectSavedSearchInteractor(instance, singletonCImpl.savedSearchInteractor());
      return instance;
    }

    private SelectCategoryFlowFragment injectSelectCategoryFlowFragment2(
        SelectCategoryFlowFragment instance) {
      // Same base-first ordering as the other flow fragments. The navigator holder comes from
      // FlowFragment, the router from the subclass.
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      SelectCategoryFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private SelectCategoryFragment injectSelectCategoryFragment2(
        SelectCategoryFragment instance) {
      SelectCategoryFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider36.get());
      return instance;
    }

    private RoomFragment injectRoomFragment2(RoomFragment instance) {
      RoomFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      RoomFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // A new ChatActionFactory is constructed on every injection. Each RoomFragment instance gets
      // its own, never one shared across fragments.
      RoomFragment_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
      RoomFragment_MembersInjector.injectFactory(instance, factoryProvider37.get());
      return instance;
    }

    private TranslateBottomSheetFragment injectTranslateBottomSheetFragment2(
        TranslateBottomSheetFragment instance) {
      // Deferred in the same way as in MainSearchFragment. The factory is resolved only when the
      // sheet first asks for it.
      TranslateBottomSheetFragment_MembersInjector.injectFactory(instance, DoubleCheck.lazy(singletonCImpl.viewModelFactoryProvider));
      TranslateBottomSheetFragment_MembersInjector.injectTranslateRepository(instance, singletonCImpl.translateRepository());
      return instance;
    }

    private ComplainBottomSheetDialogFragment injectComplainBottomSheetDialogFragment2(
        ComplainBottomSheetDialogFragment instance) {
      ComplainBottomSheetDialogFragment_MembersInjector.injectFactory(instance, factoryProvider38.get());
      return instance;
    }

    private ChoosePlaceFragment injectChoosePlaceFragment2(ChoosePlaceFragment instance) {
      // The city and settings interactors come from the activity component, so they are tied to
      // the hosting activity rather than the singleton graph.
      ChoosePlaceFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ChoosePlaceFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ChoosePlaceFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      return instance;
    }

    private CreditApplicationBottomSheet injectCreditApplicationBottomSheet2(
        CreditApplicationBottomSheet instance) {
      CreditApplicationBottomSheet_MembersInjector.injectOkHttpClient(instance, singletonCImpl.okhttpClientProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectServerAddressProvider(instance, singletonCImpl.serverAddressProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectTokenProvider(instance, singletonCImpl.tokenProvider.get());
      CreditApplicationBottomSheet_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    private DesignSystemFragment injectDesignSystemFragment2(
        DesignSystemFragment instance) {
      // A fresh PostAdFeatureImpl is constructed per injection rather than taken from any
      // component.
      DesignSystemFragment_MembersInjector.injectPostAdFeature(instance, new PostAdFeatureImpl());
      return instance;
    }

    private FavoriteFlowFragment injectFavoriteFlowFragment2(FavoriteFlowFragment instance) {
      FlowFragment_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      FavoriteFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private FavoriteTabFragment injectFavoriteTabFragment2(FavoriteTabFragment instance) {
      FavoriteTabFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      return instance;
    }

    private FavoriteListFragment injectFavoriteListFragment2(FavoriteListFragment instance) {
      // The Provider itself is stored, not one presenter. The fragment decides when, and how
      // often, to call get(), and every call goes back through this provider.
      FavoriteListFragment_MembersInjector.injectPresenterProvider(instance, provideFavoriteListPresenterProvider);
      FavoriteListFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      return instance;
    }

    private SavedSearchFragment injectSavedSearchFragment2(SavedSearchFragment instance) {
      SavedSearchFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider39.get());
      return instance;
    }

    private FiltersFragment injectFiltersFragment2(FiltersFragment instance) {
      FiltersFragment_MembersInjector.injectFactory(instance, factoryProvider40.get());
      return instance;
    }

    private FuelMapFragment injectFuelMapFragment2(FuelMapFragment instance) {
      // Resolved from the activity-retained component. In Hilt that component outlives
      // configuration changes of the activity, unlike the activity component used for other
      // members.
      FuelMapFragment_MembersInjector.injectUiComponent(instance, activityRetainedCImpl.provideFuelPricesUiComponentProvider.get());
      return instance;
    }

    private HomeComposeFragment injectHomeComposeFragment2(HomeComposeFragment instance) {
      // The deal-dialog use case is obtained from the activity component on each injection, via a
      // method call rather than a stored provider.
      HomeComposeFragment_MembersInjector.injectDealDialogUseCase(instance, activityCImpl.getDealDialogUseCase());
      HomeComposeFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      HomeComposeFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      // HomeComposeFragment and FuelMapFragment both take this binding from the same
      // activity-retained provider.
      HomeComposeFragment_MembersInjector.injectFuelPricesUiComponent(instance, activityRetainedCImpl.provideFuelPricesUiComponentProvider.get());
      return instance;
    }

    private DebugFragment injectDebugFragment2(DebugFragment instance) {
      DebugFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      DebugFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      SplashFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SplashFragment_MembersInjector.injectDeviceInteractor(instance, singletonCImpl.deviceInteractor());
      return instance;
    }

    private LineListingFragment injectLineListingFragment2(LineListingFragment instance) {
      // Every member set here belongs to the CategorySupportListingFragment base class.
      // LineListingFragment declares no injected members of its own.
      CategorySupportListingFragment_MembersInjector.injectYandexAdManager(instance, singletonCImpl.provideYandexAdQueueProvider.get());
      CategorySupportListingFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      CategorySupportListingFragment_MembersInjector.injectAdsInteractor(instance, singletonCImpl.adsInteractorProvider.get());
      CategorySupportListingFragment_MembersInjector.injectSavedSearchInteractor(instance, singletonCImpl.savedSearchInteractor());
      CategorySupportListingFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private ListingFragment injectListingFragment2(ListingFragment instance) {
      // The presenter factory is taken from the fragment-level provider. Navigation and tracking
      // members come from the activity and singleton components.
      ListingFragment_MembersInjector.injectPresenterFactory(instance, factoryProvider41.get());
      ListingFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      ListingFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      ListingFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      ListingFragment_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerImpl());
      ListingFragment_MembersInjector.injectFeatureToggleProvider(instance, singletonCImpl.featureToggleProviderImplProvider.get());
      return instance;
    }

    private MapAdvertBottomSheetFragment injectMapAdvertBottomSheetFragment2(
        MapAdvertBottomSheetFragment instance) {
      MapAdvertBottomSheetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      MapAdvertBottomSheetFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      return instance;
    }

    private ListingMapboxFragment injectListingMapboxFragment2(ListingMapboxFragment instance) {
      ListingMapboxFragment_MembersInjector.injectFactory(instance, factoryProvider42.get());
      ListingMapboxFragment_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    private ChangeThemeBottomSheetFragment injectChangeThemeBottomSheetFragment2(
        ChangeThemeBottomSheetFragment instance) {
      ChangeThemeBottomSheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private ListingSurveySheetFragment injectListingSurveySheetFragment2(
        ListingSurveySheetFragment instance) {
      ListingSurveySheetFragment_MembersInjector.injectFactory(instance, factoryProvider43.get());
      ListingSurveySheetFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private ChangeNameDialogFragment injectChangeNameDialogFragment2(
        ChangeNameDialogFragment instance) {
      ChangeNameDialogFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ChangeNameDialogFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      ChangeNameDialogFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private LogInFragment injectLogInFragment2(LogInFragment instance) {
      LogInFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      // errorHandler() is a method of this fragment component and is called on every injection, as
      // it is for the other login fragments.
      LogInFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      LogInFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      LogInFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private LogInVerifyFragment injectLogInVerifyFragment2(LogInVerifyFragment instance) {
      LogInVerifyFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      LogInVerifyFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      LogInVerifyFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Only the profile interactor and error handler are injected. Any other state the fragment
     * needs is not supplied by this component.
     */
    private PinCodeCreateCommonFragment injectPinCodeCreateCommonFragment2(
        PinCodeCreateCommonFragment instance) {
      PinCodeCreateCommonFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      PinCodeCreateCommonFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      return instance;
    }

    /**
     * Members are set in this order, but none of these setters reads another injected member here.
     * The order only matters if a setter in the fragment itself depends on an earlier one.
     */
    private MainFlowFragment injectMainFlowFragment2(MainFlowFragment instance) {
      MainFlowFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      MainFlowFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      MainFlowFragment_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
      MainFlowFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      MainFlowFragment_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      // chatFactory() is a method of this fragment component and is evaluated per injection.
      MainFlowFragment_MembersInjector.injectChatFactory(instance, chatFactory());
      MainFlowFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      return instance;
    }

    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      MenuFragment_MembersInjector.injectFactory(instance, factoryProvider44.get());
      MenuFragment_MembersInjector.injectResources(instance, singletonCImpl.resourceManager());
      return instance;
    }

    private MyPackagesFragment injectMyPackagesFragment2(MyPackagesFragment instance) {
      // Called once per fragment instance. Recreating the fragment runs injection again and calls
      // get() on the provider again.
      MyPackagesFragment_MembersInjector.injectFactory(instance, factoryProvider45.get());
      return instance;
    }

    private PaymentsFragment injectPaymentsFragment2(PaymentsFragment instance) {
      PaymentsFragment_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      PaymentsFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private PaymentInstructionFragment injectPaymentInstructionFragment2(
        PaymentInstructionFragment instance) {
      PaymentInstructionFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * These fragments declare no injected members, so their entry points leave the instance
     * untouched.
     */
    @Override
    public void injectAuthorFragment(AuthorFragment authorFragment) {
    }

    @Override
    public void injectSourceChooserFragment(SourceChooserFragment sourceChooserFragment) {
    }

    @Override
    public void injectNewCategoriesFlowFragment(
        NewCategoriesFlowFragment newCategoriesFlowFragment) {
    }

    @Override
    public void injectHomeEvaluationFlowFragment(
        HomeEvaluationFlowFragment homeEvaluationFlowFragment) {
    }

    @Override
    public void injectReviewFlowFragment(ReviewFlowFragment reviewFlowFragment) {
    }

    /**
     * Returns the same instance it was given, after setting its members, so a caller can inject
     * and use the fragment in one expression.
     */
    private QPayPaymentInstructionFragment injectQPayPaymentInstructionFragment2(
        QPayPaymentInstructionFragment instance) {
      // The presenter Provider itself is stored, not an instance, so the fragment decides when,
      // and how often, a presenter is obtained.
      QPayPaymentInstructionFragment_MembersInjector.injectPresenterProvider(instance, qPayPaymentInstructionPresenterProvider);
      return instance;
    }

    private BillingScreenFragment injectBillingScreenFragment2(BillingScreenFragment instance) {
      // get() runs once per injection, so each fragment instance keeps the factory it received
      // here.
      BillingScreenFragment_MembersInjector.injectFactory(instance, factoryProvider46.get());
      BillingScreenFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private PaymentsListFragment injectPaymentsListFragment2(PaymentsListFragment instance) {
      PaymentsListFragment_MembersInjector.injectFactory(instance, factoryProvider47.get());
      PaymentsListFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private ReplenishingWalletFragment injectReplenishingWalletFragment2(
        ReplenishingWalletFragment instance) {
      ReplenishingWalletFragment_MembersInjector.injectFactory(instance, factoryProvider48.get());
      return instance;
    }

    private PaymentCodeFragment injectPaymentCodeFragment2(PaymentCodeFragment instance) {
      PaymentCodeFragment_MembersInjector.injectPresenterProvider(instance, paymentCodePresenterProvider);
      return instance;
    }

    private PaymentPhoneFragment injectPaymentPhoneFragment2(PaymentPhoneFragment instance) {
      PaymentPhoneFragment_MembersInjector.injectPresenterProvider(instance, paymentPhonePresenterProvider);
      return instance;
    }

    private PersonalCabinetFragment injectPersonalCabinetFragment2(
        PersonalCabinetFragment instance) {
      // The repository comes from the singleton component.
      PersonalCabinetFragment_MembersInjector.injectPersonalRepository(instance, singletonCImpl.personalRepositoryImpl());
      PersonalCabinetFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private DeactivateAdvertSheetFragment injectDeactivateAdvertSheetFragment2(
        DeactivateAdvertSheetFragment instance) {
      DeactivateAdvertSheetFragment_MembersInjector.injectFactory(instance, factoryProvider49.get());
      return instance;
    }

    private DeactivateStepSheetFragment injectDeactivateStepSheetFragment2(
        DeactivateStepSheetFragment instance) {
      DeactivateStepSheetFragment_MembersInjector.injectFactory(instance, factoryProvider50.get());
      return instance;
    }

    private PersonalAdCardFragment injectPersonalAdCardFragment2(PersonalAdCardFragment instance) {
      // The feedback manager is injected before the factory.
      PersonalAdCardFragment_MembersInjector.injectFeedbackManager(instance, singletonCImpl.feedbackManagerImpl());
      PersonalAdCardFragment_MembersInjector.injectFactory(instance, factoryProvider51.get());
      return instance;
    }

    private PersonalAdListFragment injectPersonalAdListFragment2(PersonalAdListFragment instance) {
      PersonalAdListFragment_MembersInjector.injectFactory(instance, factoryProvider52.get());
      return instance;
    }

    private RecommendationDialogFragment injectRecommendationDialogFragment2(
        RecommendationDialogFragment instance) {
      // Both values come from the activity component, so this dialog is wired with objects
      // belonging to the activity that hosts it.
      RecommendationDialogFragment_MembersInjector.injectAppLauncher(instance, activityCImpl.appLauncher());
      RecommendationDialogFragment_MembersInjector.injectAuthorNavigator(instance, activityCImpl.bindAuthorNavigatorProvider.get());
      RecommendationDialogFragment_MembersInjector.injectFactory(instance, factoryProvider53.get());
      return instance;
    }

    private ProfileEditFragment injectProfileEditFragment2(ProfileEditFragment instance) {
      ProfileEditFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ProfileEditFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      ProfileEditFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ProfileEditFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      // Only the edit screen also receives the settings repository; the read-only profile screen
      // below does not.
      ProfileEditFragment_MembersInjector.injectSettingsRepository(instance, singletonCImpl.settingsRepositoryImpl());
      // The error handler comes from this fragment component, not from singletonCImpl.
      ProfileEditFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      ProfileEditFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Same wiring as the edit screen minus the settings repository; a dependency added to one
     * screen is not picked up by the other.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ProfileFragment_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      ProfileFragment_MembersInjector.injectCityInteractor(instance, activityCImpl.cityInteractor());
      ProfileFragment_MembersInjector.injectSettingsInteractor(instance, activityCImpl.settingsInteractor());
      ProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandler());
      ProfileFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private RemoveAccountFragment injectRemoveAccountFragment2(RemoveAccountFragment instance) {
      RemoveAccountFragment_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      RemoveAccountFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private AddNewPhoneFragment injectAddNewPhoneFragment2(AddNewPhoneFragment instance) {
      AddNewPhoneFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AddNewPhoneFragment_MembersInjector.injectFactory(instance, factoryProvider54.get());
      return instance;
    }

    private VerifyPhoneFragment injectVerifyPhoneFragment2(VerifyPhoneFragment instance) {
      VerifyPhoneFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      VerifyPhoneFragment_MembersInjector.injectFactory(instance, factoryProvider55.get());
      return instance;
    }

    private VerifyDeleteCodeFragment injectVerifyDeleteCodeFragment2(
        VerifyDeleteCodeFragment instance) {
      VerifyDeleteCodeFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      VerifyDeleteCodeFragment_MembersInjector.injectFactory(instance, factoryProvider56.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectFactory(instance, factoryProvider57.get());
      return instance;
    }

    private TopicBottomSheetFragment injectTopicBottomSheetFragment2(
        TopicBottomSheetFragment instance) {
      TopicBottomSheetFragment_MembersInjector.injectFactory(instance, factoryProvider58.get());
      // The deeplink processor is taken from the singleton component, next to the fragment's own
      // view-model factory.
      TopicBottomSheetFragment_MembersInjector.injectInternalDeeplinkProcessor(instance, singletonCImpl.internalDeeplinkProcessorImpl());
      return instance;
    }

    /**
     * This dialog gets no view-model factory; it works directly with the preference manager and
     * the server time source.
     */
    private SelectLanguageDialog injectSelectLanguageDialog2(SelectLanguageDialog instance) {
      // Both values are read through singleton-level providers.
      SelectLanguageDialog_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SelectLanguageDialog_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
      return instance;
    }

    private SelectLanguageFragment injectSelectLanguageFragment2(SelectLanguageFragment instance) {
      SelectLanguageFragment_MembersInjector.injectFactory(instance, factoryProvider59.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      SettingsFragment_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      SettingsFragment_MembersInjector.injectFactory(instance, factoryProvider60.get());
      // The notification provider is the only dependency here taken from the activity component;
      // the rest come from the singleton component or this component's own factory field.
      SettingsFragment_MembersInjector.injectNotificationProvider(instance, activityCImpl.notificationProvider());
      return instance;
    }

    /**
     * The repository and the navigator are built per injection; the analytics object is the
     * singleton one.
     */
    private ProfileReviewsFragment injectProfileReviewsFragment2(ProfileReviewsFragment instance) {
      ProfileReviewsFragment_MembersInjector.injectRepository(instance, KmpProfileReviewsModule_ProvideProfileReviewsRepositoryFactory.provideProfileReviewsRepository(singletonCImpl.okhttpClientProvider.get(), singletonCImpl.serverAddressProvider.get()));
      ProfileReviewsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.profileReviewsAnalyticsImplProvider.get());
      ProfileReviewsFragment_MembersInjector.injectLoadingErrorStrings(instance, KmpCommonModule_ProvideLoadingErrorStringsFactory.provideLoadingErrorStrings(singletonCImpl.resourceManager()));
      ProfileReviewsFragment_MembersInjector.injectNavigator(instance, activityCImpl.profileReviewsNavigatorImpl());
      return instance;
    }

    private PublishAdvertRedesignFragment injectPublishAdvertRedesignFragment2(
        PublishAdvertRedesignFragment instance) {
      PublishAdvertRedesignFragment_MembersInjector.injectFactory(instance, factoryProvider61.get());
      return instance;
    }

    /**
     * Provider keyed by an integer id that holds references to every enclosing component level,
     * from singleton down to this fragment component.
     *
     * A single Provider class serves every binding in this component, and the int id chooses
     * what get() builds. Adding a binding means adding a case with a fresh id, not a new
     * class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
      * Picks the branch in get() and never changes after construction. An id with no
      * matching case makes every get() on this provider throw, so ids handed out must stay
      * in step with the case labels below.
      */
      private final int id;

      /**
       * All four component references and the id are fixed at construction and never reassigned.
       *
       * Private, so only code inside this component can create providers. All four
       * references must come from the same graph. Several branches combine bindings from
       * more than one level in a single constructor call, for example branch 34 and branch
       * 44.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
      * The cast to T is unchecked because generic types are erased at runtime. If a
      * caller's T does not match the type its id builds, nothing fails here. The
      * ClassCastException surfaces later, where the caller first uses the value as T.
      */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Most branches return an assisted factory instead of the finished object. The
        // factory holds no state of its own. Each create() call builds a new instance,
        // combining the caller's runtime values with dependencies looked up on the
        // component references at that moment. Branches 38, 46, 50 and 51 return the
        // finished object directly.
        switch (id) {
          case 0: // com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel.Factory 
          return (T) new com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel.Factory() {
            @Override
            public com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel create(
                HomeEvaluationQuestion feature,
                HomeEvaluationAnalyticsInfo analyticsInfo) {
              // feature and analyticsInfo pass straight through.
              // prefManagerProvider.get() runs when create() is called, not when the
              // factory was made. A later create() therefore gets whatever the
              // provider yields at that time.
              return new com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel(feature, analyticsInfo, singletonCImpl.homeEvaluationRepositoryImpl(), singletonCImpl.eventTracker(), singletonCImpl.prefManagerProvider.get());
            }
          };

          case 1: // com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel.Factory 
          return (T) new com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel.Factory() {
            @Override
            public com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel create(
                int reportsCount) {
              // Depends only on the caller's reportsCount and no graph binding, so
              // none of the component references are read.
              return new com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel(reportsCount);
            }
          };

          case 2: // com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel.Factory 
          return (T) new com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel.Factory() {
            @Override
            public com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel create(
                ) {
              // create() takes no arguments, so every call yields a new view model
              // built only from singleton-level repositories.
              return new com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel(singletonCImpl.homeEvaluationReportRepositoryImpl(), singletonCImpl.settingsRepositoryImpl());
            }
          };

          case 3: // com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel.Factory 
          return (T) new com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel.Factory() {
            @Override
            public com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel create(
                String postalCode, HomeEvaluationStart question,
                HomeEvaluationAnalyticsInfo analyticsInfo) {
              // Caller values lead in create() order: postalCode, question, then
              // analyticsInfo. postalCode is forwarded as given, including null, so
              // any check for it lies past this point.
              return new com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel(postalCode, question, analyticsInfo, singletonCImpl.homeEvaluationRepositoryImpl(), singletonCImpl.eventTracker());
            }
          };

          case 4: // com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel.Factory 
          return (T) new com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel.Factory() {
            @Override
            public com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel create(
                String uuid) {
              // uuid is the only caller value, yet it goes last in the constructor,
              // after the three dependencies.
              return new com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel(singletonCImpl.homeEvaluationReportRepositoryImpl(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.eventTracker(), uuid);
            }
          };

          case 5: // com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel.Factory 
          return (T) new com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel.Factory() {
            @Override
            public com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel create(
                HomeEvaluationQuestion userInfo,
                HomeEvaluationAnalyticsInfo analyticsInfo) {
              return new com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel(userInfo, analyticsInfo, singletonCImpl.eventTracker(), singletonCImpl.profileInteractorImpl(), singletonCImpl.homeEvaluationRepositoryImpl());
            }
          };

          case 6: // com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel create(
                PostAdNextStepInfo stepInfo) {
              // The post-ad step factories in branches 6 to 12 all take one
              // PostAdNextStepInfo and share postAdRepositoryImpl(). They differ
              // only in whether resourceManager() and fileManager() are added.
              return new com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager());
            }
          };

          case 7: // com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel create(
                PostAdNextStepInfo stepInfo) {
              return new com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.fileManager());
            }
          };

          case 8: // com.syverix.postad.internal.flows.images.UploadImagesViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.images.UploadImagesViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.images.UploadImagesViewModel create(
                PostAdNextStepInfo stepInfo) {
              // Unlike branches 6, 7 and 11, this constructor takes
              // resourceManager() before the repository. Copying a sibling's
              // argument list here would fail to compile, because the types differ.
              return new com.syverix.postad.internal.flows.images.UploadImagesViewModel(stepInfo, singletonCImpl.resourceManager(), singletonCImpl.postAdRepositoryImpl(), singletonCImpl.fileManager());
            }
          };

          case 9: // com.syverix.postad.internal.flows.imei.ImeiFlowViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.imei.ImeiFlowViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.imei.ImeiFlowViewModel create(
                PostAdNextStepInfo stepInfo) {
              // The only post-ad step here that gets just the step info and the
              // repository, with no resource or file manager.
              return new com.syverix.postad.internal.flows.imei.ImeiFlowViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl());
            }
          };

          case 10: // com.syverix.postad.internal.flows.location.LocationFlowViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.location.LocationFlowViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.location.LocationFlowViewModel create(
                PostAdNextStepInfo stepInfo) {
              return new com.syverix.postad.internal.flows.location.LocationFlowViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager());
            }
          };

          case 11: // com.syverix.postad.internal.flows.video.UploadVideoViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.video.UploadVideoViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.video.UploadVideoViewModel create(
                PostAdNextStepInfo stepInfo) {
              return new com.syverix.postad.internal.flows.video.UploadVideoViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.fileManager());
            }
          };

          case 12: // com.syverix.postad.internal.flows.vin.VinFlowViewModel.Factory 
          return (T) new com.syverix.postad.internal.flows.vin.VinFlowViewModel.Factory() {
            @Override
            public com.syverix.postad.internal.flows.vin.VinFlowViewModel create(
                PostAdNextStepInfo stepInfo) {
              return new com.syverix.postad.internal.flows.vin.VinFlowViewModel(stepInfo, singletonCImpl.postAdRepositoryImpl(), singletonCImpl.resourceManager());
            }
          };

          case 13: // com.syverix.presentation.developer.DeveloperCardViewModel.Factory 
          return (T) new com.syverix.presentation.developer.DeveloperCardViewModel.Factory() {
            @Override
            public com.syverix.presentation.developer.DeveloperCardViewModel create(
                Developer developer, GlideSyverix glide) {
              // create() takes developer then glide, but the constructor wants glide
              // first. The two types differ, so a swap here fails to compile rather
              // than silently mixing the values.
              return new com.syverix.presentation.developer.DeveloperCardViewModel(glide, developer, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.systemProviderImpl(), singletonCImpl.resourceManager());
            }
          };

          case 14: // com.syverix.presentation.emongolia.EmongoliaAuthViewModel.Factory 
          return (T) new com.syverix.presentation.emongolia.EmongoliaAuthViewModel.Factory() {
            @Override
            public com.syverix.presentation.emongolia.EmongoliaAuthViewModel create(
                ) {
              // The state manager comes from the fragment component. Each view model
              // therefore gets one from this fragment's component, not from the
              // singleton graph.
              return new com.syverix.presentation.emongolia.EmongoliaAuthViewModel(fragmentCImpl.uIStateManagerOfEmongoliaAuthState(), singletonCImpl.emongoliaRepositoryImpl(), singletonCImpl.prefManagerProvider.get());
            }
          };

          case 15: // com.syverix.presentation.emongolia.EmongoliaInfoViewModel.Factory 
          return (T) new com.syverix.presentation.emongolia.EmongoliaInfoViewModel.Factory() {
            @Override
            public com.syverix.presentation.emongolia.EmongoliaInfoViewModel create(
                EmongoliaInfo info) {
              // info is the only caller value and goes last, after the state manager
              // and three singleton-level dependencies.
              return new com.syverix.presentation.emongolia.EmongoliaInfoViewModel(fragmentCImpl.uIStateManagerOfEmongoliaInfoState(), singletonCImpl.emongoliaRepositoryImpl(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.prefManagerProvider.get(), info);
            }
          };

          case 16: // com.syverix.presentation.locationfilter.LocationFilterViewModel.Factory 
          return (T) new com.syverix.presentation.locationfilter.LocationFilterViewModel.Factory() {
            @Override
            public com.syverix.presentation.locationfilter.LocationFilterViewModel create(
                Integer rubricId, LocationFilterInfo info, SelectionMode mode,
                String meta) {
              // rubricId is a boxed Integer, so the caller may pass null. It is
              // forwarded unchanged together with info, mode and meta, which leaves
              // null handling to the view model.
              return new com.syverix.presentation.locationfilter.LocationFilterViewModel(rubricId, info, mode, meta, singletonCImpl.locationFilterRepositoryImpl(), singletonCImpl.resourceManager());
            }
          };

          case 17: // com.syverix.presentation.newbuilding.NewBuildingListViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.NewBuildingListViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.NewBuildingListViewModel create(
                GlideSyverix glide) {
              // The image loader is a create() argument rather than a graph binding,
              // so each screen supplies its own.
              return new com.syverix.presentation.newbuilding.NewBuildingListViewModel(glide, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker(), singletonCImpl.prefManagerProvider.get());
            }
          };

          case 18: // com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel create(
                NewBuildingsFlowArgs args) {
              // args is the only caller value. Everything else, including the
              // preference manager, is read from the singleton component per
              // create() call.
              return new com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel(args, singletonCImpl.prefManagerProvider.get(), singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.systemProviderImpl(), singletonCImpl.eventTracker());
            }
          };

          case 19: // com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel create(
                com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment.ScreenInfo screenInfo) {
              return new com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel(screenInfo, singletonCImpl.eventTracker(), singletonCImpl.emailSendingRepositoryImpl());
            }
          };

          case 20: // com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel create(
                NewBuildingBlock block) {
              // Built only from the caller's block; no graph binding is involved.
              return new com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel(block);
            }
          };

          case 21: // com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel create(
                FragmentManager fragmentManager) {
              // The FragmentManager is always supplied by the caller at create()
              // time and is never taken from the graph. This ties the view model to
              // the caller's host.
              return new com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel(fragmentManager, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.eventTracker(), singletonCImpl.prefManagerProvider.get());
            }
          };

          case 22: // com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel create(
                NewBuildingAgent agent, long advertId) {
              // advertId is a long here, while sibling factories use int. An int
              // argument widens without a cast, but a long value passed to those
              // siblings would need an explicit narrowing.
              return new com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel(agent, advertId, singletonCImpl.systemProviderImpl(), singletonCImpl.eventTracker());
            }
          };

          case 23: // com.syverix.presentation.newbuilding.writeus.WriteUsViewModel.Factory 
          return (T) new com.syverix.presentation.newbuilding.writeus.WriteUsViewModel.Factory() {
            @Override
            public com.syverix.presentation.newbuilding.writeus.WriteUsViewModel create(
                GlideSyverix glide) {
              return new com.syverix.presentation.newbuilding.writeus.WriteUsViewModel(glide, singletonCImpl.newBuildingRepositoryImpl(), singletonCImpl.resourceManager());
            }
          };

          case 24: // com.syverix.presentation.payments.PaymentsContainerViewModel.Factory 
          return (T) new PaymentsContainerViewModel.Factory() {
            @Override
            public PaymentsContainerViewModel create() {
              // Each view model gets a new PaymentsUIMapper. The repository comes
              // from the fragment component, not the singleton one.
              return new PaymentsContainerViewModel(fragmentCImpl.paymentsRepository(), new PaymentsUIMapper());
            }
          };

          case 25: // com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel.Factory 
          return (T) new com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel.Factory() {
            @Override
            public com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel create(
                int advertId, String advertTitle) {
              return new com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel(advertId, advertTitle, singletonCImpl.personalStatisticsRepositoryImpl(), singletonCImpl.resourceManager());
            }
          };

          case 26: // com.syverix.presentation.search.SearchViewModel.Factory 
          return (T) new com.syverix.presentation.search.SearchViewModel.Factory() {
            @Override
            public com.syverix.presentation.search.SearchViewModel create(
                SearchInfo info) {
              // Mixes scopes: the advert interactor is activity-level, while the
              // repository and resource manager are singleton-level.
              return new com.syverix.presentation.search.SearchViewModel(info, singletonCImpl.newBuildingRepositoryImpl(), activityCImpl.advertInteractor(), singletonCImpl.resourceManager());
            }
          };

          case 27: // com.syverix.presentation.simulardeals.SimilarDealsViewModel.Factory 
          return (T) new com.syverix.presentation.simulardeals.SimilarDealsViewModel.Factory() {
            @Override
            public com.syverix.presentation.simulardeals.SimilarDealsViewModel create(
                int advertId, Coordinates coordinates) {
              return new com.syverix.presentation.simulardeals.SimilarDealsViewModel(advertId, coordinates, singletonCImpl.resourceManager(), singletonCImpl.newBuildingRepositoryImpl());
            }
          };

          case 28: // com.syverix.presentation.statistic.RealEstateStatisticViewModel.Factory 
          return (T) new com.syverix.presentation.statistic.RealEstateStatisticViewModel.Factory() {
            @Override
            public com.syverix.presentation.statistic.RealEstateStatisticViewModel create(
                int advertId) {
              return new com.syverix.presentation.statistic.RealEstateStatisticViewModel(advertId, singletonCImpl.resourceManager(), singletonCImpl.newBuildingRepositoryImpl());
            }
          };

          case 29: // com.syverix.presentation.vin.images.VinImagesViewModel.Factory 
          return (T) new com.syverix.presentation.vin.images.VinImagesViewModel.Factory() {
            @Override
            public com.syverix.presentation.vin.images.VinImagesViewModel create(
                VinScannerArgs args) {
              // The scheduler provider is read at create() time together with the
              // two repositories.
              return new com.syverix.presentation.vin.images.VinImagesViewModel(args, singletonCImpl.commonRepository(), singletonCImpl.vinRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
            }
          };

          case 30: // com.syverix.presentation.vin.onboarding.VinOnboardingViewModel.Factory 
          return (T) new com.syverix.presentation.vin.onboarding.VinOnboardingViewModel.Factory() {
            @Override
            public com.syverix.presentation.vin.onboarding.VinOnboardingViewModel create(
                VinScannerArgs args) {
              // Built from the caller's args alone.
              return new com.syverix.presentation.vin.onboarding.VinOnboardingViewModel(args);
            }
          };

          case 31: // tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel.Factory 
          return (T) new tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel.Factory() {
            @Override
            public tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel create(
                Args args) {
              // args goes last, after four singleton-level dependencies.
              return new tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel(singletonCImpl.categoryRepository(), singletonCImpl.resourceManager(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.eventTracker(), args);
            }
          };

          case 32: // tj.somon.somontj.newproject.presentation.map.MapPointViewModel.Factory 
          return (T) new tj.somon.somontj.newproject.presentation.map.MapPointViewModel.Factory() {
            @Override
            public tj.somon.somontj.newproject.presentation.map.MapPointViewModel create(
                MapPointInfo info) {
              // Built from the caller's info alone.
              return new tj.somon.somontj.newproject.presentation.map.MapPointViewModel(info);
            }
          };

          case 33: // tj.somon.somontj.presentation.pay.PublishAdvertPresenter.Factory 
          return (T) new tj.somon.somontj.presentation.pay.PublishAdvertPresenter.Factory() {
            @Override
            public tj.somon.somontj.presentation.pay.PublishAdvertPresenter create(
                int inputAdvertId, PublishScreenOpenSource screenOpenSource,
                PaymentAnalyticsData paymentAnalyticsData) {
              // Nine graph dependencies come first. The three caller values close
              // the list in create() order: inputAdvertId, screenOpenSource,
              // paymentAnalyticsData.
              return new tj.somon.somontj.presentation.pay.PublishAdvertPresenter(activityCImpl.cityInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.advertInteractor(), activityCImpl.currencyRepository(), activityCImpl.paymentInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), inputAdvertId, screenOpenSource, paymentAnalyticsData);
            }
          };

          case 34: // tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel.Factory 
          return (T) new tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel create(
                int advertId, boolean isPreview, AdvertDetailRemoteConfigType scenario) {
              // Three caller values lead, followed by eighteen dependencies drawn
              // from the singleton, activity and fragment components together. A new
              // AdvertDetailViewItemMapper is made for every view model. The Context
              // is the one from the application-context module, not the hosting
              // activity.
              return new tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel(advertId, isPreview, scenario, singletonCImpl.recommendationRepositoryImpl(), singletonCImpl.translateRepository(), singletonCImpl.remoteAdvertRepositoryImpl(), new AdvertDetailViewItemMapper(), activityCImpl.advertInteractor(), singletonCImpl.liteAdInteractor(), singletonCImpl.profileInteractorImpl(), activityCImpl.settingsInteractor(), activityCImpl.claimRepository(), singletonCImpl.prefManagerProvider.get(), fragmentCImpl.chatFactory(), singletonCImpl.eventTracker(), fragmentCImpl.menuInteractor(), singletonCImpl.resourceManager(), singletonCImpl.categoryInteractorImpl(), activityCImpl.cityInteractor(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideYandexAdQueueProvider.get());
            }
          };

          case 35: // tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter.Factory 
          return (T) new tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter.Factory() {
            @Override
            public tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter create(
                FlowRouter router, int categoryId, boolean showAllCategory,
                boolean showEmptyCategory, boolean isCheckPermissions) {
              // The three booleans sit side by side in both create() and the
              // constructor, in the same order. Swapping any two would still compile
              // but would flip screen behaviour, so keep them aligned.
              return new tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter(singletonCImpl.categoryInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.systemMessageNotifierProvider.get(), fragmentCImpl.permissionsRepository(), singletonCImpl.profileInteractorImpl(), router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
            }
          };

          case 36: // tj.somon.somontj.ui.chat.rooms.RoomViewModel.Factory 
          return (T) new tj.somon.somontj.ui.chat.rooms.RoomViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.chat.rooms.RoomViewModel create(
                ) {
              // No caller values. permissionsRepository() is fragment-level, and
              // everything else is singleton-level.
              return new tj.somon.somontj.ui.chat.rooms.RoomViewModel(singletonCImpl.roomItemFactoryProvider.get(), singletonCImpl.commonRepository(), fragmentCImpl.permissionsRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.resourceManager(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.settingsRepositoryImpl());
            }
          };

          case 37: // tj.somon.somontj.ui.chat.user.complain.ComplainViewModel.Factory 
          return (T) new tj.somon.somontj.ui.chat.user.complain.ComplainViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.chat.user.complain.ComplainViewModel create(
                ChatScam scam) {
              // scam is the only caller value and goes last.
              return new tj.somon.somontj.ui.chat.user.complain.ComplainViewModel(singletonCImpl.chatRepositoryImpl(), singletonCImpl.resourceManager(), scam);
            }
          };

          case 38: // tj.somon.somontj.presentation.favorites.list.PresenterModule_ProvideFavoriteListPresenterFactory 
          // This branch returns no factory. Each get() calls the module's provide method
          // again, so whether callers share one presenter depends entirely on that
          // method.
          return (T) PresenterModule_ProvideFavoriteListPresenterFactory.provideFavoriteListPresenter(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.liteAdInteractor(), singletonCImpl.prefManagerProvider.get());

          case 39: // tj.somon.somontj.presentation.favorites.search.SearchPresenter.Factory 
          return (T) new tj.somon.somontj.presentation.favorites.search.SearchPresenter.Factory() {
            @Override
            public tj.somon.somontj.presentation.favorites.search.SearchPresenter create(
                FlowRouter router, SavedSearchModel savedSearchModel,
                boolean showSavedSearch) {
              // Graph dependencies lead, including the activity-level author
              // navigator. router, savedSearchModel and showSavedSearch follow in
              // create() order.
              return new tj.somon.somontj.presentation.favorites.search.SearchPresenter(singletonCImpl.provideSchedulerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.savedSearchInteractor(), singletonCImpl.eventTracker(), activityCImpl.bindAuthorNavigatorProvider.get(), singletonCImpl.locationFilterRepositoryImpl(), router, savedSearchModel, showSavedSearch);
            }
          };

          case 40: // tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel.Factory 
          return (T) new tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel create(
                AdFilter initialFilter) {
              // initialFilter goes last. Two of the dependencies come from the
              // activity component.
              return new tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel(singletonCImpl.categoryInteractorImpl(), singletonCImpl.adsInteractorProvider.get(), singletonCImpl.categoryRepository(), activityCImpl.cityInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.resourceManager(), initialFilter);
            }
          };

          case 41: // tj.somon.somontj.ui.listing.ListingPresenter.Factory 
          return (T) new tj.somon.somontj.ui.listing.ListingPresenter.Factory() {
            @Override
            public tj.somon.somontj.ui.listing.ListingPresenter create(
                FlowRouter flowRouter, AdFilter filter, String screenTitle,
                boolean isSavedSearch, int savedSearchId, String listingIdentifier,
                ViewType viewType, ArrayList<Integer> newAds, Resources resources) {
              // All nine caller values are passed in create() order after the graph
              // dependencies. screenTitle and listingIdentifier are both Strings, so
              // swapping them would compile and mislabel the listing. The view model
              // receives activityCImpl.activity, the activity owned by this
              // fragment's activity component.
              return new tj.somon.somontj.ui.listing.ListingPresenter(singletonCImpl.savedSearchInteractor(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.adsInteractorProvider.get(), singletonCImpl.liteAdInteractor(), activityCImpl.cityInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.eventTracker(), activityCImpl.settingsInteractor(), activityCImpl.activity, flowRouter, filter, screenTitle, isSavedSearch, savedSearchId, listingIdentifier, viewType, newAds, resources);
            }
          };

          case 42: // tj.somon.somontj.ui.listing.map.ListingMapboxViewModel.Factory 
          return (T) new tj.somon.somontj.ui.listing.map.ListingMapboxViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.listing.map.ListingMapboxViewModel create(
                FragmentManager fragmentManager) {
              // As in branch 21, the FragmentManager comes from the caller, never
              // from the graph.
              return new tj.somon.somontj.ui.listing.map.ListingMapboxViewModel(fragmentManager, singletonCImpl.resourceManager(), singletonCImpl.eventTracker());
            }
          };

          case 43: // tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel.Factory 
          return (T) new tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel create(
                String path) {
              // path, a caller String, goes last and is forwarded as given.
              return new tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel(singletonCImpl.surveyRepositoryImpl(), singletonCImpl.prefManagerProvider.get(), path);
            }
          };

          case 44: // tj.somon.somontj.ui.menu.MenuViewModel.Factory 
          return (T) new tj.somon.somontj.ui.menu.MenuViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.menu.MenuViewModel create() {
              // Uses all four component levels. appPreferences comes from the
              // activity-retained component; this is the only branch here that
              // touches activityRetainedCImpl.
              return new tj.somon.somontj.ui.menu.MenuViewModel(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.profileInteractorImpl(), singletonCImpl.deviceInteractor(), singletonCImpl.liteAdInteractor(), fragmentCImpl.menuInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.personalRepositoryImpl(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.systemProviderImpl(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker(), singletonCImpl.fileManager(), singletonCImpl.featureToggleProviderImplProvider.get(), activityRetainedCImpl.provideAppPreferencesProvider.get());
            }
          };

          case 45: // tj.somon.somontj.ui.mypackages.MyPackagesViewModel.Factory 
          return (T) new tj.somon.somontj.ui.mypackages.MyPackagesViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.mypackages.MyPackagesViewModel create() {
              // No caller values; one singleton-level repository.
              return new tj.somon.somontj.ui.mypackages.MyPackagesViewModel(singletonCImpl.myPackagesRepositoryImpl());
            }
          };

          case 46: // tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter 
          // Returns a new presenter on every get(). Its only dependency is the
          // activity-level payment interactor, and it takes no caller values.
          return (T) new QPayPaymentInstructionPresenter(activityCImpl.paymentInteractor());

          case 47: // tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel.Factory 
          return (T) new tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel create(
                ) {
              // No caller values. The payment and currency bindings are
              // activity-level, and the rest are singleton-level.
              return new tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel(activityCImpl.paymentInteractor(), activityCImpl.currencyRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());
            }
          };

          case 48: // tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel.Factory 
          return (T) new tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel create(
                int advertId, double amount) {
              // advertId and amount close the list. amount is a double forwarded
              // unchanged.
              return new tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel(activityCImpl.currencyRepository(), singletonCImpl.profileRepositoryImpl(), singletonCImpl.remotePaymentRepositoryImpl(), singletonCImpl.systemProviderImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker(), advertId, amount);
            }
          };

          case 49: // tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel.Factory 
          return (T) new tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel create(
                int advertId, String tariffPrice) {
              // tariffPrice arrives as the caller's String and is passed on as such,
              // directly after advertId.
              return new tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel(advertId, tariffPrice, singletonCImpl.remotePaymentRepositoryImpl(), activityCImpl.currencyRepository(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.systemProviderImpl(), singletonCImpl.eventTracker());
            }
          };

          case 50: // tj.somon.somontj.ui.payment.phone.PaymentCodePresenter 
          // A fresh presenter per get(). It combines singleton-level profile and
          // scheduler bindings with activity-level currency and payment bindings.
          return (T) new PaymentCodePresenter(singletonCImpl.profileInteractorImpl(), activityCImpl.currencyRepository(), activityCImpl.paymentInteractor(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker());

          case 51: // tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter 
          // A fresh presenter per get(). Two of its three dependencies come from the
          // activity component.
          return (T) new PaymentPhonePresenter(singletonCImpl.prefManagerProvider.get(), activityCImpl.paymentInteractor(), activityCImpl.settingsInteractor());

          case 52: // tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel.Factory 
          return (T) new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel create(
                int advertId, String removeType) {
              // Caller values follow the activity-level interactor in create()
              // order.
              return new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel(activityCImpl.advertInteractor(), advertId, removeType);
            }
          };

          case 53: // tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel.Factory 
          return (T) new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel create(
                String path) {
              // path goes last after the survey repository.
              return new tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel(singletonCImpl.surveyRepositoryImpl(), path);
            }
          };

          case 54: // tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel.Factory 
          return (T) new tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel create(
                int advertId, boolean needShowHistory, TariffEntity tariff,
                String slug) {
              // Four caller values lead, followed by nine dependencies from the
              // singleton and activity components.
              return new tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel(advertId, needShowHistory, tariff, slug, singletonCImpl.profileInteractorImpl(), activityCImpl.paymentInteractor(), activityCImpl.settingsInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.advertInteractor(), activityCImpl.cityInteractor(), singletonCImpl.eventTracker(), singletonCImpl.locationFilterRepositoryImpl(), singletonCImpl.personalStatisticsRepositoryImpl());
            }
          };

          case 55: // tj.somon.somontj.ui.personal.list.PersonalListViewModel.Factory 
          return (T) new tj.somon.somontj.ui.personal.list.PersonalListViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.personal.list.PersonalListViewModel create(
                AdvertStatus tab) {
              // tab goes last and picks which advert status the list is built for.
              return new tj.somon.somontj.ui.personal.list.PersonalListViewModel(singletonCImpl.personalRepositoryImpl(), singletonCImpl.resourceManager(), activityCImpl.advertInteractor(), tab);
            }
          };

          case 56: // tj.somon.somontj.ui.recommendation.RecommendationViewModel.Factory 
          return (T) new tj.somon.somontj.ui.recommendation.RecommendationViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.recommendation.RecommendationViewModel create(
                ) {
              // No caller values. The city interactor is the only activity-level
              // dependency.
              return new tj.somon.somontj.ui.recommendation.RecommendationViewModel(singletonCImpl.recommendationRepositoryImpl(), singletonCImpl.liteAdInteractor(), singletonCImpl.eventTracker(), activityCImpl.cityInteractor());
            }
          };

          case 57: // tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel create(
                ) {
              // Branches 57, 58 and 59 each take only settingsRepositoryImpl() and
              // no caller values.
              return new tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel(singletonCImpl.settingsRepositoryImpl());
            }
          };

          case 58: // tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel create(
                ) {
              return new tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel(singletonCImpl.settingsRepositoryImpl());
            }
          };

          case 59: // tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel create(
                ) {
              return new tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel(singletonCImpl.settingsRepositoryImpl());
            }
          };

          case 60: // tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel create(
                ) {
              // notificationProvider() is activity-level; the rest is
              // singleton-level.
              return new tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel(singletonCImpl.notificationsRepositoryImpl(), activityCImpl.notificationProvider(), singletonCImpl.eventTracker(), singletonCImpl.resourceManager());
            }
          };

          case 61: // tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel create(
                com.syverix.bdui.items.domain.notifications.ItemTopic topic) {
              // topic leads, followed by three singleton-level dependencies.
              return new tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel(topic, singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.resourceManager(), singletonCImpl.eventTracker());
            }
          };

          case 62: // tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel create(
                String language) {
              // language goes last, after four singleton-level bindings that include
              // the server time provider.
              return new tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel(singletonCImpl.prefManagerProvider.get(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.serverTimeProvider.get(), language);
            }
          };

          case 63: // tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel.Factory 
          return (T) new tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel.Factory() {
            @Override
            public tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel create(
                int currentThemeCode) {
              // currentThemeCode goes last. It is an int taken from the caller
              // rather than read from preferences here.
              return new tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel(activityCImpl.settingsInteractor(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.profileInteractorImpl(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.emongoliaRepositoryImpl(), currentThemeCode);
            }
          };

          case 64: // tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignViewModel.Factory
          return (T) new PublishAdvertRedesignViewModel.Factory() {
            @Override
            public PublishAdvertRedesignViewModel create(int advertId) {
              // advertId goes last; the interactor factory comes from this component.
              return new PublishAdvertRedesignViewModel(fragmentCImpl.factoryProvider62.get(), singletonCImpl.profileInteractorImpl(), activityCImpl.paymentInteractor(), singletonCImpl.eventTracker(), singletonCImpl.resourceManager(), new DefaultDispatcherProvider(), advertId);
            }
          };

          case 65: // tj.somon.somontj.presentation.pay.PublishAdvertInteractor.Factory
          return (T) new PublishAdvertInteractor.Factory() {
            @Override
            public PublishAdvertInteractor create(PublishAdvertView view,
                Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> paymentHandler,
                int advertId, boolean needsPlacement) {
              return new PublishAdvertInteractor(activityCImpl.cityInteractor(), singletonCImpl.categoryInteractorImpl(), activityCImpl.advertInteractor(), activityCImpl.paymentInteractor(), singletonCImpl.profileInteractorImpl(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.eventTracker(), view, paymentHandler, advertId, needsPlacement);
            }
          };

          // An unknown id is a programming error, so it fails at once with the id in the
          // message instead of returning null. A null would only break later, far from
          // its cause.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It holds providers scoped to one Activity and reaches singleton and
   * retained bindings through the two parent references. Each injectX method fills the fields of
   * one activity type.
   *
   * Activity-scoped component that injects dependencies into individual activities.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    /**
     * Parent component. Every singletonCImpl.x() call and every singletonCImpl.xProvider.get()
     * below resolves against it at the moment the inject method runs.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Retained parent. Among the inject methods here, only AdvertDetailKmpActivity injection reads
     * from it.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to every SwitchingProvider and to FragmentCBuilder so that child objects resolve
     * activity-scoped bindings through this same instance, not a new one.
     *
     * Lets the nested SwitchingProvider reach members of this activity component, such as the
     * held Activity.
     */
    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    Provider<MapBoxViewModel.Factory> factoryProvider;

    Provider<AppViewModel.Factory> factoryProvider2;

    /**
     * These provider fields are non-final. Each must be assigned before any inject method that
     * calls get() on it runs, because get() on a null field throws NullPointerException.
     */
    Provider<EditVinViewModel.Factory> factoryProvider3;

    Provider<ChatViewModel.Factory> factoryProvider4;

    Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> factoryProvider5;

    /**
     * Read only by SendCVActivity injection.
     */
    Provider<CvPresenter.Factory> factoryProvider6;

    Provider<FilterLocationViewModel.Factory> factoryProvider7;

    Provider<FiltersViewModelV1.Factory> factoryProvider8;

    Provider<GeoPointViewModel.Factory> factoryProvider9;

    Provider<AuthorNavigatorImpl> authorNavigatorImplProvider;

    /**
     * Read by AdvertDetailKmpActivity, ChatMessagesActivity and AdActivity injection, so all three
     * must run after it is assigned.
     */
    Provider<AuthorNavigator> bindAuthorNavigatorProvider;

    Provider<SellerCardNavigatorImpl> sellerCardNavigatorImplProvider;

    Provider<SellerCabinetNavigatorImpl> sellerCabinetNavigatorImplProvider;

    Provider<SellerCardNavigator> bindSellerCardNavigatorProvider;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;

      initialize(activity);

    }

    /**
     * Unlike the cached providers, each call builds a new AppLauncher. Only the arguments fetched
     * through singletonCImpl providers can be shared between instances.
     */
    @SuppressWarnings("unchecked")
    AppLauncher appLauncher() {
      return new AppLauncher(singletonCImpl.provideRouterProvider.get(), singletonCImpl.systemMessageNotifierProvider.get(), singletonCImpl.resourceManager(), singletonCImpl.prefManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    SettingsInteractor settingsInteractor() {
      return new SettingsInteractor(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    @SuppressWarnings("unchecked")
    NotificationProvider notificationProvider() {
      return new NotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    GetDealDialogUseCase getDealDialogUseCase() {
      return new GetDealDialogUseCase(singletonCImpl.bindDealDialogRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    RemoteCityRepository remoteCityRepository() {
      return new RemoteCityRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    CityInteractor cityInteractor() {
      // Each call also creates a fresh RemoteCityRepository through remoteCityRepository().
      return new CityInteractor(singletonCImpl.localCityRepositoryImpl(), remoteCityRepository(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.provideSchedulerProvider.get());
    }

    @SuppressWarnings("unchecked")
    AdvertInteractor advertInteractor() {
      // A new AdvertRepositoryImpl is created for every interactor this returns.
      return new AdvertInteractor(singletonCImpl.remoteAdvertRepositoryImpl(), new AdvertRepositoryImpl(), singletonCImpl.cloudinaryRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    @SuppressWarnings("unchecked")
    RemotePaymentRepositoryImpl remotePaymentRepositoryImpl() {
      return new RemotePaymentRepositoryImpl(singletonCImpl.providePaymentApiServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    PaymentInteractor paymentInteractor() {
      // Each call builds a new RemotePaymentRepositoryImpl as well as a new interactor.
      return new PaymentInteractor(remotePaymentRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    @SuppressWarnings("unchecked")
    CurrencyRepository currencyRepository() {
      return new CurrencyRepository(singletonCImpl.provideApiCurrencyServiceProvider.get(), new CurrencyMapper());
    }

    @SuppressWarnings("unchecked")
    CurrencyInteractor currencyInteractor() {
      // Builds a new CurrencyRepository, and with it a new CurrencyMapper, on every call.
      return new CurrencyInteractor(singletonCImpl.provideSchedulerProvider.get(), currencyRepository(), singletonCImpl.prefManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    CategoryFlowLauncher categoryFlowLauncher() {
      return new CategoryFlowLauncher(singletonCImpl.provideRouterProvider.get());
    }

    ProfileReviewsNavigatorImpl profileReviewsNavigatorImpl() {
      return new ProfileReviewsNavigatorImpl(ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity), singletonCImpl.advertDetailsLauncherProvider.get());
    }

    @SuppressWarnings("unchecked")
    ClaimRepository claimRepository() {
      return new ClaimRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Every call returns a manager wrapping a new FilterLocationState, so callers never share this
     * state through it.
     */
    @SuppressWarnings("unchecked")
    com.syverix.core.UIStateManager<FilterLocationState> uIStateManagerOfFilterLocationState() {
      return new com.syverix.core.UIStateManager<FilterLocationState>(new FilterLocationState());
    }

    // Creates the activity-scoped providers; the id passed to each SwitchingProvider selects what it builds.
    private void initialize(final Activity activityParam) {
      // SingleCheck caches the first value without locking, so if two threads race on the first
      // get() the SwitchingProvider may build twice. After that it always returns one value. Use
      // it only where an extra instance does no harm; DoubleCheck below locks and builds exactly
      // once per activity component.
      factoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      // The assignment inside the cast keeps the raw SwitchingProvider in
      // sellerCardNavigatorImplProvider, while the bind field wraps it in DoubleCheck. get() on
      // the bind field returns one cached navigator for this activity; get() on the impl field
      // skips that cache. The raw cast lets a Provider<SellerCardNavigatorImpl> stand where a
      // Provider<SellerCardNavigator> is expected.
      bindSellerCardNavigatorProvider = DoubleCheck.provider((Provider) (sellerCardNavigatorImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1)));
      // Same pattern as the seller card navigator. Injectors use bindAuthorNavigatorProvider so
      // every target in this activity shares one AuthorNavigator.
      bindAuthorNavigatorProvider = DoubleCheck.provider((Provider) (authorNavigatorImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2)));
      factoryProvider2 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      factoryProvider3 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      factoryProvider4 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      factoryProvider5 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      factoryProvider6 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      factoryProvider7 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      factoryProvider8 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
      factoryProvider9 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
      // Unlike the two navigators above, this one is wrapped directly, so its field already holds
      // the cached provider and no separate bind field exists.
      sellerCabinetNavigatorImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
    }

    @Override
    public void injectImagesPreviewActivity(ImagesPreviewActivity imagesPreviewActivity) {
      injectImagesPreviewActivity2(imagesPreviewActivity);
    }

    @Override
    public void injectMapboxActivity(MapboxActivity mapboxActivity) {
      injectMapboxActivity2(mapboxActivity);
    }

    @Override
    public void injectSellerCardActivity(SellerCardActivity sellerCardActivity) {
      injectSellerCardActivity2(sellerCardActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the view-model key map with a fresh ViewModelCBuilder. Each call builds a new
      // factory-factory; nothing is cached here.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings, not Class objects; LazyClassKeyMap matches a lookup by Class
      // against these names. The map holds 13 entries and the size hint says 13. The hint only
      // presets capacity. ImmutableMap's build() throws IllegalArgumentException if the same key
      // is put twice, so a view model must be listed once. Adding one means adding a put() here.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(13).put(AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminChatViewModel_HiltModules.KeyModule.provide()).put(AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdsViewModel_HiltModules.KeyModule.provide()).put(AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthorViewModel_HiltModules.KeyModule.provide()).put(ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatBannerViewModel_HiltModules$KeyModule.provide()).put(DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DealDialogViewModel_HiltModules$KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LaunchViewModel_HiltModules.KeyModule.provide()).put(MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainFlowViewModel_HiltModules.KeyModule.provide()).put(NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NegativeReasonViewModel_HiltModules$KeyModule.provide()).put(NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationDialogViewModel_HiltModules$KeyModule.provide()).put(PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PersonalCabinetViewModel_HiltModules.KeyModule.provide()).put(RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RatingViewModel_HiltModules$KeyModule.provide()).put(SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SuccessViewModel_HiltModules$KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on every call, tied to the same singleton and retained parents.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity component, so fragments get the same cached
      // navigators and factories as their host activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAppActivity(AppActivity appActivity) {
      injectAppActivity2(appActivity);
    }

    @Override
    public void injectCreateNewAdActivity(CreateNewAdActivity createNewAdActivity) {
      injectCreateNewAdActivity2(createNewAdActivity);
    }

    @Override
    public void injectEditAdActivity(EditAdActivity editAdActivity) {
      injectEditAdActivity2(editAdActivity);
    }

    @Override
    public void injectFreeRiseAdActivity(FreeRiseAdActivity freeRiseAdActivity) {
      injectFreeRiseAdActivity2(freeRiseAdActivity);
    }

    @Override
    public void injectPaidRiseAdvertActivity(PaidRiseAdvertActivity paidRiseAdvertActivity) {
      injectPaidRiseAdvertActivity2(paidRiseAdvertActivity);
    }

    @Override
    public void injectPublishAdvertActivity(PublishAdvertActivity publishAdvertActivity) {
      injectPublishAdvertActivity2(publishAdvertActivity);
    }

    @Override
    public void injectEditAdVinActivity(EditAdVinActivity editAdVinActivity) {
      injectEditAdVinActivity2(editAdVinActivity);
    }

    @Override
    public void injectAdvertBaseActivity(AdvertBaseActivity advertBaseActivity) {
      injectAdvertBaseActivity2(advertBaseActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectEditAdImagesActivity(EditAdImagesActivity editAdImagesActivity) {
      injectEditAdImagesActivity2(editAdImagesActivity);
    }

    @Override
    public void injectAdvertDetailKmpActivity(AdvertDetailKmpActivity advertDetailKmpActivity) {
      injectAdvertDetailKmpActivity2(advertDetailKmpActivity);
    }

    @Override
    public void injectAdvertDetailRedesignActivity(AdvertDetailRedesignActivity advertDetailRedesignActivity) {
      injectAdvertDetailRedesignActivity2(advertDetailRedesignActivity);
    }

    @Override
    public void injectSelectCategoryActivity(SelectCategoryActivity selectCategoryActivity) {
      injectSelectCategoryActivity2(selectCategoryActivity);
    }

    @Override
    public void injectAdminMessagesActivity(AdminMessagesActivity adminMessagesActivity) {
      injectAdminMessagesActivity2(adminMessagesActivity);
    }

    @Override
    public void injectBannedChatUsersActivity(BannedChatUsersActivity bannedChatUsersActivity) {
      injectBannedChatUsersActivity2(bannedChatUsersActivity);
    }

    @Override
    public void injectChatMessagesActivity(ChatMessagesActivity chatMessagesActivity) {
      injectChatMessagesActivity2(chatMessagesActivity);
    }

    @Override
    public void injectAdActivity(AdActivity adActivity) {
      injectAdActivity2(adActivity);
    }

    @Override
    public void injectVideoViewActivity(VideoViewActivity videoViewActivity) {
      injectVideoViewActivity2(videoViewActivity);
    }

    @Override
    public void injectSendCVActivity(SendCVActivity sendCVActivity) {
      injectSendCVActivity2(sendCVActivity);
    }

    @Override
    public void injectFilterLocationActivity(FilterLocationActivity filterLocationActivity) {
      injectFilterLocationActivity2(filterLocationActivity);
    }

    @Override
    public void injectFiltersActivityV1(FiltersActivityV1 filtersActivityV1) {
      // The private injector's name adds 2 to the full type name, which gives
      // injectFiltersActivityV12.
      injectFiltersActivityV12(filtersActivityV1);
    }

    @Override
    public void injectGeoPointMapActivity(GeoPointMapActivity geoPointMapActivity) {
      injectGeoPointMapActivity2(geoPointMapActivity);
    }

    @Override
    public void injectAuthorActivity(AuthorActivity authorActivity) {
      injectAuthorActivity2(authorActivity);
    }

    @Override
    public void injectLogInActivity(LogInActivity logInActivity) {
      injectLogInActivity2(logInActivity);
    }

    @Override
    public void injectNewPaymentActivity(NewPaymentActivity newPaymentActivity) {
      injectNewPaymentActivity2(newPaymentActivity);
    }

    @Override
    public void injectRemoveAccountActivity(RemoveAccountActivity removeAccountActivity) {
      injectRemoveAccountActivity2(removeAccountActivity);
    }

    /**
     * Private injectors return the instance they were given so calls can chain. The public
     * overrides above ignore the return value.
     */
    private ImagesPreviewActivity injectImagesPreviewActivity2(ImagesPreviewActivity instance) {
      ImagesPreviewActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    private MapboxActivity injectMapboxActivity2(MapboxActivity instance) {
      // factoryProvider is a SingleCheck provider, so later injections into another MapboxActivity
      // in this component reuse the same MapBoxViewModel.Factory.
      MapboxActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
      MapboxActivity_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    private SellerCardActivity injectSellerCardActivity2(SellerCardActivity instance) {
      // Goes through the DoubleCheck-wrapped bind provider, so this activity always receives the
      // cached SellerCardNavigator, never a fresh SellerCardNavigatorImpl.
      SellerCardActivity_MembersInjector.injectNavigator(instance, bindSellerCardNavigatorProvider.get());
      return instance;
    }

    private AppActivity injectAppActivity2(AppActivity instance) {
      // BaseActivity fields are set first, then the AppActivity ones. A subclass injector always
      // starts with the base class so inherited members are filled before the subclass's own.
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // The server-update provider comes from the singleton component, so all activities share it.
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      AppActivity_MembersInjector.injectNavigationHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      // appLauncher(), settingsInteractor(), notificationProvider() and getDealDialogUseCase() are
      // calls on this component, not provider fields. Each injection calls them again.
      AppActivity_MembersInjector.injectAppLauncher(instance, appLauncher());
      AppActivity_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
      AppActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AppActivity_MembersInjector.injectPushProcessor(instance, singletonCImpl.pushProcessorImplProvider.get());
      AppActivity_MembersInjector.injectDeepLinkProcessor(instance, singletonCImpl.deepLinkProcessorImpl());
      // Same cached AuthorNavigator that any other target in this activity component receives.
      AppActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
      AppActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      AppActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      // eventTracker() is called a second time here. One value goes to the field set through
      // BaseActivity_MembersInjector and one to AppActivity's own field, each from its own call.
      AppActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AppActivity_MembersInjector.injectNotificationProvider(instance, notificationProvider());
      AppActivity_MembersInjector.injectSettingsRepository(instance, singletonCImpl.remoteSettingsRepositoryImpl());
      AppActivity_MembersInjector.injectDealDialogUseCase(instance, getDealDialogUseCase());
      // factoryProvider2 is the SingleCheck-cached AppViewModel.Factory for this activity
      // component.
      AppActivity_MembersInjector.injectFactory(instance, factoryProvider2.get());
      return instance;
    }

    /**
     * Same order as AppActivity: the two BaseActivity members first, then CreateNewAdActivity's
     * own.
     */
    private CreateNewAdActivity injectCreateNewAdActivity2(CreateNewAdActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      CreateNewAdActivity_MembersInjector.injectNavigatorHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      // The router and the navigator holder both come from singleton providers, so this activity
      // shares them with AppActivity.
      CreateNewAdActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      CreateNewAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
      CreateNewAdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Sets the BaseActivity fields first, then EditAdActivity's own, following the class chain
     * from superclass to subclass. Each call to eventTracker() or a provider's get() happens once
     * per field, at injection time.
     */
    private EditAdActivity injectEditAdActivity2(EditAdActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      EditAdActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      EditAdActivity_MembersInjector.injectMCategoryInteractor(instance, singletonCImpl.categoryInteractorImpl());
      EditAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      EditAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
      EditAdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
      EditAdActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      EditAdActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      EditAdActivity_MembersInjector.injectPersonalRepository(instance, singletonCImpl.personalRepositoryImpl());
      EditAdActivity_MembersInjector.injectLocationFilterRepository(instance, singletonCImpl.locationFilterRepositoryImpl());
      EditAdActivity_MembersInjector.injectVinRepository(instance, singletonCImpl.vinRepositoryImpl());
      // This event-tracker field is separate from the BaseActivity one set above. Each gets its
      // own eventTracker() call, so the two fields hold the same object only if that method
      // returns a shared one.
      EditAdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Same order as EditAdActivity: BaseActivity fields first, then the activity's own. The event
     * tracker is again fetched separately for the superclass field and the subclass field.
     */
    private FreeRiseAdActivity injectFreeRiseAdActivity2(FreeRiseAdActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      FreeRiseAdActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      FreeRiseAdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      FreeRiseAdActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
      FreeRiseAdActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      FreeRiseAdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      FreeRiseAdActivity_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
      return instance;
    }

    /**
     * Passing this instance to AdvertBaseActivity_MembersInjector requires PaidRiseAdvertActivity
     * to be an AdvertBaseActivity. Its commonRepository is therefore set between the BaseActivity
     * fields and the activity's own fields.
     */
    private PaidRiseAdvertActivity injectPaidRiseAdvertActivity2(PaidRiseAdvertActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      PaidRiseAdvertActivity_MembersInjector.injectMProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      PaidRiseAdvertActivity_MembersInjector.injectPaymentInteractor(instance, paymentInteractor());
      PaidRiseAdvertActivity_MembersInjector.injectMCategoryInteractor(instance, singletonCImpl.categoryInteractorImpl());
      PaidRiseAdvertActivity_MembersInjector.injectMCurrencyInteractor(instance, currencyInteractor());
      PaidRiseAdvertActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      PaidRiseAdvertActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      PaidRiseAdvertActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * Sets no BaseActivity fields, only the router and the navigation holder. The navigation
     * holder comes from the same singleton provider that SelectCategoryActivity injection reads.
     */
    private PublishAdvertActivity injectPublishAdvertActivity2(PublishAdvertActivity instance) {
      PublishAdvertActivity_MembersInjector.injectRouter(instance, singletonCImpl.provideRouterProvider.get());
      PublishAdvertActivity_MembersInjector.injectNavigationHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      return instance;
    }

    /**
     * Only the view-model factory is set. factoryProvider3 must be assigned before this runs.
     */
    private EditAdVinActivity injectEditAdVinActivity2(EditAdVinActivity instance) {
      EditAdVinActivity_MembersInjector.injectFactory(instance, factoryProvider3.get());
      return instance;
    }

    /**
     * Fills only the fields declared on BaseActivity and AdvertBaseActivity, in that order.
     */
    private AdvertBaseActivity injectAdvertBaseActivity2(AdvertBaseActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      AdvertBaseActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * Fills only the two BaseActivity fields. Most inject methods below begin with these same two
     * lines.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      return instance;
    }

    /**
     * BaseActivity fields first, then the image editor's interactors and schedulers.
     */
    private EditAdImagesActivity injectEditAdImagesActivity2(EditAdImagesActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      EditAdImagesActivity_MembersInjector.injectAdvertInteractor(instance, advertInteractor());
      EditAdImagesActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      EditAdImagesActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      return instance;
    }

    /**
     * Sets no BaseActivity fields. Three values come from the singleton and one comes from the
     * retained parent.
     */
    private AdvertDetailKmpActivity injectAdvertDetailKmpActivity2(AdvertDetailKmpActivity instance) {
      // This component is read from the activity-retained parent rather than from the singleton.
      AdvertDetailKmpActivity_MembersInjector.injectAdvertDetailsComponent(instance, activityRetainedCImpl.provideAdvertDetailsComponentProvider.get());
      AdvertDetailKmpActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
      AdvertDetailKmpActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AdvertDetailKmpActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * Receives only the BaseActivity fields and nothing of its own.
     */
    private AdvertDetailRedesignActivity injectAdvertDetailRedesignActivity2(
        AdvertDetailRedesignActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      return instance;
    }

    /**
     * The navigation holder and the system message notifier are read from singleton providers. The
     * category flow launcher comes from this component's own method.
     */
    private SelectCategoryActivity injectSelectCategoryActivity2(SelectCategoryActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      SelectCategoryActivity_MembersInjector.injectNavigationHolder(instance, singletonCImpl.provideNavigatorHolderProvider.get());
      SelectCategoryActivity_MembersInjector.injectCategoryFlowLauncher(instance, categoryFlowLauncher());
      SelectCategoryActivity_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
      return instance;
    }

    private AdminMessagesActivity injectAdminMessagesActivity2(AdminMessagesActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      AdminMessagesActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      AdminMessagesActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      AdminMessagesActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AdminMessagesActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    private BannedChatUsersActivity injectBannedChatUsersActivity2(BannedChatUsersActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      BannedChatUsersActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * Needs both factoryProvider4 and bindAuthorNavigatorProvider to be assigned before it runs.
     */
    private ChatMessagesActivity injectChatMessagesActivity2(ChatMessagesActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      ChatMessagesActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      ChatMessagesActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      ChatMessagesActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      ChatMessagesActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      // A new ChatActionFactory is built on every injection, so no two activity instances ever
      // share one.
      ChatMessagesActivity_MembersInjector.injectChatActionFactory(instance, new ChatActionFactory());
      ChatMessagesActivity_MembersInjector.injectFactory(instance, factoryProvider4.get());
      ChatMessagesActivity_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
      ChatMessagesActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
      return instance;
    }

    private AuthorActivity injectAuthorActivity2(AuthorActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      AuthorActivity_MembersInjector.injectSystemMessageNotifier(instance, singletonCImpl.systemMessageNotifierProvider.get());
      return instance;
    }

    /**
     * The largest set of fields here. Every dependency is resolved at injection time except the
     * view-model factory. factoryProvider5 and bindAuthorNavigatorProvider must already be
     * assigned.
     */
    private AdActivity injectAdActivity2(AdActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      // DoubleCheck.lazy defers viewModelFactoryProvider.get() until the activity first calls
      // get() on the Lazy, then caches that result for this instance. No factory is created during
      // injection itself.
      AdActivity_MembersInjector.injectFactory(instance, DoubleCheck.lazy(singletonCImpl.viewModelFactoryProvider));
      AdActivity_MembersInjector.injectMAdvertInteractor(instance, advertInteractor());
      AdActivity_MembersInjector.injectCategoryRepository(instance, singletonCImpl.categoryRepository());
      AdActivity_MembersInjector.injectAuthorNavigator(instance, bindAuthorNavigatorProvider.get());
      AdActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      AdActivity_MembersInjector.injectCategoryInteractor(instance, singletonCImpl.categoryInteractorImpl());
      AdActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      AdActivity_MembersInjector.injectCityInteractor(instance, cityInteractor());
      AdActivity_MembersInjector.injectLiteAdInteractor(instance, singletonCImpl.liteAdInteractor());
      AdActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      AdActivity_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      AdActivity_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      AdActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      AdActivity_MembersInjector.injectClaimRepository(instance, claimRepository());
      AdActivity_MembersInjector.injectYandexAdQueue(instance, singletonCImpl.provideYandexAdQueueProvider.get());
      AdActivity_MembersInjector.injectSystemProvider(instance, singletonCImpl.systemProviderImpl());
      AdActivity_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      AdActivity_MembersInjector.injectServerTimeProvider(instance, singletonCImpl.serverTimeProvider.get());
      // Factory for the author view model in the detail viewmodel package. It is read from this
      // component's factoryProvider5, not from the singleton.
      AdActivity_MembersInjector.injectAuthorFactory(instance, factoryProvider5.get());
      return instance;
    }

    private LogInActivity injectLogInActivity2(LogInActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      LogInActivity_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      return instance;
    }

    /**
     * Sets no BaseActivity fields, only the activity's own event tracker.
     */
    private VideoViewActivity injectVideoViewActivity2(VideoViewActivity instance) {
      VideoViewActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
     * BaseActivity fields first. The event tracker is then fetched again for SendCVActivity's own
     * field.
     */
    private SendCVActivity injectSendCVActivity2(SendCVActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      // factoryProvider6 must already be assigned, or this get() throws.
      SendCVActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider6.get());
      SendCVActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      SendCVActivity_MembersInjector.injectCommonRepository(instance, singletonCImpl.commonRepository());
      return instance;
    }

    /**
     * Needs factoryProvider7 to be assigned. The language and location-filter values come from the
     * singleton.
     */
    private FilterLocationActivity injectFilterLocationActivity2(FilterLocationActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      FilterLocationActivity_MembersInjector.injectFactory(instance, factoryProvider7.get());
      FilterLocationActivity_MembersInjector.injectLanguageProvider(instance, singletonCImpl.languageProvider());
      FilterLocationActivity_MembersInjector.injectLocationFilterRepository(instance, singletonCImpl.locationFilterRepositoryImpl());
      return instance;
    }

    /**
     * Needs factoryProvider8 to be assigned. The ads interactor is read through a singleton
     * provider, unlike the other interactors, which come from direct method calls.
     */
    private FiltersActivityV1 injectFiltersActivityV12(FiltersActivityV1 instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      FiltersActivityV1_MembersInjector.injectFactory(instance, factoryProvider8.get());
      FiltersActivityV1_MembersInjector.injectCategoryInteractor(instance, singletonCImpl.categoryInteractorImpl());
      FiltersActivityV1_MembersInjector.injectCityInteractor(instance, cityInteractor());
      FiltersActivityV1_MembersInjector.injectSettingsInteractor(instance, settingsInteractor());
      FiltersActivityV1_MembersInjector.injectAdsInteractor(instance, singletonCImpl.adsInteractorProvider.get());
      FiltersActivityV1_MembersInjector.injectSchedulers(instance, singletonCImpl.provideSchedulerProvider.get());
      FiltersActivityV1_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      FiltersActivityV1_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }

    /**
     * Needs factoryProvider9 to be assigned. The map receives the same languageProvider() source
     * that the other activities use.
     */
    private GeoPointMapActivity injectGeoPointMapActivity2(GeoPointMapActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      GeoPointMapActivity_MembersInjector.injectFactory(instance, factoryProvider9.get());
      GeoPointMapActivity_MembersInjector.injectMapLanguageProvider(instance, singletonCImpl.languageProvider());
      return instance;
    }

    /**
    * Injects nothing, so the activity is left as it was passed in.
    */
    @Override
    public void injectFiltersActivity(final FiltersActivity filtersActivity) {
    }

    @Override
    public void injectPostAdActivity(final PostAdActivity postAdActivity) {
    }

    @Override
    public void injectVinScannerActivity(final VinScannerActivity vinScannerActivity) {
    }

    /**
     * BaseActivity's fields first, then NewPaymentActivity's own event tracker.
     */
    private NewPaymentActivity injectNewPaymentActivity2(final NewPaymentActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector.injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      NewPaymentActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
    * BaseActivity members are set before the RemoveAccountActivity ones, so superclass fields
    * are in place first. The event tracker is passed to both the base injector and the
    * subclass injector, and each call asks the singleton component again.
    */
    private RemoveAccountActivity injectRemoveAccountActivity2(final RemoveAccountActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      BaseActivity_MembersInjector
          .injectUpdateActionsProvider(instance, singletonCImpl.provideServerUpdateActionsProvider.get());
      RemoveAccountActivity_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      RemoveAccountActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      return instance;
    }

    /**
    * Serves every binding of this activity component through one class, picking the binding
    * by id. Each id must be paired with the type the caller asks for as T, because get()
    * casts without a check. An id outside 0 to 11 throws AssertionError carrying that id.
    */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl
          activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Every call builds a new object. Nothing here is kept between calls, so two get()
        // calls on the same id give two instances.
        switch (id) {

          case 0: {
            return (T) new MapBoxViewModel.Factory() {

              @Override
              public MapBoxViewModel create(MapboxArgs args) {
                return new MapBoxViewModel(args);
              }
            };
          }

          case 1: {
            return (T) new SellerCardNavigatorImpl(singletonCImpl.prefManagerProvider.get());
          }

          case 2: {
            return (T) new AuthorNavigatorImpl();
          }

          case 3: {
            return (T) new AppViewModel.Factory() {

              @Override
              public AppViewModel create() {
                // Each AppViewModel gets its own new ActionManager, while the
                // settings repository and preference manager come from the
                // singleton component.
                return new AppViewModel(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.prefManagerProvider
                    .get(), new ActionManager<>());
              }
            };
          }

          case 4: {
            return (T) new EditVinViewModel.Factory() {

              // advertId is supplied by the caller at create time. The repository
              // and scheduler are filled in from the singleton component.
              @Override
              public EditVinViewModel create(int advertId) {
                return new EditVinViewModel(advertId, singletonCImpl.vinRepositoryImpl(), singletonCImpl
                    .provideSchedulerProvider.get());
              }
            };
          }

          case 5: {
            return (T) new ChatViewModel.Factory() {

              @Override
              public ChatViewModel create(ChatInfo info) {
                return new ChatViewModel(singletonCImpl.prefManagerProvider.get(), singletonCImpl.chatMessageFactoryProvider.get(), singletonCImpl.chatRepositoryImpl(), singletonCImpl.categoryRepository(), singletonCImpl.emongoliaRepositoryImpl(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.eventTracker(), singletonCImpl.provideSchedulerProvider.get(), info);
              }
            };
          }

          case 6: {
            return (T) new tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory() {

              @Override
              public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel create(android.app.Application application) {
                return new tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel(application, singletonCImpl.prefManagerProvider.get());
              }
            };
          }

          case 7: {
            return (T) new CvPresenter.Factory() {

              @Override
              public CvPresenter create(LifecycleOwner mLifecycleOwner, CvMVP.View mView, CvMVP.Model mModel) {
                return new CvPresenter(singletonCImpl.profileInteractorImpl(), singletonCImpl.eventTracker(), mLifecycleOwner, mView, mModel);
              }
            };
          }

          case 8: {
            return (T) new FilterLocationViewModel.Factory() {

              @Override
              public FilterLocationViewModel create() {
                // Unlike the other factories, this mixes singleton bindings with
                // cityInteractor and the UI state manager taken from this activity
                // component.
                return new FilterLocationViewModel(singletonCImpl.adsInteractorProvider.get(), activityCImpl
                    .cityInteractor(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.resourceManager
                    (), activityCImpl.uIStateManagerOfFilterLocationState(), singletonCImpl.prefManagerProvider.get());
              }
            };
          }

          case 9: {
            return (T) new FiltersViewModelV1.Factory() {

              @Override
              public FiltersViewModelV1 create(AdFilter adFilter) {
                return new FiltersViewModelV1(singletonCImpl.categoryRepository(), adFilter);
              }
            };
          }

          case 10: {
            return (T) new GeoPointViewModel.Factory() {

              @Override
              public GeoPointViewModel create(GeoPointArgs args) {
                return new GeoPointViewModel(args);
              }
            };
          }

          // Wraps the Activity this component was built for, so the navigator is tied to
          // that one activity and cannot be shared across activities.
          case 11: {
            return (T) new SellerCabinetNavigatorImpl(activityCImpl.activity);
          }

          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    /**
     * Source of application-wide bindings such as repositories, schedulers and preferences reached
     * from here.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * Captured so switching providers and the anonymous factories refer back to this component
     * instance.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    Provider<AdminChatViewModel> adminChatViewModelProvider;

    Provider<AdsViewModel> adsViewModelProvider;

    Provider<AuthorViewModel> authorViewModelProvider;

    Provider<ChatBannerViewModel.Factory> factoryProvider;

    Provider<DealDialogViewModel.Factory> factoryProvider2;

    Provider<NegativeReasonViewModel.Factory> factoryProvider3;

    Provider<RatingViewModel.Factory> factoryProvider4;

    Provider<SuccessViewModel.Factory> factoryProvider5;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<LaunchViewModel> launchViewModelProvider;

    Provider<MainFlowViewModel> mainFlowViewModelProvider;

    Provider<NotificationDialogViewModel> notificationDialogViewModelProvider;

    Provider<PersonalCabinetViewModel> personalCabinetViewModelProvider;

    Provider<UIStateManager<ChatBannerState>> provideChatBannerUIStateManagerProvider;

    Provider<UIStateManager<DealDialogState>> provideDealDialogUIStateManagerProvider;

    Provider<UIStateManager<NegativeReasonState>> provideNegativeReasonUIStateManagerProvider;

    Provider<UIStateManager<RatingState>> provideRatingUIStateManagerProvider;

    Provider<UIStateManager<SuccessState>> provideSuccessUIStateManagerProvider;

    /**
     * Fields are assigned before initialize so that the providers created there already see the
     * singleton and retained components. savedStateHandle is read later, when a provider builds a
     * view model.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Returns a new manager seeded with a fresh AuthorUiState on every call. Author view models
     * therefore never share UI state, unlike the review screens' scoped managers.
     */
    com.syverix.core.UIStateManager<AuthorUiState> uIStateManagerOfAuthorUiState() {
      return new com.syverix.core.UIStateManager<>(new AuthorUiState());
    }

    /**
     * Unscoped: each call builds a new interactor over the singleton settings repository and
     * scheduler provider.
     */
    SettingsInteractor settingsInteractor() {
      return new SettingsInteractor(singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());
    }

    /**
     * Builds its own SettingsInteractor through settingsInteractor rather than reusing one, so
     * callers that also take an interactor hold a different instance.
     */
    HomePageUseCase homePageUseCase() {
      return new HomePageUseCase(singletonCImpl.homeRepositoryImpl(), singletonCImpl.liteAdInteractor(), settingsInteractor(), singletonCImpl.prefManagerProvider.get());
    }

    com.syverix.core.UIStateManager<NotificationDialogState> uIStateManagerOfNotificationDialogState(
        ) {
      return new com.syverix.core.UIStateManager<>(new NotificationDialogState());
    }

    com.syverix.core.UIStateManager<PersonalCabinetUserStatsState> uIStateManagerOfPersonalCabinetUserStatsState(
        ) {
      return new com.syverix.core.UIStateManager<>(new PersonalCabinetUserStatsState());
    }

    /**
     * Review use cases are created per call. Only the repositories behind them come from
     * singleton-level providers and are shared.
     */
    GetChatInfoUseCase getChatInfoUseCase() {
      return new GetChatInfoUseCase(singletonCImpl.bindChatInfoRepositoryProvider.get());
    }

    SubmitDealDialogUseCase submitDealDialogUseCase() {
      return new SubmitDealDialogUseCase(singletonCImpl.bindDealDialogRepositoryProvider.get());
    }

    GetDealDialogUseCase getDealDialogUseCase() {
      return new GetDealDialogUseCase(singletonCImpl.bindDealDialogRepositoryProvider.get());
    }

    GetReviewConfigUseCase getReviewConfigUseCase() {
      return new GetReviewConfigUseCase(singletonCImpl.bindReviewRepositoryProvider.get());
    }

    SubmitReviewUseCase submitReviewUseCase() {
      return new SubmitReviewUseCase(singletonCImpl.bindReviewRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Cases 0 to 7 are unscoped. Each get builds a new view model along with any per-call
      // helpers it takes.
      this.adminChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.launchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.mainFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.notificationDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.personalCabinetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      // Each review UIStateManager is wrapped in DoubleCheck, so it is built once per view model
      // component. Every view model a factory creates here gets that same instance, and so does a
      // second view model of the same screen made through the same factory. It is assigned before
      // the factory whose create method reads it.
      this.provideChatBannerUIStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      // SingleCheck caches the factory after the first get without locking. Two threads racing may
      // each build one, which is harmless because the anonymous factory holds no state of its own.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.provideDealDialogUIStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.provideNegativeReasonUIStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.provideRatingUIStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.factoryProvider4 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.provideSuccessUIStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.factoryProvider5 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class name strings, not Class objects. LazyClassKeyMap matches a Class lookup by
      // its name, so no view model class needs loading to build the map. The expected size of 8
      // matches the eight puts, and build throws if two key names collide.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(8).put(AdminChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adminChatViewModelProvider)).put(AdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adsViewModelProvider)).put(AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authorViewModelProvider)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider)).put(LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) launchViewModelProvider)).put(MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainFlowViewModelProvider)).put(NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationDialogViewModelProvider)).put(PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) personalCabinetViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // This map calls get on all five factory providers every time it is built, so every factory
      // is created at that point even if only one is used. ImmutableMap.of throws
      // IllegalArgumentException if two key names are equal.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(ChatBannerViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider.get(), DealDialogViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider2.get(), NegativeReasonViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider3.get(), RatingViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider4.get(), SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider5.get()));
    }

    /**
     * One provider class serves every binding of this component. The id chosen in initialize
     * selects the switch case, so each id there must match the case that builds the expected type.
     * An id with no case throws AssertionError on get.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // tj.somon.somontj.ui.chat.AdminChatViewModel
          // Preferences, message factory and scheduler come from singleton providers. The settings
          // repository is built per call.
          return (T) new AdminChatViewModel(singletonCImpl.prefManagerProvider.get(), singletonCImpl.chatMessageFactoryProvider.get(), singletonCImpl.settingsRepositoryImpl(), singletonCImpl.provideSchedulerProvider.get());

          case 1: // tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
          // The application context from ApplicationContextModule is passed, never an activity
          // context.
          return (T) new AdsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.eventTracker(), singletonCImpl.serverTimeProvider.get());

          case 2: // tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel
          // ActionManager is created fresh per view model, not taken from the graph.
          return (T) new AuthorViewModel(viewModelCImpl.uIStateManagerOfAuthorUiState(), new ActionManager<>(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.categoryInteractorImpl(), singletonCImpl.liteAdInteractor());

          case 3: // tj.somon.somontj.ui.home.HomeViewModel
          // Home gets two separate SettingsInteractor instances: one built inside homePageUseCase
          // and one passed directly. Both wrap the same singleton repository and scheduler.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.homePageUseCase(), singletonCImpl.savedSearchInteractor(), singletonCImpl.resources(), singletonCImpl.eventTracker(), viewModelCImpl.settingsInteractor(), singletonCImpl.liteAdInteractor(), singletonCImpl.categoryRepository(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.serverTimeProvider.get());

          case 4: // tj.somon.somontj.presentation.launch.LaunchViewModel
          return (T) new LaunchViewModel(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.deviceInteractor(), singletonCImpl.resourceManager(), new ActionManager<>());

          case 5: // tj.somon.somontj.ui.main.MainFlowViewModel
          // MainFlow, NegativeReason and Rating all receive the one SavedStateHandle this
          // component was built with.
          return (T) new MainFlowViewModel(viewModelCImpl.savedStateHandle);

          case 6: // com.syverix.presentation.search.NotificationDialogViewModel
          return (T) new NotificationDialogViewModel(viewModelCImpl.uIStateManagerOfNotificationDialogState());

          case 7: // tj.somon.somontj.ui.personal.PersonalCabinetViewModel
          return (T) new PersonalCabinetViewModel(singletonCImpl.personalRepositoryImpl(), viewModelCImpl.uIStateManagerOfPersonalCabinetUserStatsState());

          // Even-numbered ids from 8 to 16 build assisted factories, and the odd id after each
          // builds that screen's UIStateManager.
          case 8: // com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel.Factory
          return (T) new ChatBannerViewModel.Factory() {
            @Override
            public ChatBannerViewModel create(int advertId) {
              return new ChatBannerViewModel(viewModelCImpl.getChatInfoUseCase(), viewModelCImpl.submitDealDialogUseCase(), singletonCImpl.reviewAnalyticsImplProvider.get(), viewModelCImpl.provideChatBannerUIStateManagerProvider.get(), new NavigationManager<>(), advertId);
            }
          };

          case 9: // com.aldenex.viewmodel.UIStateManager<com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState>
          // Delegates to the module's provide method. Scoping comes only from the DoubleCheck
          // wrapper in initialize.
          return (T) UIStateManagerModule_ProvideChatBannerUIStateManagerFactory.provideChatBannerUIStateManager();

          case 10: // com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel.Factory
          return (T) new DealDialogViewModel.Factory() {
            @Override
            public DealDialogViewModel create(int advertId, String channel) {
              return new DealDialogViewModel(viewModelCImpl.getDealDialogUseCase(), viewModelCImpl.submitDealDialogUseCase(), singletonCImpl.reviewAnalyticsImplProvider.get(), singletonCImpl.resourceManager(), viewModelCImpl.provideDealDialogUIStateManagerProvider.get(), new NavigationManager<>(), advertId, channel);
            }
          };

          case 11: // com.aldenex.viewmodel.UIStateManager<com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState>
          return (T) UIStateManagerModule_ProvideDealDialogUIStateManagerFactory.provideDealDialogUIStateManager();

          case 12: // com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel.Factory
          return (T) new NegativeReasonViewModel.Factory() {
            @Override
            public NegativeReasonViewModel create(int advertId, int leadId, String channel) {
              // The use cases and NavigationManager are new on each create call, while the
              // UIStateManager comes from the scoped provider and is shared.
              return new NegativeReasonViewModel(viewModelCImpl.getReviewConfigUseCase(), viewModelCImpl.submitReviewUseCase(), singletonCImpl.reviewAnalyticsImplProvider.get(), singletonCImpl.resourceManager(), viewModelCImpl.savedStateHandle, viewModelCImpl.provideNegativeReasonUIStateManagerProvider.get(), new NavigationManager<>(), advertId, leadId, channel);
            }
          };

          case 13: // com.aldenex.viewmodel.UIStateManager<com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState>
          return (T) UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory.provideNegativeReasonUIStateManager();

          case 14: // com.syverix.advert.review.presentation.screen.rating.RatingViewModel.Factory
          return (T) new RatingViewModel.Factory() {
            @Override
            public RatingViewModel create(int advertId, int leadId, String channel) {
              return new RatingViewModel(viewModelCImpl.getReviewConfigUseCase(), viewModelCImpl.submitReviewUseCase(), singletonCImpl.reviewAnalyticsImplProvider.get(), singletonCImpl.resourceManager(), viewModelCImpl.savedStateHandle, viewModelCImpl.provideRatingUIStateManagerProvider.get(), new NavigationManager<>(), advertId, leadId, channel);
            }
          };

          case 15: // com.aldenex.viewmodel.UIStateManager<com.syverix.advert.review.presentation.screen.rating.RatingState>
          return (T) UIStateManagerModule_ProvideRatingUIStateManagerFactory.provideRatingUIStateManager();

          case 16: // com.syverix.advert.review.presentation.screen.success.SuccessViewModel.Factory
          return (T) new SuccessViewModel.Factory() {
            @Override
            public SuccessViewModel create(int advertId) {
              // Success uses only the config use case; it takes no submit use case,
              // SavedStateHandle or resource manager.
              return new SuccessViewModel(viewModelCImpl.getReviewConfigUseCase(), viewModelCImpl.provideSuccessUIStateManagerProvider.get(), new NavigationManager<>(), advertId);
            }
          };

          case 17: // com.aldenex.viewmodel.UIStateManager<com.syverix.advert.review.presentation.screen.success.SuccessState>
          return (T) UIStateManagerModule_ProvideSuccessUIStateManagerFactory.provideSuccessUIStateManager();

          // Reached only if an id outside 0 to 17 was given to this provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Alias of this, so the SwitchingProviders created in initialize() resolve sibling bindings on
     * this same component instance.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    Provider<HttpClient> provideKtorHttpClientProvider;

    Provider<DataComponent> provideDataComponentProvider;

    Provider<AdvertDetailRepository> provideAdvertDetailRepositoryProvider;

    Provider<RecommendationRepository> provideRecommendationRepositoryProvider;

    Provider<AdvertDetailsComponent> provideAdvertDetailsComponentProvider;

    Provider<HttpClient> provideSellerCabinetKtorHttpClientProvider;

    Provider<AppPreferences> provideAppPreferencesProvider;

    Provider<SellerCabinetRepository> provideSellerCabinetRepositoryProvider;

    Provider<SellerCabinetStrings> provideSellerCabinetStringsProvider;

    Provider<SellerCabinetUiComponent> provideSellerCabinetUiComponentProvider;

    Provider<FuelPricesDataComponent> provideFuelPricesDataComponentProvider;

    Provider<FuelPricesUiComponent> provideFuelPricesUiComponentProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs from the constructor, so every provider field is set before the component can be
      // used.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    SellerCabinetAppPreferences sellerCabinetAppPreferences() {
      return new SellerCabinetAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Each binding is wrapped in DoubleCheck, so the first get() builds the value and later
      // calls on this component return that same instance, while another ActivityRetainedCImpl
      // gets its own set. The assignments need not follow dependency order, because
      // SwitchingProvider reads sibling provider fields only when get() runs. Still, every field
      // must be assigned before any get() is called.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.provideKtorHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, activityRetainedCImpl, 4));
      this.provideDataComponentProvider = DoubleCheck.provider(new SwitchingProvider<DataComponent>(singletonCImpl, activityRetainedCImpl, 3));
      this.provideAdvertDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdvertDetailRepository>(singletonCImpl, activityRetainedCImpl, 2));
      this.provideRecommendationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationRepository>(singletonCImpl, activityRetainedCImpl, 5));
      this.provideAdvertDetailsComponentProvider = DoubleCheck.provider(new SwitchingProvider<AdvertDetailsComponent>(singletonCImpl, activityRetainedCImpl, 1));
      this.provideSellerCabinetKtorHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, activityRetainedCImpl, 8));
      this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(singletonCImpl, activityRetainedCImpl, 9));
      this.provideSellerCabinetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SellerCabinetRepository>(singletonCImpl, activityRetainedCImpl, 7));
      this.provideSellerCabinetStringsProvider = DoubleCheck.provider(new SwitchingProvider<SellerCabinetStrings>(singletonCImpl, activityRetainedCImpl, 10));
      this.provideSellerCabinetUiComponentProvider = DoubleCheck.provider(new SwitchingProvider<SellerCabinetUiComponent>(singletonCImpl, activityRetainedCImpl, 6));
      this.provideFuelPricesDataComponentProvider = DoubleCheck.provider(new SwitchingProvider<FuelPricesDataComponent>(singletonCImpl, activityRetainedCImpl, 12));
      this.provideFuelPricesUiComponentProvider = DoubleCheck.provider(new SwitchingProvider<FuelPricesUiComponent>(singletonCImpl, activityRetainedCImpl, 11));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call; each ActivityCImpl it builds is tied to this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Backed by the cached id 0 provider, so repeated calls return the same lifecycle object for
     * this component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One class serves every binding of this component; the id fixed at construction selects which
     * factory get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id maps to exactly one binding and must match the id passed in initialize().
        // Example: id 1 needs ids 2 and 5, both need id 3, and id 3 needs id 4. So the first get()
        // on id 1 builds one HttpClient, one DataComponent and both repositories, and 2 and 5
        // share that DataComponent.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.syverix.advertdetails.ui.di.AdvertDetailsComponent 
          return (T) KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory.provideAdvertDetailsComponent(activityRetainedCImpl.provideAdvertDetailRepositoryProvider.get(), activityRetainedCImpl.provideRecommendationRepositoryProvider.get());

          case 2: // com.syverix.advertdetails.domain.repository.AdvertDetailRepository 
          return (T) KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory.provideAdvertDetailRepository(activityRetainedCImpl.provideDataComponentProvider.get());

          case 3: // com.syverix.advertdetails.data.di.DataComponent 
          return (T) KmpAdvertDetailsModule_ProvideDataComponentFactory.provideDataComponent(activityRetainedCImpl.provideKtorHttpClientProvider.get(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.serverAddressProvider.get());

          // This HttpClient (id 4) is a separate binding from the seller cabinet client at id 8.
          // Both take the same okhttpClientProvider, but each is built by its own factory and
          // cached in its own DoubleCheck.
          case 4: // io.ktor.client.HttpClient 
          return (T) KmpAdvertDetailsModule_ProvideKtorHttpClientFactory.provideKtorHttpClient(singletonCImpl.okhttpClientProvider.get());

          case 5: // com.syverix.advertdetails.domain.repository.RecommendationRepository 
          return (T) KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory.provideRecommendationRepository(activityRetainedCImpl.provideDataComponentProvider.get());

          case 6: // com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent 
          return (T) KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory.provideSellerCabinetUiComponent(activityRetainedCImpl.provideSellerCabinetRepositoryProvider.get(), activityRetainedCImpl.provideSellerCabinetStringsProvider.get());

          case 7: // com.syverix.sellercabinet.domain.repository.SellerCabinetRepository 
          return (T) KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory.provideSellerCabinetRepository(activityRetainedCImpl.provideSellerCabinetKtorHttpClientProvider.get(), singletonCImpl.serverAddressProvider.get(), activityRetainedCImpl.provideAppPreferencesProvider.get());

          case 8: // io.ktor.client.HttpClient 
          return (T) KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory.provideSellerCabinetKtorHttpClient(singletonCImpl.okhttpClientProvider.get());

          case 9: // com.syverix.sellercabinet.domain.repository.AppPreferences 
          // sellerCabinetAppPreferences() creates a new object on every call, but because id 9 is
          // wrapped in DoubleCheck it runs once per retained component.
          return (T) KmpSellerCabinetModule_ProvideAppPreferencesFactory.provideAppPreferences(activityRetainedCImpl.sellerCabinetAppPreferences());

          case 10: // com.syverix.sellercabinet.ui.SellerCabinetStrings 
          return (T) KmpSellerCabinetModule_ProvideSellerCabinetStringsFactory.provideSellerCabinetStrings(singletonCImpl.resourceManager());

          case 11: // com.syverix.fuelprices.ui.di.FuelPricesUiComponent 
          return (T) KmpFuelPricesModule_ProvideFuelPricesUiComponentFactory.provideFuelPricesUiComponent(activityRetainedCImpl.provideFuelPricesDataComponentProvider.get());

          case 12: // com.syverix.fuelprices.data.di.FuelPricesDataComponent 
          return (T) KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory.provideFuelPricesDataComponent(singletonCImpl.okhttpClientProvider.get(), singletonCImpl.prefManagerProvider.get(), singletonCImpl.serverAddressProvider.get());

          // Reached only for an id that no case above handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one Android service. It holds no bindings of its own, and every dependency it
   * injects is taken from the singleton component.
   */
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImplParam, Service serviceParam) {
      this.singletonCImpl = singletonCImplParam;
    }

    @Override
    public void injectPushListenerService(PushListenerService pushListenerService) {
      // The helper returns the same instance, but its result is discarded here. The call only sets
      // members on the given service.
      injectPushListenerService2(pushListenerService);
    }

    /**
     * Sets the four members of the push service from singleton-level bindings and returns the same
     * instance. The profile interactor, remote search repository and event tracker come from
     * singletonCImpl methods. The pref manager is read through its provider on each injection.
     */
    private PushListenerService injectPushListenerService2(PushListenerService instance) {
      PushListenerService_MembersInjector.injectProfileInteractor(instance, singletonCImpl.profileInteractorImpl());
      PushListenerService_MembersInjector.injectRemoteSearchRepository(instance, singletonCImpl.remoteSearchRepository());
      PushListenerService_MembersInjector.injectEventTracker(instance, singletonCImpl.eventTracker());
      PushListenerService_MembersInjector.injectPrefManager(instance, singletonCImpl.prefManagerProvider.get());
      return instance;
    }
  }

  /**
   * The application-wide component. Bindings held in DoubleCheck providers are created once and
   * shared. The package-private factory methods below build a fresh object graph on every call.
   *
   * This component holds the application-wide bindings. Module instances are final and passed into
   * every factory call that takes a module, while Provider fields give one access point per
   * binding.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Kept as a field so the SwitchingProvider instances built in initialize can reach this
     * component. Field initializers run before the constructor body, so it is set before any
     * method uses it.
     *
     * Every SwitchingProvider and builder receives this same reference, so all of them resolve
     * dependencies through one component.
     *
     * Holding this component in a field lets SwitchingProvider and the anonymous worker factories
     * reach the same instance's providers and modules.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Only the modules used outside initialize are stored. The remaining modules are passed to
     * initialize and not kept.
     */
    private final ApiServiceModule apiServiceModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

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

    Provider<Gson> provideReviewGsonProvider;

    Provider<ReviewApi> provideReviewApiProvider;

    Provider<DealDialogRepositoryImpl> dealDialogRepositoryImplProvider;

    Provider<DealDialogRepository> bindDealDialogRepositoryProvider;

    Provider<ChatMessageFactory> chatMessageFactoryProvider;

    Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    Provider<AdsInteractor> adsInteractorProvider;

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

    /**
     * Kept so that languageProvider() can pass it to the factory method on each call.
     */
    private final ProvidersModule providersModule;

    private final CoreNetworkModule coreNetworkModule;

    private final NetworkModule networkModule;

    private final DatabaseModule databaseModule;

    private final NavigationModule navigationModule;

    /**
     * Every module is kept in a field and the providers are then created in four steps. No
     * provider's get() runs before all four initialize methods have returned.
     */
    SingletonCImpl(ApiServiceModule apiServiceModuleParam, AppModule appModuleParam,
        ProvidersModule providersModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        CoreNetworkModule coreNetworkModuleParam, DatabaseModule databaseModuleParam,
        NavigationModule navigationModuleParam, NetworkModule networkModuleParam) {
      this.apiServiceModule = apiServiceModuleParam;
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.providersModule = providersModuleParam;
      this.coreNetworkModule = coreNetworkModuleParam;
      this.networkModule = networkModuleParam;
      this.databaseModule = databaseModuleParam;
      this.navigationModule = navigationModuleParam;
      initialize(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize2(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize3(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
      initialize4(apiServiceModuleParam, appModuleParam, providersModuleParam, applicationContextModuleParam, coreNetworkModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam);
    }

    /**
     * The workers' assisted factories keyed by worker class name, as HiltWorkerFactory looks them
     * up.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("tj.somon.somontj.workers.CategoriesWorker", (Provider) categoriesWorker_AssistedFactoryProvider, "tj.somon.somontj.workers.DeviceInfoUploadWorker", (Provider) deviceInfoUploadWorker_AssistedFactoryProvider, "tj.somon.somontj.favorite.FavoritesUploadWorker", (Provider) favoritesUploadWorker_AssistedFactoryProvider, "tj.somon.somontj.cloudMessaging.PushTokenUploadWorker", (Provider) pushTokenUploadWorker_AssistedFactoryProvider, "tj.somon.somontj.favorite.SavedSearchWorker", (Provider) savedSearchWorker_AssistedFactoryProvider);
    }

    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * The app's ResourcesProvider over the application context. Unscoped: a new ResourceManager on
     * every call.
     */
    ResourceManager resourceManager() {
      return new ResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    FileManager fileManager() {
      return new FileManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built on the shared OkHttpClient and Gson; the language and server address are read through
     * their providers on every request.
     */
    RetrofitClient retrofitClient() {
      return new RetrofitClient(okhttpClientProvider.get(), languageProvider(), gsonProvider.get(), serverAddressProvider.get());
    }

    /**
     * The trackers bound into the analytics set. The six scoped trackers are shared; AppsFlyer is
     * unscoped, so every set gets its own AppsFlyerAnalytics.
     */
    Set<AnalyticsTracker> setOfAnalyticsTracker() {
      return ImmutableSet.<AnalyticsTracker>of(firebaseAnalyticsProvider.get(), yandexAnalyticsProvider.get(), innerAnalyticsProvider.get(), clickHouseAnalyticsProvider.get(), mindboxAnalyticsProvider.get(), postHogAnalyticsProvider.get(), new AppsFlyerAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), deviceIdProvider.get()));
    }

    /**
     * Unscoped: every injection site gets its own EventTracker over a new tracker set.
     */
    EventTracker eventTracker() {
      return new EventTracker(setOfAnalyticsTracker(), gsonProvider.get(), categoryInteractorImpl(), provideSchedulerProvider.get());
    }

    RemoteCategoryRepository remoteCategoryRepository() {
      return new RemoteCategoryRepository(provideApiServiceProvider.get(), provideSchedulerProvider.get());
    }

    LocalLiteCategoryRepository localLiteCategoryRepository() {
      return new LocalLiteCategoryRepository(provideLiteCategoryDaoProvider.get());
    }

    CategoryRepository categoryRepository() {
      return new CategoryRepository(provideSchedulerProvider.get(), provideCategoryDaoProvider.get(), remoteCategoryRepository(), localLiteCategoryRepository());
    }

    CategoryInteractorImpl categoryInteractorImpl() {
      return new CategoryInteractorImpl(remoteCategoryRepository(), categoryRepository(), resourceManager(), prefManagerProvider.get(), serverTimeProvider.get(), provideSchedulerProvider.get());
    }

    LocalFavoriteRepositoryImpl localFavoriteRepositoryImpl() {
      return new LocalFavoriteRepositoryImpl(eventTracker(), prefManagerProvider.get());
    }

    RemoteFavoriteRepositoryImpl remoteFavoriteRepositoryImpl() {
      return new RemoteFavoriteRepositoryImpl(provideApiServiceProvider.get());
    }

    /**
     * Every call builds new local repositories; only the database, the preferences, the
     * schedulers and the main-screen API are shared.
     */
    LiteAdInteractor liteAdInteractor() {
      return new LiteAdInteractor(localLiteCategoryRepository(), new LocalLiteAdRepositoryImpl(getProvider.get()), localFavoriteRepositoryImpl(), new LocalViewedRepositoryImpl(), eventTracker(), prefManagerProvider.get(), provideSchedulerProvider.get(), provideStartApiServiceProvider.get());
    }

    RemoteSearchRepository remoteSearchRepository() {
      return new RemoteSearchRepository(provideApiServiceProvider.get());
    }

    SavedSearchInteractor savedSearchInteractor() {
      return new SavedSearchInteractor(remoteSearchRepository(), eventTracker());
    }

    RemoteSettingsRepositoryImpl remoteSettingsRepositoryImpl() {
      return new RemoteSettingsRepositoryImpl(provideApiServiceProvider.get(), provideApiCurrencyServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), prefManagerProvider.get(), new CurrencyMapper(), provideApplicationScopeProvider.get());
    }

    SettingsRepositoryImpl settingsRepositoryImpl() {
      return new SettingsRepositoryImpl(prefManagerProvider.get(), remoteSettingsRepositoryImpl(), provideSchedulerProvider.get());
    }

    DeviceInfoRepository deviceInfoRepository() {
      return new DeviceInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDeviceKeyServiceProvider.get(), prefManagerProvider.get());
    }

    DeviceInteractor deviceInteractor() {
      return new DeviceInteractor(provideSchedulerProvider.get(), deviceInfoRepository(), new PushRepository(provideApiServiceProvider.get(), prefManagerProvider.get()), prefManagerProvider.get());
    }

    /**
     * The versioned API base URL, the module's unqualified String binding. Like the two below it
     * is recomputed from PrefManager on every call.
     */
    String productionUrlString() {
      return ApiServiceModule_GetBaseUrlFactory.getBaseUrl(apiServiceModule, prefManagerProvider.get());
    }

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
      postHogAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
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
      profileReviewsAnalyticsImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileReviewsAnalyticsImpl>(singletonCImpl, 74));
      advertDetailsLauncherProvider = DoubleCheck.provider(new SwitchingProvider<AdvertDetailsLauncher>(singletonCImpl, 75));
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
     *
     * Builds the singleton-scoped binding selected by its numeric id.
     */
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
          // FirebaseAnalytics, ClickHouseAnalytics, MindboxAnalytics and PostHogAnalytics all get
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

          case 34: // tj.somon.somontj.statistic.PostHogAnalytics
          return (T) new PostHogAnalytics(singletonCImpl.deviceIdProvider.get(), ProvidersModule_AppVersionProviderFactory.appVersionProvider(singletonCImpl.providersModule));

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

          case 74: // tj.somon.somontj.statistic.profilereviews.ProfileReviewsAnalyticsImpl
          return (T) new ProfileReviewsAnalyticsImpl(singletonCImpl.eventTracker());

          case 75: // tj.somon.somontj.di.module.AdvertDetailsLauncher
          return (T) new AdvertDetailsLauncher();

          // Reaching this line means a SwitchingProvider was created with an id outside 0..75. It
          // fails on the first get(), not when the provider is constructed.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

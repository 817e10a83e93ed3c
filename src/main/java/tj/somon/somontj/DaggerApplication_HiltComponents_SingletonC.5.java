package tj.somon.somontj;

import android.app.Service;

import androidx.fragment.app.Fragment;
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateViewModel;
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountViewModel;
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel;
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel;
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportViewModel;
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateViewModel;
import com.syverix.postad.internal.flows.bdui.PostAdBduiViewModel;
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiViewModel;
import com.syverix.postad.internal.flows.images.UploadImagesViewModel;
import com.syverix.postad.internal.flows.imei.ImeiFlowViewModel;
import com.syverix.postad.internal.flows.location.LocationFlowViewModel;
import com.syverix.postad.internal.flows.video.UploadVideoViewModel;
import com.syverix.postad.internal.flows.vin.VinFlowViewModel;
import com.syverix.presentation.developer.DeveloperCardViewModel;
import com.syverix.presentation.emongolia.EmongoliaAuthState;
import com.syverix.presentation.emongolia.EmongoliaAuthViewModel;
import com.syverix.presentation.emongolia.EmongoliaInfoState;
import com.syverix.presentation.emongolia.EmongoliaInfoViewModel;
import com.syverix.presentation.locationfilter.LocationFilterViewModel;
import com.syverix.presentation.newbuilding.NewBuildingListViewModel;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel;
import com.syverix.presentation.search.SearchViewModel;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel;
import com.syverix.presentation.vin.images.VinImagesViewModel;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel;
import com.syverix.repository.payments.PaymentsRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.cloudMessaging.PushListenerService;
import tj.somon.somontj.cloudMessaging.PushListenerService_MembersInjector;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionPresenter;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepPresenter;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanPresenter;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiPresenter;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepPresenter;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoPresenter;
import tj.somon.somontj.presentation.createadvert.price.AdPricePresenter;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricPresenter;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestPresenter;
import tj.somon.somontj.presentation.createadvert.video.AdVideoPresenter;
import tj.somon.somontj.presentation.createadvert.vin.AdVinPresenter;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.error.ErrorHandler;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.listing.ListingPresenter;
import tj.somon.somontj.ui.listing.map.ListingMapboxViewModel;
import tj.somon.somontj.ui.listing.survey.ListingSurveyViewModel;
import tj.somon.somontj.ui.menu.MenuViewModel;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionPresenter;
import tj.somon.somontj.ui.payment.main.billing.BillingScreenViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListViewModel;
import tj.somon.somontj.ui.payment.main.payment.paymentmain.ReplenishingWalletViewModel;
import tj.somon.somontj.ui.payment.phone.PaymentCodePresenter;
import tj.somon.somontj.ui.payment.phone.PaymentPhonePresenter;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel;
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardViewModel;
import tj.somon.somontj.ui.personal.list.PersonalListViewModel;
import tj.somon.somontj.ui.recommendation.RecommendationViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.add.AddNewPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.addnewphone.verify.VerifyPhoneViewModel;
import tj.somon.somontj.ui.settings.presentation.deleteaccount.VerifyDeleteCodeViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.NotificationsViewModel;
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicViewModel;
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageViewModel;
import tj.somon.somontj.ui.settings.presentation.settings.SettingsViewModel;
import tj.somon.somontj.utils.ChatFactory;

/**
 * Holds the component implementations nested by scope. A service or fragment component keeps a
 * reference to the singleton component, and a fragment component also keeps references to its
 * activity-retained and activity components. Longer-lived dependencies are drawn from those
 * parents.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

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

  /**
   * Component for one fragment. It reaches singleton-, activity-retained- and activity-level
   * bindings through its three parent references. The provider fields are neither final nor set in
   * their declarations.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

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

    Provider<QPayPaymentInstructionPresenter> qPayPaymentInstructionPresenterProvider;

    Provider<PaymentCodePresenter> paymentCodePresenterProvider;

    Provider<PaymentPhonePresenter> paymentPhonePresenterProvider;

    Provider<PersonalListViewModel.Factory> factoryProvider52;

    Provider<DeactivateAdvertViewModel.Factory> factoryProvider49;

    Provider<DeactivateStepAdvertViewModel.Factory> factoryProvider50;

    Provider<PersonalAdCardViewModel.Factory> factoryProvider51;

    Provider<BillingScreenViewModel.Factory> factoryProvider46;

    Provider<PaymentsListViewModel.Factory> factoryProvider47;

    Provider<ReplenishingWalletViewModel.Factory> factoryProvider48;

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

    Provider<NewBuildingCardViewModel.Factory> factoryProvider19;

    Provider<NewBuildingFeaturesViewModel.Factory> factoryProvider21;

    Provider<NewBuildingListViewModel.Factory> factoryProvider18;

    Provider<NewBuildingsMapViewModel.Factory> factoryProvider22;

    Provider<PaymentsContainerViewModel.Factory> factoryProvider25;

    Provider<LocationFilterViewModel.Factory> factoryProvider17;

    Provider<HomeEvaluationFeatureStateViewModel.Factory> factoryProvider;

    Provider<DeveloperCardViewModel.Factory> factoryProvider14;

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

  }
}

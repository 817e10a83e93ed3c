package tj.somon.somontj;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment;
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment_MembersInjector;
import com.syverix.presentation.newbuilding.card.NewBuildingCardViewModel;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment_MembersInjector;
import com.syverix.presentation.newbuilding.email_sending.EmailSendingViewModel;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment_MembersInjector;
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesViewModel;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapFragment_MembersInjector;
import com.syverix.presentation.newbuilding.map.NewBuildingsMapViewModel;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment_MembersInjector;
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsViewModel;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment;
import com.syverix.presentation.newbuilding.writeus.WriteUsFragment_MembersInjector;
import com.syverix.presentation.newbuilding.writeus.WriteUsViewModel;
import com.syverix.presentation.payments.PaymentsContainerFragment;
import com.syverix.presentation.payments.PaymentsContainerFragment_MembersInjector;
import com.syverix.presentation.payments.PaymentsContainerViewModel;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment;
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment_MembersInjector;
import com.syverix.presentation.personal.statistics.PersonalStatisticsViewModel;
import com.syverix.presentation.search.NotificationDialogFragment;
import com.syverix.presentation.search.NotificationDialogFragment_MembersInjector;
import com.syverix.presentation.search.SearchFragment;
import com.syverix.presentation.search.SearchFragment_MembersInjector;
import com.syverix.presentation.search.SearchViewModel;
import com.syverix.presentation.simulardeals.SimilarDealsFragment;
import com.syverix.presentation.simulardeals.SimilarDealsFragment_MembersInjector;
import com.syverix.presentation.simulardeals.SimilarDealsViewModel;
import com.syverix.presentation.statistic.RealEstateStatisticFragment;
import com.syverix.presentation.statistic.RealEstateStatisticFragment_MembersInjector;
import com.syverix.presentation.statistic.RealEstateStatisticViewModel;
import com.syverix.presentation.vin.images.VinImagesFragment;
import com.syverix.presentation.vin.images.VinImagesFragment_MembersInjector;
import com.syverix.presentation.vin.images.VinImagesViewModel;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment;
import com.syverix.presentation.vin.onboarding.VinOnboardingFragment_MembersInjector;
import com.syverix.presentation.vin.onboarding.VinOnboardingViewModel;
import com.syverix.sellercabinet.ui.SellerCabinetFragment;
import com.syverix.sellercabinet.ui.SellerCabinetFragment_MembersInjector;
import dagger.internal.Provider;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesFragment_MembersInjector;
import tj.somon.somontj.newproject.presentation.allcategories.AllCategoriesViewModel;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment;
import tj.somon.somontj.newproject.presentation.map.MapPointFragment_MembersInjector;
import tj.somon.somontj.newproject.presentation.map.MapPointViewModel;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment;
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment;
import tj.somon.somontj.presentation.pay.PublishAdvertFragment_MembersInjector;
import tj.somon.somontj.presentation.pay.PublishAdvertPresenter;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment;
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignFragment_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignViewModel;

public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * Fragment-level component. Each inject method fills the members of one fragment type and reads
   * its dependencies from this component's own factory providers or from the three parent
   * components held below.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * References to the parent components, from the widest scope to the narrowest. They are final,
     * so one fragment component stays bound to a single activity component for its whole life.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Factory providers read by the inject methods. They are not final and have no initializer.
     * Each one must be assigned before the matching inject method runs, or get() throws
     * NullPointerException.
     */
    Provider<NewBuildingCardViewModel.Factory> factoryProvider19;

    Provider<EmailSendingViewModel.Factory> factoryProvider20;

    Provider<NewBuildingFeaturesViewModel.Factory> factoryProvider21;

    Provider<NewBuildingsMapViewModel.Factory> factoryProvider22;

    Provider<NewBuildingSellerDetailsViewModel.Factory> factoryProvider23;

    Provider<WriteUsViewModel.Factory> factoryProvider24;

    Provider<PaymentsContainerViewModel.Factory> factoryProvider25;

    Provider<PersonalStatisticsViewModel.Factory> factoryProvider26;

    Provider<SearchViewModel.Factory> factoryProvider27;

    Provider<SimilarDealsViewModel.Factory> factoryProvider28;

    Provider<RealEstateStatisticViewModel.Factory> factoryProvider29;

    Provider<VinImagesViewModel.Factory> factoryProvider30;

    Provider<VinOnboardingViewModel.Factory> factoryProvider31;

    Provider<AllCategoriesViewModel.Factory> factoryProvider32;

    Provider<MapPointViewModel.Factory> factoryProvider33;

    Provider<PublishAdvertPresenter.Factory> factoryProvider34;

    Provider<AdvertDetailRedesignViewModel.Factory> factoryProvider35;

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
  }
}

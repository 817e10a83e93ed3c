package tj.somon.somontj;

import com.syverix.postad.internal.PostAdFeatureImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.presentation.favorites.search.SearchPresenter;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment;
import tj.somon.somontj.ui.categories.CategoriesFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.MainSearchFragment;
import tj.somon.somontj.ui.categories.MainSearchFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment_MembersInjector;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment;
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.rooms.RoomFragment;
import tj.somon.somontj.ui.chat.rooms.RoomFragment_MembersInjector;
import tj.somon.somontj.ui.chat.rooms.RoomViewModel;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment;
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment;
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment_MembersInjector;
import tj.somon.somontj.ui.chat.user.complain.ComplainViewModel;
import tj.somon.somontj.ui.city.ChoosePlaceFragment;
import tj.somon.somontj.ui.city.ChoosePlaceFragment_MembersInjector;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet;
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet_MembersInjector;
import tj.somon.somontj.ui.ds.DesignSystemFragment;
import tj.somon.somontj.ui.ds.DesignSystemFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment;
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment;
import tj.somon.somontj.ui.favorites.FavoriteTabFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment;
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment_MembersInjector;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment;
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment;
import tj.somon.somontj.ui.filter.filterredesign.FiltersFragment_MembersInjector;
import tj.somon.somontj.ui.filter.filterredesign.FiltersViewModel;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment;
import tj.somon.somontj.ui.fuelmap.FuelMapFragment_MembersInjector;
import tj.somon.somontj.ui.global.FlowFragment_MembersInjector;
import tj.somon.somontj.ui.home.HomeComposeFragment;
import tj.somon.somontj.ui.home.HomeComposeFragment_MembersInjector;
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
import tj.somon.somontj.ui.mypackages.MyPackagesFragment;
import tj.somon.somontj.ui.mypackages.MyPackagesFragment_MembersInjector;
import tj.somon.somontj.ui.mypackages.MyPackagesViewModel;
import tj.somon.somontj.ui.payment.PaymentsFragment;
import tj.somon.somontj.ui.payment.PaymentsFragment_MembersInjector;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment;
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment_MembersInjector;

/**
 * Hilt singleton component root. Only its fragment-level subcomponent appears here, which resolves
 * each binding from this component or from the retained or activity component above it.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  // Fragment-level injector that wires singleton, retained and activity dependencies into fragments.
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    /**
     * Parent components are held so that bindings missing at fragment level resolve upward. These
     * references are read in every inject method, so they must be set before any fragment is
     * injected.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * These provider fields are not final and are dereferenced with get() inside the inject
     * methods. Each must be assigned before a fragment that uses it is injected, or the call
     * throws a NullPointerException.
     */
    Provider<SelectCategoryPresenter.Factory> factoryProvider36;

    Provider<RoomViewModel.Factory> factoryProvider37;

    Provider<ComplainViewModel.Factory> factoryProvider38;

    Provider<SearchPresenter.Factory> factoryProvider39;

    Provider<FiltersViewModel.Factory> factoryProvider40;

    Provider<ListingPresenter.Factory> factoryProvider41;

    Provider<ListingMapboxViewModel.Factory> factoryProvider42;

    Provider<ListingSurveyViewModel.Factory> factoryProvider43;

    Provider<MenuViewModel.Factory> factoryProvider44;

    Provider<MyPackagesViewModel.Factory> factoryProvider45;

    /**
     * Unlike the factory providers above, this one is handed to the fragment as a Provider rather
     * than resolved here. See injectFavoriteListFragment2.
     */
    Provider<FavoriteListPresenter> provideFavoriteListPresenterProvider;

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
  }
}

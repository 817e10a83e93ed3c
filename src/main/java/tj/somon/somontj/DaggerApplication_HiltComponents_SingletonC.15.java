package tj.somon.somontj;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity_MembersInjector;
import tj.somon.somontj.presentation.vin.EditAdVinActivity;
import tj.somon.somontj.presentation.vin.EditAdVinActivity_MembersInjector;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.AdvertBaseActivity_MembersInjector;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.EditAdImagesActivity_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity_MembersInjector;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity_MembersInjector;
import tj.somon.somontj.ui.chat.AdminMessagesActivity;
import tj.somon.somontj.ui.chat.AdminMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity_MembersInjector;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity_MembersInjector;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.AdActivity_MembersInjector;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity_MembersInjector;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.SendCVActivity;
import tj.somon.somontj.ui.detail.cv.SendCVActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.filter.FilterLocationActivity_MembersInjector;
import tj.somon.somontj.ui.filter.FiltersActivityV1;
import tj.somon.somontj.ui.filter.FiltersActivityV1_MembersInjector;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity_MembersInjector;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.listing.author.AuthorActivity_MembersInjector;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.login.LogInActivity;
import tj.somon.somontj.ui.login.LogInActivity_MembersInjector;

/**
 * Holds ActivityCImpl, which resolves application-wide bindings through SingletonCImpl and
 * activity-retained ones through ActivityRetainedCImpl.
 */
public final class DaggerApplication_HiltComponents_SingletonC {

  // Activity-scoped component that injects dependencies into individual activities.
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
     * These provider fields are non-final. Each must be assigned before any inject method that
     * calls get() on it runs, because get() on a null field throws NullPointerException.
     */
    Provider<EditVinViewModel.Factory> factoryProvider3;

    Provider<ChatViewModel.Factory> factoryProvider4;

    Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> factoryProvider5;

    Provider<FilterLocationViewModel.Factory> factoryProvider7;

    Provider<FiltersViewModelV1.Factory> factoryProvider8;

    Provider<GeoPointViewModel.Factory> factoryProvider9;

    /**
     * Read by AdvertDetailKmpActivity, ChatMessagesActivity and AdActivity injection, so all three
     * must run after it is assigned.
     */
    Provider<AuthorNavigator> bindAuthorNavigatorProvider;

    /**
     * Read only by SendCVActivity injection.
     */
    Provider<CvPresenter.Factory> factoryProvider6;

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
  }
}

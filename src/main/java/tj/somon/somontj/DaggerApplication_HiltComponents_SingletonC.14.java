package tj.somon.somontj;

import android.app.Activity;
import com.google.common.collect.ImmutableMap;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules$KeyModule;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.coreui.ImagesPreviewActivity;
import com.syverix.coreui.ImagesPreviewActivity_MembersInjector;
import com.syverix.presentation.AppViewModel;
import com.syverix.presentation.map.MapBoxViewModel;
import com.syverix.presentation.map.MapboxActivity;
import com.syverix.presentation.map.MapboxActivity_MembersInjector;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules$KeyModule;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.syverix.seller.card.internal.presentation.SellerCardActivity;
import com.syverix.seller.card.internal.presentation.SellerCardActivity_MembersInjector;
import com.syverix.seller.card.internal.presentation.SellerCardNavigator;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;
import tj.somon.somontj.di.module.AuthorNavigatorImpl;
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.vin.EditAdVinActivity;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailKmpActivity;
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.chat.AdminMessagesActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.detail.AdActivity;
import tj.somon.somontj.ui.detail.VideoViewActivity;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.detail.cv.SendCVActivity;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.filter.FilterLocationActivity;
import tj.somon.somontj.ui.filter.FiltersActivityV1;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.listing.author.AuthorActivity;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.login.LogInActivity;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tj.somon.somontj.ui.settings.RemoveAccountActivity;

public final class DaggerApplication_HiltComponents_SingletonC {
  /**
   * Activity-level component. It holds providers scoped to one Activity and reaches singleton and
   * retained bindings through the two parent references. Each injectX method fills the fields of
   * one activity type.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    Provider<AuthorNavigatorImpl> authorNavigatorImplProvider;

    Provider<AuthorNavigator> bindAuthorNavigatorProvider;

    Provider<SellerCardNavigator> bindSellerCardNavigatorProvider;

    Provider<MapBoxViewModel.Factory> factoryProvider;

    Provider<AppViewModel.Factory> factoryProvider2;

    Provider<EditVinViewModel.Factory> factoryProvider3;

    Provider<ChatViewModel.Factory> factoryProvider4;

    Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> factoryProvider5;

    Provider<CvPresenter.Factory> factoryProvider6;

    Provider<FilterLocationViewModel.Factory> factoryProvider7;

    Provider<FiltersViewModelV1.Factory> factoryProvider8;

    Provider<GeoPointViewModel.Factory> factoryProvider9;

    Provider<SellerCabinetNavigatorImpl> sellerCabinetNavigatorImplProvider;

    Provider<SellerCardNavigatorImpl> sellerCardNavigatorImplProvider;

    /**
     * Passed to every SwitchingProvider and to FragmentCBuilder so that child objects resolve
     * activity-scoped bindings through this same instance, not a new one.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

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
  }
}

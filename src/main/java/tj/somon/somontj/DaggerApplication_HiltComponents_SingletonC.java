package tj.somon.somontj;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideChatBannerUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideDealDialogUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideNegativeReasonUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideRatingUIStateManagerFactory;
import com.syverix.advert.review.di.UIStateManagerModule_ProvideSuccessUIStateManagerFactory;
import com.syverix.advert.review.domain.usecase.GetChatInfoUseCase;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase;
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel;
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel;
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel;
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.rating.RatingState;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel;
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.advert.review.presentation.screen.success.SuccessState;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel;
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import com.syverix.core.ActionManager;
import com.syverix.presentation.search.NotificationDialogState;
import com.syverix.presentation.search.NotificationDialogViewModel;
import com.syverix.presentation.search.NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.syverix.usecase.HomePageUseCase;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.presentation.launch.LaunchViewModel;
import tj.somon.somontj.presentation.launch.LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.chat.AdminChatViewModel;
import tj.somon.somontj.ui.chat.AdminChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.home.HomeViewModel;
import tj.somon.somontj.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorUiState;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel;
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.main.MainFlowViewModel;
import tj.somon.somontj.ui.main.MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tj.somon.somontj.ui.personal.PersonalCabinetUserStatsState;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel;
import tj.somon.somontj.ui.personal.PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

/**
 * rawtypes covers the (Provider) casts used to store typed providers in the Provider<ViewModel>
 * map.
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

  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {

  }

  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {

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

  }
}

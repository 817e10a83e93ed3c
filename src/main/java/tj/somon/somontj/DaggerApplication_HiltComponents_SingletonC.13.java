package tj.somon.somontj;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;
import com.syverix.core.network.CoreNetworkModule;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.fuelprices.data.di.FuelPricesDataComponent;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;
import com.syverix.presentation.AppViewModel;
import com.syverix.presentation.map.MapBoxViewModel;
import com.syverix.seller.card.internal.presentation.SellerCardNavigator;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import com.syverix.sellercabinet.ui.SellerCabinetStrings;
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;
import tj.somon.somontj.di.module.ApiServiceModule;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.AuthorNavigatorImpl;
import tj.somon.somontj.di.module.DatabaseModule;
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
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.ProvidersModule;
import tj.somon.somontj.di.module.SellerCabinetAppPreferences;
import tj.somon.somontj.di.module.SellerCabinetNavigatorImpl;
import tj.somon.somontj.di.module.SellerCardNavigatorImpl;
import tj.somon.somontj.domain.CurrencyMapper;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.my.advert.repository.AdvertRepositoryImpl;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;
import tj.somon.somontj.presentation.vin.EditVinViewModel;
import tj.somon.somontj.ui.chat.user.ChatViewModel;
import tj.somon.somontj.ui.detail.cv.CvPresenter;
import tj.somon.somontj.ui.filter.FilterLocationState;
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

/**
 * Holds the Hilt component implementations. SingletonCImpl is the root, ActivityRetainedCImpl
 * covers a retained activity scope and ActivityCImpl covers one activity, and each child keeps
 * references to its ancestors to reach their bindings.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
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
          return (T) KmpFuelPricesModule_ProvideFuelPricesDataComponentFactory.provideFuelPricesDataComponent(singletonCImpl.okhttpClientProvider.get(), singletonCImpl.prefManagerProvider.get());

          // Reached only for an id that no case above handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    Provider<MapBoxViewModel.Factory> factoryProvider;

    Provider<AppViewModel.Factory> factoryProvider2;

    Provider<EditVinViewModel.Factory> factoryProvider3;

    Provider<ChatViewModel.Factory> factoryProvider4;

    Provider<tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel.Factory> factoryProvider5;

    Provider<CvPresenter.Factory> factoryProvider6;

    Provider<FilterLocationViewModel.Factory> factoryProvider7;

    Provider<FiltersViewModelV1.Factory> factoryProvider8;

    Provider<GeoPointViewModel.Factory> factoryProvider9;

    Provider<AuthorNavigatorImpl> authorNavigatorImplProvider;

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

  }
}

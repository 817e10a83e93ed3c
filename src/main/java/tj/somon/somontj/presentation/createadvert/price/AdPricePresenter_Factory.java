/*
 * Creates AdPricePresenter instances for Dagger from eight dependency providers. The constructor
 * just keeps the providers; each get() resolves all eight in turn and forwards them to
 * newInstance, which calls the presenter constructor. Every get() call yields a new presenter,
 * while the dependencies it receives may be shared or fresh depending on each provider's scope.
 */
package tj.somon.somontj.presentation.createadvert.price;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdPricePresenter_Factory implements Provider<AdPricePresenter> {
  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<CurrencyInteractor> currencyInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  /**
   * Parameters follow the presenter constructor's order, starting with ResourcesProvider, so
   * whoever wires this factory must pass the providers in that sequence. Because every provider
   * has a different type, swapping two of them would not compile.
   */
  public AdPricePresenter_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdPricePresenter get() {
    // Each call resolves all eight providers and builds a new presenter, so calling get() twice
    // gives two distinct presenters.
    return newInstance(resourcesProvider.get(), profileInteractorProvider.get(), currencyInteractorProvider.get(), categoryInteractorProvider.get(), commonRepositoryProvider.get(), settingsInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Lets a caller that already holds the eight dependencies build a presenter directly, skipping
   * the providers entirely.
   */
  public static AdPricePresenter newInstance(ResourcesProvider resourcesProvider,
      ProfileInteractor profileInteractor, CurrencyInteractor currencyInteractor,
      CategoryInteractor categoryInteractor, CommonRepository commonRepository,
      SettingsInteractor settingsInteractor, SchedulersProvider schedulers,
      EventTracker eventTracker) {
    return new AdPricePresenter(resourcesProvider, profileInteractor, currencyInteractor, categoryInteractor, commonRepository, settingsInteractor, schedulers, eventTracker);
  }
}

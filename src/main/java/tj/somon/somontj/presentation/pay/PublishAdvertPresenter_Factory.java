/*
 * Builds PublishAdvertPresenter instances from nine injected services plus three values chosen by
 * the caller: the advert id, where the publish screen was opened from, and payment analytics data.
 * The constructor stores one provider per service. get resolves all nine on each call, appends the
 * three caller values, and hands the twelve arguments to newInstance, which calls the presenter
 * constructor. PublishAdvertPresenter_Factory_Impl sits in front of this class, so the fragment
 * works only with the PublishAdvertPresenter.Factory interface.
 */
package tj.somon.somontj.presentation.pay;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishAdvertPresenter_Factory {
  private Provider<CityInteractor> cityInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<AdvertInteractor> advertInteractorProvider;

  private Provider<CurrencyRepository> currencyRepositoryProvider;

  private Provider<PaymentInteractor> paymentInteractorProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Unlike the search factory, where the caller passes the router, here the router comes from a
   * provider, so each presenter gets whatever router that provider returns.
   */
  private Provider<Router> routerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public PublishAdvertPresenter_Factory(
      Provider<CityInteractor> cityInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.cityInteractorProvider = cityInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * inputAdvertId is a primitive int passed through with no range check, so zero or a negative id
   * reaches the presenter unchanged. The two object arguments likewise go through without any null
   * check.
   */
  public PublishAdvertPresenter get(int inputAdvertId, PublishScreenOpenSource screenOpenSource,
      PaymentAnalyticsData paymentAnalyticsData) {
    return newInstance(cityInteractorProvider.get(), categoryInteractorProvider.get(), advertInteractorProvider.get(), currencyRepositoryProvider.get(), paymentInteractorProvider.get(), profileInteractorProvider.get(), routerProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), inputAdvertId, screenOpenSource, paymentAnalyticsData);
  }

  /**
   * Arguments are the nine services in field order followed by the three caller values. This order
   * must match the PublishAdvertPresenter constructor position by position.
   */
  public static PublishAdvertPresenter newInstance(CityInteractor cityInteractor,
      CategoryInteractor categoryInteractor, AdvertInteractor advertInteractor,
      CurrencyRepository currencyRepository, PaymentInteractor paymentInteractor,
      ProfileInteractor profileInteractor, Router router, SchedulersProvider schedulers,
      EventTracker eventTracker, int inputAdvertId, PublishScreenOpenSource screenOpenSource,
      PaymentAnalyticsData paymentAnalyticsData) {
    return new PublishAdvertPresenter(cityInteractor, categoryInteractor, advertInteractor, currencyRepository, paymentInteractor, profileInteractor, router, schedulers, eventTracker, inputAdvertId, screenOpenSource, paymentAnalyticsData);
  }
}

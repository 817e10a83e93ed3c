/*
 * Builds PublishAdvertInteractor instances by combining seven dependencies from Dagger providers
 * with four values the caller passes at creation time: the view, a payment callback, an advert id
 * and a placement flag. The constructor only stores the providers, so no dependency is resolved
 * until get runs. Each get call asks every provider once and passes the results in a fixed order
 * to newInstance, which calls the interactor's constructor.
 */
package tj.somon.somontj.presentation.pay;

import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishAdvertInteractor_Factory {
  /**
   * Providers are held instead of instances so that each get call obtains its dependencies at that
   * moment. Whether a fresh or a shared object comes back depends on how each provider was bound.
   */
  private Provider<CityInteractor> cityInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<AdvertInteractor> advertInteractorProvider;

  private Provider<PaymentInteractor> paymentInteractorProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public PublishAdvertInteractor_Factory(
      Provider<CityInteractor> cityInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.cityInteractorProvider = cityInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The last four parameters are not injected; they arrive from
   * PublishAdvertInteractor_Factory_Impl.create. paymentHandler is a Kotlin function taking a
   * tariff, a string and two no-argument callbacks, and returning Unit.
   */
  public PublishAdvertInteractor get(PublishAdvertView view, Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> paymentHandler,
      int advertId, boolean needsPlacement) {
    return newInstance(cityInteractorProvider.get(), categoryInteractorProvider.get(), advertInteractorProvider.get(), paymentInteractorProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), view, paymentHandler, advertId, needsPlacement);
  }

  /**
   * Static, so callers can build the interactor from dependencies they have already resolved,
   * without any provider. The argument order here must match the constructor's parameter order
   * exactly.
   */
  public static PublishAdvertInteractor newInstance(CityInteractor cityInteractor,
      CategoryInteractor categoryInteractor, AdvertInteractor advertInteractor,
      PaymentInteractor paymentInteractor, ProfileInteractor profileInteractor,
      SchedulersProvider schedulers, EventTracker eventTracker, PublishAdvertView view,
      Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> paymentHandler,
      int advertId, boolean needsPlacement) {
    return new PublishAdvertInteractor(cityInteractor, categoryInteractor, advertInteractor, paymentInteractor, profileInteractor, schedulers, eventTracker, view, paymentHandler, advertId, needsPlacement);
  }
}

/*
 * Builds PublishAdvertRedesignViewModel instances from six provider-backed dependencies plus an
 * advert id supplied at creation. The constructor only stores the providers; get resolves each one
 * and hands them, with the id, to newInstance, which invokes the view model constructor. One of
 * the dependencies is PublishAdvertInteractor.Factory itself, so the view model receives a factory
 * instead of a finished interactor. Through that factory's create method it supplies the view,
 * payment handler, advert id and placement flag that an interactor needs.
 */
package tj.somon.somontj.presentation.pay.redesign;

import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishAdvertRedesignViewModel_Factory {
  private Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<PaymentInteractor> paymentInteractorProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<DispatcherProvider> dispatchersProvider;

  public PublishAdvertRedesignViewModel_Factory(
      Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * advertId is the only value not taken from a provider. Every call resolves all six providers
   * again before it constructs the view model.
   */
  public PublishAdvertRedesignViewModel get(int advertId) {
    return newInstance(interactorFactoryProvider.get(), profileInteractorProvider.get(), paymentInteractorProvider.get(), eventTrackerProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), advertId);
  }

  /**
   * Static entry point for dependencies that are already resolved. Its parameter order mirrors the
   * view model constructor's, and newInstance passes each value through unchanged.
   */
  public static PublishAdvertRedesignViewModel newInstance(
      PublishAdvertInteractor.Factory interactorFactory, ProfileInteractor profileInteractor,
      PaymentInteractor paymentInteractor, EventTracker eventTracker,
      ResourcesProvider resourcesProvider, DispatcherProvider dispatchers, int advertId) {
    return new PublishAdvertRedesignViewModel(interactorFactory, profileInteractor, paymentInteractor, eventTracker, resourcesProvider, dispatchers, advertId);
  }
}

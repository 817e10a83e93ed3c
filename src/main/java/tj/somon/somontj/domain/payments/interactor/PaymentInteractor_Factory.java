/*
 * Builds PaymentInteractor objects from a remote payment repository and a SchedulersProvider;
 * get() pulls one value from each provider, and newInstance passes them to the constructor.
 */
package tj.somon.somontj.domain.payments.interactor;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class PaymentInteractor_Factory implements Provider<PaymentInteractor> {
  /**
   * Typed to the concrete RemotePaymentRepositoryImpl, so whatever supplies this provider must
   * give that class or a subclass of it.
   */
  private Provider<RemotePaymentRepositoryImpl> repositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public PaymentInteractor_Factory(
      Provider<RemotePaymentRepositoryImpl> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaymentInteractor get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  public static PaymentInteractor newInstance(
      RemotePaymentRepositoryImpl repository, SchedulersProvider schedulers) {
    return new PaymentInteractor(repository, schedulers);
  }
}

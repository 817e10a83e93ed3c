/*
 * Builds RemotePaymentRepositoryImpl objects around a PaymentApiService. get() fetches the service
 * from its provider on every call, and newInstance wraps it in a new repository, so no repository
 * is cached here.
 */
package tj.somon.somontj.domain.payments.repository;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.PaymentApiService;

public final class RemotePaymentRepositoryImpl_Factory implements Provider<RemotePaymentRepositoryImpl> {
  private Provider<PaymentApiService> paymentApiServiceProvider;

  public RemotePaymentRepositoryImpl_Factory(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public RemotePaymentRepositoryImpl get() {
    return newInstance(paymentApiServiceProvider.get());
  }

  public static RemotePaymentRepositoryImpl newInstance(PaymentApiService paymentApiService) {
    return new RemotePaymentRepositoryImpl(paymentApiService);
  }
}

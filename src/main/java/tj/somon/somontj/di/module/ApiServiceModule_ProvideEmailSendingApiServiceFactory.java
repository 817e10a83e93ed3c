/*
 * Produces the EmailSendingApiService, whose interface lives in the new-building package, through
 * the app's ApiServiceModule. get() resolves a URL string and a RetrofitClient and passes them to
 * provideEmailSendingApiService. Which URL binding feeds urlProvider is decided where this factory
 * is constructed.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.RetrofitClient;
import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideEmailSendingApiServiceFactory implements Provider<EmailSendingApiService> {
  private final ApiServiceModule module;

  private final Provider<String> urlProvider;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceModule_ProvideEmailSendingApiServiceFactory(ApiServiceModule module,
      Provider<String> urlProvider, Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public EmailSendingApiService get() {
    return provideEmailSendingApiService(module, urlProvider.get(), clientProvider.get());
  }

  public static EmailSendingApiService provideEmailSendingApiService(ApiServiceModule instance,
      String url, RetrofitClient client) {
    // A null return from the module becomes a NullPointerException here instead of a later failure
    // in the email-sending code.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailSendingApiService(url, client));
  }
}

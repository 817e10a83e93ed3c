/*
 * Supplies RemoteChatRepositoryImpl objects by reading an ApiService from the stored provider on
 * every get() call and passing it to the constructor through newInstance.
 */
package tj.somon.somontj.model.repository.chat.remote;

import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteChatRepositoryImpl_Factory implements Provider<RemoteChatRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteChatRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteChatRepositoryImpl get() {
    // No result is cached here; each call builds a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteChatRepositoryImpl newInstance(ApiService apiService) {
    return new RemoteChatRepositoryImpl(apiService);
  }
}

/*
 * Creates ChatRepositoryImpl instances: get() asks each of the two stored providers for its value
 * and passes both to newInstance, which only runs the constructor, so callers that already hold
 * the dependencies can use newInstance directly.
 */
package tj.somon.somontj.model.repository.chat;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class ChatRepositoryImpl_Factory implements Provider<ChatRepositoryImpl> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<RemoteChatRepository> remoteRepositoryProvider;

  public ChatRepositoryImpl_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<RemoteChatRepository> remoteRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Arguments resolve left to right, so the schedulers provider is queried before the remote one
    // on each call.
    return newInstance(schedulersProvider.get(), remoteRepositoryProvider.get());
  }

  public static ChatRepositoryImpl newInstance(SchedulersProvider schedulers,
      RemoteChatRepository remoteRepository) {
    return new ChatRepositoryImpl(schedulers, remoteRepository);
  }
}

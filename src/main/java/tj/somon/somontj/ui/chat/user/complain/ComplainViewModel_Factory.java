/*
 * Builds ComplainViewModel instances from two provided dependencies plus a ChatScam supplied at
 * call time. The instance method get pulls a fresh value from each Provider on every call. It then
 * hands all three values to the static newInstance, which calls the view model's constructor
 * directly. The static method therefore also serves callers that already hold a repository and
 * resources provider.
 */
package tj.somon.somontj.ui.chat.user.complain;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.chat.ChatScam;
import tj.somon.somontj.model.repository.chat.ChatRepository;

public final class ComplainViewModel_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public ComplainViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public ComplainViewModel get(ChatScam data) {
    return newInstance(chatRepositoryProvider.get(), resourcesProvider.get(), data);
  }

  /**
   * Takes no providers, so nothing here is looked up lazily; the caller passes every argument
   * ready-made.
   */
  public static ComplainViewModel newInstance(ChatRepository chatRepository,
      ResourcesProvider resourcesProvider, ChatScam data) {
    return new ComplainViewModel(chatRepository, resourcesProvider, data);
  }
}

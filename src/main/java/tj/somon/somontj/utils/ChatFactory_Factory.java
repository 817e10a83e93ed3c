/*
 * Supplies ChatFactory instances by resolving a PrefManager from the wrapped provider and passing
 * it to the ChatFactory constructor. get builds a new ChatFactory on every call, and newInstance
 * builds one directly from a given PrefManager.
 */
package tj.somon.somontj.utils;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ChatFactory_Factory implements Provider<ChatFactory> {
  private final Provider<PrefManager> prefManagerProvider;

  public ChatFactory_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ChatFactory get() {
    return newInstance(prefManagerProvider.get());
  }

  public static ChatFactory newInstance(PrefManager prefManager) {
    return new ChatFactory(prefManager);
  }
}

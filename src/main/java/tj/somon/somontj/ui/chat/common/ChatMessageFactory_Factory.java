/*
 * Builds ChatMessageFactory objects for Dagger from a Resources provider. get() reads the provider
 * on every call and passes the result to newInstance, which calls the constructor, so each call
 * yields a new factory.
 */
package tj.somon.somontj.ui.chat.common;

import android.content.res.Resources;

import dagger.internal.Provider;

public final class ChatMessageFactory_Factory implements Provider<ChatMessageFactory> {
  private Provider<Resources> resourcesProvider;

  public ChatMessageFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChatMessageFactory get() {
    return newInstance(resourcesProvider.get());
  }

  public static ChatMessageFactory newInstance(Resources resources) {
    return new ChatMessageFactory(resources);
  }
}

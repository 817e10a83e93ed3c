/*
 * Supplies ChatActionFactory objects to Dagger: get() and the static newInstance() both call the
 * no-argument constructor, so each call returns a new, unshared factory.
 */
package tj.somon.somontj.ui.chat.common;

import dagger.internal.Provider;

public final class ChatActionFactory_Factory implements Provider<ChatActionFactory> {
  @Override
  public ChatActionFactory get() {
    return newInstance();
  }

  public static ChatActionFactory newInstance() {
    return new ChatActionFactory();
  }

  private static final class InstanceHolder {
    static final ChatActionFactory_Factory INSTANCE = new ChatActionFactory_Factory();
  }
}

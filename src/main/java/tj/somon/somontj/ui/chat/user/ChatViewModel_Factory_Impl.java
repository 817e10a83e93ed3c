/*
 * Adapts ChatViewModel_Factory to ChatViewModel.Factory: create(data) forwards the caller's
 * ChatInfo to get(data), which returns a new view model each time.
 */
package tj.somon.somontj.ui.chat.user;

import tj.somon.somontj.ui.chat.common.ChatInfo;

public final class ChatViewModel_Factory_Impl implements ChatViewModel.Factory {
  private ChatViewModel_Factory delegateFactory;

  public ChatViewModel_Factory_Impl(ChatViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatViewModel create(ChatInfo data) {
    return delegateFactory.get(data);
  }
}

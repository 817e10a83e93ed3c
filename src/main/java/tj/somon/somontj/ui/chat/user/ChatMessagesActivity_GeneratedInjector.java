/*
 * Declares the entry point that Hilt's component implements to fill a ChatMessagesActivity's
 * injected fields.
 */
package tj.somon.somontj.ui.chat.user;

public interface ChatMessagesActivity_GeneratedInjector {
  void injectChatMessagesActivity(ChatMessagesActivity chatMessagesActivity);
}

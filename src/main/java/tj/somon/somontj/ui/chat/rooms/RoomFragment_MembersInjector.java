/*
 * Assigns RoomFragment's dependencies straight to its package-visible fields, with one static
 * setter per field. The four fields are the common repository, the event tracker, the chat action
 * factory and the RoomViewModel factory. Each setter overwrites the current value without any
 * check.
 */
package tj.somon.somontj.ui.chat.rooms;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;

public final class RoomFragment_MembersInjector {
  public static void injectCommonRepository(RoomFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(RoomFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectChatActionFactory(RoomFragment instance,
      ChatActionFactory chatActionFactory) {
    instance.chatActionFactory = chatActionFactory;
  }

  public static void injectFactory(RoomFragment instance, RoomViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Static helpers that write a TopicViewModel.Factory and an InternalDeeplinkProcessor straight
 * into a TopicBottomSheetFragment's fields; each method sets exactly one field and nothing else.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

import tj.somon.somontj.deeplink.InternalDeeplinkProcessor;

public final class TopicBottomSheetFragment_MembersInjector {
  public static void injectFactory(TopicBottomSheetFragment instance,
      TopicViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectInternalDeeplinkProcessor(TopicBottomSheetFragment instance,
      InternalDeeplinkProcessor internalDeeplinkProcessor) {
    instance.internalDeeplinkProcessor = internalDeeplinkProcessor;
  }
}

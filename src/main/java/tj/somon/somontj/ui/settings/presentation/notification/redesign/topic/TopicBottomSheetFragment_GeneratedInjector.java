/*
 * Declares one method that injects dependencies into a given TopicBottomSheetFragment.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

public interface TopicBottomSheetFragment_GeneratedInjector {
  void injectTopicBottomSheetFragment(TopicBottomSheetFragment unsafeCastedFragment);
}

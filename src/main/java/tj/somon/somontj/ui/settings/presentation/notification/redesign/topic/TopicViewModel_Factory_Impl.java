/*
 * Adapts TopicViewModel_Factory to TopicViewModel.Factory: create(data) forwards the caller's
 * ItemTopic unchanged to the wrapped factory's get, so the topic is supplied at creation time
 * instead of by injection.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

import com.syverix.bdui.items.domain.notifications.ItemTopic;

public final class TopicViewModel_Factory_Impl implements TopicViewModel.Factory {
  private final TopicViewModel_Factory delegateFactory;

  TopicViewModel_Factory_Impl(TopicViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopicViewModel create(ItemTopic data) {
    return delegateFactory.get(data);
  }
}

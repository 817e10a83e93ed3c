/*
 * Creates TopicViewModel instances that combine one runtime value, the ItemTopic passed by the
 * caller, with three dependencies held as Dagger Providers: a notifications repository, a
 * resources provider and an event tracker. get(topic) resolves the three Providers on each call
 * and passes them, with the topic first, to newInstance, which calls the constructor.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

import com.syverix.bdui.items.domain.notifications.ItemTopic;
import com.syverix.repository.notifications.NotificationsRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class TopicViewModel_Factory {
  private final Provider<NotificationsRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TopicViewModel_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The topic is never stored in this factory, so successive calls can build view models for
   * different topics.
   */
  public TopicViewModel get(ItemTopic topic) {
    return newInstance(topic, repositoryProvider.get(), resourcesProvider.get(), eventTrackerProvider.get());
  }

  public static TopicViewModel newInstance(ItemTopic topic,
      NotificationsRepository repository, ResourcesProvider resourcesProvider,
      EventTracker eventTracker) {
    return new TopicViewModel(topic, repository, resourcesProvider, eventTracker);
  }
}

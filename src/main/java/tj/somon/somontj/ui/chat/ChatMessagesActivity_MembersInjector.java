/*
 * Fills the dependency fields of ChatMessagesActivity from five providers. injectMembers first
 * sets the base-class EventTracker through BaseActivity_MembersInjector, then the activity's own
 * profileInteractor, commonRepository, prefManager and eventTracker fields. Two separate
 * EventTracker providers exist: one feeds the base-class field, the other the activity's own
 * field. Each injectMembers call asks every provider for a value, so whether instances are shared
 * is up to the providers.
 */
package tj.somon.somontj.ui.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.BaseActivity_MembersInjector;

public final class ChatMessagesActivity_MembersInjector implements MembersInjector<ChatMessagesActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Feeds the activity's own eventTracker field, separate from eventTrackerProvider, which feeds
   * the base class.
   */
  private final Provider<EventTracker> chatEventTrackerProvider;

  public ChatMessagesActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EventTracker> chatEventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.chatEventTrackerProvider = chatEventTrackerProvider;
  }

  public static MembersInjector<ChatMessagesActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EventTracker> chatEventTrackerProvider) {
    return new ChatMessagesActivity_MembersInjector(eventTrackerProvider, profileInteractorProvider, commonRepositoryProvider, prefManagerProvider, chatEventTrackerProvider);
  }

  @Override
  public void injectMembers(ChatMessagesActivity instance) {
    // The base-class field is set first, before the activity's own fields.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectCommonRepository(instance, commonRepositoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectEventTracker(instance, chatEventTrackerProvider.get());
  }

  public static void injectProfileInteractor(ChatMessagesActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCommonRepository(ChatMessagesActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectPrefManager(ChatMessagesActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  /**
   * Writes ChatMessagesActivity's own eventTracker field, not the base-class field that
   * BaseActivity_MembersInjector sets.
   */
  public static void injectEventTracker(ChatMessagesActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

/*
 * Builds ChatViewModel objects from eight injected dependencies plus a ChatInfo that the caller
 * supplies at creation time. get(data) resolves each provider anew and passes the values, with
 * data, to newInstance, which calls the ChatViewModel constructor. ChatViewModel_Factory_Impl
 * exposes this as ChatViewModel.Factory.create. Because the per-chat data is passed in rather than
 * injected, one factory can serve any number of chats.
 */
package tj.somon.somontj.ui.chat.user;

import com.syverix.repository.emongolia.EmongoliaRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.chat.ChatRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.chat.common.ChatInfo;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;

public final class ChatViewModel_Factory {
  /**
   * Supplies the PrefManager passed as the first constructor argument.
   */
  private Provider<PrefManager> preferencesProvider;

  private Provider<ChatMessageFactory> messageFactoryProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<EmongoliaRepository> emongoliaRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public ChatViewModel_Factory(
      Provider<PrefManager> preferencesProvider,
      Provider<ChatMessageFactory> messageFactoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.emongoliaRepositoryProvider = emongoliaRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * data comes last and is passed through untouched. For example, opening two chats calls get
   * twice with two ChatInfo values and yields two separate view models, each built from freshly
   * resolved providers.
   */
  public ChatViewModel get(ChatInfo data) {
    return newInstance(preferencesProvider.get(), messageFactoryProvider.get(), chatRepositoryProvider.get(), categoryRepositoryProvider.get(), emongoliaRepositoryProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get(), schedulersProvider.get(), data);
  }

  /**
   * The argument order must match the ChatViewModel constructor, with the caller's data last. The
   * static form lets a caller that already holds the dependencies skip the providers.
   */
  public static ChatViewModel newInstance(PrefManager preferences,
      ChatMessageFactory messageFactory, ChatRepository chatRepository,
      CategoryRepository categoryRepository, EmongoliaRepository emongoliaRepository,
      SettingsRepository settingsRepository, EventTracker eventTracker,
      SchedulersProvider schedulers, ChatInfo data) {
    return new ChatViewModel(preferences, messageFactory, chatRepository, categoryRepository, emongoliaRepository, settingsRepository, eventTracker, schedulers, data);
  }
}

/*
 * Writes each of ChatMessagesActivity's eight dependencies straight into its package-visible
 * field, with one static method per field. The dependencies cover profile, repository,
 * preferences, tracking, chat actions, the view model factory, server time and author navigation.
 * Each method overwrites the current value without checks, so calling one again replaces that
 * dependency.
 */
package tj.somon.somontj.ui.chat.user;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class ChatMessagesActivity_MembersInjector {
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

  public static void injectEventTracker(ChatMessagesActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectChatActionFactory(ChatMessagesActivity instance,
      ChatActionFactory chatActionFactory) {
    instance.chatActionFactory = chatActionFactory;
  }

  /**
   * The factory stored here builds the chat view model from a ChatInfo that the activity supplies
   * later, not at injection time.
   */
  public static void injectFactory(ChatMessagesActivity instance, ChatViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectServerTimeProvider(ChatMessagesActivity instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectAuthorNavigator(ChatMessagesActivity instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }
}

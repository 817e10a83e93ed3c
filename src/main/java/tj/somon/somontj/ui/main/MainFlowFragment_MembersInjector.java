/*
 * Static setters, each of which writes one dependency straight into a field of the given
 * MainFlowFragment: the preference manager, the profile and settings interactors, the system
 * message notifier, the common repository, the Cicerone router and the chat factory. Each method
 * only assigns the reference, so the target fields must be visible from this package. Nothing is
 * checked for null, and a repeated call overwrites the earlier value. The fields keep whatever
 * value they had until these setters run.
 */
package tj.somon.somontj.ui.main;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.utils.ChatFactory;

public final class MainFlowFragment_MembersInjector {
  public static void injectPrefManager(MainFlowFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectProfileInteractor(MainFlowFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSystemMessageNotifier(MainFlowFragment instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }

  public static void injectCommonRepository(MainFlowFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectRouter(MainFlowFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectChatFactory(MainFlowFragment instance, ChatFactory chatFactory) {
    instance.chatFactory = chatFactory;
  }

  public static void injectSettingsInteractor(MainFlowFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}

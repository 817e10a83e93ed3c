/*
 * Provides static setters that each write one dependency straight into a field of an AppActivity:
 * navigation holder, launcher, message notifier, preferences, push and deep-link processors,
 * author navigator, settings interactor and repository, schedulers, event tracker, notification
 * provider, deal-dialog use case and view-model factory. Each method only assigns; it keeps no
 * state, checks nothing, and a null argument leaves the field null. The calls do not depend on
 * each other, so any order works, and a repeated call keeps the last value. The direct writes
 * compile only while AppActivity keeps these fields non-private, since both classes share one
 * package.
 */
package tj.somon.somontj;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.core.providers.NotificationProvider;
import com.syverix.presentation.AppViewModel;

import tj.somon.somontj.deeplink.DeepLinkProcessor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.push.PushProcessor;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

/**
 * Has no instance members; every method takes the target activity as its first argument and acts
 * only on that object.
 */
public final class AppActivity_MembersInjector {
  /**
   * The parameter and field are named navigationHolder while the type is NavigatorHolder, so
   * renaming the field in AppActivity means changing this assignment too.
   */
  public static void injectNavigationHolder(AppActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectAppLauncher(AppActivity instance, AppLauncher appLauncher) {
    instance.appLauncher = appLauncher;
  }

  public static void injectSystemMessageNotifier(AppActivity instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }

  public static void injectPrefManager(AppActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectPushProcessor(AppActivity instance, PushProcessor pushProcessor) {
    instance.pushProcessor = pushProcessor;
  }

  public static void injectDeepLinkProcessor(AppActivity instance,
      DeepLinkProcessor deepLinkProcessor) {
    instance.deepLinkProcessor = deepLinkProcessor;
  }

  public static void injectAuthorNavigator(AppActivity instance, AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectSettingsInteractor(AppActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  /**
   * Stores the SchedulersProvider under the shorter field name schedulers, which differs from its
   * type name.
   */
  public static void injectSchedulers(AppActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(AppActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectNotificationProvider(AppActivity instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  public static void injectSettingsRepository(AppActivity instance,
      RemoteSettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectDealDialogUseCase(AppActivity instance,
      GetDealDialogUseCase dealDialogUseCase) {
    instance.dealDialogUseCase = dealDialogUseCase;
  }

  /**
   * Hands over the nested AppViewModel.Factory type, so the activity receives a factory and not a
   * view model instance.
   */
  public static void injectFactory(AppActivity instance, AppViewModel.Factory factory) {
    instance.factory = factory;
  }
}

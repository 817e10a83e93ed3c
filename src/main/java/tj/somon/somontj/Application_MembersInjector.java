/*
 * Assigns four dependencies to fields of an Application instance: an ad queue, a
 * HiltWorkerFactory, a server time provider and a PrefManager. Each static method sets one field
 * and checks nothing, so null passes through. The methods do not depend on each other and can run
 * in any order.
 */
package tj.somon.somontj;

import androidx.hilt.work.HiltWorkerFactory;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.system.PrefManager;

public final class Application_MembersInjector {
  public static void injectYandexAdQueue(Application instance, YandexAdQueue yandexAdQueue) {
    instance.yandexAdQueue = yandexAdQueue;
  }

  public static void injectWorkerFactory(Application instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectServerTimeProvider(Application instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectPrefManager(Application instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

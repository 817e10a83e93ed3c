/*
 * Sets BootOrShutdownReceiver's ServerTimeProvider by writing its field directly, so that field
 * must stay visible within this package.
 */
package tj.somon.somontj.utils;

import com.syverix.core.network.providers.ServerTimeProvider;

public final class BootOrShutdownReceiver_MembersInjector {
  public static void injectServerTimeProvider(BootOrShutdownReceiver instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }
}

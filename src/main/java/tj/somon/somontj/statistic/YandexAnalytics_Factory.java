/*
 * Creates YandexAnalytics without dependencies, and each get or newInstance call returns a new
 * object.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Provider;

public final class YandexAnalytics_Factory implements Provider<YandexAnalytics> {
  @Override
  public YandexAnalytics get() {
    return newInstance();
  }

  public static YandexAnalytics newInstance() {
    return new YandexAnalytics();
  }

  /**
   * The holder class is loaded, and INSTANCE built, on first access.
   */
  private static final class InstanceHolder {
    static final YandexAnalytics_Factory INSTANCE = new YandexAnalytics_Factory();
  }
}

/*
 * Creates CurrencyMapper instances, which need no dependencies. Every get() builds a new mapper.
 */
package tj.somon.somontj.domain;

import dagger.internal.Provider;

public final class CurrencyMapper_Factory implements Provider<CurrencyMapper> {
  @Override
  public CurrencyMapper get() {
    return newInstance();
  }

  public static CurrencyMapper newInstance() {
    return new CurrencyMapper();
  }

  /**
   * Holder class whose single factory instance is created on first access of the holder.
   */
  private static final class InstanceHolder {
    static final CurrencyMapper_Factory INSTANCE = new CurrencyMapper_Factory();
  }
}

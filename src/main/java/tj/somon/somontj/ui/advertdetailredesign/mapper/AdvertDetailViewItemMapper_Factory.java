/*
 * Supplies AdvertDetailViewItemMapper objects, which need no dependencies. Both get and
 * newInstance build a fresh mapper on every call, and nothing is cached.
 */
package tj.somon.somontj.ui.advertdetailredesign.mapper;

import dagger.internal.Provider;

public final class AdvertDetailViewItemMapper_Factory implements Provider<AdvertDetailViewItemMapper> {
  @Override
  public AdvertDetailViewItemMapper get() {
    return newInstance();
  }

  public static AdvertDetailViewItemMapper newInstance() {
    return new AdvertDetailViewItemMapper();
  }

  /**
   * The JVM creates this shared factory only the first time the holder class is used.
   */
  private static final class InstanceHolder {
    static final AdvertDetailViewItemMapper_Factory INSTANCE = new AdvertDetailViewItemMapper_Factory();
  }
}

/*
 * Supplies a new LocationFlowNavigatorImpl on every get call, because the navigator's constructor
 * takes no arguments.
 */
package tj.somon.somontj.postad;

import dagger.internal.Provider;

public final class LocationFlowNavigatorImpl_Factory implements Provider {
  @Override
  public LocationFlowNavigatorImpl get() {
    return newInstance();
  }

  public static LocationFlowNavigatorImpl newInstance() {
    return new LocationFlowNavigatorImpl();
  }

  /**
   * Holds one shared factory, created lazily when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    static final LocationFlowNavigatorImpl_Factory INSTANCE = new LocationFlowNavigatorImpl_Factory();
  }
}

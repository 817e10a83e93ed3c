/*
 * Supplies a new VinFlowNavigatorImpl on each get call, because its constructor needs no
 * arguments. A holder class keeps one lazily created shared factory.
 */
package tj.somon.somontj.postad;

import dagger.internal.Provider;

public final class VinFlowNavigatorImpl_Factory implements Provider {
  @Override
  public VinFlowNavigatorImpl get() {
    return newInstance();
  }

  public static VinFlowNavigatorImpl newInstance() {
    return new VinFlowNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final VinFlowNavigatorImpl_Factory INSTANCE = new VinFlowNavigatorImpl_Factory();
  }
}

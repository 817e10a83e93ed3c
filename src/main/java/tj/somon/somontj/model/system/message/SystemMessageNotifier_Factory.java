/*
 * Produces SystemMessageNotifier objects with the no-argument constructor; the factory keeps no
 * state, and each get() call builds a new notifier.
 */
package tj.somon.somontj.model.system.message;

import dagger.internal.Provider;

public final class SystemMessageNotifier_Factory implements Provider<SystemMessageNotifier> {
  @Override
  public SystemMessageNotifier get() {
    return newInstance();
  }

  public static SystemMessageNotifier newInstance() {
    return new SystemMessageNotifier();
  }

  private static final class InstanceHolder {
    static final SystemMessageNotifier_Factory INSTANCE = new SystemMessageNotifier_Factory();
  }
}

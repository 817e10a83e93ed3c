package tj.somon.somontj.presentation.createadvert;

import dagger.internal.Factory;

/**
 * Has no dependencies. Every get() returns a new FlowLauncherImpl; the component caches it.
 */
public final class FlowLauncherImpl_Factory implements Factory<FlowLauncherImpl> {
  @Override
  public FlowLauncherImpl get() {
    return newInstance();
  }

  public static FlowLauncherImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlowLauncherImpl newInstance() {
    return new FlowLauncherImpl();
  }

  private static final class InstanceHolder {
    private static final FlowLauncherImpl_Factory INSTANCE = new FlowLauncherImpl_Factory();
  }
}

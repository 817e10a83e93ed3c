/*
 * Produces AppSettingsLauncherImpl objects through its no-argument constructor; with nothing to
 * inject, get() and newInstance yield the same kind of new object.
 */
package tj.somon.somontj.model.system;

import dagger.internal.Provider;

public final class AppSettingsLauncherImpl_Factory implements Provider<AppSettingsLauncherImpl> {
  @Override
  public AppSettingsLauncherImpl get() {
    return newInstance();
  }

  public static AppSettingsLauncherImpl newInstance() {
    return new AppSettingsLauncherImpl();
  }

  private static final class InstanceHolder {
    static final AppSettingsLauncherImpl_Factory INSTANCE = new AppSettingsLauncherImpl_Factory();
  }
}

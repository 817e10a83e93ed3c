/*
 * Creates SellerCabinetNavigatorImpl by constructor injection from an Activity, resolved through
 * its provider on each get(). The binding can only be satisfied where an Activity is available in
 * the graph.
 */
package tj.somon.somontj.di.module;

import android.app.Activity;

import dagger.internal.Provider;

public final class SellerCabinetNavigatorImpl_Factory implements Provider<SellerCabinetNavigatorImpl> {
  private final Provider<Activity> activityProvider;

  public SellerCabinetNavigatorImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SellerCabinetNavigatorImpl get() {
    return newInstance(activityProvider.get());
  }

  public static SellerCabinetNavigatorImpl newInstance(Activity activity) {
    return new SellerCabinetNavigatorImpl(activity);
  }
}

/*
 * Provider that creates a fresh FilterLocationState on every get() call through newInstance. The
 * nested holder keeps one shared factory, created when the holder class is first accessed.
 */
package tj.somon.somontj.ui.filter;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilterLocationState_Factory implements Provider<FilterLocationState> {
  @Override
  public FilterLocationState get() {
    return newInstance();
  }

  public static FilterLocationState newInstance() {
    return new FilterLocationState();
  }

  private static final class InstanceHolder {
    static final FilterLocationState_Factory INSTANCE = new FilterLocationState_Factory();
  }
}

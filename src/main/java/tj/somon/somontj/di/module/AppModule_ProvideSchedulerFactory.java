/*
 * Returns the SchedulersProvider from AppModule.provideScheduler, which takes no inputs; a null
 * result raises a NullPointerException via checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;

public final class AppModule_ProvideSchedulerFactory implements Provider<SchedulersProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideScheduler(module);
  }

  public static SchedulersProvider provideScheduler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler());
  }
}

/*
 * Supplies a YandexAdQueue by giving AppModule.provideYandexAdQueue the Context from the injected
 * provider, resolved on each get(); a null queue throws through checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.helper.YandexAdQueue;

public final class AppModule_ProvideYandexAdQueueFactory implements Provider<YandexAdQueue> {
  private final AppModule module;

  /**
   * Typed as a plain Context provider despite its name, so it yields whichever Context the graph
   * binds.
   */
  private final Provider<Context> applicationProvider;

  public AppModule_ProvideYandexAdQueueFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YandexAdQueue get() {
    return provideYandexAdQueue(module, applicationProvider.get());
  }

  public static YandexAdQueue provideYandexAdQueue(AppModule instance, Context application) {
    return Preconditions.checkNotNullFromProvides(instance.provideYandexAdQueue(application));
  }
}

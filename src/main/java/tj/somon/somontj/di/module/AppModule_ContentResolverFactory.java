/*
 * Provides a ContentResolver by passing the Context resolved on each get() to
 * AppModule.contentResolver. Any Context the graph binds is accepted, and a null resolver from the
 * module throws a NullPointerException through checkNotNullFromProvides.
 */
package tj.somon.somontj.di.module;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ContentResolverFactory implements Provider<ContentResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return contentResolver(module, contextProvider.get());
  }

  public static ContentResolver contentResolver(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.contentResolver(context));
  }
}

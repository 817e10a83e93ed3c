/*
 * Supplies ResourceManager objects, each built around the Android Context that the stored provider
 * returns when get() is called.
 */
package tj.somon.somontj.model.system;

import android.content.Context;

import dagger.internal.Provider;

public final class ResourceManager_Factory implements Provider<ResourceManager> {
  private final Provider<Context> contextProvider;

  public ResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point for callers that already hold a Context.
   */
  public static ResourceManager newInstance(Context context) {
    return new ResourceManager(context);
  }
}

/*
 * Creates PrefManager objects from an Android Context and a Gson instance; get() queries the
 * context provider before the Gson provider and newInstance hands both to the constructor.
 */
package tj.somon.somontj.model.system;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Provider;

public final class PrefManager_Factory implements Provider<PrefManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PrefManager_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefManager get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Parameter order is context first, then Gson.
   */
  public static PrefManager newInstance(Context context, Gson gson) {
    return new PrefManager(context, gson);
  }
}

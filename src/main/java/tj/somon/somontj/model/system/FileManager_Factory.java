/*
 * Creates FileManager objects bound to the Android Context returned by the stored provider when
 * get() runs, via newInstance and the constructor.
 */
package tj.somon.somontj.model.system;

import android.content.Context;

import dagger.internal.Provider;

public final class FileManager_Factory implements Provider<FileManager> {
  private final Provider<Context> contextProvider;

  public FileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return newInstance(contextProvider.get());
  }

  public static FileManager newInstance(Context context) {
    return new FileManager(context);
  }
}

package tj.somon.somontj.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BootOrShutdownReceiver. A receiver has no component of its own: its fields come
 * from the application component, on the first onReceive.
 */
public abstract class Hilt_BootOrShutdownReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_BootOrShutdownReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootOrShutdownReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootOrShutdownReceiver(UnsafeCasts.<BootOrShutdownReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}

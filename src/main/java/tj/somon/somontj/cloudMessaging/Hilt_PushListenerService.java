/*
 * Prepares PushListenerService for field injection: onCreate calls inject, which asks the lazily
 * built service component manager for its component and hands it this service once, before
 * super.onCreate runs.
 */
package tj.somon.somontj.cloudMessaging;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PushListenerService: the service component is built on first use and the fields
 * are injected in onCreate, before the messaging callbacks run.
 */
public abstract class Hilt_PushListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that sees it non-null also sees a fully built manager; it is written only
   * while holding componentManagerLock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PushListenerService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked: the unlocked read skips locking once the manager exists, and the second read
    // inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes repeated calls do nothing, so the fields are set at most once.
    if (!injected) {
      injected = true;
      ((PushListenerService_GeneratedInjector) this.generatedComponent()).injectPushListenerService(UnsafeCasts.<PushListenerService>unsafeCast(this));
    }
  }
}

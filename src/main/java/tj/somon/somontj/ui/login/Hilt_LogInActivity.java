/*
 * Base for LogInActivity that delays dependency injection until the activity's context is
 * available and then asks its Hilt component to inject it. A boolean flag ensures the component is
 * asked at most once per instance.
 */
package tj.somon.somontj.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_LogInActivity extends BaseActivity {
  /**
   * Stays true after the first inject call, so a later call to inject does nothing.
   */
  private boolean injected = false;

  Hilt_LogInActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is in place before the context exists, and
    // injection happens when the context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The casts assume this object is a LogInActivity whose component implements
    // LogInActivity_GeneratedInjector; if not, a ClassCastException is thrown after the flag is
    // set.
    if (!injected) {
      injected = true;
      ((LogInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<LogInActivity>unsafeCast(this)).generatedComponent()).injectLogInActivity(UnsafeCasts.<LogInActivity>unsafeCast(this));
    }
  }
}

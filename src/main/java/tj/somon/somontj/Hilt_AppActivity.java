/*
 * Base for AppActivity that injects its dependencies once a context is available. The constructor
 * registers a listener, and the listener calls inject, which asks this activity's component for
 * its AppActivity injector and passes the activity in.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AppActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AppActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later call to inject does nothing.
      injected = true;
      ((AppActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAppActivity(UnsafeCasts.<AppActivity>unsafeCast(this));
    }
  }
}

/*
 * Makes an AdActivity inject itself once, when its context becomes available. The constructor
 * registers a context-available listener that calls inject. inject casts this activity to a
 * component holder, treats its component as an AdActivity_GeneratedInjector and passes the
 * activity to injectAdActivity.
 */
package tj.somon.somontj.ui.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AdActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AdActivity() {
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
    // The flag is set before injecting, so any repeated call, from the listener or elsewhere, does
    // nothing, and an injection that throws is not attempted again.
    if (!injected) {
      injected = true;
      ((AdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAdActivity(UnsafeCasts.<AdActivity>unsafeCast(this));
    }
  }
}

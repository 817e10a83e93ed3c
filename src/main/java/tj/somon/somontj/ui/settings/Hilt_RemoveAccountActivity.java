/*
 * Base class for RemoveAccountActivity that runs Hilt field injection once the activity's context
 * is available. The constructor registers a listener that calls inject, and the injected flag
 * makes repeat calls return early.
 */
package tj.somon.somontj.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_RemoveAccountActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RemoveAccountActivity() {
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
    if (injected) {
      return;
    }
    // The flag is set before the component call, so a re-entrant inject made during injection also
    // returns early.
    injected = true;
    ((RemoveAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRemoveAccountActivity((RemoveAccountActivity) UnsafeCasts.unsafeCast(this));
  }
}

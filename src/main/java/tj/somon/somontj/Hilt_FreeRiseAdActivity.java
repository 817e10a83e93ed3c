/*
 * Base for FreeRiseAdActivity that injects dependencies when the activity receives its context,
 * using a listener added in the constructor; injection happens at most once per instance.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_FreeRiseAdActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The listener is registered before any context exists, so injection takes place as soon as the
   * activity's onCreate dispatches the context.
   */
  Hilt_FreeRiseAdActivity() {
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
      injected = true;
      ((FreeRiseAdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectFreeRiseAdActivity(UnsafeCasts.<FreeRiseAdActivity>unsafeCast(this));
    }
  }
}

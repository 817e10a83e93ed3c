/*
 * Package-private base for EditAdActivity. A context-available listener registered in the
 * constructor triggers inject, which passes the activity to its component's injector.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

abstract class Hilt_EditAdActivity extends BaseActivity {
  /**
   * False until the first inject call; once it is true, later calls skip injection.
   */
  private boolean injected = false;

  Hilt_EditAdActivity() {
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
      ((EditAdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectEditAdActivity(UnsafeCasts.<EditAdActivity>unsafeCast(this));
    }
  }
}

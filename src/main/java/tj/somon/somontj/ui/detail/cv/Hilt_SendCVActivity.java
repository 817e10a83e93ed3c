/*
 * Base class for SendCVActivity that injects its fields once a context is available. The
 * constructor registers a listener that calls inject.
 */
package tj.somon.somontj.ui.detail.cv;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_SendCVActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SendCVActivity() {
    super();

    _initHiltInternal();}

  private void _initHiltInternal() {

    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The injected flag makes injection run at most once, however many times inject is called.
    if (!injected) {
      injected = true;
      ((SendCVActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSendCVActivity(UnsafeCasts.<SendCVActivity>unsafeCast(this));
    }
  }
}

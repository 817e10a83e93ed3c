/*
 * Injects NewPaymentActivity by registering a listener in the constructor that calls inject once a
 * context is available; the flag limits injection to that first call.
 */
package tj.somon.somontj.ui.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

/**
 * Injects NewPaymentActivity once, when the context becomes available. The fields are set by the
 * time onCreate runs.
 */
public abstract class Hilt_NewPaymentActivity extends BaseActivity {
  /**
   * Guards inject, which overrides BaseActivity's and may be reached more than once.
   */
  private boolean injected = false;

  Hilt_NewPaymentActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so the listener is in place before the activity's context
    // arrives.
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
      // The cast through Object is only checked at run time; the instance must implement
      // GeneratedComponentManagerHolder, otherwise it throws ClassCastException.
      injected = true;
      ((NewPaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNewPaymentActivity(UnsafeCasts.<NewPaymentActivity>unsafeCast(this));
    }
  }
}

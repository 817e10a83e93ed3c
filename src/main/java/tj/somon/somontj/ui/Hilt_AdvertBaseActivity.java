/*
 * Hilt layer between BaseActivity and AdvertBaseActivity. The constructor registers a
 * context-available listener, so injection runs inside super.onCreate, before subclass code reads
 * injected fields. The activity's component casts to AdvertBaseActivity_GeneratedInjector, which
 * fills the fields.
 */
package tj.somon.somontj.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AdvertBaseActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AdvertBaseActivity() {
    super();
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
    // Because this overrides inject, any superclass call lands here, and the flag turns calls
    // after the first into no-ops.
    if (!injected) {
      injected = true;
      ((AdvertBaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAdvertBaseActivity(UnsafeCasts.<AdvertBaseActivity>unsafeCast(this));
    }
  }
}

/*
 * Base for PaidRiseAdvertActivity, built on AdvertBaseActivity. It fills the activity's @Inject
 * fields through PaidRiseAdvertActivity_GeneratedInjector when the activity's context becomes
 * available.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.AdvertBaseActivity;

abstract class Hilt_PaidRiseAdvertActivity extends AdvertBaseActivity {
  private boolean injected = false;

  Hilt_PaidRiseAdvertActivity() {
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
      // The flag is set first, so any repeat call to inject returns without injecting again; the
      // cast to the injector interface requires the component to implement it.
      injected = true;
      ((PaidRiseAdvertActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectPaidRiseAdvertActivity(UnsafeCasts.<PaidRiseAdvertActivity>unsafeCast(this));
    }
  }
}

/*
 * Base activity that injects AdvertDetailRedesignActivity's dependencies once, when its context
 * becomes available. The constructor registers a context listener that calls inject.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AdvertDetailRedesignActivity extends BaseActivity {
  /**
   * Guards against a second injection if inject runs both from the listener and from a call made
   * by BaseActivity.
   */
  private boolean injected = false;

  Hilt_AdvertDetailRedesignActivity() {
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
    // The flag is set before the component call, so a nested call to inject returns at once. Both
    // casts assume that at run time this object holds a generated component that implements
    // AdvertDetailRedesignActivity_GeneratedInjector; otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((AdvertDetailRedesignActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAdvertDetailRedesignActivity(UnsafeCasts.<AdvertDetailRedesignActivity>unsafeCast(this));
    }
  }
}

/*
 * Base for the map activity that runs Hilt injection once, when the activity's context first
 * becomes available. The constructor registers the listener. inject() sets its flag before
 * injecting, so any later call, from the listener or elsewhere, does nothing.
 */
package tj.somon.somontj.ui.geopoint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_GeoPointMapActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_GeoPointMapActivity() {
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
      ((GeoPointMapActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGeoPointMapActivity(UnsafeCasts.<GeoPointMapActivity>unsafeCast(this));
    }
  }
}

/*
 * Base activity that injects FiltersActivityV1's dependencies once, when the activity's context
 * first becomes available. The constructor registers a context-available listener. The listener
 * calls inject(), which takes the component from this activity, casts it to the injector interface
 * and hands the activity over.
 */
package tj.somon.somontj.ui.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_FiltersActivityV1 extends BaseActivity {
  private boolean injected = false;

  Hilt_FiltersActivityV1() {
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
    // The flag is set before injecting, so repeated calls return without injecting again.
    if (!injected) {
      injected = true;
      ((FiltersActivityV1_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFiltersActivityV1((FiltersActivityV1) UnsafeCasts.<FiltersActivityV1>unsafeCast(this));
    }
  }
}

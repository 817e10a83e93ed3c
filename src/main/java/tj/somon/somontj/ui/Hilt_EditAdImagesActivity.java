/*
 * Hilt layer between CreateAdBaseActivity and EditAdImagesActivity. The constructor registers a
 * context-available listener, so injection runs when the activity gets its context during
 * onCreate. The activity's component casts to EditAdImagesActivity_GeneratedInjector to fill the
 * fields of the concrete activity.
 */
package tj.somon.somontj.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditAdImagesActivity extends CreateAdBaseActivity {
  private boolean injected = false;

  Hilt_EditAdImagesActivity() {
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
    // The flag keeps injection to a single run even when inject is reached through several
    // callers.
    if (!injected) {
      injected = true;
      ((EditAdImagesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectEditAdImagesActivity(UnsafeCasts.<EditAdImagesActivity>unsafeCast(this));
    }
  }
}

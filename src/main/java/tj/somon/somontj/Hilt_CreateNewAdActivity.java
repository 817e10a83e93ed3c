/*
 * Base for CreateNewAdActivity that injects its dependencies the first time a context becomes
 * available, through a listener added in the constructor.
 */
package tj.somon.somontj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_CreateNewAdActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CreateNewAdActivity() {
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
    // The flag makes inject run at most once per instance; the casts require this object to be a
    // component holder and a CreateNewAdActivity, or a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((CreateNewAdActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectCreateNewAdActivity(UnsafeCasts.<CreateNewAdActivity>unsafeCast(this));
    }
  }
}

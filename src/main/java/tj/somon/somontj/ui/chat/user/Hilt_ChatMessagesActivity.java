/*
 * Base for ChatMessagesActivity that starts Hilt field injection once the activity has a context.
 * The constructor registers a listener that calls inject(), and inject() asks the activity's
 * component to fill the ChatMessagesActivity fields.
 */
package tj.somon.somontj.ui.chat.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_ChatMessagesActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ChatMessagesActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the context becomes available, which happens inside
    // ComponentActivity.onCreate, so subclass code running after super.onCreate sees the injected
    // fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Injects this activity's members through the generated component, only once.
   */
  @Override
  protected void inject() {
    // The flag is set before injecting, so a second call, whether from the listener or any other
    // caller, does nothing.
    if (!injected) {
      injected = true;
      ((ChatMessagesActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectChatMessagesActivity(UnsafeCasts.<ChatMessagesActivity>unsafeCast(this));
    }
  }
}

/*
 * Injects AdminMessagesActivity's dependencies once the activity has a context. The constructor
 * registers a listener that calls inject(), which takes the component from this activity and
 * passes the activity to it.
 */
package tj.somon.somontj.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_AdminMessagesActivity extends BaseActivity {
    /**
     * Set before injecting, so any repeat inject() call does nothing, even if injection threw.
     */
    private boolean injected = false;

    Hilt_AdminMessagesActivity() {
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
            // These casts are unchecked: this object must be a GeneratedComponentManagerHolder
            // whose component implements AdminMessagesActivity_GeneratedInjector.
            AdminMessagesActivity_GeneratedInjector injector = ((AdminMessagesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectAdminMessagesActivity((AdminMessagesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

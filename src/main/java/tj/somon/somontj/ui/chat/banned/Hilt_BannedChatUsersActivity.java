/*
 * Injects BannedChatUsersActivity's dependencies once the activity has a context, for subclasses
 * in this package only. The constructor registers a listener that calls inject(), which takes the
 * component from this activity and fills the activity's fields.
 */
package tj.somon.somontj.ui.chat.banned;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

abstract class Hilt_BannedChatUsersActivity extends BaseActivity {
    /**
     * Set before injecting, so any repeat inject() call does nothing.
     */
    private boolean injected = false;

    Hilt_BannedChatUsersActivity() {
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
            // whose component implements BannedChatUsersActivity_GeneratedInjector.
            BannedChatUsersActivity_GeneratedInjector injector = ((BannedChatUsersActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectBannedChatUsersActivity((BannedChatUsersActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

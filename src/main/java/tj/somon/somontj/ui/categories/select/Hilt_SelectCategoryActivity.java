/*
 * Injects SelectCategoryActivity's dependencies once the activity has a context. The constructor
 * registers a listener that calls inject(), which fetches the component from this activity and
 * passes the activity to it.
 */
package tj.somon.somontj.ui.categories.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import tj.somon.somontj.ui.BaseActivity;

public abstract class Hilt_SelectCategoryActivity extends BaseActivity {
    /**
     * Set before injecting, so any later inject() call does nothing.
     */
    private boolean injected = false;

    Hilt_SelectCategoryActivity() {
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
            // whose component implements SelectCategoryActivity_GeneratedInjector.
            SelectCategoryActivity_GeneratedInjector injector = ((SelectCategoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectSelectCategoryActivity((SelectCategoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

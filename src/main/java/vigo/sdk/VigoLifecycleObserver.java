/*
 * Tracks app foreground and background transitions from a lifecycle and drives session and
 * background-work changes from them. Static volatile flags record whether the app is in front,
 * whether any start was seen and whether it was minimised. ON_STOP records whether an API session
 * was active, closes it, then schedules background work; a later ON_START cancels that work,
 * reopens the default session or closes it, and clears the minimised flag. Both handlers do
 * nothing once config.fatalError is set and set it on any Throwable.
 */
package vigo.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velvinex.domain.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class VigoLifecycleObserver extends Application implements LifecycleObserver {
    private final String TAG = "VigoLifecycleObserver";

    public static volatile boolean IS_APP_IN_FOREGROUND = false;
    public static volatile boolean WAS_ANY_ACTIVITY_STARTED = false;
    public static volatile boolean WAS_APP_MINIMISED = false;
    private volatile boolean WAS_SESSION_ACTIVE_BEFORE_MINIMISED = false;
    static AtomicBoolean configReqNoSvcid = new AtomicBoolean(false);


    public void registerLifecycle(Lifecycle lifecycle) {
        // Posting to the main looper lets callers on any thread register, since lifecycle
        // observers must be added on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            lifecycle.addObserver(this);
            Log.d(TAG, "registerLifecycle: lifecycle registered");
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        if (config.fatalError) return;

        Log.d(TAG, "App is in foreground");
        try {
            // Skipped on the very first start; every later start cancels pending background work.
            if (WAS_ANY_ACTIVITY_STARTED) {
                Log.d("BackgrounBackgroundWorkerdWorker","WAS_ANY_ACTIVITY_STARTED "+WAS_ANY_ACTIVITY_STARTED);
                BackgroundLauncherScheduler.INSTANCE.cancelBackgroundWork(this);
                Log.d("BackgrounBackgroundWorkerdWorker","Cancel all");
            }

            WAS_ANY_ACTIVITY_STARTED = true;
            IS_APP_IN_FOREGROUND = true;
            String svcid =  config.svcidContentTypes.getAnySvcid();
            // With no svcid yet, configReqNoSvcid is raised instead of requesting a balancer
            // update.
            if (svcid == null) {
                configReqNoSvcid.set(true);
            } else if (config.addBalancer) {
                Vigo.asyncRunUpdateBalancer(svcid);
            }

            if (WAS_APP_MINIMISED) {
                if (WAS_SESSION_ACTIVE_BEFORE_MINIMISED) {
                    SessionSwitcher.Companion.switchToDefaultSession(config.context);
                } else {
                    Log.d(TAG, "Foreground from Background closeSession");
                    SessionSwitcher.Companion.closeSession();
                }
                WAS_APP_MINIMISED = false;
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        if (config.fatalError) return;

        try {
            Log.d(TAG, "App is in background");

            // Only a stop that follows a start marks the app as minimised, so a stop with no prior
            // start does not trigger the return path in appInForeground.
            if (IS_APP_IN_FOREGROUND) {
                WAS_APP_MINIMISED = true;
            }
            IS_APP_IN_FOREGROUND = false;
            WAS_SESSION_ACTIVE_BEFORE_MINIMISED = (VigoSession.apiSession != null) && (VigoSession.apiSession.apiExecutor != null);
            Log.d(TAG, "Background minized: " + WAS_SESSION_ACTIVE_BEFORE_MINIMISED);
            if (WAS_SESSION_ACTIVE_BEFORE_MINIMISED && WAS_ANY_ACTIVITY_STARTED) {
                Log.d(TAG, "Background closeSession");
                SessionSwitcher.Companion.closeSession();
            }
            android.util.Log.e("TTTTTT","getConfigAndScheduleBackgroundWork FROM OBSERVER");
            BackgroundLauncherScheduler.INSTANCE.getConfigAndScheduleBackgroundWork(config.context);
            if (config.cdnUpdater != null) {
                config.cdnUpdater.cancel(true);
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
    }
}

/*
 * Uncaught-exception handler that swallows one known crash pattern and passes every other
 * exception on. A throwable matches when it, or any throwable in its cause chain, has a message
 * containing both "deactivated" and "node" and a stack trace with a frame from one of several
 * Compose class names. A matching crash is logged as a warning, reported to Crashlytics, and never
 * handed to the wrapped handler. Any other exception is logged as an error and then forwarded.
 */
package tj.somon.somontj;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

class LoggableUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The handler to delegate to; it may be null, in which case non-matching crashes are only
     * logged.
     */
    private final Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    LoggableUncaughtExceptionHandler(Thread.UncaughtExceptionHandler aDefaultExceptionHandler) {
        mDefaultExceptionHandler = aDefaultExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        if (isComposeDeactivatedNodeCrash(exception)) {
            Timber.w(exception,
                     "Suppressed known Compose framework crash (deactivated node) on thread %s",
                     thread.getName());
            // Reporting is wrapped so that a failure inside Crashlytics cannot escape from the
            // handler.
            try {
                FirebaseCrashlytics.getInstance().log("Suppressed Compose deactivated node crash");
                FirebaseCrashlytics.getInstance().recordException(exception);
            } catch (Throwable t) {
                // Failures while reporting are ignored
            }
            return;
        }
        Timber.e(exception, "Application terminated. (thread %s)", thread.getName());
        if (mDefaultExceptionHandler != null) {
            mDefaultExceptionHandler.uncaughtException(thread, exception);
        }
    }

    private boolean isComposeDeactivatedNodeCrash(Throwable throwable) {
        Throwable t = throwable;
        while (t != null) {
            if (isDeactivatedNodeException(t)) {
                return true;
            }
            Throwable cause = t.getCause();
            // A throwable whose cause is itself ends the walk, so the loop does not keep
            // revisiting the same object.
            if (cause == t) {
                break;
            }
            t = cause;
        }
        return false;
    }

    private boolean isDeactivatedNodeException(Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            return false;
        }
        // Both words must appear, in any order and with matching case. For example, "deactivated
        // node" passes, but "Deactivated Node" fails.
        boolean matchesMessage = message.contains("deactivated")
                && message.contains("node");
        if (!matchesMessage) {
            return false;
        }
        return hasComposeFrameworkFrames(throwable);
    }

    private boolean hasComposeFrameworkFrames(Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (className.contains("AndroidPrefetchScheduler")
                    || className.contains("PrefetchHandleProvider")
                    || className.contains("MeasurePassDelegate")
                    || className.contains("MeasureAndLayoutDelegate")
                    || className.contains("AndroidComposeView")
                    || className.contains("LookaheadDelegate")
                    || className.contains("InlineClassHelperKt")) {
                return true;
            }
        }
        return false;
    }
}

package tj.somon.somontj

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Test harness (surefire's run listener): an error thrown on a background thread is printed where the
 * test log shows it. Without a default handler, the Crashlytics handler that the app installs ends the
 * whole test JVM (System.exit) on such an error, so every later test of the run is lost with no trace.
 */
class UncaughtErrorsListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught error on thread ${thread.name}:")
            error.printStackTrace()
        }
    }
}

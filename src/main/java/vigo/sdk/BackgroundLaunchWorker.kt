package vigo.sdk

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvinex.domain.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BackgroundLaunchWorker(private val appContext: Context, private val workerParams: WorkerParameters) : CoroutineWorker(appContext,
    workerParams
) {

    override suspend fun doWork(): Result {
        try {
            Log.d("Background worker started. Is SDK already initialized: ${config.vigo != null}")

            // A headless session starts only when the SDK has no instance and no activity has ever
            // started; otherwise the minimised-app case below applies.
            if (config.vigo == null && !VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED) {
                val licenseProvider = LicenseKeyProvider(appContext)
                // With no license key or no saved boot params there is nothing to start, so the
                // work reports success and is not retried.
                val projectToken = licenseProvider.getLicenseKey() ?: return Result.success()
                val sharedPrefs = Storage(appContext).sharedPreferences
                val bootParamsStorage = BootParamsStorage(sharedPrefs)
                val bootParams = bootParamsStorage.getSavedBootParams()
                Log.d("Background worker butstrap params: $bootParams")
                if (bootParams == null) {
                    return Result.success()
                }
                // Setup and polling run on the main dispatcher; delay() suspends rather than
                // blocking the main thread.
                withContext(Dispatchers.Main) {
                    val builder = VigoBootstrapBuilder.getInstance(appContext, bootParams.cid)

                        .withDebug()
                        .withApiSvcid(projectToken)
                    val session = builder.buildInternal(bootParams, projectToken)
                    session.isBackgroundMode = true
                    session.collectApiChangesON()

                    val maxLifetimeInput =
                        workerParams.inputData.getLong("maxLifetimeMills", 5 * 60 * 1000L)
                    Log.d("Background worker maxLifetimeMills: $maxLifetimeInput")
                    val launchTime = System.currentTimeMillis()
                    val maxFinishTime = launchTime + maxLifetimeInput
                    // Polls every 500 ms until an activity starts or the lifetime runs out.
                    while (!VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED) {
                        if (System.currentTimeMillis() >= maxFinishTime) {
                            break
                        }
                        Log.d("WAS ACTIVITY: ${VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED}")
                        delay(500)
                    }

                    SessionSwitcher.closeSession()
                    Log.d("Background worker in background mode end")
                    // After a 1 s grace period the process is killed, but only if no activity has
                    // started by then.
                    Thread {
                        Thread.sleep(1000)
                        if (!VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED) {
                            Log.d("Background worker kill 1")
                            android.os.Process.killProcess(android.os.Process.myPid())
                        }
                    }.start()
                }
            } else {
                if (!VigoLifecycleObserver.IS_APP_IN_FOREGROUND &&
                    VigoLifecycleObserver.WAS_APP_MINIMISED) {
                    SessionSwitcher.switchToServiceSession(config.context)
                    val maxLifetimeInput =
                        workerParams.inputData.getLong("maxLifetimeMills", 5 * 60 * 1000L)
                    Log.d("Background worker maxLifetimeMills: $maxLifetimeInput")
                    val launchTime = System.currentTimeMillis()
                    val maxFinishTime = launchTime + maxLifetimeInput
                    // Bounded by the same lifetime even if the app stays minimised.
                    while (VigoLifecycleObserver.WAS_APP_MINIMISED) {
                        if (System.currentTimeMillis() >= maxFinishTime) {
                            break
                        }
                        Log.d("WAS MINIMIZED ACTIVITY: ${VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED}")
                        delay(500)
                    }
                    Log.d("Background worker in minimized mode end")
                    SessionSwitcher.closeSession()

                } else {
                    Log.d("Vigo SDK is in foreground mode")
                }
            }
        } catch (e: Throwable) {
            // Ignore
        }
        // Success is returned even after a caught exception, so WorkManager never retries; the
        // next run comes from the periodic schedule.
        return Result.success()
    }
}

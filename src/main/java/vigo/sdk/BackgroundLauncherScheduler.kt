package vigo.sdk

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velvinex.domain.Log
import com.velvinex.transporttest.TransportTestConfigsRepository
import com.velvinex.transporttest.models.VigoTransportTestConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object BackgroundLauncherScheduler {

    fun getConfigAndScheduleBackgroundWork(ctx: Context?) {
        CoroutineScope(Dispatchers.Default).launch {
            TransportTestConfigsRepository.getApiSessionConfigFlow(
                    isBackgroundMode = false
            ).collect { workerParams ->
                scheduleBackgroundWork(ctx, workerParams)
                // Cancels this scope after the first emitted config, so later config updates do
                // not reschedule the work.
                cancel()
            }
        }
    }

    /**
     * Each cancel is best-effort, so a failure in one does not skip the other. A null context does
     * nothing.
     */
    fun cancelBackgroundWork(ctx: Context?) {
        ctx?.let {
            Log.d("Cancel Background Worker")
            val workManager = WorkManager.getInstance(ctx)
            try {
                workManager.cancelUniqueWork("vigoTest")
            } catch (e: Throwable) { }
            try {
                workManager.cancelAllWorkByTag("BackgroundLaunchWorker")
            } catch (e: Throwable) { }
        }
    }

    fun scheduleBackgroundWork(
            ctx: Context?,
            bgParams: VigoTransportTestConfig
    ) {
        val auto_launch = bgParams.auto_launch
        // An unset interval defaults to 15 minutes.
        val auto_launch_interval = bgParams.auto_launch_interval ?: 15 * 60 * 1000L
        val auto_launch_lifetime = bgParams.auto_launch_lifetime
        Log.d("Schedule Background Worker enabled: $auto_launch")
        ctx?.let {
            if (auto_launch) {
                // Raises the interval to at least 15 minutes, the WorkManager minimum for periodic
                // work; e.g. 60000 becomes 900000.
                val fixedAutoLaunchInterval = if (auto_launch_interval < 1000 * 60 * 15L) {
                    1000 * 60 * 15L
                } else {
                    auto_launch_interval
                }
                // Caps the worker lifetime at 5 minutes; e.g. 600000 becomes 300000.
                val fixedAutoLaunchLifetime = if (auto_launch_lifetime > 1000 * 60 * 5L) {
                    1000 * 60 * 5L
                } else {
                    auto_launch_lifetime
                }
                Log.d("Schedule Background Worker for interval: $fixedAutoLaunchInterval")
                val builder = Data.Builder()
                builder.putLong("maxLifetimeMills", fixedAutoLaunchLifetime)
                val workManager = WorkManager.getInstance(ctx)
                val timeWorkRequest =
                    PeriodicWorkRequest.Builder(
                        BackgroundLaunchWorker::class.java,
                        fixedAutoLaunchInterval,
                        TimeUnit.MILLISECONDS
                    ).addTag("BackgroundLaunchWorker")
                val wr = timeWorkRequest.setInputData(builder.build()).build()
                // Old work is cleared by name and by tag first, so only this request remains
                // scheduled.
                workManager.cancelUniqueWork("vigoTest")
                workManager.cancelAllWorkByTag("BackgroundLaunchWorker")
                workManager.enqueueUniquePeriodicWork(
                    "vigoTest",
                    ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                    wr
                )

            }
        }
    }
}

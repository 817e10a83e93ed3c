/*
 * Uploads device information in the background through DeviceInteractor. startNow enqueues one
 * uniquely named request that waits for a network connection and retries with linear backoff.
 * doWork blocks until the upload finishes and turns its outcome into success or retry, never
 * failure. The interactor is a constructor argument, so WorkManager must build this worker through
 * a factory that supplies it.
 */
package tj.somon.somontj.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.launch.DeviceInteractor

class DeviceInfoUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val deviceInteractor: DeviceInteractor
) : CoroutineWorker(context, workerParams) {

    companion object {
        fun startNow() {
            Timber.v("DeviceInfoUploadJobService::startNow")
            val workRequest = OneTimeWorkRequest.Builder(DeviceInfoUploadWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

            WorkManager.getInstance(Application.getInstance())
                .enqueueUniqueWork(
                    "DeviceInfoUploadJobService.immediate",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }

    override suspend fun doWork(): Result = uploadDeviceInfo()

    /**
     * The interactor's result is read synchronously. A null value means the upload succeeded,
     * while any other value is logged as the upload error and rescheduled.
     */
    private fun uploadDeviceInfo(): Result {
        try {
            deviceInteractor.uploadDeviceInfo()
                .blockingGet()
                .let {
                    return if (it == null) {
                        Result.success()
                    } else {
                        Timber.e(it, "DeviceInfo uploading error")
                        Result.retry()
                    }
                }
        } catch (e: Exception) {
            Timber.e(e)
            return Result.retry()
        }
    }
}

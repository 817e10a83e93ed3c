/*
 * Uploads the device's push token to the server as a WorkManager job and records in PrefManager
 * whether the upload worked. startNow (with a new token) and resendToken (reusing the stored one)
 * both enqueue through startWorker. When the job runs, uploadToken checks the input and the
 * PrefManager flags, stores the token in AppSettings, schedules the device info upload, and then
 * sends the token through DeviceInteractor. The sent flag lets later runs skip a token that has
 * not changed.
 */
package tj.somon.somontj.cloudMessaging

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.time.Duration
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.workers.DeviceInfoUploadWorker

class PushTokenUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val prefManager: PrefManager,
    private val deviceInteractor: DeviceInteractor,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork() = uploadToken()

    /**
     * Runs synchronously inside the coroutine. The blockingGet below blocks the worker's thread
     * until the send completes or fails.
     */
    private fun uploadToken(): Result {
        Timber.v("PushTokenUploadJobService::uploadToken")

        var pushToken = inputData.getString(EXTRA_PUSH_TOKEN)
        val resendToken = inputData.getBoolean(EXTRA_RESEND_TOKEN, false)

        // On resend, the previously stored token is uploaded again
        if (resendToken) {
            pushToken = prefManager.pushToken()
        }

        // A missing or empty token ends in failure, so WorkManager does not retry the job. On
        // resend, this case means no token was ever stored.
        if (pushToken.isNullOrEmpty()) {
            Timber.v("Token is empty")
            return Result.failure()
        }

        // Returns success rather than failure, so the job is neither retried nor reported as
        // failed while sending is disabled.
        if (!prefManager.isTokenSendingAllowed) {
            Timber.v("Token sending is not allowed")
            return Result.success()
        }

        try {
            // On resend, pushToken was read from this same preference, so tokenChanged is false
            // and the upload happens only when the sent flag is false.
            val tokenChanged = pushToken != prefManager.pushToken()
            if (prefManager.isTokenSent && !tokenChanged) {
                return Result.success()
            }
            AppSettings.setPushToken(pushToken)
            DeviceInfoUploadWorker.startNow()

            val response = deviceInteractor.sendPushToken()
                .blockingGet()

            // An unsuccessful response leaves the sent flag unchanged and asks WorkManager to run
            // the job again later.
            if (!response.isSuccessful) {
                return Result.retry()
            }

            Timber.v("Firebase Token was sent to server successfully")
            prefManager.setTokenSent(true)
        } catch (e: Exception) {
            Timber.e(e, "Failed to send pushToken")
            // Clearing the flag makes the next run upload the token even if it has not changed.
            prefManager.setTokenSent(false)
            return Result.retry()
        }

        Timber.v("PushTokenUploadJobService::uploadToken completed")

        return Result.success()
    }


    companion object {

        private const val EXTRA_PUSH_TOKEN = "net.syverix.jacars.EXTRA_PUSH_TOKEN"
        private const val EXTRA_RESEND_TOKEN = "net.syverix.jacars.EXTRA_RESEND_TOKEN"

        @SuppressLint("CheckResult")
        @JvmStatic
        @JvmOverloads
        fun startNow(
            pushToken: String,
            delay: Duration? = null
        ) {
            Timber.v("PushTokenUploadWorker::startNow")
            startWorker(workDataOf(EXTRA_PUSH_TOKEN to pushToken), delay)
            Timber.v("Scheduled PushTokenUploadWorker")
        }

        @JvmStatic
        @JvmOverloads
        fun resendToken(delay: Duration? = null) {
            Timber.v("PushTokenUploadWorker:resendToken")
            startWorker(workDataOf(EXTRA_RESEND_TOKEN to true), delay)
            Timber.v("Scheduled PushTokenUploadWorker")
        }

        /**
         * REPLACE under one fixed name means a newer request cancels any pending one, so only the
         * latest token or resend survives. The job waits for a connected network, and for the
         * delay when one is given.
         */
        private fun startWorker(data: Data, delay: Duration?) {
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "PushTokenUploadJobService.immediate",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(PushTokenUploadWorker::class.java)
                    .setInputData(data)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .apply {
                        if (delay != null) {
                            setInitialDelay(delay)
                        }
                    }
                    .build()
            )
        }
    }
}

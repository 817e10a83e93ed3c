/*
 * Refreshes the full category tree in the background through CategoryInteractor. startNow enqueues
 * one uniquely named, network-bound request with linear backoff. doWork blocks on the interactor's
 * result and maps it to a WorkManager result, so every failure, whether returned or thrown, leads
 * to a retry. Because the interactor comes in through the constructor, the worker needs a
 * WorkerFactory that supplies it.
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
import kotlin.jvm.JvmStatic
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.model.interactor.category.CategoryInteractor

class CategoriesWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val categoryInteractor: CategoryInteractor
) : CoroutineWorker(context, workerParams) {

    companion object {
        @JvmStatic
        fun startNow() {
            Timber.v("CategoriesWorker::startNow")
            val workRequest = OneTimeWorkRequest.Builder(CategoriesWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

            WorkManager.getInstance(Application.getInstance())
                .enqueueUniqueWork(
                    "CategoriesWorker.immediate",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }

    override suspend fun doWork(): Result = loadFullTree()

    /**
     * blockingGet holds the worker thread until the interactor finishes. A null result counts as
     * success, and a non-null value is logged as the error and retried.
     */
    private fun loadFullTree(): Result {
        try {
            categoryInteractor.loadFullTree()
                .blockingGet()
                .let {
                    return if (it == null) {
                        Result.success()
                    } else {
                        Timber.e(it, "loadFullTree uploading error")
                        Result.retry()
                    }
                }
        } catch (e: Exception) {
            Timber.e(e)
            return Result.retry()
        }
    }
}

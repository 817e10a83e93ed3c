package tj.somon.somontj.favorite

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.utils.AppSettings
import java.util.concurrent.TimeUnit

/*
 * SavedSearchWorker is a lightweight background worker that loads the user's saved searches and broadcasts
 * the total number of new ads in them. Here’s a breakdown:

Key Functions and Their Roles

syncSearch: This is the core function, triggered by the worker. It:
Checks if the user is logged in and if the job has been interrupted. If not logged in or interrupted, it skips further actions.
Calls savedSearchInteractor.loadFavoriteSearch() to load the saved searches.
Sums up the number of new ads of each saved search and broadcasts that count locally.

startNow: Starts the SavedSearchWorker immediately as a one-time sync job, requiring network connectivity.

schedule: Sets up a periodic sync for SavedSearchWorker, running every 12 hours with exponential backoff and only requiring network connectivity.

*/
class SavedSearchWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val savedSearchInteractor: SavedSearchInteractor
) : CoroutineWorker(context, workerParams) {

    companion object {
        @JvmStatic
        fun startNow() {
            Timber.v("SavedSearchJobService::startNow")
            // REPLACE cancels an immediate sync that is pending or running, so the newest request
            // always runs.
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "SavedSearchJobService.immediate",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<SavedSearchWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }

        @JvmStatic
        fun schedule() {
            Timber.v("SavedSearchJobService::schedule")
            // Unlike the favorites schedule, there is no initial delay. The first run starts as
            // soon as the network constraint is met.
            WorkManager.getInstance(Application.instance).enqueueUniquePeriodicWork(
                "SavedSearchJobService.schedule",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequestBuilder<SavedSearchWorker>(12, TimeUnit.HOURS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }
    }

    override suspend fun doWork(): Result = syncSearch()

    /**
     * Not suspending. blockingGet holds the worker's thread until loading ends.
     */
    private fun syncSearch(): Result {
        if (!AppSettings.isLogged) {
            return Result.success()
        }

        // An interrupted thread ends the run before any loading.
        if (Thread.currentThread().isInterrupted) {
            return Result.failure()
        }

        // A failed load ends the run with no broadcast.
        val list = try {
            savedSearchInteractor.loadFavoriteSearch().blockingGet()
        } catch (e: Exception) {
            return Result.failure()
        }
        // A null list sends nothing. An empty list broadcasts 0. Example: new counts 3, 0 and 5
        // broadcast 8.
        list?.sumOf { it.newCount }?.let { newCount ->
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(
                    Intent("net.syverix.jacars.NEW_AD_ACTION")
                        .putExtra("net.syverix.jacars.EXTRA_AD_COUNT", newCount)
                )
        }

        // Success is returned even when nothing was broadcast.
        return Result.success()
    }
}

package tj.somon.somontj.favorite

import android.content.Context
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
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepository
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.utils.AppSettings
import java.util.concurrent.TimeUnit

/*
 * FavoritesUploadWorker is a WorkManager job that syncs the user's locally stored favorite ad ids with the server.

Purpose

The worker uploads both deleted and added favorites to the remote favorite repository, updates local storage based on the
 server's responses and finally applies the server's list of favorite ids locally.

Key Components and Functions

syncFavorites: This function does the core work of syncing. It checks if the user is logged in and if the worker has been interrupted. It then 
opens a Realm instance and syncs the deleted and added favorites.

syncDeleted & syncAdded: These functions handle the deletion and addition of favorites, respectively. They communicate with the remote favorite
 repository and update the local favorites based on the server's response.

Companion Object Methods:

startNow(): Starts the FavoritesUploadWorker immediately, executing it as a one-time task. It sets network connectivity as a requirement.
startDelayed(): Starts the worker after a 20-second delay, with exponential backoff criteria and network connectivity as a requirement.
schedule(): Schedules FavoritesUploadWorker to run periodically every 12 hours, after a 20-second initial delay, on CONNECTED networks.
 */
class FavoritesUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val liteAdInteractor: LiteAdInteractor,
    private val remoteFavoriteRepository: RemoteFavoriteRepository
) : CoroutineWorker(context, workerParams) {

    companion object {
        @JvmStatic
        fun startNow() {
            Timber.v("FavoritesUploadJobService::startNow")
            // KEEP drops the new request while an immediate sync with this name is still pending
            // or running, so repeated calls do not stack up.
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "FavoritesUploadJobService.immediate",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<FavoritesUploadWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }

        @JvmStatic
        fun startDelayed() {
            Timber.v("FavoritesUploadJobService::startDelayed")
            // REPLACE cancels any pending delayed request and restarts the 20-second timer. A
            // burst of calls collapses into one run, 20 seconds after the last call.
            WorkManager.getInstance(Application.instance).enqueueUniqueWork(
                "FavoritesUploadJobService.delayed",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<FavoritesUploadWorker>()
                    .setInitialDelay(20, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }

        @JvmStatic
        fun schedule() {
            Timber.v("FavoritesUploadJobService::schedule")
            // UPDATE keeps an existing periodic schedule and applies this spec to it instead of
            // restarting the 12-hour cycle.
            WorkManager.getInstance(Application.instance).enqueueUniquePeriodicWork(
                "FavoritesUploadJobService.schedule",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequestBuilder<FavoritesUploadWorker>(12, TimeUnit.HOURS)
                    .setInitialDelay(20, TimeUnit.SECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }
    }

    override suspend fun doWork(): Result = syncFavorites()

    private suspend fun syncFavorites(): Result {
        Timber.v("FavoritesUploadJobService::syncFavorites")
        // A logged-out user has nothing to sync. Success ends the run without retry and leaves the
        // periodic schedule running.
        if (!AppSettings.isLogged) {
            return Result.success()
        }

        if (Thread.currentThread().isInterrupted) {
            Timber.v("FavoritesUploadJobService::syncFavorites interrupted")
            return Result.failure()
        }

        // Any exception from the blocking calls ends the run as failure, not retry. The periodic
        // request still runs again next period.
        try {
            // the Realm instance stays open for the whole sync
            SafeRealm.get().realm().use {
                // Deletions and additions are pushed before the server list is fetched at 116. The
                // list then already reflects local changes, and applying it does not bring back
                // removed ids or drop new ones.
                syncDeleted()
                if (Thread.currentThread().isInterrupted) {
                    Timber.v("FavoritesUploadJobService::syncFavorites interrupted")
                    return Result.failure()
                }

                syncAdded()
                val favoriteIds = remoteFavoriteRepository.favoriteIds().blockingGet()
                // The server's full list is applied locally as the final state.
                liteAdInteractor.updateFavorites(favoriteIds.toIntArray()).blockingGet()
                return Result.success()
            }
        } catch (e: Exception) {
            Timber.w(e, "%s job failed. Reschedule", FavoritesUploadWorker::class.java.simpleName)
            return Result.failure()
        }
    }

    private fun syncAdded() {
        val favoriteIds = liteAdInteractor.getLocalFavoriteIds(false).blockingGet()
        if (favoriteIds.isNotEmpty()) {
            val response = remoteFavoriteRepository.addFavorite(*favoriteIds).blockingGet()
            // On an unsuccessful response, local entries are left untouched.
            if (response.isSuccessful) {
                // A missing body is treated as the server returning no ids.
                val idsFromServer = response.body()?.ids ?: emptyList()
                liteAdInteractor.updateFavorites(
                    true,
                    favoriteIds,
                    idsFromServer.toIntArray()
                ).blockingGet()
            }
        }
        // Also logs when nothing was sent, with a count of 0.
        Timber.v("FavoritesUploadJobService::syncFavorites - syncAdded completed (%d items)", favoriteIds.size)
    }

    private fun syncDeleted() {
        // The flag true selects the ids pushed as removals. False, in syncAdded, selects those
        // pushed as additions.
        val favoriteIds = liteAdInteractor.getLocalFavoriteIds(true).blockingGet()
        if (favoriteIds.isNotEmpty()) {
            val response = remoteFavoriteRepository.removeFavorite(*favoriteIds).blockingGet()
            if (response.isSuccessful) {
                val idsFromServer = response.body()?.ids ?: emptyList()
                liteAdInteractor.updateFavorites(
                    true,
                    favoriteIds,
                    idsFromServer.toIntArray()
                ).blockingGet()
            }
        }
        Timber.v("FavoritesUploadJobService::syncFavorites - syncDeleted completed (%d items)", favoriteIds.size)
    }

}

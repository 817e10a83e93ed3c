/*
 * Downloads an APK in the background and reports progress through app-wide broadcasts. startNow
 * enqueues a single, uniquely named one-time request that needs a network connection and carries
 * the URL as input data. doWork announces the start, streams the response into a file in the app's
 * private files directory and broadcasts a FileProvider content URI when it is done. An
 * IOException leads to an error broadcast flagged with whether it counts as a connection problem,
 * and the work ends as failed.
 */
package tj.somon.somontj.workers

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.utils.Networks

class ApkDownloadWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        @JvmStatic
        fun startNow(apkDownloadUrl: String): Operation {
            Timber.v("ApkDownloadWorker::startNow")

            val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The URL is stored under the same key that doWork reads back, so both strings must
            // stay identical.
            val workRequest = OneTimeWorkRequest.Builder(ApkDownloadWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .put("net.syverix.jacars.EXTRA_DOWNLOAD_URL", apkDownloadUrl)
                        .build()
                )
                .setConstraints(networkConstraint)
                .build()

            // KEEP means that calling this while work with the same name is still queued or
            // running leaves that work in place and drops the new request.
            return WorkManager.getInstance(Application.getInstance())
                .enqueueUniqueWork(
                    "net.syverix.jacars_apk_download_worker_immediate",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
        }
    }

    override fun doWork(): Result {
        try {
            applicationContext.sendBroadcast(Intent("net.syverix.jacars.ACTION_APK_DOWNLOAD_STARTED"))
            val context = applicationContext
            val downloadUrl = inputData.getString("net.syverix.jacars.EXTRA_DOWNLOAD_URL").orEmpty()
            // A missing key or an empty URL ends the work as failed without an error broadcast,
            // after the started broadcast has already gone out.
            if (downloadUrl.isEmpty()) {
                return Result.failure()
            }

            // The name comes from the app name with dots turned into underscores, for example
            // "My.App" becomes "My_App.apk". Any earlier file is deleted so the download starts
            // from an empty file.
            val fileName = context.getString(R.string.app_name).replace(".", "_") + ".apk"
            val file = File(context.filesDir, fileName)
            if (file.exists()) {
                file.delete()
            }

            val url = URL(downloadUrl.replace("http://", "https://"))
            // One minute is 60000 ms and is used for both the connect and read timeouts. A stall
            // raises SocketTimeoutException, an IOException handled by the catch below.
            val timeout = TimeUnit.MINUTES.toMillis(1L).toInt()
            val connection = (FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection).apply {
                readTimeout = timeout
                connectTimeout = timeout
            }
            connection.connect()

            val inputStream: InputStream = connection.getInputStream()
            val outputStream: OutputStream = FileOutputStream(file)
            val buffer = ByteArray(2048)
            // Copies in 2048-byte chunks until read returns -1 at the end of the stream, writing
            // only the bytes actually read so the last partial chunk is not padded.
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            inputStream.close()
            outputStream.close()

            // The authority is the package name plus ".fileprovider" and has to match a
            // FileProvider declared for this file location.
            val downloadedUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            applicationContext.sendBroadcast(
                Intent("net.syverix.jacars.ACTION_APK_DOWNLOAD_COMPLETE")
                    .putExtra("net.syverix.jacars.EXTRA_DOWNLOADED_URI", downloadedUri)
            )
        } catch (e: IOException) {
            // Connection, timeout and file errors all arrive here, and receivers get a flag
            // telling a network problem apart from other I/O failures.
            applicationContext.sendBroadcast(
                Intent("net.syverix.jacars.ACTION_APK_DOWNLOAD_ERROR")
                    .putExtra(
                        "net.syverix.jacars.EXTRA_IS_CONNECTION_ERROR",
                        Networks.isConnectionException(e)
                    )
            )
            return Result.failure()
        }
        return Result.success()
    }
}

/*
 * Builds a zip of the app's log files on a background thread and offers it for sending by email.
 * onPreExecute shows a blocking progress dialog. doInBackground collects the files ending in
 * "log.txt", zips them into report.zip and drops files until the archive fits the size limit.
 * onPostExecute dismisses the dialog, then either shows a failure toast or starts a send intent
 * with the zip exposed through a FileProvider URI. The activity is held weakly so the task does
 * not keep it alive, and each step returns early once it has been collected.
 */
package tj.somon.somontj.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class SendLogTask extends AsyncTask<Void, Void, File> {

    /**
     * Weak so a finished or rotated activity can be collected; every callback checks get() for
     * null.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Set in onPreExecute and cleared in onPostExecute once dismissed.
     */
    private ProgressDialog mProgressDialog;

    public SendLogTask(final Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    protected File doInBackground(final Void... params) {
        Activity activity = mActivity.get();
        if (activity == null) {
            return null;
        }

        // create a ZIP file to send
        File logPath = activity.getDir("logs", Context.MODE_PRIVATE);
        try {
            List<File> files = new ArrayList<>();
            File[] logFiles = new File[0];
            if (logPath != null) {
                // listFiles returns null when the path is not a readable directory, which is
                // handled by the null check below.
                logFiles = logPath.listFiles(file -> file.getAbsolutePath().endsWith("log.txt"));
            }
            if (logFiles != null) {
                files.addAll(Arrays.asList(logFiles));
            } else {
                Timber.v("Отсутствуют логи в папке: %s", activity.getFilesDir().getAbsolutePath());
            }

            File reportDir = new File(activity.getFilesDir(), "logs");
            reportDir.mkdirs();
            File reportFile = new File(reportDir, "report.zip");
            // A report left from an earlier run is removed before zipping again.
            if (reportFile.exists()) {
                reportFile.delete();
            }

            Compress compress = new Compress(files, reportFile);
            compress.zip();

            // drop files from the end until the archive fits into 9 MB
            while (files.size() > 0 && reportFile.length() > 9437184L) {
                File file = files.remove(files.size() - 1);
                Timber.v("Исключен файл %s", file);
                reportFile.delete();  // delete the file to redo the zipping
                compress = new Compress(files, reportFile);
                compress.zip();
            }

            // Empty means even one file alone was too large, or no logs were found, so there is
            // nothing to send.
            if (files.isEmpty()) {
                reportFile.delete();
                Timber.e("Невозможно создать отчет - предел размера вложения");
                return null;
            }

            return reportFile;

        } catch (Exception e2) {
            Timber.e(e2, "Error sending logs");
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        final Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }

        // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses it.
        mProgressDialog =
                ProgressDialog.show(
                        mActivity.get(),
                        "Подготовка диагностической информации к отправке...",
                        "",
                        true,
                        false);
    }

    @Override
    protected void onPostExecute(final File zip) {
        super.onPostExecute(zip);

        final Activity activity = mActivity.get();
        if (null != activity) {
            if (null != mProgressDialog) {
                // The dialog's window may already be gone, so a failure to dismiss is ignored.
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    // ignore
                }
                mProgressDialog = null;
            }

            if (zip == null) {
                Toast.makeText(activity, "Failed to prepare logs to send", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The selector limits the choice to apps that handle mailto, while the main intent
                // keeps ACTION_SEND so the zip attachment can be carried.
                intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))); // only email apps should handle this
                intent.setType("application/zip");
                intent.putExtra(
                        Intent.EXTRA_SUBJECT, "net.syverix.jacars-26.4.0");
                Uri uri =
                        FileProvider.getUriForFile(
                                activity, "net.syverix.jacars.fileprovider", zip);

                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI of the private file.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // If no app can handle the intent, nothing is started and no message is shown.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        }
    }
}

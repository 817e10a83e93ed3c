/*
 * Stages files for upload under the app's private files directory in uploads/<id>. It copies Uri
 * content there and clearUploadDir removes the whole tree. It also converts between plain paths
 * and "file:" paths, and reports free space on the data partition.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

public final class FileUtil {

    public static float availableSpace() {
        // Returns usable bytes in mebibytes. The float cast before dividing keeps the fraction, so
        // 5,767,168 bytes gives 5.5.
        return (float) Environment.getDataDirectory().getUsableSpace() / (1024 * 1024);
    }

    public static String convertPathToFilePath(@NonNull final String aAbsolutePath) {
        // Adds the prefix only once: "/data/a.jpg" becomes "file:/data/a.jpg", and an already
        // prefixed path comes back unchanged.
        if (aAbsolutePath.startsWith("file:")) {
            return aAbsolutePath;
        } else {
            return "file:" + aAbsolutePath;
        }
    }

    public static String convertFilePathToPath(@NonNull final String aFilePath) {
        if (aFilePath.startsWith("file:")) {
            // replaceFirst takes a regex, but "file:" holds no special characters, and the
            // startsWith check makes the prefix the first match. So "file:/data/a.jpg" becomes
            // "/data/a.jpg".
            return aFilePath.replaceFirst("file:", "");
        } else {
            return aFilePath;
        }
    }

    public static File createTmpFile(@NonNull final Context context, int aAdId, final String aFileExtension) {
        // The result of mkdirs is ignored, so a failure to create the directory shows up only when
        // the file is written.
        final File uploadDir = new File(context.getFilesDir(), String.format(Locale.US, "uploads/%s", aAdId));
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        // Only a path is produced, and nothing is created on disk yet. The random UUID name keeps
        // repeated calls for the same ad from colliding.
        final String imageFileName = makeFileName(UUID.randomUUID().toString(), aFileExtension);
        return new File(uploadDir, imageFileName);
    }

    public static File createFile(@NonNull final Context context, int aAdId, final String aFileName) {
        final File uploadDir = new File(context.getFilesDir(), String.format(Locale.US, "uploads/%s", aAdId));
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        // Unlike createTmpFile, the name comes from the caller, so copying twice under one name
        // overwrites the earlier file.
        return new File(uploadDir, aFileName);
    }

    public static String copyToTmpFile(@NonNull final Context aContext, @NonNull final Uri aUri,
                                       final int aId, final String aFileName) throws IOException {
        return copy(aContext, aUri, createFile(aContext, aId, aFileName));
    }

    public static String copy(@NonNull final Context context, @NonNull final Uri aUri, final File aOutFile) throws IOException {

        final InputStream input = context.getContentResolver().openInputStream(aUri);
        // A null stream from the resolver yields null rather than an exception, so callers must
        // check the result.
        if (input == null) {
            return null;
        }
        // Both streams close even if copying throws. FileOutputStream truncates any existing file
        // first.
        try (InputStream in = input; FileOutputStream fos = new FileOutputStream(aOutFile)) {
            ByteStreams.copy(in, fos);
        }

        return aOutFile.getAbsolutePath();
    }

    public static String makeFileName(@NonNull String aName, @NonNull String aExtension) {
        return aName + "." + aExtension;
    }

    public static void clearUploadDir(@NonNull final Context aContext) {
        final File uploads = new File(aContext.getFilesDir(), "uploads");
        if (uploads.exists()) {
            // The uploads directory itself is deleted, not just its contents. The next
            // createTmpFile or createFile call recreates it.
            deleteRecursive(uploads);
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    static void deleteRecursive(File fileOrDirectory) {
        // Children go first because File.delete fails on a non-empty directory. Delete failures
        // are ignored.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    private FileUtil() {
    }
}

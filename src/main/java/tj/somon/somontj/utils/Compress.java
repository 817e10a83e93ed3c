package tj.somon.somontj.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// Packs the given existing files into a single flat zip archive.
class Compress {
    private Iterable<File> _files;
    private File _zipFile;

    Compress(Iterable<File> files, File zipFile) {
        _files = files;
        _zipFile = zipFile;
    }

    /**
     * Errors are logged, not thrown, so a failure can leave a partial or empty archive. An
     * existing _zipFile is overwritten.
     */
    void zip() {
        try {
            FileOutputStream fos = new FileOutputStream(_zipFile);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));

            try {
                // Create a buffer for reading the files
                byte[] buf = new byte[2048];

                // Compress the files
                for (File file :
                        _files) {
                    // Files that do not exist are skipped without any log.
                    if (!file.exists()) {
                        continue;
                    }
                    FileInputStream fis = new FileInputStream(file);
                    BufferedInputStream origin = new BufferedInputStream(fis, buf.length);
                    try {
                    // Entries use only the file name. Two files with the same name from different
                    // folders make ZipOutputStream throw on the duplicate, which ends the whole
                    // archive.
                    ZipEntry entry = new ZipEntry(file.getName());

                    // Add ZIP entry to output stream.
                    zos.putNextEntry(entry);

                    // Transfer bytes from the file to the ZIP file
                    int len;
                    while ((len = origin.read(buf, 0, buf.length)) != -1) {
                        zos.write(buf, 0, len);
                    }

                    } finally {
                    // Close the input stream
                    origin.close();
                    }
                }
            } finally {
                zos.close();
            }
        } catch (Exception e) {
            Log.e("compress", "Error creating zip: " + _zipFile, e);
        }
    }
}

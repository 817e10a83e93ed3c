/*
 * Works with files in the app cache behind the FileProvider contract. It creates randomly named
 * temporary files, copies content URIs into plain files, downloads images from a URL, and builds
 * content URIs through the AndroidX FileProvider. getUriByImageUrl chains createTemporaryFile, the
 * download and getUriForFile. getFileFromUri goes through createFileIntoCacheDirectory and
 * getFileName. Download and copy failures are swallowed and come back as null.
 */
package tj.somon.somontj.model.system

import android.content.Context
import android.net.Uri
import com.aldenex.core.FileProvider
import com.aldenex.extensions.getFileName
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import javax.inject.Inject

class FileManager @Inject constructor(
    private val context: Context
) : FileProvider {

    override fun cacheDir(): File {
        return context.cacheDir
    }

    override fun getFileFromUri(uri: Uri): File? {
        return createFileIntoCacheDirectory(uri)
    }

    /**
     * Creates the child folder when it is missing; extension "jpg" and child "images" give
     * cacheDir/images/<random UUID>.jpg, created empty on disk.
     */
    override fun createTemporaryFile(extension: String, child: String): File {
        val directory = File(cacheDir(), child)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, "${UUID.randomUUID()}.$extension")
        if (!file.exists()) file.createNewFile()
        return file
    }

    override fun getUriByImageUrl(imageUrl: String, child: String): Uri? {
        return try {
            val file = createTemporaryFile(child = child)
            val url = URL(
                imageUrl.replace(
                    "http://",
                    "https://"
                )
            )
            url.openStream().use { input ->
            FileOutputStream(file).use { output ->
            val data = ByteArray(2048)
            var len: Int
            // len holds each read's byte count, so only the filled part of the buffer is written;
            // -1 ends the stream.
            while (
                input
                    .read(data)
                    .also { len = it } != -1
            ) {
                output.write(data, 0, len)
            }
            }
            }
            getUriForFile(file)
        } catch (e: Exception) {
            // Any failure, from a malformed URL to a network or write error, returns null instead
            // of a Uri.
            null
        }

    }

    /**
     * The authority is the package name plus ".fileprovider"; AndroidX throws
     * IllegalArgumentException when no provider with that authority covers the file.
     */
    override fun getUriForFile(file: File): Uri {
        return androidx.core.content.FileProvider.getUriForFile(
            context.applicationContext,
            context.applicationContext.packageName + ".fileprovider",
            file
        )
    }

    private fun createFileIntoCacheDirectory(uri: Uri): File? {
        try {
            // An existing file behind a file URI is returned as is, with no copy; other URIs go
            // through the content resolver.
            if (uri.scheme.equals("file")) {
                uri.path?.let {
                    val file = File(it)
                    if (file.exists()) {
                        return file
                    }
                }
            }

            context.contentResolver?.openInputStream(uri)?.use { inputStream ->
                val availableBytes = inputStream.available()

                // The copy overwrites any cache file of the same name, since the output stream is
                // opened without append.
                val file = File(cacheDir(), getFileName(uri))
                val bis = BufferedInputStream(inputStream)
                BufferedOutputStream(FileOutputStream(file, false)).use { bos ->
                // available() may be 0 or smaller than the whole stream
                val buf = ByteArray(if (availableBytes > 0) availableBytes else 2048)
                var len = bis.read(buf)
                while (len != -1) {
                    bos.write(buf, 0, len)
                    len = bis.read(buf)
                }
                bos.flush()
                }
                return file
            }
        } catch (e: Exception) {
        }
        // Reached when the resolver gives no stream or when any step above threw.
        return null
    }

    private fun getFileName(uri: Uri): String {
        return try {
            // File(it).name keeps only the last path segment, so the copy lands directly in
            // cacheDir; a missing, empty, "." or ".." name becomes a random UUID.
            val name = context.getFileName(uri)?.let { File(it).name }
                ?: return "${UUID.randomUUID()}"
            if (name.isEmpty() || name == "." || name == "..") "${UUID.randomUUID()}" else name
        } catch (e: Exception) {
            "${UUID.randomUUID()}"
        }
    }

    override suspend fun fileIsNotExceedLimit(uri: Uri, limitInMB: Int): Boolean {
        val assetFile = context.contentResolver?.openAssetFileDescriptor(uri, "r")
        // Size is the whole file's length, which available() may undercount; a URI that cannot be
        // opened counts as 0 bytes, and an unknown length is -1 (UNKNOWN_LENGTH): both pass.
        val fileSize: Long = assetFile?.length ?: 0
        assetFile?.close()

        // Compared in bytes: 6,186,598 bytes is 5.9 MB and does not pass a 5 MB limit.
        if (fileSize > limitInMB * 1024L * 1024) {
            return false
        }

        return true
    }
}

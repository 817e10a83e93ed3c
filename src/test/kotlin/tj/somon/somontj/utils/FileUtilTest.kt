/*
 * Checks that FileUtil.copyToTmpFile copies a picked file into filesDir/uploads/<id>/<name> and
 * returns that absolute path, and that clearUploadDir then removes the whole uploads folder.
 */
package tj.somon.somontj.utils

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun copiedPhotoLandsInTheAdvertsUploadFolderAndIsClearedAfterwards() {
        val source = File(context.cacheDir, "picked.jpg").apply { writeText("jpeg bytes") }

        val path = FileUtil.copyToTmpFile(context, Uri.fromFile(source), 42, "photo.jpg")

        assertEquals(File(context.filesDir, "uploads/42/photo.jpg").absolutePath, path)
        // Reading the file back through the returned path shows that the content was copied, not
        // just that a path was built.
        assertEquals("jpeg bytes", File(path).readText())
        FileUtil.clearUploadDir(context)
        assertFalse(File(context.filesDir, "uploads").exists())
    }
}

package tj.somon.somontj.presentation.createadvert.video

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.cloudinary.android.MediaManager
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Environment
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.postedDraft

/**
 * Job 54: a video picked from the gallery on the draft's video step is uploaded through Cloudinary's
 * SDK with the server's signature (to the stand-in's Cloudinary upload API: the SDK's upload_prefix
 * setting points at it), its preview (the still that Cloudinary delivers, its SDK's secure_distribution
 * pointed at the stand-in) and length show, and the remove icon deletes it on the server and from the draft.
 */
@RunWith(RobolectricTestRunner::class)
class AddVideoTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /** An MP4 of [millis] ms: its file type box and a movie header (mvhd, time scale 1000). */
    private fun mp4(millis: Int): ByteArray = ByteBuffer.allocate(136).apply {
        putInt(20).put("ftypisom".toByteArray()).putInt(0x200).put("isom".toByteArray())
        putInt(116).put("moov".toByteArray()).putInt(108).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
        putInt(1000).putInt(millis).putInt(0x10000).putShort(0x100)
    }.array()

    @Test
    fun aPickedVideoIsUploadedShownAndRemoved() {
        MediaManager.get().cloudinary.config.uploadPrefix = "http://127.0.0.1:${server.httpPort}"
        // Cloudinary's delivery (the video's preview still) at the stand-in too.
        MediaManager.get().cloudinary.config.secureDistribution = "127.0.0.1:${server.port}"
        val post = PostAdFlow(server, "+10000000001")
        post.motorcycleToTitle("900")
        post.type(R.id.ad_title, "Sport bike")
        post.type(R.id.ad_desc, "Red, 600 cc, one owner")
        post.tap("Next")
        val step = post.await<AdVideoFragment>()
        // The add area ("Add a video up to 500 MB"), the link field and Next show.
        post.assertSeen(R.id.addPhotoContainer, R.id.etYoutubeRef, R.id.btnNextAction)
        post.assertSeen(R.id.tvAddVideoDesc)

        // The user allows the camera and microphone when Android asks, and picks a video in the gallery.
        shadowOf(post.activity.application).grantPermissions(*Environment.getCameraPermissions(true))
        fun pickInGallery(video: File) {
            post.click(R.id.addPhotoContainer)
            awaitShowing { step.childFragmentManager.fragments.any { it is SourceChooserFragment && it.isResumed } }
            step.childFragmentManager.fragments.filterIsInstance<SourceChooserFragment>().single().requireView().findViewById<View>(R.id.textGallery).performClick()
            post.answer(Intent().setData(Uri.fromFile(video)))
        }
        // A video half a megabyte over the 500 MB limit is refused, before any upload.
        pickInGallery(File(post.activity.cacheDir, "long.mp4").apply { RandomAccessFile(this, "rw").use { it.setLength((500L * 1024 + 512) * 1024) } })
        awaitShowing({ Windows.viewTexts() }) { "The video is too large. The limit is 500 MB." in Windows.viewTexts() }
        Windows.tapView("ok")
        assertTrue(server.store.videos.toString(), server.store.videos.isEmpty())
        val video = File(post.activity.cacheDir, "ride.mp4").apply { writeBytes(mp4(12_500)) }
        pickInGallery(video)

        val preview = { step.requireView().findViewById<View>(R.id.ivPreview).isShown }
        awaitShowing({ post.texts() }) { preview() && "0:12" in post.texts() }
        // The preview above the link field and Next, its remove icon, and no upload progress left.
        post.assertSeen(R.id.ivPreview, R.id.etYoutubeRef, R.id.btnNextAction)
        post.assertSeen(R.id.iconRemove)
        // The preview shows the still that Cloudinary delivers, in place of the loading spinner.
        awaitShowing({ step.requireView().findViewById<ImageView>(R.id.ivPreview).drawable }) { step.requireView().findViewById<ImageView>(R.id.ivPreview).drawable is BitmapDrawable }
        assertFalse(step.requireView().findViewById<View>(R.id.uploadText).isShown || step.requireView().findViewById<View>(R.id.uploadProgressBar).isShown)
        val id = postedDraft().cloudinaryVideo!!.id
        assertTrue(server.store.videos.toString(), id in server.store.videos)

        post.click(R.id.iconRemove)
        awaitShowing({ server.store.videos }) { id !in server.store.videos }
        awaitShowing({ post.texts() }) { !preview() }
        assertNull(postedDraft().cloudinaryVideo)

        // A video link that is no video's address is refused with the server's error.
        post.type(R.id.etYoutubeRef, "not a link")
        post.tap("Next")
        awaitShowing({ post.texts() }) { "Enter a link to a YouTube video." in post.texts() }
        post.close()
    }
}

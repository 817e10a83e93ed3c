package tj.somon.somontj.presentation.createadvert.video

import android.view.View
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.postedDraft
import tj.somon.somontj.realm.SafeRealm

/**
 * Job 54: a video the server signed for upload shows on the draft's video step, and the remove
 * icon deletes it on the server and from the draft. (The upload itself goes from Cloudinary's SDK
 * to Cloudinary, off this machine: the test puts its answer in the draft.)
 */
@RunWith(RobolectricTestRunner::class)
class RemoveVideoTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aSignedVideoIsDeletedOnTheServerAndFromTheDraft() {
        val post = PostAdFlow(server, "+10000000001")
        post.motorcycleToTitle("900")
        post.type(R.id.ad_title, "Sport bike")
        post.type(R.id.ad_desc, "Red, 600 cc, one owner")
        server.store.videos += "1-1000"
        SafeRealm.get().realm().executeTransaction { postedDraft().cloudinaryVideo = CloudinaryVideo().apply { id = "1-1000" } }
        post.tap("Next")
        val step = post.await<AdVideoFragment>()
        val preview = { step.requireView().findViewById<View>(R.id.ivPreview).isShown }
        awaitShowing({ post.texts() }) { preview() }

        post.click(R.id.iconRemove)
        awaitShowing({ server.store.videos }) { "1-1000" !in server.store.videos }
        awaitShowing({ post.texts() }) { !preview() }
        assertNull(postedDraft().cloudinaryVideo)

        // A video link that is no video's address is refused with the server's error.
        post.type(R.id.etYoutubeRef, "not a link")
        post.tap("Next")
        awaitShowing({ post.texts() }) { "Enter a link to a YouTube video." in post.texts() }
        post.close()
    }
}

package tj.somon.somontj.presentation.createadvert.finalstep

import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment

/** Job 60: the final step sends the draft for validation (the missing description is shown on its field), then publishes it. */
@RunWith(RobolectricTestRunner::class)
class PublishFromFinalStepTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun missingDescriptionIsShownAndTheCompletedDraftIsPublished() {
        val post = PostAdFlow(server, "+10000000001")
        post.motorcycleToTitle("900")
        post.type(R.id.ad_title, "Sport bike")
        post.tap("Next")
        awaitShowing({ post.texts() }) { "This field is required." in post.texts() }

        post.type(R.id.ad_desc, "Red, 600 cc, one owner")
        post.tap("Next")
        post.await<AdVideoFragment>()
        post.tap("Next")
        // Back on the final step, its contacts block shows with the button that publishes.
        post.await<AdFinalStepFragment>()
        awaitShowing({ post.texts() }) { "Phone and chat" in post.texts() }
        post.tap("Next")
        awaitShowing({ post.texts() }) { post.activity.isFinishing }
        val advert = server.store.adverts.values.single { it.data.get("title")?.asString == "Sport bike" }
        assertEquals(server.store.users.values.single { it.phone == "+10000000001" }.id, advert.userId)
        assertEquals("Red, 600 cc, one owner", advert.data.get("description").asString)
        post.close()
    }
}

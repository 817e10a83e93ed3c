package tj.somon.somontj.presentation.createadvert.imei

import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.postedDraft

/**
 * Job 59: a phone's category turns on the IMEI step; a short IMEI is refused with the server's
 * error, and the IMEI entered then goes into the draft and the title step opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnterImeiTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theEnteredImeiIsKeptInTheDraft() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Electronics")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.tap("Phones")
        post.await<AdImeiFragment>()
        // The field, under its line, comes above Scan and Next.
        post.assertSeen(R.id.tvTopHint, R.id.inputBox, R.id.btnScan, R.id.btnNextAction)
        post.type(R.id.inputBox, "12345")
        post.tap("Next")
        awaitShowing({ post.texts() }) { "An IMEI has 15 digits." in post.texts() }
        post.type(R.id.inputBox, "356938035643809")
        post.tap("Next")
        post.await<AdPairStepFragment>()
        assertEquals("356938035643809", postedDraft().imei)
        post.close()
    }
}

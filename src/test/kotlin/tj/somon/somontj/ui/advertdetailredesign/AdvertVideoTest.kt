/*
 * Gives an advert in rubric 21 a YouTube link, opens its redesigned page, taps the video block and
 * checks the player activity that starts. The link is added to the store before the page opens, so
 * the page loads it from the server.
 */
package tj.somon.somontj.ui.advertdetailredesign

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.detail.VideoViewActivity
import tj.somon.somontj.ui.menu.signIn

/** Job 27 on the redesigned advert page: a tap on the video block plays the advert's YouTube video in the app's player. */
@RunWith(RobolectricTestRunner::class)
class AdvertVideoTest {
    private val server = BackendServer().start()
    private var page: AdvertPage? = null

    @After
    fun stop() {
        page?.close()
        server.stop()
    }

    @Test
    fun videoBlockOpensThePlayerOnTheVideo() {
        signIn(server, null)
        val ad = server.store.adverts.values.first { it.rubric == 21 }
        // Set before AdvertPage opens, because the page only reads the advert when it loads.
        ad.data.addProperty("video_link", "https://www.youtube.com/watch?v=videoClip01")
        val page = AdvertPage(ad.id).also { page = it }

        page.tapBlock(page.state.blocks.filterIsInstance<AdvertDetailViewTypeItem.VideosAdvertBlock>().single())
        // No wait is needed: tapBlock idles the main looper, so the start is already recorded.
        val toPlayer = shadowOf(page.activity).nextStartedActivity
        assertEquals(VideoViewActivity::class.java.name, toPlayer.component?.className)
        // The player gets only the video id after "v=", not the whole watch link.
        assertEquals("videoClip01", toPlayer.getStringExtra("url"))
    }
}

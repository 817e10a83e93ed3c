/*
 * Both tests open the first advert's redesigned page. One taps the top bar's first icon and reads
 * the advert link out of the chooser intent it starts. The other sends a language change to the
 * view model and waits for the description block to finish loading the English text, which the
 * server returns with an "[en] " prefix.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.str
import tj.somon.somontj.Windows
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.signIn

/** Job 31: the share icon of the advert page's top bar shares the advert's link, and the page shows its description translated. */
@RunWith(RobolectricTestRunner::class)
class ShareAndTranslateAdvertTest {
    private val server = BackendServer().start()
    private var page: AdvertPage? = null

    @After
    fun stop() {
        page?.close()
        server.stop()
    }

    @Test
    fun shareSendsTheAdvertLink() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        val page = AdvertPage(ad.id).also { page = it }

        // Waits until the page shows the advert's title, which means the top bar is drawn before
        // the icon tap.
        Windows.await(ad.title!!)
        // Taps the icon at index 0 of the shown windows, which for this page starts the share.
        Windows.tapIcon(0)
        awaitShowing { shadowOf(page.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(page.activity).nextStartedActivity
        // The share goes through a chooser, with the actual send intent inside its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the server's base URL followed by /adv/<id>/.
        assertEquals("${server.store.baseUrl}/adv/${ad.id}/", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun choosingALanguageShowsTheTranslatedDescription() {
        signIn(server, null)
        val ad = server.store.adverts.values.first()
        val page = AdvertPage(ad.id).also { page = it }
        fun description() = page.state.blocks.filterIsInstance<AdvertDetailViewTypeItem.DescriptionAdvertBlock>().single().state

        // Fails unless the description lists exactly one English translation.
        val english = description().translations.single { it.code == "en" }
        page.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnLanguageChange(english))
        // Waits for both the switch of language and the end of its loading, since the text arrives
        // after the switch.
        awaitShowing({ description() }) { description().currentLanguage == "en" && !description().isLoadingTranslation }
        assertEquals("[en] " + ad.data.str("description"), description().translations.single { it.code == "en" }.text)
    }
}

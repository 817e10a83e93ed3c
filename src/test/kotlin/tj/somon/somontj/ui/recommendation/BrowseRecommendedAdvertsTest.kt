/*
 * Opens the app through a recommendation deep link with a user signed in, reads the recommendation
 * screen's Compose texts and compares them with the stub store's adverts. The first test checks
 * that others' adverts are shown, including a vacancy's salary further down, and that none of the
 * user's own titles appear. The second waits for a first page, then makes the recommendation path
 * time out. It scrolls until a toast appears, then checks the toast's text and that the loaded
 * adverts stay. Each test closes its MainTabs itself; stop only stops the server.
 */
package tj.somon.somontj.ui.recommendation

import androidx.compose.ui.semantics.SemanticsActions
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.json
import tj.somon.somontj.AppActivity
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.home.MainTabs
import tj.somon.somontj.ui.home.composeNodes
import tj.somon.somontj.ui.home.composeTexts
import tj.somon.somontj.ui.home.scrollDownTo
import tj.somon.somontj.ui.home.wakeCompose

/**
 * Job 21: the recommendation push opens the main tabs with the adverts recommended to the signed-in
 * user over them, leaving out the user's own. A next page that fails is told, and the adverts shown stay.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseRecommendedAdvertsTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun recommendationPushShowsOthersAdverts() {
        // Signs the first user in; her id separates her adverts from others'.
        val alice = server.signIn("+10000000001")
        wakeCompose()
        // The extra carries the recommendation link, which opens the dialog fragment over the main
        // tabs.
        val push = AppActivity.startIntent(RuntimeEnvironment.getApplication()).putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://recommendation/")
        val app = MainTabs(push)
        val screen = app.await<RecommendationDialogFragment>().requireView()

        // search with no filters gives the store's adverts; dropping the user's own leaves those
        // the screen may show.
        val others = server.store.search(emptyMap()).filter { it.userId != alice.id }
        awaitShowing({ screen.composeTexts() }) { others.first().title in screen.composeTexts() }
        assertTrue("Recommended for you" in screen.composeTexts())
        // Further down, a vacancy's card shows its salary, with the currency.
        val vacancy = others.first { server.store.category(it.rubric)?.isJob == true }
        screen.scrollDownTo(vacancy.title!!)
        assertTrue(screen.composeTexts().toString(), "$" + server.store.salary(vacancy) in screen.composeTexts())
        val own = server.store.adverts.values.filter { it.userId == alice.id }.map { it.title }
        // None of the user's own titles may appear among the screen's texts.
        assertTrue(screen.composeTexts().none { it in own })
        app.close()
    }

    @Test
    fun aFailedNextPageKeepsTheShownAdverts() {
        val bob = server.store.users.getValue(2)
        // Twelve more adverts by another user give the recommendations more to page through.
        repeat(12) { server.store.createAdvert(bob, json("rubric" to 41, "city" to 2, "title" to "Phone $it", "description" to "Used.", "price" to "100")) }
        val alice = server.signIn("+10000000001")
        wakeCompose()
        val push = AppActivity.startIntent(RuntimeEnvironment.getApplication()).putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://recommendation/")
        val app = MainTabs(push)
        val screen = app.await<RecommendationDialogFragment>().requireView()
        val titles = server.store.search(emptyMap()).filter { it.userId != alice.id }.map { it.title }
        // Texts on screen that are titles of others' adverts.
        fun shown() = screen.composeTexts().filter { it in titles }
        awaitShowing({ screen.composeTexts() }) { shown().isNotEmpty() }

        // The next page fails: the user is told, and the adverts already loaded stay on screen.
        server.timingOut += "v2/apps/users/recommendation/"
        // Each pass ends the wait if a toast has appeared. Otherwise it scrolls the list by 300
        // through its ScrollBy semantics action and returns false, moving toward the next page.
        awaitShowing({ screen.composeTexts() }) {
            ShadowToast.getTextOfLatestToast() != null ||
                false.also { screen.composeNodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }
        }
        app.idle()
        // The toast is the app's socket-timeout message.
        assertEquals(app.activity.getString(R.string.error_message_socket_timeout), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.composeTexts().toString(), shown().isNotEmpty())
        app.close()
    }
}

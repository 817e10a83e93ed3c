package tj.somon.somontj.ui.home

import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.settings.presentation.selectlanguage.SelectLanguageDialog

/**
 * Job 11: on the first start the home tab asks for the language, then shows the search hint, the
 * rubrics and the adverts "for you"; tapping an advert opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseHomeFeedTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun firstStartAsksTheLanguageThenTheFeedShowsRubricsAndAdverts() {
        wakeCompose()
        val app = MainTabs()
        val dialog = app.await<SelectLanguageDialog>()
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerLanguages)
        assertEquals(listOf("English", "Русский"), rows.children.map { it.findViewById<TextView>(R.id.textLanguage).text.toString() }.toList())
        app.idle(500)
        rows.getChildAt(0).performClick()
        awaitShowing { !dialog.isAdded }
        assertEquals("en", appPrefManager().getLanguage())

        val home = app.await<HomeComposeFragment>().requireView()
        val visible = server.store.adverts.values.filter { server.store.visible(it) }
        val newest = server.store.search(emptyMap()).first()
        awaitShowing({ home.composeTexts() }) { newest.title in home.composeTexts() }
        assertTrue(home.composeTexts().containsAll(listOf("${visible.size} adverts", "Transport", "Real estate", "Jobs", "Electronics", "For you")))
        // Its price with the currency, as the listing shows it.
        assertTrue(home.composeTexts().toString(), "$%,d".format(Locale.US, newest.price!!.toLong()) in home.composeTexts())

        home.composeNodes().first { newest.title in it.words() }.tap()
        // The view model saves the advert off the main thread before the page starts.
        var page: Intent? = null
        awaitShowing { shadowOf(app.activity).nextStartedActivity?.also { page = it } != null }
        assertTrue(page!!.extras!!.keySet().any { page!!.extras!!.get(it) == newest.id })

        // Further down, a vacancy's card shows its salary, with the currency.
        val vacancy = visible.first { server.store.category(it.rubric)?.isJob == true }
        home.scrollDownTo(vacancy.title!!)
        assertTrue(home.composeTexts().toString(), "$" + server.store.salary(vacancy) in home.composeTexts())
        app.close()
    }
}

package tj.somon.somontj.ui.categories.viewmodel

import tj.somon.somontj.awaitMain
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.categories.model.RecentSearchItem
import tj.somon.somontj.ui.categories.model.SuggestedItem
import tj.somon.somontj.ui.categories.model.TitlesItem

/** Job 14: the search screen shows my recent searches, suggests titles and rubrics as I type, and a recent search opens its filter. */
@RunWith(RobolectricTestRunner::class)
class SearchByTextTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun recentSearchesAndSuggestionsAreShown() {
        // An earlier search of this (anonymous) user, as the listing sent it.
        URL("http://127.0.0.1:${server.httpPort}/api/v1.6/items/listing/?q=corolla").readText()
        val vm = MainSearchViewModel(
            fromAppGraph("advertInteractor"), fromAppGraph("savedSearchInteractor"), fromAppGraph("locationFilterRepositoryImpl"), appPrefManager(),
        )

        awaitMain { vm.items.value != null }
        val recent = vm.items.value!!.map { (it as RecentSearchItem).searches }
        assertEquals(listOf("corolla"), recent.map { it.title })

        vm.querySuggested("toyo")
        awaitMain { vm.items.value!!.any { it is TitlesItem } }
        assertEquals(listOf("Toyota Corolla 2015"), vm.items.value!!.filterIsInstance<TitlesItem>().map { it.title })
        assertEquals(listOf("Cars"), vm.items.value!!.filterIsInstance<SuggestedItem>().map { it.suggested.name })

        vm.onSearchClick(recent.single())
        awaitMain { vm.searchesLiveData.value != null }
        assertEquals("corolla", vm.searchesLiveData.value!!.searchString)
    }
}

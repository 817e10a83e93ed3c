package tj.somon.somontj.presentation.favorites.search

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import stubs.backend.SavedSearch
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.utils.AppSettings

/** Job 43: my saved searches are listed with their new adverts; muting and deleting reach the server. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchesTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun searchesAreListedMutedAndDeleted() {
        AppSettings.storeAntiblockServer(server.address)
        PrefManager(RuntimeEnvironment.getApplication(), Gson()).setLoginToken(server.store.login("+10000000043"))
        val user = server.store.users.values.single { it.phone == "+10000000043" }
        val search = SavedSearch(server.store.newId(), user.id, "?rubric=2", pushActive = true, seenAt = 0)
        server.store.searches[search.id] = search
        var shown: List<SavedSearchModel>? = null
        var empty = false
        val view = object : SavedSearchView {
            override fun showEmpty() { empty = true }
            override fun showList(items: List<SavedSearchModel>) { shown = items }
            override fun hideLoading() = Unit
            override fun onDelete(aId: Int) = Unit
        }
        val presenter = SearchPresenter(
            AppSchedulers(), RuntimeEnvironment.getApplication(), fromAppGraph("savedSearchInteractor"), fromAppGraph("eventTracker"),
            object : AuthorNavigator {
                override fun getStartIntent(context: Context, authorId: Int, authorName: String, isNewLaunch: Boolean) = error("no seller search here")
            },
            FlowRouter(Router()), SavedSearchModel(), false,
        )
        presenter.attachView(view)

        awaitMain { shown != null }
        val listed = shown!!.single()
        assertEquals(search.id, listed.id)
        assertEquals(server.store.savedSearchJson(search).getAsJsonArray("new_adverts").size(), listed.newCount)

        shown = null
        presenter.switchNotification(listed)
        awaitMain { shown?.single()?.isPushActive == false }
        assertFalse(search.pushActive)

        presenter.deleteSavedSearch(search.id)
        awaitMain { empty }
        assertFalse(search.id in server.store.searches)
    }
}

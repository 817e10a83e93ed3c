package tj.somon.somontj.presentation.favorites.list

import com.google.gson.Gson
import com.syverix.core.network.RetrofitClient
import tj.somon.somontj.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.runWorker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.utils.AppSettings

/** Job 42: my favourites are listed newest first, and un-starring one drops it. */
@RunWith(RobolectricTestRunner::class)
class FavoriteListTest {
    private val server = BackendServer().start().apply { trustItself() }

    @After
    fun stop() = server.stop()

    @Test
    fun favouritesAreListedAndAnUnstarredOneLeaves() {
        AppSettings.storeAntiblockServer(server.address)
        PrefManager(RuntimeEnvironment.getApplication(), Gson()).setLoginToken(server.store.login("+10000000042"))
        val user = server.store.users.values.single { it.phone == "+10000000042" }
        val (first, second) = server.store.adverts.keys.take(2)
        server.store.favorites[user.id] = linkedSetOf(first, second)
        var ads: List<LiteAd>? = null
        val view = object : FavoriteListView {
            override fun showLoadingProgress() = Unit
            override fun hideLoadingProgress() = Unit
            override fun showList(aAdChanges: AdChanges) { ads = aAdChanges.mAds }
            override fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>) = Unit
        }
        val client = fromAppGraph<RetrofitClient>("retrofitClient")
        val presenter = PresenterModule.provideFavoriteListPresenter(
            client.createService(fromAppGraph("productionUrlString"), ApiService::class.java),
            fromAppGraph("categoryInteractorImpl"), fromAppGraph("liteAdInteractor"),
            PrefManager(RuntimeEnvironment.getApplication(), Gson()),
        )
        presenter.attachView(view)
        presenter.onRefresh()

        awaitMain { ads?.map { it.id } == listOf(second, first) }

        presenter.onFavoriteClicked(ads!!.first())
        awaitMain { ads?.map { it.id } == listOf(first) }
        runWorker(FavoritesUploadWorker::class.java)
        assertEquals(setOf(first), server.store.favorites.getValue(user.id))
    }
}

package tj.somon.somontj.ui.listing

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Advert
import stubs.backend.BackendServer
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.listing.adapter.SubscriptionBannerItem
import tj.somon.somontj.ui.listing.viewmodel.LoadingViewItem
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.login.LogInPinCodeFragment
import tj.somon.somontj.ui.login.LogInScreen

/** Job 20: a user saves the listing's search from its toolbar; signed out, the save opens the login first; the server keeps it with notifications on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SaveSearchFromListingTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab
    private var login: LogInScreen? = null

    @After
    fun stop() {
        login?.close()
        home.close()
        server.stop()
    }

    @Test
    fun theListingsSearchIsSaved() {
        home = HomeTab(server)
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, "Ford Focus 2011")
        assertTrue(server.store.searches.isEmpty())

        val subscribe = { listing.requireView().findViewById<View>(R.id.actionSubscribe) }
        awaitShowing { subscribe()?.isShown == true }
        subscribe().performClick()
        // Signed out, the save opens the login; signed in there (by PIN), the search is saved.
        server.store.users.getValue(1).pin = "1212"
        var toLogin: Intent? = null
        awaitShowing { shadowOf(home.activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == LogInActivity::class.java.name }?.also { toLogin = it } != null }
        login = LogInScreen(server, intent = toLogin).apply {
            enterPhone("0000000001").findViewById<View>(R.id.btnNext).performClick()
            await<LogInPinCodeFragment>().requireView().findViewById<TextView>(R.id.pinCode).text = "1212"
            awaitShowing { activity.isFinishing }
        }
        shadowOf(home.activity).receiveResult(toLogin, shadowOf(login!!.activity).resultCode, null)
        awaitShowing { server.store.searches.isNotEmpty() }
        val saved = server.store.searches.values.single()
        assertEquals(1, saved.userId)
        assertTrue(saved.pushActive && Regex("rubric=1(&|$)") in saved.rawQuery)
    }

    /**
     * The banner that the listing of a text search shows after its first page (remote config's
     * feature_saved_search_banner) reads its title and line above Subscribe, which saves the search.
     */
    @Test
    fun theBannerSavesTheSearch() {
        val toyota = server.store.adverts.values.single { it.title == "Toyota Corolla 2015" }
        repeat(20) { i -> Advert(server.store.newId(), toyota.userId, toyota.created - i - 1).also { it.data = toyota.data.deepCopy(); server.store.adverts[it.id] = it } }
        Firebase.remoteConfig.setDefaultsAsync(mapOf("feature_saved_search_banner" to true))
        try {
            home = HomeTab(server, "+10000000001")
            val search = home.openSearch()
            search.requireView().findViewById<EditText>(R.id.searchEditText).setText("toyota")
            tapView({ search.requireView() }, "Toyota Corolla 2015")
            val listing = home.await<ListingFragment>()
            // The list is looked up again at each look: the listing puts it in once it knows the category.
            fun list() = listing.requireView().findViewById<RecyclerView?>(R.id.recyclerView)
            val adapter = { list()?.adapter as? GroupieAdapter }
            fun banner() = adapter()?.let { a -> (0 until a.itemCount).firstOrNull { a.getItem(it) is SubscriptionBannerItem } }
            awaitShowing({ adapter()?.itemCount }) { banner() != null }
            list()!!.scrollToPosition(banner()!!)
            // The banner ends the first page; it is looked up once the second page's adverts follow it, as that page makes its row anew.
            awaitShowing({ adapter()?.itemCount }) {
                adapter()!!.let { a -> banner()!! < a.itemCount - 1 && a.getItem(a.itemCount - 1) !is LoadingViewItem } && list()!!.findViewHolderForAdapterPosition(banner()!!) != null
            }
            val card = list()!!.findViewHolderForAdapterPosition(banner()!!)!!.itemView
            val (title, line, subscribe) = listOf(R.id.tvTitle, R.id.tvSubtitle, R.id.btnSubscribe).map { card.findViewById<TextView>(it) }
            assertEquals(listOf("Save this search", "Get notified when new ads match these filters."), listOf(title, line).map { it.text.toString() })
            assertSeenInOrder(listing.requireView().findViewById(R.id.appBar), title, line, subscribe)

            subscribe.performClick()
            awaitShowing { server.store.searches.isNotEmpty() }
            val saved = server.store.searches.values.single().rawQuery
            assertTrue(saved, "q=Toyota Corolla 2015" in saved)
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(emptyMap())
        }
    }
}

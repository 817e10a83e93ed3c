package tj.somon.somontj.model.interactor.ads

import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import dagger.hilt.internal.GeneratedComponentManager
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.Favorite
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.composeNodes
import tj.somon.somontj.ui.listing.composeTexts
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.login.LogInActivity

/** An object of the app's own Hilt singleton graph, as the screens get it injected. */
@Suppress("UNCHECKED_CAST")
fun <T> fromAppGraph(name: String): T {
    val component = (Application.getInstance() as GeneratedComponentManager<*>).generatedComponent()
    return component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
}

/** Taps the heart of the advert card under [root] that shows [title]. */
fun tapHeart(root: View, title: String) {
    fun View.find(): View? = if (this is TextView && text.toString() == title && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find() } }
    val card = generateSequence(root.find()) { it.parent as? View }.first { it.parent is RecyclerView }
    card.findViewById<View>(R.id.cbFavorite).performClick()
}

/** What the hearts of the advert cards shown under [root] draw, off and on: the drawables' resources (null for no state list). */
fun heartsOf(root: View): Set<List<Int?>> = root.allViews.filter { it.id == R.id.cbFavorite && it.isShown }.map { box ->
    val heart = (box as CompoundButton).buttonDrawable as? StateListDrawable
    listOf(intArrayOf(), intArrayOf(android.R.attr.state_checked))
        .map { state -> heart?.let { shadowOf(it.getStateDrawable(it.findStateDrawableIndex(state))).createdFromResId } }
}.toSet()

/** Forgets the favourites that an earlier test of this JVM left in the app's Realm (kept for the whole run), as a fresh install has none. */
fun freshFavourites() = SafeRealm.get().realm().use { realm ->
    realm.executeTransaction { it.delete(Favorite::class.java); it.delete(LocalFavorite::class.java) }
}

/**
 * Job 30: a signed-in user taps the heart of a listing card; the app's enqueued upload brings the
 * favourite to the server, and a second tap takes it off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AddRemoveFavoriteTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
        freshFavourites()
    }

    @Test
    fun aHeartedCardReachesTheServerAndASecondTapRemovesIt() {
        freshFavourites()
        home = HomeTab(server, "+10000000030")
        val user = server.store.users.values.single { it.phone == "+10000000030" }
        val ford = server.store.adverts.values.single { it.title == "Ford Focus 2011" }
        home.tapHome("Transport")
        val listing = home.await<ListingFragment>()
        awaitText({ listing.requireView() }, ford.title!!)

        tapHeart(listing.requireView(), ford.title!!)
        awaitShowing({ server.store.favorites[user.id] }) { ford.id in server.store.favorites[user.id].orEmpty() }
        // The upload that brought it has ended (a tap meanwhile would be left to that run, which had already read the list).
        val uploads = WorkManager.getInstance(Application.instance)
        awaitShowing { uploads.getWorkInfosForUniqueWork("FavoritesUploadJobService.immediate").get().all { it.state.isFinished } }
        tapHeart(listing.requireView(), ford.title!!)
        awaitShowing({ server.store.favorites[user.id] }) { ford.id !in server.store.favorites[user.id].orEmpty() }
    }

    /** A guest at the 50 kept favourites hearts a home card: the login that opens is to heart that advert. */
    @Test
    fun aGuestAtTheLimitLogsInToHeartTheAdvert() {
        freshFavourites()
        SafeRealm.get().realm().use { realm -> realm.executeTransaction { r -> (1..50).forEach { r.insertOrUpdate(LocalFavorite(-it, false)) } } }
        home = HomeTab(server)
        val newest = server.store.search(emptyMap()).first()
        val view = home.await<HomeComposeFragment>().requireView()
        awaitShowing({ composeTexts(view) }) { newest.title in composeTexts(view) }
        val card = composeNodes(view).first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == newest.title } }
        composeNodes(view).first { n -> "Favorite Icon" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && generateSequence(n) { it.parent }.any { it.id == card.id } }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals(newest.id, home.opened(LogInActivity::class.java).intent.getIntExtra("EXTRA_AD_ITEM_IDS", -1))
    }
}

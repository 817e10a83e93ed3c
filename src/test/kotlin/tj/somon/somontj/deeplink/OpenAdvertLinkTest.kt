package tj.somon.somontj.deeplink

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.ui.advertdetailredesign.shownTexts
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.home.MainTabs
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.utils.AppSettings

/**
 * Job 3: a web link to an advert goes from DeepLinkActivity to AppActivity, DeepLinkProcessor asks
 * the server whether the advert exists, and the advert's detail screen opens for it, counting one
 * view; a link to a category lists that category's adverts, and a link to a new building opens its card.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAdvertLinkTest {
    private val server = BackendServer().start().apply { trustItself() }
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    @Test
    fun advertLinkOpensTheAdvertAfterTheServerConfirmsIt() {
        AppSettings.storeAntiblockServer(server.address)
        val advert = server.store.adverts.values.first { server.store.visible(it) }
        val link = Uri.parse("https://m.classifieds-b.example/adv/${advert.id}/")

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val toApp = shadowOf(deepLink).nextStartedActivity
        assertEquals(AppActivity::class.java.name, toApp.component?.className)

        val app = Robolectric.buildActivity(AppActivity::class.java, toApp).setup().get()
        val expected = AdActivity.advertDetailIntent(app, advert.id, fromPushOrDeeplink = true)
        val started = mutableListOf<Intent>()
        repeat(400) {
            if (started.none { it.component == expected.component }) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
                generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            }
        }
        val detail = started.single { it.component == expected.component }
        assertTrue(detail.extras!!.keySet().any { detail.extras!!.get(it) == advert.id })

        // The page counts the visit once, though the link's check fetched the advert too.
        val page = screens.open(AdActivity::class.java, detail)
        awaitShowing({ page.window.decorView.shownTexts() }) { advert.title in page.window.decorView.shownTexts() }
        assertEquals(1, advert.hits)
    }

    @Test
    fun categoryLinkListsTheCategorysAdverts() {
        AppSettings.storeAntiblockServer(server.address)
        val link = Uri.parse("https://m.classifieds-b.example/cars/")

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val app = screens.open(AppActivity::class.java, shadowOf(deepLink).nextStartedActivity)
        val listing = app.awaitFragment<ListingFragment>()
        awaitText({ listing.requireView() }, "Toyota Corolla 2015")
    }

    /** A link to a new building opens, over the new-building list, that building's card, which the server sent. */
    @Test
    fun newBuildingLinkOpensItsCard() {
        AppSettings.storeAntiblockServer(server.address)
        val link = Uri.parse("https://m.classifieds-b.example/new-buildings/riverside/")

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val app = MainTabs(shadowOf(deepLink).nextStartedActivity)
        val rows = app.await<NewBuildingCardFragment>().requireView().findViewById<RecyclerView>(R.id.rvItems)
        awaitShowing({ rows.rowTexts() }) { "Riverside" in rows.rowTexts() && "Flats" in rows.rowTexts() }
        app.close()
    }
}

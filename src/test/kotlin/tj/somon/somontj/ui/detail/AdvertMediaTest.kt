package tj.somon.somontj.ui.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.domain.common.ImagesInfo
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.ui.advertdetailredesign.openAdvertFromApp
import tj.somon.somontj.onScreen

/**
 * Job 27 on the advert page the app opens by default from its advert push (the legacy AdActivity):
 * a photo opens the full-screen viewer on that photo among the advert's photos, the YouTube preview
 * opens the player with the advert's link, and the virtual tour opens its link. The page (job 26)
 * shows the preview with its play mark, the advert's title, date and views, and its place on a map.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertMediaTest {
    private val server = BackendServer().start()
    private val controllers = OpenedActivities()

    @After
    fun stop() {
        controllers.closeAll()
        server.stop()
    }

    /** Asserts that [screen]'s bar shows the back arrow, and that the arrow closes it. */
    private fun closeByBack(screen: Activity) {
        val bar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertBackShown(bar)
        bar.children.single { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun photosVideoAndTourOpenFromTheAdvertPage() {
        signIn(server, null)
        val ad = server.store.adverts.values.first { it.rubric == 21 }
        val photos = List(3) { server.store.newId().also { id -> server.store.images[id] = byteArrayOf(1) } }
        ad.data.add("images", JsonArray().apply { photos.forEach { add(it.toString()) } })
        ad.data.addProperty("video_link", "https://youtu.be/clip${ad.id}")
        ad.data.addProperty("virtual_tour_link", "https://tour.example/${ad.id}")
        // The category tree that the inline map needs, in place before the page opens (as the app's CategoriesWorker loads it at start).
        fromAppGraph<CategoryInteractor>("categoryInteractorImpl").loadFullTree().blockingAwait()
        val page = openAdvertFromApp(controllers, AdActivity::class.java, ad.id)
        val strip = page.findViewById<RecyclerView>(R.id.rvImages)
        awaitShowing({ strip.adapter?.itemCount }) { strip.adapter?.itemCount == 3 }
        strip.scrollToPosition(1)
        awaitShowing({ strip.childCount }) { strip.findViewHolderForAdapterPosition(1) != null }

        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val toViewer = shadowOf(page).nextStartedActivity
        val info = toViewer.getParcelableExtra(ImagesInfo::class.java.name, ImagesInfo::class.java)!!
        assertEquals(photos.map(server.store::imageUrl) to 1, info.images to info.index)
        val viewer = controllers.open(ImagesPreviewActivity::class.java, toViewer)
        assertEquals("2/3", viewer.findViewById<TextView>(R.id.textCounter).text.toString())
        assertEquals(3, viewer.findViewById<RecyclerView>(R.id.rvImages).adapter?.itemCount)
        closeByBack(viewer)

        // The preview bears its play mark, the views count its word, and the map has room.
        val map = page.findViewById<View>(R.id.mapComposeView)
        awaitShowing { map.isShown }
        assertSeenInOrder(page, R.id.iconPlayYoutube, R.id.adTitle, R.id.adInfo, R.id.hitCount, R.id.textLocationTitle, R.id.mapComposeView)
        assertTrue(page.findViewById<View>(R.id.ivVideo).onScreen().contains(page.findViewById<View>(R.id.iconPlayYoutube).onScreen()))
        assertTrue("the views count shows no word", page.findViewById<TextView>(R.id.hitCount).compoundDrawablesRelative[0] != null)
        assertTrue("${map.height} px high", map.height >= 120 * map.resources.displayMetrics.density)

        page.findViewById<View>(R.id.ivVideo).performClick()
        val toPlayer = shadowOf(page).nextStartedActivity
        assertEquals(VideoViewActivity::class.java.name, toPlayer.component?.className)
        assertEquals("https://youtu.be/clip${ad.id}", toPlayer.getStringExtra("url"))
        closeByBack(controllers.open(VideoViewActivity::class.java, toPlayer))

        page.findViewById<View>(R.id.btnVirtualTour).performClick()
        val toTour = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://tour.example/${ad.id}", toTour.action to toTour.dataString)
    }
}

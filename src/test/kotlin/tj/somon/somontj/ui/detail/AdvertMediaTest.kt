package tj.somon.somontj.ui.detail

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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.signIn
import tj.somon.somontj.OpenedActivities

/**
 * Job 27 on the advert page the app opens by default (the legacy AdActivity): a photo opens the
 * full-screen viewer on that photo among the advert's photos, the YouTube preview opens the player
 * with the advert's link, and the virtual tour opens its link.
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

    @Test
    fun photosVideoAndTourOpenFromTheAdvertPage() {
        signIn(server, null)
        val ad = server.store.adverts.values.first { it.rubric == 21 }
        val photos = List(3) { server.store.newId().also { id -> server.store.images[id] = byteArrayOf(1) } }
        ad.data.add("images", JsonArray().apply { photos.forEach { add(it.toString()) } })
        ad.data.addProperty("video_link", "https://youtu.be/clip${ad.id}")
        ad.data.addProperty("virtual_tour_link", "https://tour.example/${ad.id}")
        val intent = AdActivity.advertDetailIntent(RuntimeEnvironment.getApplication(), ad.id)
        val page = controllers.open(AdActivity::class.java, intent)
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
        // Its bar shows the back arrow that closes it (issue 50 #14).
        val bar = viewer.findViewById<Toolbar>(R.id.toolbar)
        assertBackShown(bar)
        bar.children.single { it is ImageButton }.performClick()
        assertTrue(viewer.isFinishing)

        page.findViewById<View>(R.id.ivVideo).performClick()
        val toPlayer = shadowOf(page).nextStartedActivity
        assertEquals(VideoViewActivity::class.java.name, toPlayer.component?.className)
        assertEquals("https://youtu.be/clip${ad.id}", toPlayer.getStringExtra("url"))
        controllers.open(VideoViewActivity::class.java, toPlayer)

        page.findViewById<View>(R.id.btnVirtualTour).performClick()
        val toTour = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://tour.example/${ad.id}", toTour.action to toTour.dataString)
    }
}

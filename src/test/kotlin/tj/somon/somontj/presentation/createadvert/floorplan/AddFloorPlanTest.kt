package tj.somon.somontj.presentation.createadvert.floorplan

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.toJson
import tj.somon.somontj.EditAdActivity
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.advert.ImageItem
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.postedDraft

/**
 * Job 55: a flat's category turns on the floor-plan step; the plan picked there shows, and Next
 * uploads it and keeps its id in the draft. An advert that holds it reads it back as its plan: the
 * owner's editor shows it in the plan block, not among the photos.
 */
@RunWith(RobolectricTestRunner::class)
class AddFloorPlanTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    @Test
    fun theFloorPlanIsUploadedWithTheDraft() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Real estate")
        post.tap("Apartments for sale")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        val step = post.await<AdFloorPlanFragment>()
        // The step takes no tap on its add area while its loader shows.
        awaitShowing({ post.texts() }) { !step.requireView().findViewById<View>(R.id.loader).isShown }
        // The add area and Skip show; once a plan is picked, it shows with its remove icon.
        post.assertSeen(R.id.addPhotoContainer, R.id.btnNextAction)
        assertEquals("Skip", step.requireView().findViewById<TextView>(R.id.btnNextAction).text.toString())
        post.click(R.id.addPhotoContainer)
        Windows.tapView("Choose from gallery")
        post.pickPhotos(1)
        val preview = { step.requireView().findViewById<View>(R.id.ivPreview) }
        awaitShowing({ post.texts() }) { preview().isShown }
        post.assertSeen(R.id.ivPreview, R.id.btnNextAction)
        post.assertSeen(R.id.ivRemove)
        val before = server.store.images.keys.toSet()

        post.tap("Next")
        post.await<AdPairStepFragment>()
        val uploaded = server.store.images.keys - before
        assertEquals(1, uploaded.size)
        assertEquals(listOf(uploaded.single().toString()), postedDraft().uploadedImageId.toList())

        val flat = server.store.adverts.values.first { it.userId == 1 && it.rubric == 21 }.apply { data.add("images", toJson(uploaded)) }
        val editor = screens.open(EditAdActivity::class.java, Intent(post.activity, EditAdActivity::class.java).putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", flat.id))
        fun items(list: Int) = (editor.findViewById<RecyclerView>(list).adapter as GroupieAdapter).let { a -> (0 until a.itemCount).map(a::getItem) }
        awaitShowing({ items(R.id.rvFloorPlanImages) }) { items(R.id.rvFloorPlanImages).any { it is ImageItem } }
        assertTrue(items(R.id.rvImages).none { it is ImageItem })
        post.close()
    }
}

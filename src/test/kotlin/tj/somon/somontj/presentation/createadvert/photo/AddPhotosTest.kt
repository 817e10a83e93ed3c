package tj.somon.somontj.presentation.createadvert.photo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.postedDraft
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment

/** Job 53: two photos picked from the gallery show on the photo step, and Next uploads both to the server and keeps their ids in the draft. */
@RunWith(RobolectricTestRunner::class)
class AddPhotosTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun twoPickedPhotosAreUploadedAndKeptInTheDraft() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Real estate")
        // The rubric's categories are rows a finger can tap, one under the other below the toolbar.
        val categories = post.await<AdCategoryFragment>().requireView().findViewById<RecyclerView>(R.id.adCategories)
        awaitShowing({ post.texts() }) { categories.childCount == 2 }
        assertSeenInOrder(post.activity.findViewById(R.id.toolbar), categories.getChildAt(0), categories.getChildAt(1))
        assertTrue(categories.getChildAt(0).height >= 48 * post.activity.resources.displayMetrics.density)
        post.tap("Apartments for sale")
        val step = post.await<AdAddPhotoFragment>()
        // The step takes no tap on its buttons while its loader shows.
        awaitShowing({ post.texts() }) { !step.requireView().findViewById<View>(R.id.loader).isShown }
        post.tap("Add photo")
        Windows.tapView("Choose from gallery")
        post.pickPhotos(2)
        val shown = { step.requireView().findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount }
        awaitShowing({ shown() }) { shown() == 2 }
        // Both photos show side by side above the step's buttons.
        val photos = step.requireView().findViewById<RecyclerView>(R.id.rvImages)
        val first = checkNotNull(photos.getChildAt(0)) { "no photo is drawn" }
        assertSeenInOrder(post.activity.findViewById(R.id.toolbar), first, step.requireView().findViewById(R.id.btnAddImage), step.requireView().findViewById(R.id.btnNextAction))
        assertEquals(first.top, photos.getChildAt(1)?.top)
        val before = server.store.images.keys.toSet()

        post.tap("Next")
        post.await<AdFloorPlanFragment>()
        val uploaded = server.store.images.keys - before
        assertEquals(2, uploaded.size)
        assertEquals(uploaded.map { it.toString() }.sorted(), postedDraft().uploadedImageId.toList().sorted())
        post.close()
    }

    /** Job 53, an Electronics advert: Next after its photo offers the categories that the server suggests for the photo, and the one tapped is the draft's. */
    @Test
    fun aPhotoLeadsToItsSuggestedCategories() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Electronics")
        val step = post.await<AdAddPhotoFragment>()
        awaitShowing({ post.texts() }) { !step.requireView().findViewById<View>(R.id.loader).isShown }
        post.tap("Add photo")
        Windows.tapView("Choose from gallery")
        post.pickPhotos(1)
        val shown = { step.requireView().findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount }
        awaitShowing({ shown() }) { shown() == 1 }

        post.tap("Next")
        post.await<AdSuggestFragment>()
        post.assertSeen(R.id.rvSuggests)
        post.tap("Phones")
        post.await<AdPairStepFragment>()
        assertEquals(41, postedDraft().category)
        post.close()
    }
}

package tj.somon.somontj.presentation.createadvert.category

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.R
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.postedDraft

/** Job 52: from the Post tab the seller picks a rubric, then one of its categories; the server permits posting there, the draft takes it and the photo step opens. */
@RunWith(RobolectricTestRunner::class)
class PickCategoryTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aPermittedCategoryOfTheRubricGoesIntoTheDraft() {
        val post = PostAdFlow(server, "+10000000001")
        post.tap("Real estate")
        post.await<AdCategoryFragment>()
        // The step names what it asks for, and shows no Retry while its list loads.
        assertEquals("Choose a category", post.activity.findViewById<TextView>(R.id.textTitle).text.toString())
        assertFalse("Retry" in post.texts())
        post.tap("Apartments for sale")
        post.await<AdAddPhotoFragment>()
        assertEquals(21, postedDraft().category)
        post.close()
    }
}

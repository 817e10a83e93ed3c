package tj.somon.somontj.presentation.createadvert.pairstep

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.assertOnOneRow
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.postedDraft
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment
import tj.somon.somontj.setFeatureFlags

/** Job 56: a job advert's title and description go into the draft, the server suggests a category from the title, and the one tapped leads to the salary step, which offers its salary types. */
@RunWith(RobolectricTestRunner::class)
class FillTitleAndSuggestTest {
    private val server = BackendServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theTitleIsKeptAndItsSuggestedCategoryIsOffered() {
        val post = PostAdFlow(server, "+10000000002")
        post.tap("Jobs")
        post.await<AdPairStepFragment>()
        post.type(R.id.ad_title, "Mechanic")
        // The title's keyboard is a text keyboard whose action key finishes with Done, not a new line.
        val editor = EditorInfo().also { post.step()!!.requireView().findViewById<View>(R.id.ad_title).findViewById<EditText>(R.id.etInput).onCreateInputConnection(it) }
        assertEquals(InputType.TYPE_CLASS_TEXT, editor.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals(EditorInfo.IME_ACTION_DONE, editor.imeOptions and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION))
        post.type(R.id.ad_desc, "Full time, own tools")
        // The labelled title, then the labelled description, above Next; each field's state icon sits at the end of its input, on its line, and no taller.
        for (field in listOf(R.id.ad_title, R.id.ad_desc).map { post.step()!!.requireView().findViewById<View>(it) }) {
            val (input, icon) = field.findViewById<View>(R.id.etInput) to field.findViewById<View>(R.id.ivState)
            assertOnOneRow(input, icon)
            assertTrue(icon.height <= input.height)
        }
        post.assertSeen(R.id.tv_title_label, R.id.ad_title, R.id.tvDescription, R.id.ad_desc, R.id.btnNextAction)
        post.tap("Next")
        post.await<AdSuggestFragment>()
        // The suggestion, then the link to the full list, below the toolbar.
        post.assertSeen(R.id.rvSuggests, R.id.tvOtherCategories)
        assertTrue("Other categories" in post.texts())
        setFeatureFlags(mapOf("Salary_Range" to "test"))
        post.tap("Vacancies")
        post.await<AdPriceFragment>()
        // The step shows its salary types once its presenter has the draft's category and the settings, loaded off the main thread.
        awaitShowing({ post.texts() }) { post.step()!!.requireView().findViewById<View>(R.id.rbSalaryFixed).isShown }
        // With salary ranges on, the salary step offers its two types, labelled, above the salary.
        post.assertSeen(R.id.rbSalaryFixed, R.id.ad_price, R.id.btnNextAction)
        assertTrue(post.texts().containsAll(listOf("Fixed salary", "Salary range")))
        assertEquals("Mechanic", postedDraft().title)
        assertEquals("Full time, own tools", postedDraft().description)
        assertEquals(31, postedDraft().category)
        post.close()
    }
}

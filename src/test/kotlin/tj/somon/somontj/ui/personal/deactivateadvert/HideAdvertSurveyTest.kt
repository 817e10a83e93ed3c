package tj.somon.somontj.ui.personal.deactivateadvert

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.personal.detail.MyAdvertCard

/**
 * Job 66: "Hide" on my advert's card (Menu → My adverts → its row) asks the reason, hides the advert
 * with it, then the server's survey is answered until it thanks me, and the app offers its rating.
 */
@RunWith(RobolectricTestRunner::class)
class HideAdvertSurveyTest {
    private val server = BackendServer().start()
    private lateinit var card: MyAdvertCard

    @After
    fun stop() {
        card.close()
        server.stop()
    }

    @Test
    fun theAdvertIsHiddenWithItsReasonAndTheSurveyAnswered() {
        val advert = server.store.adverts.values.first { it.userId == 1 }
        card = MyAdvertCard(server, advert)

        Windows.tap("Hide")
        // The comment field, shown for the reason set at first (another reason), says what it is for.
        val comment = { Windows.dialog { it.findViewById<View>(R.id.editComment) != null }?.findViewById<EditText>(R.id.editComment) }
        awaitShowing { comment()?.isShown == true }
        assertEquals("Your comment", comment()!!.hint.toString())
        // The reason set at first is the one marked, and only it; a tap moves the mark.
        val marked = { Windows.dialog { it.findViewById<View>(R.id.radioGroup) != null }!!.findViewById<RadioGroup>(R.id.radioGroup).children.filter { (it as RadioButton).isChecked }.map { (it as RadioButton).text.toString() }.toList() }
        assertEquals(listOf("Other reason"), marked())
        Windows.tapView("Sold elsewhere")
        assertEquals(listOf("Sold elsewhere"), marked())
        Windows.tapView("Hide")
        awaitShowing { advert.status == 2 }
        assertEquals(2, advert.removeReason)

        // The server's survey on hiding: one question under its heading, then its thanks.
        awaitShowing({ Windows.viewTexts() }) { "Why are you hiding the advert?" in Windows.viewTexts() }
        Windows.tapView("Sold here")
        Windows.tapView("Send")
        Windows.tapView("Thank you for your answer.")
        val (user, survey, answer) = server.store.surveyAnswers.single()
        assertEquals(Triple(1, "deactivate", advert.id.toString()), Triple(user, survey, answer.get("advert").asString))
        Windows.tapView("Send")
        Windows.await("Publish")
        awaitShowing { Windows.dialog { it.findViewById<View>(R.id.ivStar5) != null } != null }
    }
}

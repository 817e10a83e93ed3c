/*
 * Runs a job application from start to end: the Jobs home tab, the vacancy in its listing, the
 * advert page, the CV form with a picked file, and the record the stub server keeps. The category
 * tree is loaded before the page opens, because the page's CV button depends on it. The form's
 * file picker is answered by handing a result straight to the form. After sending, the test waits
 * for the form to finish, then checks the stored CV's advert, user, contact fields and file bytes.
 */
package tj.somon.somontj.ui.detail.cv

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.tapText

/** Job 34: a signed-in applicant opens Bob's vacancy from the app's Jobs listing and sends a CV with a file from its page; the server keeps it for that vacancy. */
@RunWith(RobolectricTestRunner::class)
class SendCvTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()
    /**
     * Stays null until the test builds it, so stop() closes it only if it was created.
     */
    private var home: HomeTab? = null

    @After
    fun stop() {
        screens.closeAll()
        home?.close()
        server.stop()
    }

    @Test
    fun theCvAndItsFileReachTheVacancy() {
        // also() stores the tab in the field so teardown can close it even if a later step fails;
        // the local name hides the field.
        val home = HomeTab(server, "+10000000001").also { home = it }
        // single() fails unless exactly one advert has this title.
        val vacancy = server.store.adverts.values.single { it.title == "Car mechanic wanted" }
        // The category tree that the CV button needs, in place before the page opens (as the app's CategoriesWorker loads it at start).
        fromAppGraph<CategoryInteractor>("categoryInteractorImpl").loadFullTree().blockingAwait()
        home.tapHome("Jobs")
        tapText(home.await<ListingFragment>().requireView(), "Car mechanic wanted")
        // Takes the page that the listing tap started.
        val page = home.opened(AdActivity::class.java)
        awaitShowing { page.findViewById<View>(R.id.btnCV).isShown }

        page.findViewById<View>(R.id.btnCV).performClick()
        // Peeking leaves the intent in place for nextStartedActivity on the next line.
        awaitShowing { shadowOf(page).peekNextStartedActivity()?.component?.className == SendCVActivity::class.java.name }
        val form = screens.open(SendCVActivity::class.java, shadowOf(page).nextStartedActivity)
        assertSeenInOrder(form, R.id.pnlPhone, R.id.pnlEmail, R.id.pnlMessage, R.id.btnAttachCv, R.id.btnSendCV)
        assertEquals(form.getString(R.string.advert_send_cv), form.supportActionBar!!.title.toString())
        form.setPhone("+10000000001")
        form.setEmail("alice@example.com")
        form.setText("Five years in a garage.")
        // The file goes into the page's cache directory, and its bytes are compared with the
        // server's copy at the end.
        val pdf = File(page.cacheDir, "cv.pdf").apply { writeBytes(byteArrayOf(37, 80, 68, 70, 1, 2, 3)) }
        form.findViewById<View>(R.id.btnAttachCv).performClick()
        // Answers the intent the attach button started with RESULT_OK and a file Uri, as a picker
        // would.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        form.findViewById<View>(R.id.btnSendCV).performClick()

        // The form finishing marks the end of the send.
        awaitShowing({ server.store.cvs }) { form.isFinishing }
        // single() fails unless exactly one CV was stored.
        val cv = server.store.cvs.single()
        assertEquals(vacancy.id, cv.advertId)
        assertEquals(server.store.users.values.first { it.phone == "+10000000001" }.id, cv.userId)
        assertEquals(listOf("+10000000001", "alice@example.com", "Five years in a garage."), listOf(cv.phone, cv.email, cv.text))
        assertArrayEquals(pdf.readBytes(), cv.file)
    }
}

package tj.somon.somontj.presentation.createadvert.vin

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syverix.presentation.vin.VinScannerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.ComposeUi
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.presentation.createadvert.PostAdFlow
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.postedDraft
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment

/** Job 59: a car's category opens the VIN scanner; the document photo picked there is sent to the server, kept in the draft, and the price step opens. */
@RunWith(RobolectricTestRunner::class)
class AddVinDocumentTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theVinPhotoIsSentAndKeptInTheDraft() {
        val post = PostAdFlow(server, "+10000000002")
        post.tap("Transport")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.tap("Cars")
        // The scanner's starting intent is kept as request so that its result can be answered to
        // that same request later.
        val request = post.opened()
        val scanner = post.app.activities.open(VinScannerActivity::class.java, request)
        // The camera permission is granted before "Allow access" is tapped, so the tap finds it
        // already granted.
        shadowOf(scanner.application).grantPermissions(Manifest.permission.CAMERA)
        post.tapScreen("Allow access")
        // On the small screen the second slot scrolls above the buttons: none of it shows under them.
        Windows.await("Mileage history")
        // The node tree is read once, after "Mileage history" shows; shown() returns the bounds of
        // the first node whose text list contains the text, and throws if none does.
        val nodes = ComposeUi { scanner.window.decorView }.nodes()
        fun shown(text: String) = nodes.first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.boundsInWindow
        // The second slot is the first clickable node without text whose top is at or below the
        // bottom of the "Accident history" caption; if none is found it is null and the assert
        // fails.
        val second = nodes.firstOrNull {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.boundsInWindow.top >= shown("Accident history").bottom
        }?.boundsInWindow
        assertTrue("the second slot shows at $second, the buttons from ${shown("Next").top}", second != null && second.bottom <= shown("Next").top)
        post.tapSlot(scanner, "Accident history")
        Windows.tapView("Choose from gallery")
        // The keys are copied before the photo is answered, so the difference taken after the
        // upload holds only the picked photo; single() fails on none or on several.
        val before = server.store.images.keys.toSet()
        post.answer(Intent().setData(post.newPhoto()), scanner)
        awaitShowing({ server.store.images.keys }) { server.store.images.keys != before }
        post.tapScreen("Next")
        awaitShowing { scanner.isFinishing }

        // The result intent is passed with the original request, so the flow handles it as that
        // request's answer.
        post.answer(shadowOf(scanner).resultIntent, request = request)
        post.await<AdPriceFragment>()
        val sent = (server.store.images.keys - before).single()
        assertEquals(sent.toLong(), postedDraft().vinDocumentIds.first())
        post.close()
    }

    /** Only the second document (the mileage history) saved, the scanner opened again keeps it second: Next there stores it again as the second. */
    @Test
    fun aLoneSecondDocumentStaysSecondWhenTheScannerOpensAgain() {
        val post = PostAdFlow(server, "+10000000002")
        post.tap("Transport")
        post.await<AdAddPhotoFragment>()
        post.tap("Next")
        post.tap("Cars")
        var request = post.opened()
        var scanner = post.app.activities.open(VinScannerActivity::class.java, request)
        shadowOf(scanner.application).grantPermissions(Manifest.permission.CAMERA)
        post.tapScreen("Allow access")
        // The second slot's caption is under the buttons: the user scrolls the slots up first.
        Windows.await("Mileage history")
        // The first scrollable node is scrolled 170 px vertically, so the slots move up out from
        // under the buttons.
        ComposeUi { scanner.window.decorView }.nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 170f)
        post.tapSlot(scanner, "Mileage history")
        Windows.tapView("Choose from gallery")
        val before = server.store.images.keys.toSet()
        post.answer(Intent().setData(post.newPhoto()), scanner)
        awaitShowing({ server.store.images.keys }) { server.store.images.keys != before }
        post.tapScreen("Next")
        awaitShowing { scanner.isFinishing }
        post.answer(shadowOf(scanner).resultIntent, request = request)
        post.await<AdPriceFragment>()
        val sent = (server.store.images.keys - before).single().toLong()
        // The list has two entries, with the saved id second.
        assertEquals(listOf(-1L, sent), postedDraft().vinDocumentIds.toList())

        // Going back and tapping Cars again starts a new scanner request, so both request and
        // scanner are reassigned.
        post.back()
        post.tap("Cars")
        request = post.opened()
        scanner = post.app.activities.open(VinScannerActivity::class.java, request)
        // No photo is picked this time, so Next must leave the stored list as it was.
        post.tapScreen("Add photo")
        post.tapScreen("Next")
        awaitShowing { scanner.isFinishing }
        post.answer(shadowOf(scanner).resultIntent, request = request)
        post.await<AdPriceFragment>()
        assertEquals(listOf(-1L, sent), postedDraft().vinDocumentIds.toList())
        post.close()
    }
}

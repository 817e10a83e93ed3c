package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn

/** Job 59: a car's VIN document photo is sent to the server and kept in the draft; removing it deletes it there. */
@RunWith(RobolectricTestRunner::class)
class AddVinDocumentTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun theVinPhotoIsSentThenRemoved() {
        server.signIn("+10000000002")
        saveDraft(AdItem(-59).apply { setOriginalId(-59); setCategory(11) })
        val presenter = injectedInPostAd(AdVinFragment()).ignoredPresenter
        presenter.openStep(-59, AdType(1, "Transport", "auto"), AdVinContract.View::class.java, calls)
        presenter.onAttach()

        val before = server.store.images.keys.toSet()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "vin.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        presenter.bindFirstPhoto(Uri.fromFile(photo))
        calls.awaitAny("bindFirstPhoto", "showVinUploadError")
        val sent = (server.store.images.keys - before).single()
        assertEquals(listOf(sent.toLong(), -1L), draft(-59).vinDocumentIds.toList())
        assertEquals(true, calls.arg("changeNextButtonState"))

        calls.clear()
        presenter.removeFirstPhotoClick()
        calls.awaitAny("bindFirstPhoto", "showVinRemovingError")
        assertEquals(false, server.store.images.containsKey(sent))
        assertEquals(listOf(-1L, -1L), draft(-59).vinDocumentIds.toList())
        assertEquals(false, calls.arg("changeNextButtonState"))
        presenter.onDetach()
    }
}

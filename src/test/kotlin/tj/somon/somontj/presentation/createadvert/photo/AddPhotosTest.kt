package tj.somon.somontj.presentation.createadvert.photo

import android.graphics.Bitmap
import android.net.Uri
import tj.somon.somontj.awaitMain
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

/** Job 53: a photo picked from the gallery is uploaded to the server and its id goes into the draft. */
@RunWith(RobolectricTestRunner::class)
class AddPhotosTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun aPickedPhotoIsUploadedAndKeptInTheDraft() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-53).apply { setOriginalId(-53); setTitle("Sport bike"); setCategory(12) })
        val presenter = injectedInPostAd(AdAddPhotoFragment()).ignoredPresenter
        presenter.openStep(-53, AdType(1, "Transport", "transport"), AdAddPhotoContract.View::class.java, calls)
        presenter.onAttach()
        calls.awaitAny("showEmptyState")

        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "picked.jpeg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        presenter.addLocalImages(app, listOf(Uri.fromFile(picked)))
        awaitMain { calls.has("bindImages") && (calls.arg("bindImages") as List<*>).isNotEmpty() }
        val before = server.store.images.keys.toSet()

        presenter.onNextActionClicked()
        calls.awaitAny("openNextScreen", "showNoConnectionError", "showErrorDialog")
        val uploaded = server.store.images.keys - before
        assertEquals(1, uploaded.size)
        assertEquals(listOf(uploaded.single().toString()), draft(-53).uploadedImageId.toList())
        presenter.onDetach()
    }
}

package tj.somon.somontj.presentation.createadvert.floorplan

import android.graphics.Bitmap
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

/** Job 55: a flat's floor plan is uploaded to the server and its id goes into the draft before the next step. */
@RunWith(RobolectricTestRunner::class)
class AddFloorPlanTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun theFloorPlanIsUploadedWithTheDraft() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-55).apply { setOriginalId(-55); setTitle("2 rooms"); setCategory(21); setDescription("Sunny") })
        val presenter = injectedInPostAd(AdFloorPlanFragment()).ignoredPresenter
        presenter.openStep(-55, AdType(2, "Real estate", "real-estate"), AdFloorPlanContract.View::class.java, calls)
        presenter.onAttach()

        val app = RuntimeEnvironment.getApplication()
        val plan = File(app.cacheDir, "plan.jpeg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        presenter.addLocalImage(app, Uri.fromFile(plan))
        calls.awaitAny("addImage")
        val before = server.store.images.keys.toSet()

        presenter.onNextActionClicked()
        calls.awaitAny("openNextScreen", "showNoConnectionError", "showErrorDialog")
        val uploaded = server.store.images.keys - before
        assertEquals(1, uploaded.size)
        assertEquals(listOf(uploaded.single().toString()), draft(-55).uploadedImageId.toList())
        presenter.onDetach()
    }
}

package tj.somon.somontj.presentation.createadvert.video

import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.backend.BackendServer
import tj.somon.somontj.Application
import tj.somon.somontj.domain.remote.CloudinarySignatureRequestRemote
import tj.somon.somontj.domain.remote.DeleteVideoRequestRemote
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn
import tj.somon.somontj.retrofit.CloudinaryApiService

/**
 * Job 54: a video the server signed for upload is deleted again from the draft's video step. (The
 * upload itself goes from Cloudinary's SDK to Cloudinary, off this machine.)
 */
@RunWith(RobolectricTestRunner::class)
class RemoveVideoTest {
    private val server = BackendServer().start()

    /** Holds the recording view (Moxy keeps its views weakly) and what it was told. */
    private val calls = ViewCalls()

    @After
    fun stop() = server.stop()

    @Test
    fun aSignedVideoIsDeletedOnTheServerAndFromTheDraft() {
        server.signIn("+10000000001")
        // The signature the upload asks for first, through the app's own service.
        val component = (Application.getInstance() as GeneratedComponentManager<*>).generatedComponent()
        val api = (component.javaClass.getDeclaredField("provideCloudinaryApiServiceProvider").apply { isAccessible = true }
            .get(component) as Provider<*>).get() as CloudinaryApiService
        api.getSignature(CloudinarySignatureRequestRemote("54-1000", 1000)).blockingGet()
        saveDraft(AdItem(-54).apply { setOriginalId(-54); setCategory(12); cloudinaryVideo = CloudinaryVideo().apply { id = "54-1000" } })
        val presenter = injectedInPostAd(AdVideoFragment()).ignoredPresenter
        presenter.openStep(-54, AdType(1, "Transport", "transport"), AdVideoContract.View::class.java, calls)

        presenter.onRemoveVideoClicked()
        calls.awaitAny("bindCloudinaryVideo")
        assertNull(calls.arg("bindCloudinaryVideo"))
        assertNull(draft(-54).cloudinaryVideo)
        // The server knows the video no more: a second delete is refused.
        val again = runCatching { api.deleteCloudinaryVideo(DeleteVideoRequestRemote("54-1000")).blockingGet() }
        assertEquals(404, (again.exceptionOrNull() as HttpException).code())
        presenter.onDetach()
    }
}

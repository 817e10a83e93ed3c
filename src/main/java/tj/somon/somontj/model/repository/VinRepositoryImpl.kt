/*
 * Resolves a Uri to a file, uploads it as a multipart image under the photo key and copies the
 * response's document id and image fields into a new Vin. Removal goes straight to the service.
 */
package tj.somon.somontj.model.repository

import android.net.Uri
import com.syverix.core.network.extensions.createImagePart
import com.syverix.network.api.StaticVersionApiService
import com.aldenex.core.FileProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.advert.Vin

class VinRepositoryImpl @Inject constructor(
    private val staticApiService: StaticVersionApiService,
    private val fileProvider: FileProvider
) : VinRepository {

    override fun sendVin(uri: Uri): Single<Vin> {
        // If the Uri resolves to no file, the Single fails at once with NullPointerException and
        // nothing is uploaded.
        val photoFile = fileProvider.getFileFromUri(uri) ?: return Single.error(NullPointerException())
        val imagePart = photoFile.createImagePart(PHOTO_KEY)

        return staticApiService.sendVin(imagePart).map {
            Vin().apply {
                documentId = it.documentId
                largeImage = it.largeImage
                previewImage = it.previewImage
            }
        }
    }

    override fun removeVin(documentId: Long): Completable {
        return staticApiService.removeVin(documentId)
    }

    private companion object {
        /**
         * Form field name that the image part is sent under.
         */
        const val PHOTO_KEY = "photo"
    }
}

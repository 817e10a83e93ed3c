/*
 * Declares video upload to Cloudinary from a file Uri as an Observable of CloudinaryVideoRemote
 * values, plus deleting a video by its public id.
 */
package tj.somon.somontj.domain.my.advert.repository

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote

@Deprecated("")
interface CloudinaryRepository {

    fun uploadVideo(
        fileUri: Uri,
        apiKey: String,
        publicId: String,
        timestamp: Long
    ): Observable<CloudinaryVideoRemote>

    fun deleteVideo(publicId: String): Single<Unit>
}

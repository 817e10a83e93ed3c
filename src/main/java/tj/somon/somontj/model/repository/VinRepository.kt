/*
 * Contract for uploading a VIN photo given by Uri and deleting it by document id.
 */
package tj.somon.somontj.model.repository

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import tj.somon.somontj.model.advert.Vin

interface VinRepository {
    fun sendVin(uri: Uri): Single<Vin>
    fun removeVin(documentId: Long): Completable
}

/*
 * Stores adverts and their images in Realm, wrapping each read or write in a deferred RxJava
 * source so the work runs only on subscription. Reads return a managed advert or detached image
 * copies. Each write runs in one transaction, which is cancelled on any error before the error is
 * rethrown, so a failed call leaves the stored images unchanged.
 */
package tj.somon.somontj.domain.my.advert.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.Realm
import javax.inject.Inject
import kotlin.Pair
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.response.UploadedImage

class AdvertRepositoryImpl @Inject constructor() : AdvertRepository {

    /**
     * One Realm instance is taken at construction and shared by every method. Realm instances are
     * confined to the thread that opened them, so subscriptions must run on that thread.
     */
    private val realm: Realm = SafeRealm.get().realm()

    /**
     * A missing advert becomes an empty Maybe, and so does any other error, because
     * onErrorResumeNext swallows them all. The item is returned managed, not copied.
     */
    override fun getAdItem(id: Int): Maybe<AdItem> {
        return Maybe.fromCallable {
            realm.where(AdItem::class.java)
                .equalTo("id", id)
                .findFirst() ?: throw IllegalStateException("Item not found")
        }
            .onErrorResumeNext(Maybe.empty())
    }

    /**
     * Only non-floor-plan images of the advert are returned, sorted by ascending localOrder. With
     * the flag set, images marked uploaded are also dropped. The results are detached copies, so
     * callers can change them outside a transaction.
     */
    override fun getAdImages(id: Int, isOnlyNotUploaded: Boolean): Single<List<AdImage>> {
        return Single.fromCallable {
            realm
                .where(AdImage::class.java)
                .equalTo("mAdvertId", id)
                .equalTo("isFloorPlan", false)
                .apply {
                    if (isOnlyNotUploaded) {
                        equalTo("mUploaded", false)
                    }
                }
                .sort("localOrder")
                .findAll()
                .let { realm.copyFromRealm(it) }
        }
    }

    override fun saveAdImages(adId: Int, images: List<AdImage>): Completable {
        return Completable.fromCallable {
            realm.beginTransaction()
            try {
            // Deletes the advert's non-floor-plan images and leaves floor plans alone, so an empty
            // list just clears them. Images are then inserted as given, with no check that their
            // advert id equals adId.
            realm
                .where(AdImage::class.java)
                .equalTo("mAdvertId", adId)
                .equalTo("isFloorPlan", false)
                .findAll()
                .deleteAllFromRealm()

            for (image in images) {
                realm.copyToRealm(image)
            }
            realm.commitTransaction()
            } catch (e: Throwable) {
                if (realm.isInTransaction) realm.cancelTransaction()
                throw e
            }
        }
    }

    override fun updateUploadedImages(uploaded: List<Pair<AdImage, UploadedImage>>): Completable {
        return Completable.fromCallable {
            realm.beginTransaction()
            try {
            for ((localImage, uploadedImage) in uploaded) {
                val uploadedImageId = uploadedImage.id
                // A pending row is matched by timestamp and advert id among rows not yet uploaded.
                // If two pairs share a timestamp, the first updates the stored row. That row is
                // now marked uploaded, so the second pair inserts its own image instead.
                val savedImage = realm
                    .where(AdImage::class.java)
                    .equalTo("timestamp", localImage.timestamp)
                    .equalTo("mAdvertId", localImage.advertId)
                    .equalTo("mUploaded", false)
                    .findFirst()

                if (savedImage != null) {
                    savedImage.imageId = uploadedImageId
                    savedImage.isUploaded = true
                    savedImage.isLocal = false
                    savedImage.localOrder = localImage.localOrder
                } else {
                    // With no pending row, the caller's image object itself is changed and then
                    // copied in, keeping its own localOrder.
                    localImage.imageId = uploadedImageId
                    localImage.isUploaded = true
                    localImage.isLocal = false
                    realm.copyToRealm(localImage)
                }
            }
            realm.commitTransaction()
            } catch (e: Throwable) {
                if (realm.isInTransaction) realm.cancelTransaction()
                throw e
            }
        }
    }
}

/*
 * Declares local storage of an advert and its images as RxJava sources: reading one advert, and
 * listing, replacing or marking as uploaded the images of an advert.
 */
package tj.somon.somontj.domain.my.advert.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.Pair
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.retrofit.response.UploadedImage

interface AdvertRepository {

    fun getAdItem(id: Int): Maybe<AdItem>

    fun getAdImages(id: Int, isOnlyUploaded: Boolean): Single<List<AdImage>>

    fun saveAdImages(adId: Int, images: List<AdImage>): Completable

    fun updateUploadedImages(uploaded: List<Pair<AdImage, UploadedImage>>): Completable
}

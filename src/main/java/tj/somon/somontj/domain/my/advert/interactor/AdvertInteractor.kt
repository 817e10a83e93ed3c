package tj.somon.somontj.domain.my.advert.interactor

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.my.advert.repository.AdvertRepository
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepository
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Phone
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.CreditLink
import tj.somon.somontj.model.advert.SuggestCategory
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.ui.personal.detail.FeedbackModel

/**
 * Holds no state of its own; schedulers goes to BaseInteractor, and uploadAdImages reads it back
 * from there as schedulers.
 */
class AdvertInteractor @Inject constructor(
    private val remoteRepository: RemoteAdvertRepository,
    private val localRepository: AdvertRepository,
    private val cloudinaryRepository: CloudinaryRepository,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers) {
    fun getMyAd(aId: Int) =
        applySchedulers(remoteRepository.getMyAdDetail(aId))

    /**
     * A null closure reason or description is passed to the repository unchanged.
     */
    fun activateAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
        applySchedulers(remoteRepository.activateAd(aId, aClosureReason, aClosureReasonDescription))

    fun sendFeedbackRx(request: FeedbackModel) =
        applySchedulers(remoteRepository.sendFeedbackRx(request))

    fun pickUpAd(id: Int) = applySchedulers(remoteRepository.pickUpAd(id))

    /**
     * The four arguments go into CarCheckRequestBody in the order phone, name, advertId, email,
     * which differs from this method's parameter order.
     */
    fun requestCarCheck(phone: String, name: String, advertId: Int, email: String): Single<String> =
        applySchedulers(
            remoteRepository.requestCarCheck(
                CarCheckRequestBody(
                    phone,
                    name,
                    advertId,
                    email
                )
            )
        )

    /**
     * Unlike requestCarCheck, the buyer fields are passed to the repository separately, not as a
     * request body.
     */
    fun buyCarCheck(
        reportId: String,
        email: String,
        phone: String,
        name: String
    ): Single<CarCheckBuyResponse> =
        applySchedulers(
            remoteRepository.buyCarCheck(
                reportId,
                email,
                phone,
                name
            )
        )

    fun restoreAd(aId: Int) = applySchedulers(remoteRepository.restore(aId))

    fun removeAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
        applySchedulers(remoteRepository.delete(aId, aClosureReason, aClosureReasonDescription))

    fun getHistory(aId: Int) =
        applySchedulers(remoteRepository.historyLog(aId))

    /**
     * Local reads and writes are wrapped with applyMainSchedulers, while remote calls use
     * applySchedulers.
     */
    fun getAdItem(id: Int): Maybe<AdItem> =
        applyMainSchedulers(localRepository.getAdItem(id))

    /**
     * isOnlyUploaded defaults to false and is forwarded as is; the filtering it controls happens
     * in the local repository.
     */
    fun getAdImages(adId: Int, isOnlyUploaded: Boolean = false): Single<List<AdImage>> =
        applyMainSchedulers(localRepository.getAdImages(adId, isOnlyUploaded))

    fun saveAdImages(adId: Int, images: List<AdImage>): Completable =
        applyMainSchedulers(localRepository.saveAdImages(adId, images))

    /**
     * Scheduling is set here by hand instead of through applySchedulers. Because observeOn comes
     * before flatMapCompletable, the local update is subscribed on the ui scheduler.
     */
    fun uploadAdImages(images: List<AdImage>): Completable =
        remoteRepository.uploadAdImages(images)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .flatMapCompletable {
                // Each upload result is handed to the local repository, and the returned
                // Completable finishes only when that update finishes. An upload error skips the
                // local update.
                localRepository.updateUploadedImages(it)
            }

    @Deprecated("")
    fun liteAdRecommendations(aId: Int): Single<List<LiteAd>> =
        applySchedulers(remoteRepository.litAdsRecommendations(aId))

    /**
     * Suspends the caller until the repository returns, running the call on Dispatchers.IO.
     */
    suspend fun liteAdRecommendationsAsync(aId: Int): List<LiteAd> =
        withContext(Dispatchers.IO) {
            remoteRepository.litAdsRecommendationsAsync(aId)
        }

    fun suggestedByImage(imageId: Int, rubricType: Int): Single<List<Suggested>> =
        remoteRepository.suggestedByImage(imageId, rubricType)
            .map {
                // The inner it shadows the outer list, so each element is converted on its own.
                it.map { it.toDomain() }
            }
            .run { applySchedulers(this) }

    fun suggestedByText(query: String, rubricType: Int): Single<SuggestCategory> =
        remoteRepository.suggestedByText(query, rubricType)
            .map { it.toDomain() }
            .run { applySchedulers(this) }

    fun querySuggested(query: String): Single<SuggestCategory> =
        remoteRepository.querySuggested(query)
            .map { it.toDomain() }
            .run { applySchedulers(this) }

    fun recentSearches() = applySchedulers(remoteRepository.recentSearches())
        .map {
            it.map { it.toDomain() }
        }

    fun rubricTypes() = applySchedulers(remoteRepository.rubricTypes())

    fun rubricTypeInfo(rubricId: Int) =
        applySchedulers(remoteRepository.rubricTypeInfo(rubricId = rubricId))

    @Deprecated("")
    fun uploadVideoToCloudinary(
        fileUri: Uri,
        apiKey: String?,
        publicId: String,
        timestamp: Long
    ): Observable<CloudinaryVideo> =
        cloudinaryRepository.uploadVideo(fileUri, apiKey ?: "", publicId, timestamp)
            .map { it.toDomain() }
            .run { applySchedulers(this) }

    @Deprecated("")
    fun removeCloudinaryVideo(publicId: String): Single<Unit> =
        applySchedulers(cloudinaryRepository.deleteVideo(publicId))

    @Deprecated("")
    fun getPhone(advertId: Int): Single<Phone> =
        remoteRepository.getPhone(advertId)
            .map { it.toDomain() }
            .run { applySchedulers(this) }

    suspend fun getPhoneAsync(advertId: Int): Phone =
        withContext(Dispatchers.IO) {
            remoteRepository.getPhoneAsync(advertId).toDomain()
        }

    @Deprecated("")
    fun getWhatsAppPhone(advertId: Int): Single<Phone> =
        remoteRepository.getWhatsAppPhone(advertId)
            .map { it.toDomain() }
            .run { applySchedulers(this) }

    suspend fun getWhatsAppPhoneAsync(advertId: Int): Phone =
        withContext(Dispatchers.IO) {
            remoteRepository.getWhatsAppPhoneAsync(advertId).toDomain()
        }

    @Deprecated("")
    fun getCreditZeelmeLink(advertId: Int): Single<CreditLink> =
        remoteRepository.getCreditZeelmeLink(advertId)
            .map { it.toDomain() }
            .run { applySchedulers(this) }

    /**
     * There is no withContext here, so the repository call runs in whatever context the caller's
     * coroutine uses.
     */
    suspend fun getCreditZeelmeLinkAsync(advertId: Int): CreditLink =
        remoteRepository.getCreditZeelmeLinkAsync(advertId).toDomain()
}

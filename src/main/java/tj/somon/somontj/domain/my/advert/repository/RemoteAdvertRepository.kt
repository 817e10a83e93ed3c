/*
 * Declares the server-side operations on adverts. These cover image upload, category suggestions,
 * rubric types, recommendations, deleting, activating, restoring and picking up ads, detail and
 * history, contact phones, the credit link, car check reports and feedback. Most calls return
 * RxJava Singles. Several deprecated Single calls have a suspend counterpart with the Async suffix
 * that returns the value directly.
 */
package tj.somon.somontj.domain.my.advert.repository

import io.reactivex.Single
import okhttp3.ResponseBody
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DeleteResponse
import tj.somon.somontj.retrofit.response.RestoreResponse
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.ui.advertdetailredesign.network.LeadReviewResponse
import tj.somon.somontj.ui.personal.detail.FeedbackModel

interface RemoteAdvertRepository {

    /**
     * Each result pairs the sent image with its server record. That is the shape
     * AdvertRepository.updateUploadedImages takes, so the output can be stored directly.
     */
    fun uploadAdImages(images: List<AdImage>): Single<List<Pair<AdImage, UploadedImage>>>

    fun recentSearches(): Single<List<RecentSearchesRemote>>

    fun querySuggested(query: String): Single<SuggestCategoryRemote>

    fun suggestedByImage(imageId: Int, rubricType: Int): Single<List<SuggestedRemote>>

    fun suggestedByText(query: String, rubricType: Int): Single<SuggestCategoryRemote>

    fun rubricTypes(): Single<List<AdType>>

    fun rubricTypeInfo(rubricId: Int): Single<AdTypeInfo>

    /**
     * Kept alongside litAdsRecommendationsAsync, which gives the same list from a suspend call
     * instead of a Single.
     */
    @Deprecated("")
    fun litAdsRecommendations(aId: Int): Single<List<LiteAd>>

    suspend fun litAdsRecommendationsAsync(aId: Int): List<LiteAd>

    /**
     * The closure reason and its description are optional and default to null.
     */
    fun delete(
        aId: Int,
        aClosureReason: Int? = null,
        aClosureReasonDescription: String? = null
    ): Single<DeleteResponse>

    /**
     * Takes the same optional closure reason and description as delete, both defaulting to null,
     * but yields a MyAdvert instead of a DeleteResponse.
     */
    fun activateAd(
        aId: Int,
        aClosureReason: Int? = null,
        aClosureReasonDescription: String? = null
    ): Single<MyAdvert>

    fun restore(aId: Int): Single<RestoreResponse>

    fun pickUpAd(id: Int): Single<ResponseBody>

    fun getMyAdDetail(aId: Int): Single<MyAdvert>

    fun historyLog(aId: Int): Single<List<HistoryLog>>

    /**
     * Like getPhone and getWhatsAppPhone below, this deprecated Single call has an Async suspend
     * counterpart with the same parameter.
     */
    @Deprecated("")
    fun getCreditZeelmeLink(advertId: Int): Single<CreditLinkRemote>

    suspend fun getCreditZeelmeLinkAsync(advertId: Int): CreditLinkRemote

    @Deprecated("")
    fun getPhone(advertId: Int): Single<PhoneRemote>

    suspend fun getPhoneAsync(advertId: Int): PhoneRemote

    @Deprecated("")
    fun getWhatsAppPhone(advertId: Int): Single<PhoneRemote>

    suspend fun getWhatsAppPhoneAsync(advertId: Int): PhoneRemote

    suspend fun getAdvertLeadReview(advertId: Int): LeadReviewResponse

    /**
     * Returns the detail as a raw String rather than a parsed entity, so any parsing is left to
     * the caller.
     */
    suspend fun getAdvertDetail(advertId: Int): String

    fun requestCarCheck(body: CarCheckRequestBody): Single<String>

    fun buyCarCheck(
        reportId: String,
        email: String,
        phone: String,
        name: String
    ): Single<CarCheckBuyResponse>

    fun sendFeedbackRx(request: FeedbackModel): Single<FeedbackModel>
}

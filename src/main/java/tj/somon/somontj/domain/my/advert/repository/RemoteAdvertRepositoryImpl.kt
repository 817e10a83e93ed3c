/*
 * Implements the remote advert repository by forwarding each operation to ApiService, usually
 * returning its RxJava Single unchanged or running a suspend call on Dispatchers.IO. A few paths
 * add work. Recommendation results get city and district data from LocalCityRepository before they
 * become LiteAd objects. My-advert responses are converted with the API converter from
 * AppCustomization, and the detail fetch also passes the raw model as JSON to Advertises. Image
 * uploads run one at a time, and each local image is paired with its server result. Several Rx
 * methods remain as deprecated twins of coroutine versions.
 */
package tj.somon.somontj.domain.my.advert.repository

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.remote.MyAdModel
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.City
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.model.interactor.toLiteAd
import tj.somon.somontj.model.interactor.toViewModel
import tj.somon.somontj.model.repository.city.LocalCityRepository
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.CarCheckBuyRequest
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.request.CreditLinkRequest
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.RemoveReason
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DeleteResponse
import tj.somon.somontj.retrofit.response.RestoreResponse
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.ui.advertdetailredesign.network.LeadReviewResponse
import tj.somon.somontj.ui.personal.detail.FeedbackModel
import tj.somon.somontj.utils.FileUtil

class RemoteAdvertRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val cityRepository: LocalCityRepository
) : RemoteAdvertRepository {

    /**
     * Results that come back as null become an empty list. Each ad is resolved in its own async
     * child of the withContext scope, so the lookups run concurrently. awaitAll returns the
     * results in input order, and a failure in any child cancels the others and is rethrown.
     */
    override suspend fun litAdsRecommendationsAsync(aId: Int): List<LiteAd> = withContext(Dispatchers.IO) {
        apiService
            .recommendationsAsync(aId).results.orEmpty()
            .map { ad ->
                async {
                    // The ad is still converted when the city lookup gives null or has no city; it
                    // then gets a null city.
                    val aCity: City? = cityRepository.getCityAsync(ad.city)?.city?.toDomain()
                    val districts = cityRepository.getDistrictsWithCoroutines(ad.cityDistricts).map { district -> district.toDomain() }
                    ad.toLiteAd(AppCustomization.getApiConverter(), aCity, districts)
                }
            }
            .awaitAll()
    }


    /**
     * Both closure fields are nullable and are sent together in one RemoveReason body.
     */
    override fun delete(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?): Single<DeleteResponse> {
        return apiService.removeAdRx(aId, RemoveReason(aClosureReason, aClosureReasonDescription))
    }

    override fun sendFeedbackRx(request: FeedbackModel): Single<FeedbackModel> =
        apiService.sendFeedbackRx(request)

    override fun restore(aId: Int): Single<RestoreResponse> {
        return apiService.cancelRemovingAdRx(aId)
    }

    /**
     * Activation sends the same RemoveReason body type as deletion, and the response is converted
     * through mapToAdvert.
     */
    override fun activateAd(aId: Int, aClosureReason: Int?, aClosureReasonDescription: String?): Single<MyAdvert> {
        return apiService.activateAd(aId, RemoveReason(aClosureReason, aClosureReasonDescription))
            .map(::mapToAdvert)
    }

    /**
     * The doAfterSuccess callback runs only after the value has passed through map to the
     * subscriber. The caller therefore receives the MyAdvert before the raw MyAdModel is handed to
     * Advertises.
     */
    override fun getMyAdDetail(aId: Int): Single<MyAdvert> {
        return apiService.getMyAd(aId)
            .doAfterSuccess(::mapToRealmAdAndSave)
            .map(::mapToAdvert)
    }


    override fun pickUpAd(id: Int): Single<ResponseBody> {
        return apiService.pickUpAd(id)
    }

    override fun historyLog(aId: Int): Single<List<HistoryLog>> {
        return apiService.history(aId)
            .map {
                // The server order is kept, and an empty response gives an empty list.
                val historyItems: ArrayList<HistoryLog> = arrayListOf()
                for (aLogModel in it) {
                    val historyLog = HistoryLog()
                    historyLog.action = aLogModel.action
                    historyLog.created = aLogModel.created
                    historyLog.moderator = aLogModel.moderator
                    // The own-event flag is set through its setter rather than by plain property
                    // assignment like the other fields.
                    historyLog.setOwnEvent(aLogModel.ownEvent)
                    historyLog.text = aLogModel.text
                    historyItems.add(historyLog)
                }
                return@map historyItems
            }
    }

    private fun mapToRealmAdAndSave(aMyAdModel: MyAdModel) {
        // A new Gson instance serializes the full server model on each call.
        Advertises.createOrUpdateAd(Gson().toJson(aMyAdModel))
    }

    private fun mapToAdvert(aMyAdModel: MyAdModel): MyAdvert {
        return aMyAdModel.toViewModel(AppCustomization.getApiConverter())
    }

    @Deprecated("use async")
    override fun litAdsRecommendations(aId: Int): Single<List<LiteAd>> {
        return apiService
            .recommendations(aId).map { it.results }
            .toObservable()
            .flatMapIterable { it }
            .map {
                // blockingGet waits on the thread the chain runs on, so the ads are resolved one
                // after another.
                val aCity: City? = cityRepository.getCity(it.city).blockingGet()?.city?.toDomain()
                val districts = cityRepository.getDistricts(it.cityDistricts).blockingGet().map { district -> district.toDomain() }
                it.toLiteAd(AppCustomization.getApiConverter(), aCity, districts)
            }
            .toList()
    }

    override fun suggestedByImage(imageId: Int, rubricType: Int): Single<List<SuggestedRemote>> {
        val params = HashMap<String, String>()
        // -1 means no filter, and then no rubric_type parameter is sent. For example, rubricType 5
        // gives {"rubric_type": "5"}, while -1 gives an empty map.
        if (rubricType != -1) {
            params["rubric_type"] = rubricType.toString()
        }
        return apiService.suggestedByImage(imageId, params)
    }

    override fun suggestedByText(query: String, rubricType: Int): Single<SuggestCategoryRemote> {
        // Unlike suggestedByImage, rubricType is passed through as is, with no check for -1.
        return apiService.suggestedByText(query, rubricType)
    }

    override fun querySuggested(query: String): Single<SuggestCategoryRemote> {
        return apiService.querySuggested(query)
    }

    override fun recentSearches(): Single<List<RecentSearchesRemote>> {
        return apiService.recentSearches()
    }

    override fun rubricTypes(): Single<List<AdType>> = apiService.rubricTypes()

    override fun rubricTypeInfo(rubricId: Int): Single<AdTypeInfo> {
        return apiService.rubricTypeInfo(rubricId)
    }

    override fun requestCarCheck(body: CarCheckRequestBody): Single<String> {
        return apiService.requestCarCheck(body)
    }

    override fun buyCarCheck(reportId: String, email: String, phone: String, name: String): Single<CarCheckBuyResponse> {
        // The request constructor receives phone and name before email, which differs from this
        // method's parameter order.
        return apiService.buyCarCheckReport(CarCheckBuyRequest(reportId, phone, name, email))
    }

    /**
     * concatMap subscribes to the next upload only after the previous one completes, so uploads
     * are sequential and the output keeps the input order. The first failed upload ends the whole
     * Single with that error, and an empty input gives an empty list.
     */
    override fun uploadAdImages(images: List<AdImage>): Single<List<Pair<AdImage, UploadedImage>>> =
        Observable.fromIterable(images)
            .concatMap { uploadImage(it, File(FileUtil.convertFilePathToPath(it.url))) }
            .toList()

    @Deprecated("You should use getPhoneAsync instead")
    override fun getPhone(advertId: Int): Single<PhoneRemote> = apiService.getPhone(advertId)

    override suspend fun getPhoneAsync(advertId: Int): PhoneRemote = withContext(Dispatchers.IO) {
        apiService.getPhoneAsync(advertId)
    }

    @Deprecated("You should use getWhatsAppPhoneAsync instead")
    override fun getWhatsAppPhone(advertId: Int): Single<PhoneRemote> =
        apiService.getWhatsAppPhone(advertId)

    override suspend fun getWhatsAppPhoneAsync(advertId: Int): PhoneRemote = withContext(Dispatchers.IO) {
        apiService.getWhatsAppPhoneAsync(advertId)
    }

    @Deprecated("You should use getCreditZeelmeLinkAsync instead")
    override fun getCreditZeelmeLink(advertId: Int): Single<CreditLinkRemote> {
        val body = CreditLinkRequest(advertId)
        return apiService.getCreditZeelmeLink(body)
    }

    /**
     * Unlike the phone lookups, this call has no dispatcher switch and runs in the caller's
     * context.
     */
    override suspend fun getCreditZeelmeLinkAsync(advertId: Int): CreditLinkRemote {
        val body = CreditLinkRequest(advertId)
        return apiService.getCreditZeelmeLinkAsync(body)
    }

    override suspend fun getAdvertDetail(advertId: Int): String {
        // ResponseBody.string() reads the whole body into memory and closes it, so the detail
        // comes back as raw text.
        return apiService.getAdvertDetail(advertId).string()
    }

    override suspend fun getAdvertLeadReview(advertId: Int): LeadReviewResponse {
        return apiService.getAdvertLeadReview(advertId)
    }

    private fun uploadImage(adImage: AdImage, file: File): Observable<Pair<AdImage, UploadedImage>> {
        return apiService
            .uploadImageRx(file.asRequestBody("text/plain".toMediaType()))
            .zipWith(Single.just(adImage)) { t1, t2 -> t2 to t1 }
            .toObservable()
    }
}

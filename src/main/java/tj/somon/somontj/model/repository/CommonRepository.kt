/*
 * Forwards advert, claim, CV, payment, chat-token and image-upload calls to ApiService or
 * PaymentApiService and returns whatever those calls return. Nothing is cached or shared between
 * calls. activateRx is the only method here that adds scheduling; the others pass the service
 * result through untouched.
 */
package tj.somon.somontj.model.repository

import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.request.Claim
import tj.somon.somontj.retrofit.request.RemoveReason

@Deprecated("")
class CommonRepository @Inject constructor(
    private val apiService: ApiService,
    private val paymentApiService: PaymentApiService
){
    fun createAdRx(aJsonObject: String) = apiService.createAdItemRx(aJsonObject)

    fun validateAdItem(aJsonObject: String) = apiService.validateAdItem(aJsonObject)

    fun claim(aAdId: Int, aClaim: Claim) = apiService.claim(aAdId, aClaim)

    fun getAdvertRx(aAdId: Int) = apiService.getAdvertRx(aAdId)

    fun checkAdvert(aAdId: Int) = apiService.checkAdvert(aAdId)

    fun editAdvert(aAdId: Int, aJsonObject: String) = apiService.editAdItem(aAdId, aJsonObject)

    /**
     * The closure reason code and its description are both nullable and travel together in one
     * RemoveReason body. subscribeOn makes the request start on the io pool whatever thread
     * subscribes.
     */
    fun activateRx(aAdvertId: Int, aClosureReason: Int?, aClosureReasonDescription: String?) =
        apiService.activateRx(aAdvertId, RemoveReason(aClosureReason, aClosureReasonDescription))
            .subscribeOn(Schedulers.io())

    fun saveUserName(aUserName: String) = apiService.saveUserName(aUserName)

    /**
     * The service takes email before phone, so the argument order differs from this signature. A
     * null file sends no part at all.
     */
    fun sendCV(aAdId: Int, aPhone: String, aEmail: String?, aText: String?, aBitmapData: File?) =
        apiService.sendCV(
            aAdId, aEmail, aPhone, aText,
            aBitmapData?.let {
                MultipartBody.Part.createFormData("cv_file", it.name,
                    RequestBody.create("file/*".toMediaTypeOrNull(), it))
            }
        )

    @Deprecated("")
    fun myAdvertiseRx(aAdvertId: Int) = apiService.myAdvertRx(aAdvertId)

    fun payments() = paymentApiService.payments()

    fun cancelPayment(aPaymentId: Long) = paymentApiService.cancelPayment(aPaymentId)

    fun chatToken() = apiService.chatToken()

    /**
     * The flag is passed through unchanged to the service.
     */
    fun uploadFloorPlanImage(aPhoto: RequestBody, isFlorplan: Boolean) = apiService.uploadFloorPlanImage(aPhoto, isFlorplan)

    fun uploadImageRx(aPhoto: RequestBody) = apiService.uploadImageRx(aPhoto)

    fun uploadChatImageRx(aPhoto: RequestBody, chatId: String?) = apiService.uploadChatImageRx(aPhoto, chatId)
}

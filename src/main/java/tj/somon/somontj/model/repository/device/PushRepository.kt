/*
 * Sends the push token stored in PrefManager to the API, or asks the API to delete it. Each call
 * reads the token when the method is invoked and wraps it in a Token request.
 */
package tj.somon.somontj.model.repository.device

import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.Token

class PushRepository @Inject constructor(
    private val api: ApiService,
    private val prefManager: PrefManager,
) {

    fun removePushToken(): Single<ResponseBody> =
        api.deleteToken(Token(prefManager.pushToken()))

    fun sendPushToken(): Single<Response<ResponseBody>> =
        api.sendPushToken(Token(prefManager.pushToken()))

}

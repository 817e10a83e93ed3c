/*
 * Fetches translations of ad descriptions and chat messages from ApiService and maps each response
 * to a domain TranslationDescription. The Rx methods subscribe on the IO scheduler and emit on the
 * UI scheduler, so subscribers receive results there without adding their own schedulers. The
 * suspend method applies no scheduler of its own.
 */
package tj.somon.somontj.model.repository.translate

import io.reactivex.Single
import tj.somon.somontj.domain.translate.ChatTranslateBody
import tj.somon.somontj.domain.translate.TranslationDescription
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.toRemote
import tj.somon.somontj.model.data.server.request.AdminChatTranslateRequest
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import javax.inject.Inject

class TranslateRepository @Inject constructor(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
) {

    @Deprecated("use suspend method")
    fun translateAdDescription(advertId: Int, lang: String): Single<TranslationDescription> {
        // The map comes before observeOn, so the conversion runs on the thread that emits the
        // response, not on the UI scheduler.
        return apiService.translateDescription(advertId, lang)
            .subscribeOn(schedulers.io())
            .map { it.toDomain() }
            .observeOn(schedulers.ui())
    }

    suspend fun translateAdDescriptionAsync(advertId: Int, lang: String): TranslationDescription {
        // The response is mapped in the calling coroutine's context.
        return apiService.translateDescriptionAsync(advertId, lang).toDomain()
    }

    fun translateChatMessage(
        lang: String,
        body: ChatTranslateBody
    ): Single<TranslationDescription>{
        // The domain body is converted to its remote form before sending.
        return apiService.translateChatMessage(lang, body.toRemote())
            .subscribeOn(schedulers.io())
            .map { it.toDomain() }
            .observeOn(schedulers.ui())
    }

    fun translateAdminChatMessage(
        lang: String,
        id: String
    ): Single<TranslationDescription>{
        // Only the message id is sent here, wrapped in AdminChatTranslateRequest, whereas the user
        // chat variant sends the whole body.
        return apiService.translateAdminChatMessage(lang, AdminChatTranslateRequest(id))
            .subscribeOn(schedulers.io())
            .map { it.toDomain() }
            .observeOn(schedulers.ui())
    }
}

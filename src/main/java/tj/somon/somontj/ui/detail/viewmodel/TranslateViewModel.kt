/*
 * Holds the state behind translating an advert description or a chat message into a language the
 * user picks from a list built from remote settings. Each translation request cancels the previous
 * one, then either reuses text from an in-memory cache keyed by language key or calls the
 * repository while toggling the loading flag. Results go to the single translateDescription
 * stream, and failures reach the caller's onError callback. Both translate methods share the same
 * cache and the same disposable, so they overwrite each other's results and cancel each other's
 * requests.
 */
package tj.somon.somontj.ui.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aldenex.ResourcesProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.domain.translate.ChatTranslateBody
import tj.somon.somontj.domain.translate.TranslationDescription
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.BaseViewModel
import tj.somon.somontj.ui.chat.translate.TranslateModel

class TranslateViewModel @Inject constructor(
    private val translateRepository: TranslateRepository,
    settingsRepository: SettingsRepository,
    schedulers: SchedulersProvider,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    /**
     * Maps a language key to the text already shown for it, for both ads and chat messages; it
     * lives until the view model is cleared.
     */
    private val cacheLanguage = mutableMapOf<String, String>()

    private val languagesData = MutableLiveData<List<Translate>>()
    val languages: LiveData<List<Translate>> = languagesData

    private val translateDescriptionData = MutableLiveData<String>()
    val translateDescription: LiveData<String> = translateDescriptionData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    /**
     * Holds the one in-flight translation, so that starting a new one can cancel it.
     */
    private var translateDisposable: Disposable? = null

    /**
     * Backing list that buildTranslates appends to and returns as the same instance.
     */
    private val translates = mutableListOf<Translate>()

    init {
        // Loads the selectable languages once; if settings fail, the error path posts an empty
        // list, since buildTranslates adds no origin entry without translations.
        settingsRepository.settings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { languagesData.postValue(buildTranslates()) },
                onSuccess = { languagesData.postValue(buildTranslates(it.translates.orEmpty())) }
            )
            .connect()
    }

    // The "show original" entry goes first whenever any translations are available
    private fun buildTranslates(translates: List<Translate> = listOf()): List<Translate> {
        // With three translations from settings, the result is four entries: the origin entry,
        // then the three in their given order.
        this.translates
            .takeIf { translates.isNotEmpty() }
            ?.add(Translate(key = "", value = resources.getString(R.string.show_origin)))
        this.translates.addAll(translates)
        return this.translates
    }

    fun translateAdDescription(
        advertId: Int,
        type: Translate,
        category: Category?,
        categories: List<Category>,
        onError: () -> Unit,
    ) {
        // A cache hit posts at once, with no request, loading flag or analytics event. The earlier
        // request is cancelled first, so that its late result cannot overwrite the newer text.
        translateDisposable?.dispose()
        if (cacheLanguage.contains(type.key)) {
            translateDescriptionData.postValue(cacheLanguage.getValue(type.key))
            return
        }
        // The loading flag is cleared in doFinally, so it also turns off when the request fails or
        // is disposed by a newer call.
        translateRepository.translateAdDescription(advertId, type.key)
            .doOnSubscribe { loadingData.postValue(true) }
            .doFinally { loadingData.postValue(false) }
            .doOnSuccess { logAnalyticsEvent(categories, type.key, true) }
            .doOnError { logAnalyticsEvent(categories, type.key, false) }
            .subscribeBy(
                onError = { onError.invoke() },
                onSuccess = {
                    cacheLanguage[type.key] = it.description
                    translateDescriptionData.postValue(it.description)
                }
            )
            .also { translateDisposable = it }
            .connect()
    }

    /**
     * Sends a single tracking event per ad translation attempt, with the language key, the outcome
     * and the categories passed in.
     */
    private fun logAnalyticsEvent(
        categories: List<Category>,
        lang: String,
        isSuccess: Boolean
    ) {
        eventTracker.logEvent(
            event = Event.TranslateDescriptionClick(lang, isSuccess, categories),
            type = AnalyticsType.DEFAULT,
        )
    }

    fun translateChatMessage(
        translateTo: Translate,
        model: TranslateModel,
        onError: () -> Unit
    ) {
        translateDisposable?.dispose()
        // As with ads, a cached key posts at once; this includes the origin key after its first
        // use.
        if (cacheLanguage.contains(translateTo.key)) {
            translateDescriptionData.postValue(cacheLanguage.getValue(translateTo.key))
            return
        }
        // Showing the original needs no request: the message's own text is cached and posted
        // without touching the loading flag or analytics.
        if (translateTo.isOrigin) {
            val text = model.message.text
            cacheLanguage[translateTo.key] = text
            translateDescriptionData.postValue(text)
            return
        }
        getTranslateSingle(translateTo, model)
            .doOnSubscribe { loadingData.postValue(true) }
            .doFinally { loadingData.postValue(false) }
            .doOnSuccess { logChatTranslate(translateTo, true) }
            .doOnError { logChatTranslate(translateTo, false) }
            .subscribeBy(
                onError = { onError.invoke() },
                onSuccess = {
                    cacheLanguage[translateTo.key] = it.description
                    translateDescriptionData.postValue(it.description)
                }
            )
            .let {
                translateDisposable = it
                it
            }
            .connect()
    }

    /**
     * Chooses the endpoint by message kind: system messages are looked up by message id alone,
     * while other messages send the advert, customer and seller context.
     */
    private fun getTranslateSingle(
        translateTo: Translate,
        model: TranslateModel,
    ): Single<TranslationDescription> = with(model.message) {
        if (isSystemMessage) {
            translateRepository.translateAdminChatMessage(translateTo.key, id)
        } else {
            translateRepository.translateChatMessage(translateTo.key, model.toRequestBody())
        }
    }

    private fun logChatTranslate(lang: Translate, isSuccess: Boolean) {
        // Logs only real translations; the origin choice is left out of chat analytics.
        if (!lang.isOrigin) {
            eventTracker.logEvent(Event.ChatTranslateClick(lang.key, isSuccess), AnalyticsType.DEFAULT)
        }
    }

    /**
     * Empties the cache before the base class runs its own cleanup.
     */
    override fun onCleared() {
        cacheLanguage.clear()
        super.onCleared()
    }
}

/**
 * Builds the chat translate request, turning the numeric advert, customer and seller ids into
 * strings.
 */
private fun TranslateModel.toRequestBody() = ChatTranslateBody(
    id = message.id,
    advertId = advertId.toString(),
    customerId = customerId.toString(),
    sellerId = sellerId.toString(),
)

/*
 * Base for chat view models that loads app settings once, at construction, and keeps what it needs
 * from them. The settings request runs on the io scheduler and its result is handled on the ui
 * scheduler, where the translation entries are appended to translates and any admin chat name is
 * pushed into a state flow. Subclasses build chat rows in items and publish them through
 * itemsLiveData, and send translation requests through the single-shot translateLiveData event.
 */
package tj.somon.somontj.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.ui.base.BaseViewModel
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.common.ChatMessageFactory
import tj.somon.somontj.ui.chat.translate.TranslateModel

abstract class BaseChatViewModel(
    protected val preferences: PrefManager,
    protected val messageFactory: ChatMessageFactory,
    private val settingsRepository: SettingsRepository,
    private val schedulers: SchedulersProvider
) : BaseViewModel() {

    /**
     * Filled only by the settings load in init. If that load fails, the error is ignored, so this
     * stays empty and isTranslateEnable stays false.
     */
    protected val translates: MutableList<Translate> = mutableListOf()
    protected val items: MutableList<BaseMessageItem<*>> = mutableListOf()

    protected val translateLiveData by lazy { SingleLiveEvent<TranslateModel>() }
    /**
     * Created on first access, with the items list itself as its starting value.
     */
    protected val itemsLiveData by lazy { MutableLiveData<List<Group>>(items) }

    /**
     * Read once when the view model is built, so a later profile change is not picked up here.
     */
    protected val userId: Int = preferences.getProfileId()

    /**
     * Holds an empty string until settings arrive. A null adminChatName leaves the current value
     * unchanged.
     */
    private val adminChatNameFlow = MutableStateFlow("")

    init {
        settingsRepository.settings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {},
                onSuccess = {
                    translates.addAll(it.translates ?: listOf())
                    it.adminChatName?.let { adminChatNameFlow.tryEmit(value = it) }
                }
            )
            .connect()
    }

    fun peekItems(): LiveData<List<Group>> = itemsLiveData
    fun peekTranslateEvent(): SingleLiveEvent<TranslateModel> = translateLiveData

    fun adminChatName(): StateFlow<String> = adminChatNameFlow

    /**
     * Computed on each read, so it turns true as soon as the settings load adds entries.
     */
    protected val isTranslateEnable get() = translates.isNotEmpty()
}

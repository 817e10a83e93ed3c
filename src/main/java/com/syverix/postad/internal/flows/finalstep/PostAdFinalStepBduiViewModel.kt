/*
 * Drives the final post-ad step screen, which is built from server-described blocks. It loads the
 * form for the draft when created, keeps one UiState that every handler replaces with a copy and
 * sends with sendStateToUi, and turns UI events into either state updates or one-off Effects such
 * as dialogs, the camera, the source picker, navigation or closing. Items are matched by key, by
 * type or by contact type across the item list. A video goes from source choice through a size
 * check to an upload flow whose progress overwrites the video widget. videoUri carries the camera
 * file from the camera-source choice to the later permission and camera-result events.
 */
package com.syverix.postad.internal.flows.finalstep

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.R
import com.syverix.postad.internal.flows.navigateTo
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.core.FileProvider
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * stepInfo supplies the step and draftId used for loading this form, for building edit-mode
 * navigation and for publishing; the other dependencies give strings, temporary files and URIs,
 * and remote form, video and validation calls.
 */
internal class PostAdFinalStepBduiViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val fileProvider: FileProvider
) : BaseViewModel<PostAdFinalStepBduiEvent, PostAdFinalStepBduiState>() {

    /**
     * Builds this view model from the PostAdNextStepInfo of the step being shown.
     */
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, PostAdFinalStepBduiViewModel>

    /**
     * Set only by handleCameraSourceSelection; CameraPermissionGranted and VideoFromCameraSelected
     * do nothing while it is null.
     */
    private var videoUri: Uri? = null

    /**
     * Single source of screen state: every handler reads it, replaces it with a copy and then
     * sends it, so updates build on each other rather than on the initial state.
     */
    private var uiState = PostAdFinalStepBduiState.UiState()

    init {
        // Loading starts as soon as the view model exists, so the UI sees the empty default
        // UiState until the repository answers.
        loadFinalStep()
    }

    /**
     * Also used for retry; a failure keeps whatever items are already in uiState and only adds
     * localized error texts.
     */
    private fun loadFinalStep() {
        launch(
            onStartLoading = {},
            onError = {
                Log.e("TAG", "error = ${it.localizedMessage}", it)
                uiState = uiState.copy(
                    loadError = LoadStepError(
                        title = resources.getString(R.string.common_error_title),
                        description = resources.getString(R.string.common_error_description),
                        button = resources.getString(R.string.common_error_btn),
                    )
                )
                sendStateToUi(uiState)
            }
        ) {
            // Loads the form for the step and draft passed in through the constructor's stepInfo.
            val blocks = repository.getForm(
                step = stepInfo.step,
                draftId = stepInfo.draftId
            )

            // loadError is reset here so that a successful retry after a failure hides the error
            // view.
            uiState = uiState.copy(
                loadError = null,
                actionBar = blocks.actionBar,
                items = blocks.blocks,
                bottomControls = buildControls(blocks.bottomControls)
            )
            sendStateToUi(uiState)
        }
    }

    /**
     * Returns the live uiState field, so a caller asking later gets the latest copy, not the empty
     * initial one.
     */
    override fun getDefaultScreenState() = uiState

    override fun processUIEvent(event: PostAdFinalStepBduiEvent) {
        when (event) {
            is PostAdFinalStepBduiEvent.SingleChoiceSelected -> handleSingleChoiceSelection(
                key = event.key,
                value = event.value
            )

            is PostAdFinalStepBduiEvent.MultiChoiceSelected -> handleMultiChoiceSelection(
                key = event.key,
                values = event.values
            )

            is PostAdFinalStepBduiEvent.OnTextAreaClickAction -> handleTextAreaClick(
                item = event.item
            )

            is PostAdFinalStepBduiEvent.OnFlowClickAction -> openFlowInEditMode(
                nextStepInfo = event.stepInfo
            )

            is PostAdFinalStepBduiEvent.ControlClick -> handleControlClick(
                action = event.control
            )

            // Back does not navigate directly; it only asks the UI to show the exit confirmation
            // dialog.
            PostAdFinalStepBduiEvent.OnBackClick -> showExitDialog()

            is PostAdFinalStepBduiEvent.TextAreaTextInputChanging -> handleTextAreaInputChanging(
                key = event.key,
                value = event.value
            )

            // Only opens the picker; the chosen source comes back as CameraSourceSelected or
            // VideoSelected.
            PostAdFinalStepBduiEvent.ChangeVideo -> showSourcePicker()

            is PostAdFinalStepBduiEvent.VideoSelected -> uploadVideo(event.uri)
            is PostAdFinalStepBduiEvent.PlayVideo -> Unit
            PostAdFinalStepBduiEvent.RemoveVideo -> handleVideoRemoving()

            // Retry reruns the whole load, replacing action bar, items and controls on success.
            PostAdFinalStepBduiEvent.OnRetryLoading -> loadFinalStep()
            PostAdFinalStepBduiEvent.CameraSourceSelected -> handleCameraSourceSelection()

            // Reuses the file URI created on the camera-source choice; without that earlier step
            // there is nothing to open.
            PostAdFinalStepBduiEvent.CameraPermissionGranted -> {
                videoUri?.let { uri ->
                    sendStateToUi(PostAdFinalStepBduiState.Effect.OpenCamera(uri))
                }
            }

            // Uploads the file that the camera wrote to the URI prepared in
            // handleCameraSourceSelection.
            PostAdFinalStepBduiEvent.VideoFromCameraSelected -> videoUri?.let { uri ->
                uploadVideo(uri)
            }

            is PostAdFinalStepBduiEvent.ContactOptionChanged -> handleContactOptionChanging(
                option = event.option,
                isSelected = event.isSelected
            )

            is PostAdFinalStepBduiEvent.ContactOptionSubOptionSelection -> {
                // Only opens the modal; the option picked there arrives as SubOptionSelected.
                handleContactOptionSubOptionChanging(event.option, event.subOptions)
            }

            is PostAdFinalStepBduiEvent.SubOptionSelected -> handleSubOptionSelected(
                contactOption = event.option,
                value = event.value
            )

            is PostAdFinalStepBduiEvent.CurrencyChanged -> handleCurrencyChanging(
                key = event.key,
                priceValue = event.value,
                currency = event.currencyId,
                currencyAttribute = event.attributes
            )
        }
    }

    /**
     * Example: for a text area with key "price" whose dialog has a payload, a call with value
     * "100", currency "c1" and a null attribute list sets value to "100", dialog currencyId to
     * "c1" and payload priceAttributes to an empty list; every other item is returned untouched.
     */
    private fun handleCurrencyChanging(
        key: String,
        priceValue: String,
        currency: String?,
        currencyAttribute: List<PriceAttribute>?
    ) {
        val updatedItems = uiState.items.map { item ->
            when {
                item !is ItemTextArea -> item
                // Only text areas that already have a dialog payload are updated
                item.key == key -> item.dialog?.payload?.copy(
                    priceAttributes = currencyAttribute.orEmpty()
                )?.let { payload ->
                    item.copy(
                        value = priceValue,
                        dialog = item.dialog?.copy(
                            currencyId = currency,
                            payload = payload
                        )
                    )
                } ?: item

                else -> item
            }
        }

        uiState = uiState.copy(
            items = updatedItems
        )
        sendStateToUi(uiState)
    }

    /**
     * Replaces each option of the same contact type in every ItemHowToContact with a copy of the
     * passed option, so that option's other fields win over the stored ones; only value is taken
     * from the chosen Option's key.
     */
    private fun handleSubOptionSelected(contactOption: ItemContactOption, value: Option) {
        val updatedItems = uiState.items.map {
            when (it) {
                is ItemHowToContact -> it.copy(
                    contactOptions = it.contactOptions.map {
                        if (it.contactType == contactOption.contactType) contactOption.copy(
                            value = value.key
                        )
                        else it
                    }
                )

                else -> it
            }
        }

        uiState = uiState.copy(
            items = updatedItems
        )
        sendStateToUi(uiState)
    }

    /**
     * Emits a modal effect only; uiState is left unchanged until a sub-option is chosen.
     */
    private fun handleContactOptionSubOptionChanging(
        contactOption: ItemContactOption,
        subOptions: List<Option>
    ) {
        sendStateToUi(
            PostAdFinalStepBduiState.Effect.ShowContactOptionSubOptionModal(
                contactOption = contactOption,
                subOptions = subOptions
            )
        )
    }

    /**
     * Unlike sub-option selection, this keeps the stored option and flips only isSelected on every
     * option whose contactType matches.
     */
    private fun handleContactOptionChanging(
        option: ItemContactOption,
        isSelected: Boolean
    ) {
        val updatedItems = uiState.items.map {
            when (it) {
                is ItemHowToContact -> it.copy(
                    contactOptions = it.contactOptions.map {
                        if (it.contactType == option.contactType) it.copy(isSelected = isSelected)
                        else it
                    }
                )

                else -> it
            }
        }

        uiState = uiState.copy(
            items = updatedItems
        )
        sendStateToUi(uiState)
    }

    /**
     * Creates an mp4 temporary file under the videos child and keeps its URI for the permission
     * and camera-result events.
     */
    private fun handleCameraSourceSelection() {
        val file = fileProvider.createTemporaryFile(
            extension = "mp4",
            child = "videos"
        )
        // Отримуємо URI для цього файлу
        val uri = fileProvider.getUriForFile(file)
        // Stored before the null check, so a null URI also clears any URI kept from an earlier
        // camera choice.
        videoUri = uri
        uri?.let {
            sendStateToUi(PostAdFinalStepBduiState.Effect.OpenCamera(it))
        }
    }

    /**
     * Offers two sources, camera first and gallery second, with localized titles.
     */
    private fun showSourcePicker() {
        val values = listOf(
            MediaSource(
                title = resources.getString(R.string.ad_video_camera_source),
                source = SourceItem.CAMERA
            ),
            MediaSource(
                title = resources.getString(R.string.ad_video_gallery_source),
                source = SourceItem.GALLERY
            )
        )

        sendStateToUi(PostAdFinalStepBduiState.Effect.ShowVideoSourcePicker(values))
    }

    /**
     * Returns with no state change when there is no video widget or its payload has no id;
     * otherwise clears value on every video widget and deletes by the first widget's payload id.
     */
    private fun handleVideoRemoving() {
        val videoId = uiState.items.filterIsInstance<ItemVideoWidget>().firstOrNull()?.payload?.id
            ?: return
        val updatedItems = uiState.items.map { item ->
            when (item) {
                is ItemVideoWidget -> {
                    item.copy(
                        value = null
                    )
                }

                else -> item
            }
        }

        uiState = uiState.copy(
            items = updatedItems
        )
        sendStateToUi(uiState)

        // The remote delete runs after the cleared state has been sent, so the UI does not wait
        // for it.
        launch {
            repository.deleteVideo(videoId)
        }
    }

    /**
     * A file over the limit only sets an error text and nothing is uploaded. The isLoading copy is
     * sent to the UI but not stored in uiState; the stored widget changes on the first progress
     * value or on an error.
     */
    private fun uploadVideo(uri: Uri) {
        // The size check, the upload and the progress collection all run on Dispatchers.IO; each
        // progress result is stored on Main. Any exception thrown inside the try block ends up as
        // the widget's error text.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // fileIsNotExceedLimit returns false for a file that is too large, which aborts
                // the coroutine after the error is shown.
                if (!fileProvider.fileIsNotExceedLimit(uri)) {
                    showUploadError(
                        resources.getString(
                            R.string.ad_video_too_large_error,
                            500
                        )
                    )
                    return@launch
                }

                val updatedItems = uiState.items.map { item ->
                    when (item) {
                        is ItemVideoWidget -> {
                            item.copy(
                                isLoading = true
                            )
                        }

                        else -> item
                    }
                }
                sendStateToUi(
                    uiState.copy(
                        items = updatedItems
                    )
                )

                val videoWidget =
                    uiState.items.filterIsInstance<ItemVideoWidget>().firstOrNull() ?: return@launch

                // Whole seconds since the epoch; for example 12_345 ms gives 12 s, and the same
                // value is used for the id and the timestamp.
                val currentTimeSecond =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                // Example: profileId "p1" at 12 seconds gives "p1-12", so two uploads by one
                // profile within the same second get the same id.
                val publicId = "${videoWidget.profileId}-$currentTimeSecond"
                // Every progress value emitted by the flow replaces the widget's value with its
                // id, stores it as payload and clears error and loading.
                repository.uploadVideo(
                    fileUri = uri,
                    apiKey = videoWidget.cloudinaryApiKey,
                    publicId = publicId,
                    timestamp = currentTimeSecond
                )
                    .flowOn(Dispatchers.IO)
                    .collect { uploadingProgress ->
                        withContext(Dispatchers.Main) {
                            // Runs on Main so uiState writes from the upload happen on the same
                            // thread as the event handlers.
                            uiState = uiState.copy(
                                items = uiState.items.map { item ->
                                    when (item) {
                                        is ItemVideoWidget -> item.copy(
                                            value = uploadingProgress.id,
                                            payload = uploadingProgress,
                                            error = null,
                                            isLoading = false
                                        )

                                        else -> item
                                    }
                                }

                            )
                            sendStateToUi(uiState)
                        }
                    }
            } catch (error: Exception) {
                // A null localizedMessage passes null, which clears the widget's error text while
                // still stopping the loading state.
                showUploadError(error.localizedMessage)
            }
        }
    }

    /**
     * Applies to every video widget in the list and always turns isLoading off, whatever the
     * message is.
     */
    private fun showUploadError(error: String?) {
        uiState = uiState.copy(
            items = uiState.items.map { item ->
                when (item) {
                    is ItemVideoWidget -> item.copy(
                        isLoading = false,
                        error = error
                    )

                    else -> item
                }
            }

        )
        sendStateToUi(uiState)
    }

    /**
     * Only emits the dialog texts; no state changes here, whichever button is pressed.
     */
    private fun showExitDialog() {
        sendStateToUi(
            PostAdFinalStepBduiState.Effect.ShowExitDialog(title = resources.getString(R.string.post_ad_exit_dialog_title),
                message = resources.getString(R.string.post_ad_exit_dialog_message),
                negativeButtonText = resources.getString(R.string.post_ad_exit_dialog_negative_btn),
                positiveButtonText = resources.getString(R.string.post_ad_exit_dialog_positive_btn)
            )
        )
    }

    /**
     * Multi-choice stores the option list and, through the defaults, sets value to null.
     */
    private fun handleMultiChoiceSelection(key: String, values: List<Option>) {
        updateTextAreaValue(key, values = values)
    }

    /**
     * Text input stores the string and, through the defaults, resets values to an empty list.
     */
    private fun handleTextAreaInputChanging(key: String, value: String) {
        updateTextAreaValue(key, value)
    }

    /**
     * Single choice is stored like typed text: value is set and values is emptied.
     */
    private fun handleSingleChoiceSelection(key: String, value: String) {
        updateTextAreaValue(key, value)
    }

    /**
     * Both fields are always written, so one kind of input wipes the other; for example, single
     * choice "red" gives value "red" and values empty, while a multi-choice list gives value null
     * and that list. Matching keys on items that are not text areas change nothing.
     */
    private fun updateTextAreaValue(
        key: String,
        value: String? = null,
        values: List<Option> = emptyList()
    ) {
        val updatedItems = uiState.items.map { item ->
            when {
                item.key != key -> item
                else -> when (item) {
                    is ItemTextArea -> item.copy(
                        value = value,
                        values = values
                    )

                    else -> item
                }
            }
        }

        uiState = uiState.copy(
            items = updatedItems
        )
        sendStateToUi(uiState)
    }

    /**
     * A dialog takes precedence over stepInfo; an item with neither ignores the click.
     */
    private fun handleTextAreaClick(item: ItemTextArea) {
        val dialogOptions = item.dialog
        if (dialogOptions != null) {
            showDialogByType(dialogOptions, item)
        } else {
            item.stepInfo?.let { stepInfo ->
                openFlowInEditMode(stepInfo)
            }
        }
    }

    /**
     * Builds edit-mode navigation for the target step, keeping this screen's draftId and marking
     * the status OK.
     */
    private fun openFlowInEditMode(nextStepInfo: StepInfo) {
        // Maps the raw next-step type from the item into a StepType.
        val step = StepType.getType(nextStepInfo.nextStepType)

        val postAdNextStepInfo = PostAdNextStepInfo(
            draftId = stepInfo.draftId,
            status = ValidationStatus.OK,
            step = nextStepInfo.nextStep,
            nextStepType = step,
            isEditMode = true
        )

        // The navigation helper builds the command for the target step, and this view model's
        // navigate carries it out.
        navigateTo(postAdNextStepInfo) { command ->
            navigate(command)
        }
    }

    /**
     * Each dialog type maps to one modal: text, number and price modals get the placeholder and an
     * apply button, single choice gets only the current value, and multi choice gets the current
     * option list.
     */
    private fun showDialogByType(dialog: DialogInfo, item: ItemTextArea) {
        when (dialog.type) {
            DialogType.TEXT_INPUT -> {
                sendStateToUi(
                    PostAdFinalStepBduiState.Effect.ShowTextInputModal(
                        key = item.key,
                        value = item.value,
                        dialogInfo = dialog,
                        placeholder = item.placeholder,
                        button = resources.getString(R.string.btn_apply)
                    )
                )
            }

            DialogType.SINGLE_CHOICE -> sendStateToUi(
                PostAdFinalStepBduiState.Effect.ShowSingleChoiceModal(
                    key = item.key,
                    value = item.value,
                    dialogInfo = dialog
                )
            )

            DialogType.MULTI_CHOICE -> {
                sendStateToUi(
                    PostAdFinalStepBduiState.Effect.ShowMultiChoiceModal(
                        key = item.key,
                        values = item.values,
                        dialogInfo = dialog,
                        button = resources.getString(R.string.btn_apply)
                    )
                )
            }

            DialogType.NUMBER_INPUT -> {
                sendStateToUi(
                    PostAdFinalStepBduiState.Effect.ShowInputInputModal(
                        key = item.key,
                        value = item.value,
                        dialogInfo = dialog,
                        placeholder = item.placeholder,
                        button = resources.getString(R.string.btn_apply)
                    )
                )
            }

            DialogType.PRICE_WITH_CURRENCY -> {
                sendStateToUi(
                    PostAdFinalStepBduiState.Effect.ShowCurrencyModal(
                        key = item.key,
                        value = item.value,
                        dialogInfo = dialog,
                        placeholder = item.placeholder,
                        button = resources.getString(R.string.btn_apply)
                    )
                )
            }
        }
    }

    /**
     * Only PUBLISH calls the repository; NONE and SKIP do nothing, and NEXT calls
     * handleNextAction.
     */
    private fun handleControlClick(action: BottomControl) {
        when (action.action) {
            BDUIAction.NONE -> {}
            BDUIAction.NEXT -> handleNextAction()
            BDUIAction.SKIP -> return
            // Close with success is sent only after validateStep returns without throwing, and it
            // validates the items as they are at the moment of the click.
            BDUIAction.PUBLISH -> launch {
                repository.validateStep(
                    step = stepInfo.step,
                    draftId = stepInfo.draftId,
                    items = uiState.items
                )

                sendStateToUi(PostAdFinalStepBduiState.Effect.CloseWithSuccessResult)
            }
        }
    }

    /**
     * Has an empty body, so a NEXT control changes neither state nor navigation.
     */
    private fun handleNextAction() {}

    /**
     * Returns the server's bottom controls as they are; loadFinalStep stores its result in
     * uiState.
     */
    fun buildControls(bottomControls: List<BottomControl>): List<BottomControl> {
        return bottomControls
    }
}

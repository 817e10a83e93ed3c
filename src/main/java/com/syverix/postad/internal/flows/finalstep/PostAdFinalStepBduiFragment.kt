/*
 * The fragment hosts the Compose final-step screen and renders only the UiState values from the
 * view model's state stream. handleState receives the other state values as one-off effects, and
 * answers them by opening bottom-sheet modals, the media source chooser, the camera, an exit
 * dialog, or by finishing the activity. Each modal's result callback is turned back into a
 * PostAdFinalStepBduiEvent. That event carries the field key captured from the effect, so the view
 * model knows which field changed. The view model is built from a PostAdNextStepInfo argument. All
 * activity-result launchers are fields, so they are registered during construction, before the
 * fragment is created, as the Activity Result API requires.
 */
package com.syverix.postad.internal.flows.finalstep

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.postad.R
import com.syverix.postad.internal.flows.bdui.toSelectionItem
import com.syverix.postad.internal.flows.modal.price.PriceInputBottomSheetFragment
import com.syverix.postad.internal.flows.modal.price.PriceInputScreenInfo
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showCameraPermissionRationaleDialog
import com.syverix.storybook.modal.multiselect.MultiSelectionBottomSheetFragment
import com.syverix.storybook.modal.multiselect.MultiSelectionItem
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.modal.textinput.InputScreenInfo
import com.syverix.storybook.modal.textinput.TextInputBottomSheetFragment
import com.aldenex.DialogProvider
import com.aldenex.core.AppSettingsLauncher
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.picker.MediaSource
import com.aldenex.picker.MediaSourceChooserFragment
import com.aldenex.picker.SourceItem
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The last step of posting an advert: the whole form of the draft, each field opened in its modal,
 * the video attached, and the advert published.
 */
@AndroidEntryPoint
internal class PostAdFinalStepBduiFragment :
    Hilt_PostAdFinalStepBduiFragment<PostAdFinalStepBduiState, PostAdFinalStepBduiViewModel>() {

    @Inject
    lateinit var factory: PostAdFinalStepBduiViewModel.Factory

    @Inject
    lateinit var appSettingLauncher: AppSettingsLauncher

    /**
     * The view model is created lazily through a custom factory that reads PostAdNextStepInfo from
     * the arguments under its class name. requireNotNull throws if that argument is missing, so
     * the fragment must always be created with it.
     */
    override val viewModel: PostAdFinalStepBduiViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // On API 33 and above the typed getParcelable overload is used; older releases
                // fall back to the deprecated untyped one, hence the DEPRECATION suppression.
                val stepInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                } else {
                    arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                }
                // The cast is unchecked because the assisted factory always returns
                // PostAdFinalStepBduiViewModel, whatever modelClass is asked for.
                return factory.create(requireNotNull(stepInfo)) as T
            }
        }
    }

    /**
     * The uri is null when the user cancels the picker, and then no event is sent.
     */
    private val systemGalleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.processUIEvent(PostAdFinalStepBduiEvent.VideoSelected(it)) }
    }
    /**
     * CaptureVideo writes into the uri passed at launch and returns true only on success, so a
     * cancelled capture sends nothing.
     */
    private val captureVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
        if (it) viewModel.processUIEvent(PostAdFinalStepBduiEvent.VideoFromCameraSelected)
    }
    /**
     * The settings screen's result code is ignored; the permission is checked again on return
     * instead.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.CameraPermissionGranted)
        }
    }
    /**
     * If the permission is denied while no rationale may be shown (the user chose not to be asked
     * again), only app settings can grant it, so the dialog links there. A denial that still
     * allows a rationale does nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            viewModel.processUIEvent(PostAdFinalStepBduiEvent.CameraPermissionGranted)
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showCameraPermissionRationaleDialog { appSettingLauncher.launch(settingsLauncher) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The state stream mixes UiState with effects, so only UiState is kept for
                // rendering. An empty UiState is shown until the first emission, and collection
                // pauses below STARTED.
                val uiState by viewModel.provideState()
                    .filterIsInstance<PostAdFinalStepBduiState.UiState>()
                    .collectAsStateWithLifecycle(initialValue = PostAdFinalStepBduiState.UiState())
                SyverixAppTheme {
                    PostAdFinalStepBduiScreen(
                        bar = uiState.actionBar,
                        items = uiState.items,
                        bottomControls = uiState.bottomControls,
                        error = uiState.loadError,
                        onEvent = viewModel::processUIEvent,
                    )
                }
            }
        }

    /**
     * Back is not handled locally; the view model decides the response, for example by emitting
     * ShowExitDialog.
     */
    override fun onBackPressed() {
        viewModel.processUIEvent(PostAdFinalStepBduiEvent.OnBackClick)
    }

    /**
     * UiState is ignored here because the Compose tree already renders it; every other branch is a
     * one-off effect.
     */
    override fun handleState(state: PostAdFinalStepBduiState) {
        when (state) {
            is PostAdFinalStepBduiState.UiState -> Unit
            is PostAdFinalStepBduiState.Effect.CloseWithSuccessResult -> {
                Toast.makeText(requireContext(), "Ad successfully created", Toast.LENGTH_SHORT).show()
                // On success the whole hosting activity is finished, not just this fragment.
                activity?.finish()
            }
            is PostAdFinalStepBduiState.Effect.OpenCamera -> openCamera(state.videoUri)
            is PostAdFinalStepBduiState.Effect.ShowVideoSourcePicker -> showVideoSourcePicker(state.sources)
            is PostAdFinalStepBduiState.Effect.ShowExitDialog -> DialogProvider.showMaterialDialog(
                context = requireContext(),
                title = state.title,
                message = state.message,
                positiveButtonText = state.positiveButtonText,
                positiveButtonAction = { activity?.finish() },
                negativeButtonText = state.negativeButtonText,
            )
            is PostAdFinalStepBduiState.Effect.ShowSingleChoiceModal -> showSingleChoiceModal(state.key, state.value, state.dialogInfo)
            is PostAdFinalStepBduiState.Effect.ShowMultiChoiceModal ->
                showMultiChoiceModal(state.key, state.values, state.dialogInfo, state.button)
            is PostAdFinalStepBduiState.Effect.ShowTextInputModal ->
                showTextInputModal(state.key, state.value, state.dialogInfo, state.placeholder, state.button)
            is PostAdFinalStepBduiState.Effect.ShowInputInputModal ->
                showNumberInputModal(state.key, state.value, state.dialogInfo, state.placeholder, state.button)
            is PostAdFinalStepBduiState.Effect.ShowCurrencyModal -> PriceInputBottomSheetFragment
                .newInstance(PriceInputScreenInfo(state.button, state.value, state.placeholder, state.dialogInfo))
                .apply {
                    // state.key is captured so the currency result is applied to the field that
                    // opened the modal.
                    onResultAction = { value, currency, attributes ->
                        viewModel.processUIEvent(
                            PostAdFinalStepBduiEvent.CurrencyChanged(state.key, value, currency, attributes),
                        )
                    }
                }
                .show(childFragmentManager)
            is PostAdFinalStepBduiState.Effect.ShowContactOptionSubOptionModal -> {
                // The current choice is preselected by matching an option label against the
                // contact option's value. The returned key is mapped back to its Option; an
                // unknown key sends nothing.
                val items = state.subOptions.map { it.toSelectionItem() }
                SingleSelectionBottomSheetFragment
                    .newInstance(
                        title = state.contactOption.title,
                        selection = state.subOptions.firstOrNull { it.label == state.contactOption.value }?.toSelectionItem(),
                        items = items,
                    )
                    .apply {
                        onResultAction = { key ->
                            state.subOptions.firstOrNull { it.key == key }?.let { option ->
                                viewModel.processUIEvent(PostAdFinalStepBduiEvent.SubOptionSelected(state.contactOption, option))
                            }
                        }
                    }
                    .show(childFragmentManager)
            }
        }
    }

    /**
     * Without the permission, the capture is not started after the grant; the grant is reported as
     * CameraPermissionGranted and the view model decides what follows.
     */
    private fun openCamera(videoUri: Uri) {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            captureVideoLauncher.launch(videoUri)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The gallery is limited to videos. The camera choice is not launched here but reported as
     * CameraSourceSelected, so it passes through the permission path of openCamera. Any other
     * source is ignored.
     */
    private fun showVideoSourcePicker(sources: List<MediaSource>) {
        MediaSourceChooserFragment.newInstance(sources).apply {
            setOnSourceSelectListener { source ->
                when (source.source) {
                    SourceItem.GALLERY -> systemGalleryLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
                    )
                    SourceItem.CAMERA -> viewModel.processUIEvent(PostAdFinalStepBduiEvent.CameraSourceSelected)
                    else -> Unit
                }
            }
        }.show(childFragmentManager)
    }

    /**
     * value is a label: the preselection is the first item whose label equals it, and the result
     * key is mapped back to a label. Example: with items [(key "a", label "New")] and value "New",
     * "New" is preselected; picking "a" sends SingleChoiceSelected(key, "New"). If two items share
     * a label, the first wins.
     */
    private fun showSingleChoiceModal(key: String, value: String?, dialogInfo: DialogInfo) {
        val items = dialogInfo.payload.options.map { it.toSelectionItem() }
        SingleSelectionBottomSheetFragment
            .newInstance(title = dialogInfo.title, selection = items.firstOrNull { it.label == value }, items = items)
            .apply {
                onResultAction = { selectedKey ->
                    items.firstOrNull { it.key == selectedKey }?.let { selected ->
                        viewModel.processUIEvent(PostAdFinalStepBduiEvent.SingleChoiceSelected(key, selected.label))
                    }
                }
            }
            .show(childFragmentManager)
    }

    /**
     * The result keys are turned back into full Options from the dialog payload. Filtering the
     * payload keeps its order and drops any key it does not contain. Example: with options [1, 2,
     * 3] and selected keys [3, 1], the event carries options [1, 3].
     */
    private fun showMultiChoiceModal(key: String, values: List<Option>, dialogInfo: DialogInfo, button: String) {
        val options = dialogInfo.payload.options
        MultiSelectionBottomSheetFragment
            .newInstance(
                title = dialogInfo.title,
                selections = values.map { it.toMultiSelectionItem() },
                items = options.map { it.toMultiSelectionItem() },
                button = button,
            )
            .apply {
                setOnResultAction { selected: List<MultiSelectionItem> ->
                    val keys = selected.map { it.key }
                    viewModel.processUIEvent(
                        PostAdFinalStepBduiEvent.MultiChoiceSelected(key, options.filter { it.id in keys }),
                    )
                }
            }
            .show(childFragmentManager)
    }

    /**
     * A null value opens an empty field; minLines falls back to 1 without a formatter, while a
     * missing maxLines stays null.
     */
    private fun showTextInputModal(key: String, value: String?, dialogInfo: DialogInfo, placeholder: String?, button: String) {
        TextInputBottomSheetFragment
            .newInstance(
                InputScreenInfo(
                    title = dialogInfo.title,
                    value = value.orEmpty(),
                    placeholder = placeholder,
                    button = button,
                    minLines = dialogInfo.payload.formatter?.minLines.orDefault(1),
                    maxLines = dialogInfo.payload.formatter?.maxLines,
                ),
            )
            .apply {
                setOnResultAction { text ->
                    viewModel.processUIEvent(PostAdFinalStepBduiEvent.TextAreaTextInputChanging(key, text))
                }
            }
            .show(childFragmentManager)
    }

    /**
     * A number result is sent as text through the same event as the text modal.
     * useThousandSeparator falls back to orDefault's value when the payload has no formatter.
     */
    private fun showNumberInputModal(key: String, value: String?, dialogInfo: DialogInfo, placeholder: String?, button: String) {
        NumberInputBottomSheetFragment
            .newInstance(
                NumberInputScreenInfo(
                    title = dialogInfo.title,
                    value = value.orEmpty(),
                    placeholder = placeholder.orEmpty(),
                    button = button,
                    useThousandSeparator = dialogInfo.payload.formatter?.thousandSeparator.orDefault(),
                ),
            )
            .apply {
                setOnResultAction { text ->
                    viewModel.processUIEvent(PostAdFinalStepBduiEvent.TextAreaTextInputChanging(key, text))
                }
            }
            .show(childFragmentManager)
    }
}

fun Option.toMultiSelectionItem(): MultiSelectionItem =
    MultiSelectionItem(
        id,
        label,
    )

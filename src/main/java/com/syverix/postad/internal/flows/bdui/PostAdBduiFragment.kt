/*
 * Hosts the server-driven post-ad screen in a ComposeView, builds its view model from the fragment
 * arguments, and routes input and one-off effects between the screen and that view model. UiState
 * values are rendered by the Compose content. Effect values reach handleState and become
 * bottom-sheet modals, a toast or the activity closing. Each modal turns the user's pick into a
 * PostAdBduiEvent and passes it to processUIEvent, the same entry point the screen uses. Back
 * navigation closes the activity when there is no earlier back-stack entry.
 */
package com.syverix.postad.internal.flows.bdui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.modal.textinput.InputScreenInfo
import com.syverix.storybook.modal.textinput.TextInputBottomSheetFragment
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.filterIsInstance
import javax.inject.Inject
import com.syverix.storybook.modal.singleselect.SelectionItem

/**
 * Server-driven post ad fragment that renders the screen entirely from BDUI input.
 */
class PostAdBduiFragment : Hilt_PostAdBduiFragment<PostAdBduiState, PostAdBduiViewModel>() {

    /**
     * The factory runs on the first read of viewModel. It passes the PostAdNextStepInfo stored
     * under its class name in the arguments, or null when the arguments or that entry are missing.
     */
    override val viewModel: PostAdBduiViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast to T relies on viewModels asking this factory only for PostAdBduiViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                    else {
                        // Below API 33 only the untyped getParcelable exists; from API 33 the
                        // overload that takes the class is used.
                        @Suppress("deprecation")
                        arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                    }
                ) as T
        }
    }

    /**
     * This is dereferenced lazily inside the factory above, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var factory: PostAdBduiViewModel.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Only UiState emissions are kept here, because effects are consumed in
                // handleState. The empty UiState covers the frame drawn before the first emission.
                val uiState by viewModel.provideState()
                    .filterIsInstance<PostAdBduiState.UiState>()
                    .collectAsStateWithLifecycle(initialValue = PostAdBduiState.UiState())

                SyverixAppTheme {
                    // Every screen interaction goes straight to processUIEvent, so this composable
                    // holds no event logic of its own.
                    PostAdBduiScreen(
                        bar = uiState.actionBar,
                        items = uiState.items,
                        bottomControls = uiState.bottomControls,
                        error = uiState.loadError,
                        onEventAction = viewModel::processUIEvent,
                    )
                }
            }
        }
    }

    override fun handleNavigation(navCommand: NavigationCommand) {
        when (navCommand) {
            is NavigationCommand.Back -> {
                // With no previous entry, this fragment is the bottom of the navigation stack, so
                // Back closes the whole activity instead of popping.
                if (findNavController().previousBackStackEntry == null) {
                    activity?.finish()
                } else {
                    super.handleNavigation(navCommand)
                }
            }

            else -> super.handleNavigation(navCommand)
        }
    }

    override fun handleState(state: PostAdBduiState) {
        when (state) {
            is PostAdBduiState.Effect.CloseWithSuccessResult -> {
                // This toast text is fixed here rather than taken from the state.
                Toast.makeText(requireContext(), "Ad successfully created", Toast.LENGTH_SHORT)
                    .show()
                activity?.finish()
            }

            is PostAdBduiState.Effect.ShowSingleChoiceModal -> {
                showSingleChoiceModal(
                    inputKey = state.key,
                    selectedValue = state.value,
                    dialogInfo = state.dialogInfo,
                )
            }

            is PostAdBduiState.Effect.ShowTextInputModal -> {
                showTextInputModal(
                    inputKey = state.key,
                    currentValue = state.value,
                    dialogInfo = state.dialogInfo,
                    placeholder = state.placeholder,
                    buttonTitle = state.button,
                )
            }

            is PostAdBduiState.Effect.ShowCurrencyChooser -> {
                showCurrencyChooser(
                    currentCurrencyId = state.currencyId,
                    dialogInfo = state.dialogInfo,
                )
            }

            is PostAdBduiState.Effect.ShowContactOptionSubOptionModal -> {
                showContactOptionSubOptionModal(
                    contactOption = state.contactOption,
                    subOptions = state.subOptions,
                )
            }

            is PostAdBduiState.UiState -> Unit
        }
    }

    /**
     * The preselected item is found by label, and the result is reported back by label. For
     * example, an option labelled Red is preselected when selectedValue is Red, and picking its
     * key later sends SingleChoiceSelected with the value Red. A null or unmatched selectedValue
     * leaves nothing preselected.
     */
    private fun showSingleChoiceModal(
        inputKey: String,
        selectedValue: String?,
        dialogInfo: DialogInfo,
    ) {
        val options = dialogInfo.payload.options
        val selectionItems = options.map { option -> option.toSelectionItem() }
        val selectedItem = selectionItems.firstOrNull { it.label == selectedValue }

        SingleSelectionBottomSheetFragment
            .newInstance(
                title = dialogInfo.title,
                selection = selectedItem,
                items = selectionItems,
            )
            .apply {
                // A key that matches no item sends no event.
                onResultAction = { selectedKey ->
                    val selectedOption = selectionItems.firstOrNull { it.key == selectedKey }
                    if (selectedOption != null) {
                        viewModel.processUIEvent(
                            PostAdBduiEvent.SingleChoiceSelected(
                                key = inputKey,
                                value = selectedOption.label,
                            ),
                        )
                    }
                }
            }
            .show(childFragmentManager)
    }

    private fun showContactOptionSubOptionModal(
        contactOption: ItemContactOption,
        subOptions: List<Option>,
    ) {
        val selectionItems = subOptions.map { option -> option.toSelectionItem() }
        // The current choice is the sub-option whose label equals the contact option's value. If
        // there is no such sub-option, the sheet opens with nothing selected.
        val initiallySelected = subOptions.firstOrNull { it.label == contactOption.value }
            ?.toSelectionItem()

        SingleSelectionBottomSheetFragment
            .newInstance(
                title = contactOption.title,
                selection = initiallySelected,
                items = selectionItems,
            )
            .apply {
                // The matching Option is looked up in subOptions rather than in the converted
                // items, so the event carries the full Option. An unmatched key is ignored.
                onResultAction = { selectedKey ->
                    val selectedOption = subOptions.firstOrNull { it.key == selectedKey }
                    if (selectedOption != null) {
                        viewModel.processUIEvent(
                            PostAdBduiEvent.SubOptionSelected(
                                option = contactOption,
                                value = selectedOption,
                            ),
                        )
                    }
                }
            }
            .show(childFragmentManager)
    }

    private fun showTextInputModal(
        inputKey: String,
        currentValue: String?,
        dialogInfo: DialogInfo,
        placeholder: String?,
        buttonTitle: String,
    ) {
        // A null currentValue opens an empty field. minLines falls back to 1 when the formatter or
        // its minLines is missing, while a missing maxLines is passed on as null.
        TextInputBottomSheetFragment
            .newInstance(
                InputScreenInfo(
                    title = dialogInfo.title,
                    value = currentValue.orEmpty(),
                    placeholder = placeholder,
                    button = buttonTitle,
                    minLines = dialogInfo.payload.formatter?.minLines.orDefault(1),
                    maxLines = dialogInfo.payload.formatter?.maxLines,
                ),
            )
            .apply {
                // The submitted text is reported as TextAreaTextInputChanging under the original
                // item key, the same event type used for typing in a text area.
                setOnResultAction { inputValue ->
                    viewModel.processUIEvent(
                        PostAdBduiEvent.TextAreaTextInputChanging(
                            key = inputKey,
                            value = inputValue,
                        ),
                    )
                }
            }
            .show(childFragmentManager)
    }

    private fun showCurrencyChooser(
        currentCurrencyId: String?,
        dialogInfo: DialogInfo,
    ) {
        val options = dialogInfo.payload.options
        val selectionItems = options.map { option -> option.toSelectionItem() }
        // Unlike the single-choice modal, the preselection is matched by key against the currency
        // ID. A null ID therefore preselects nothing.
        val selectedItem = selectionItems.firstOrNull { it.key == currentCurrencyId }

        SingleSelectionBottomSheetFragment
            .newInstance(
                title = dialogInfo.title,
                selection = selectedItem,
                items = selectionItems,
            )
            .apply {
                // The event is sent only when the returned key belongs to one of the listed
                // currencies.
                onResultAction = { selectedKey ->
                    val selectedOption = selectionItems.firstOrNull { it.key == selectedKey }
                    if (selectedOption != null) {
                        viewModel.processUIEvent(
                            PostAdBduiEvent.CurrencyChanged(
                                currencyId = selectedKey,
                                key = selectedOption.key,
                            ),
                        )
                    }
                }
            }
            .show(childFragmentManager)
    }
}

/**
 * Converts an [Option] instance to a [SelectionItem].
 *
 * The option's id and label become the id and label of the [SelectionItem].
 */
internal fun Option.toSelectionItem() =
    SelectionItem(
        id,
        label
    )

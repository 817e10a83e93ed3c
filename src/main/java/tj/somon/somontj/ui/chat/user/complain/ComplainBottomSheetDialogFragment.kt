/*
 * Runs a bottom sheet where the user writes a complaint about a chat, may tick a box to block the
 * other user, and submits it. Widget listeners turn input into ComplainEvent values for the view
 * model's processUIEvent, and handleAction renders each ComplainState value it gets back, either
 * as the form-or-success layout or as one-off effects. The view model is built by the injected
 * factory from the ChatScam stored in the arguments, so the fragment must come from newInstance,
 * or carry the same argument, before viewModel is first read. The sheet opens fully expanded, and
 * a BlockUser effect calls userBanListener before closing.
 */
package tj.somon.somontj.ui.chat.user.complain

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentChatCompainBinding
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SuccessItem
import tj.somon.somontj.utils.DeviceUtil

class ComplainBottomSheetDialogFragment :
    Hilt_ComplainBottomSheetDialogFragment<FragmentChatCompainBinding, ComplainState, ComplainViewModel>(
        FragmentChatCompainBinding::inflate
    ) {

    companion object {

        fun newInstance(scam: ChatScam): ComplainBottomSheetDialogFragment {
            val bottom = ComplainBottomSheetDialogFragment()

            // The view model factory reads the ChatScam back under its class name, so the bundle
            // must hold it under that key.
            bottom.arguments = scam.toBundle()

            return bottom
        }
    }

    @Inject
    lateinit var factory: ComplainViewModel.Factory

    /**
     * This is a plain field, so it is null on an instance the system recreates, and the block
     * callback is then skipped.
     */
    var userBanListener: (() -> Unit)? = null

    private val adapter = GroupieAdapter()

    override val viewModel: ComplainViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // API 33 and later use the typed getParcelable, and older versions use the
                    // deprecated untyped one.
                    val scam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(ChatScam::class.java.name, ChatScam::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<ChatScam>(ChatScam::class.java.name)
                    }
                    // This throws IllegalArgumentException if the arguments are missing or hold no
                    // ChatScam under that key.
                    return factory.create(requireNotNull(scam)) as T
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            net.syverix.jacars.R.style.BaseBottomSheetTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The internal sheet view can only be found once the dialog is shown. If the dialog is not
        // a BottomSheetDialog, the cast gives null and the state is left unchanged.
        dialog.setOnShowListener { dialogInterface ->
            // Open the sheet fully expanded
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog

            val bottomSheetInternal =
                bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun initWidget(binding: FragmentChatCompainBinding) {
        binding.rvItems.adapter = adapter

        // The checkbox is read at click time, so the block choice is whatever is ticked when
        // Submit is pressed.
        binding.btnSubmit.setSingleOnClickListener {
            viewModel.processUIEvent(
                ComplainEvent.SendReport(binding.cbBlock.isChecked)
            )
        }

        binding.btnClose.setSingleOnClickListener {
            viewModel.processUIEvent(ComplainEvent.CloseClick)
        }

        binding.textReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            // Every edit sends the trimmed text, and a null Editable becomes an empty string, so
            // the view model always receives a non-null value.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.processUIEvent(
                    ComplainEvent.ComplainChanged(p0?.toString().orEmpty().trim())
                )
            }
        })

        // This fixed list is a spacer, the success item, then a spacer. It does not depend on
        // state and is set each time initWidget runs.
        adapter.update(
            listOf(
                SpaceItem(net.syverix.jacars.R.dimen.size_8x),
                SuccessItem(),
                SpaceItem(net.syverix.jacars.R.dimen.size_12x),
            )
        )
    }

    override fun handleAction(action: ComplainState) {
        when (action) {
            is ComplainState.UiState -> handleUiState(action)

            is ComplainState.Effect.Loading -> {
                // The safe calls skip the update when the view binding is gone.
                binding?.loader?.loader?.isVisible = action.isShow
            }

            is ComplainState.Effect.ShowError -> {
                AlertDialogFactory.createDialog(
                    requireActivity(),
                    action.message,
                    getString(net.syverix.jacars.R.string.alertOKButton),
                    null
                )
                    .show()
            }

            // The dialog is dismissed with state loss allowed, so closing after
            // onSaveInstanceState does not throw.
            ComplainState.Effect.Close -> dismissAllowingStateLoss()

            is ComplainState.Effect.BlockUser -> {
                // The listener runs before the dismiss, while the fragment is still attached.
                userBanListener?.invoke()

                dismissAllowingStateLoss()
            }
        }
    }

    private fun handleUiState(action: ComplainState.UiState) {
        val binding = binding ?: return

        // On success the keyboard is hidden, the form group is hidden and the success group is
        // shown. Otherwise the form group is shown.
        if (action.isSuccess) {
            DeviceUtil.hideKeyboard(requireContext(), binding.root)

            binding.groupSuccess.isVisible = true
            binding.groupContent.isVisible = false
        } else {
            binding.groupSuccess.isVisible = false
            binding.groupContent.isVisible = true
        }
    }
}

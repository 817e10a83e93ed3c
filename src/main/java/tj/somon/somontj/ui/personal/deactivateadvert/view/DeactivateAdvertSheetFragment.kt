/*
 * Shows a dialog sheet for deactivating one advert, built from an advert id and a removal type
 * passed in fragment arguments. The view model is made by an injected factory from those
 * arguments. initWidget asks it to show content, and handleAction either draws each UiState as a
 * progress view or a Groupie list, or runs an effect. Dismiss and ShowNextStep call the caller's
 * callback and then close the sheet.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentDeactivateAdvertBinding
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateAdvertViewModel
import tj.somon.somontj.ui.personal.detail.RemoveType
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

/**
 * Keys written by show() and read back by the view model factory.
 */
private const val ADVERT_ID_KEY = "advert_id_key"
private const val REMOVE_TYPE_KEY = "remove_type_key"

/**
 * The default callbacks give the fragment the no-argument constructor that the system uses to make
 * the sheet again after a recreate; such a sheet has lost the caller's callbacks, so it closes.
 */
@AndroidEntryPoint
class DeactivateAdvertSheetFragment(
    private val onDismiss: () -> Unit = {},
    private val onNextStep: (path: String) -> Unit = {},
) :
    Hilt_DeactivateAdvertSheetFragment<
        FragmentDeactivateAdvertBinding,
        DeactivateAdvertState,
        DeactivateAdvertViewModel
    >(FragmentDeactivateAdvertBinding::inflate) {

    companion object {
        /**
         * Callbacks go to the constructor because lambdas can't go into a Bundle; only the id and
         * the enum name are put in the arguments.
         */
        fun show(
            fragmentManager: FragmentManager,
            advertId: Int?,
            removeType: RemoveType,
            onDismiss: () -> Unit,
            onNextStep: (path: String) -> Unit,
        ) {
            val sheet = DeactivateAdvertSheetFragment(onDismiss, onNextStep)
            sheet.arguments =
                bundleOf(
                    ADVERT_ID_KEY to advertId,
                    REMOVE_TYPE_KEY to removeType.name,
                )
            sheet.show(fragmentManager, "DeactivateAdvertBottomSheetFragment")
        }
    }

    // Hilt sets this before viewModel is first read, in initWidget, because viewModels is lazy.
    @Inject lateinit var factory: DeactivateAdvertViewModel.Factory

    override val viewModel: DeactivateAdvertViewModel by
        viewModels {
            ViewModelFactory {
                // Missing arguments give 0 and an empty string; a null advertId also reads as 0,
                // the getInt default.
                factory.create(arguments?.getInt(ADVERT_ID_KEY) ?: 0, arguments?.getString(REMOVE_TYPE_KEY) ?: "")
            }
        }

    // No locking is needed, as the adapter is only touched on the main thread.
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GroupieAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, so it is set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SurveyBottomSheetDialogTheme)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentDeactivateAdvertBinding.inflate(inflater)
        // Stored so handleUiState can reach the views through the nullable binding.
        this.binding = binding
        return binding.root
    }

    override fun initWidget(binding: FragmentDeactivateAdvertBinding) {
        binding.recyclerView.adapter = adapter
        viewModel.processUIEvent(DeactivateAdvertEvent.ShowContent)
    }

    override fun handleAction(state: DeactivateAdvertState) {
        when (state) {
            is DeactivateAdvertState.UiState -> handleUiState(state)
            // The sheet stays as it is on a loading error.
            DeactivateAdvertState.Effect.LoadingError -> Unit
            DeactivateAdvertState.Effect.Dismiss -> {
                // The callback runs before the sheet closes, while the fragment is still attached.
                onDismiss()
                dismiss()
            }
            is DeactivateAdvertState.Effect.ShowNextStep -> {
                onNextStep(state.path)
                dismiss()
            }
        }
    }

    private fun handleUiState(state: DeactivateAdvertState.UiState) {
        binding?.apply {
            progress.isVisible = state.isLoading
            recyclerView.isVisible = !state.isLoading
            // The list is updated in a posted task, after this call returns, not at once.
            recyclerView.post { adapter.update(state.content) }
        }
    }
}

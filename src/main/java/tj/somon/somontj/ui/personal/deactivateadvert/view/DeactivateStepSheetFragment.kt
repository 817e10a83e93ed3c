/*
 * Shows a survey dialog for one path and sends the collected answers when the survey button is
 * tapped. The path goes through the arguments bundle into the view model factory. The view model's
 * states come back through handleAction, which redraws the list, closes the dialog or ignores load
 * errors. Any dismissal also runs the caller's onDismiss callback.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.aldenex.base.AbsBaseFragment
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentDeactivateStepAdvertBinding
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel

private const val PATH_KEY = "path_key"

@AndroidEntryPoint
class DeactivateStepSheetFragment : Hilt_DeactivateStepSheetFragment(FragmentDeactivateStepAdvertBinding::inflate) {

    companion object {
        /**
         * Sets the callback and the path argument before show, so both are in place when the view
         * model is first built.
         */
        fun show(fragment: FragmentManager, path: String, onDismiss: () -> Unit) {
            val sheetFragment = DeactivateStepSheetFragment().apply {
                this.onDismiss = onDismiss
                arguments = bundleOf(
                    PATH_KEY to path
                )
            }

            sheetFragment.show(fragment, "DeactivateAdvertBottomSheetFragment")
        }
    }

    @Inject
    lateinit var factory: DeactivateStepAdvertViewModel.Factory

    var onDismiss: () -> Unit = {}

    override val viewModel by lazyViewModel {
        // A missing path argument reaches the factory as an empty string.
        factory.create(arguments?.getString(PATH_KEY) ?: "")
    }

    private val adapter by lazy(NONE) { GroupieAdapter() }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because a DialogFragment style must be set before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SurveyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding so initWidget and handleUiState can reach it; handleUiState skips
        // updates while it is null.
        val binding = FragmentDeactivateStepAdvertBinding.inflate(inflater)
            .also { this.binding = it }

        return binding.root
    }

    override fun initWidget(binding: FragmentDeactivateStepAdvertBinding) {
        binding.recyclerView.adapter = adapter

        binding.btnSurvey.setOnClickListener {
            viewModel.saveSurveyAnswers()
        }
    }

    override fun handleAction(action: DeactivateStepAdvertState) = when (action) {
        DeactivateStepAdvertState.Effect.LoadingError -> Unit
        is DeactivateStepAdvertState.UiState -> handleUiState(action)
        DeactivateStepAdvertState.Effect.Dismiss -> {
            dismiss()
        }
    }

    /**
     * Progress and list never show together: isLoading true shows the progress and hides the list,
     * though content is still pushed to the adapter.
     */
    private fun handleUiState(state: DeactivateStepAdvertState.UiState) {
        binding?.apply {
            progress.isVisible = state.isLoading
            recyclerView.isVisible = !state.isLoading
            adapter.update(state.content)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Notifies the caller before the base dismissal runs.
        onDismiss.invoke()
        super.onDismiss(dialog)
    }
}

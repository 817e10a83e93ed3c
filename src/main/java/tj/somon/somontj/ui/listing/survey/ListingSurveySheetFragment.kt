/*
 * Shows survey questions for one listing path in a bottom sheet. tryToShow limits how often a
 * sheet is shown and passes the path in the arguments. The view model is created from that path.
 * handleAction takes UI states, which drive the list, progress bar and button, and effects, which
 * close the sheet. Every dismissal sends Skip to the view model.
 */
package tj.somon.somontj.ui.listing.survey

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentListingSurveyBinding
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class ListingSurveySheetFragment :
    Hilt_ListingSurveySheetFragment(
        FragmentListingSurveyBinding::inflate,
    ) {

    @Inject
    lateinit var factory: ListingSurveyViewModel.Factory

    @Inject
    lateinit var prefManager: PrefManager

    override val viewModel: ListingSurveyViewModel by viewModels {
        ViewModelFactory {
            // A missing argument gives an empty path, which tryToShow itself never passes.
            factory.create(arguments?.getString(LISTING_PATH_PARAM_KEY) ?: "")
        }
    }

    /**
     * The adapter lives as long as the fragment, so it outlasts a recreated view.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GroupieAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.SurveyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentListingSurveyBinding.inflate(inflater)
        // This keeps the binding so that handleUiState can reach the views.
        this.binding = binding
        return binding.root
    }

    override fun initWidget(binding: FragmentListingSurveyBinding) = with(binding) {
        recyclerView.adapter = adapter
        btnSurvey.setOnClickListener { viewModel.saveSurveyAnswers() }
    }

    override fun handleAction(state: ListingSurveyState) {
        when (state) {
            is ListingSurveyState.UiState -> handleUiState(state)
            ListingSurveyState.Effect.Dismiss -> dismiss()
            // The listener runs before dismiss, and onDismiss then still sends Skip.
            ListingSurveyState.Effect.SurveyComplete -> {
                onSuccessCompleteListener?.invoke()
                dismiss()
            }
        }
    }

    /**
     * This is not kept in the arguments, so a sheet the system recreates has no listener.
     */
    var onSuccessCompleteListener: (() -> Unit)? = null

    private fun handleUiState(state: ListingSurveyState.UiState) {
        // When there is no binding, the state is dropped.
        binding?.apply {
            progress.isVisible = state.isLoading
            recyclerView.isVisible = !state.isLoading
            adapter.update(state.content)
            btnSurvey.isEnabled = state.submitButtonIsEnabled
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.processUIEvent(ListingSurveyEvent.Skip)
    }

    companion object {
        fun tryToShow(
            fragmentManager: FragmentManager,
            path: String,
            isSurveyNeedShow: Boolean,
            onSuccessCompleteListener: (() -> Unit)? = null,
            interval: Long = DELAY_TIME_MILLIS,
        ) {
            // With the default 3000 ms, a sheet shown at 10000 ms blocks a call at 12500 ms, since
            // 2500 is less than 3000.
            if (SystemClock.elapsedRealtime() - lastTimeShown < interval) return

            // The time is recorded before the checks below, so a call that they stop still starts
            // the wait.
            lastTimeShown = SystemClock.elapsedRealtime()
            if (!isSurveyNeedShow || path.isEmpty() || path == "/") return
            ListingSurveySheetFragment()
                .apply {
                    arguments = bundleOf(LISTING_PATH_PARAM_KEY to path)
                    this.onSuccessCompleteListener = onSuccessCompleteListener
                }
                .show(fragmentManager, "ListingSurveySheetFragment")
        }

        private const val LISTING_PATH_PARAM_KEY = "path_key"
        private const val DELAY_TIME_MILLIS = 3000L
        /**
         * This is shared by every caller for the life of the process.
         */
        private var lastTimeShown = 0L
    }
}

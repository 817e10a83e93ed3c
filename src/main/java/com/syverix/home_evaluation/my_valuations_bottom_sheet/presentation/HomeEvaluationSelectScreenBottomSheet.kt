/*
 * Shows a bottom sheet with two choices: start a new home evaluation or open the user's
 * valuations. Rendering collects only UiState values from the view model. One-off effects are
 * collected separately from onStart and passed to handleState, which either shows the report-limit
 * sheet or navigates. A valuations tap navigates right away, while a new-evaluation tap goes
 * through the view model, which answers with one of those effects. Arguments arrive as a
 * ScreenInfo in the bundle, and navigation uses the router of the parent fragment.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet
import com.aldenex.DomainModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer
import javax.inject.Inject

@AndroidEntryPoint
class HomeEvaluationSelectScreenBottomSheet : Hilt_HomeEvaluationSelectScreenBottomSheet() {

    /**
     * Read by the lazy view model factory below, so injection must finish before viewModel is
     * first touched.
     */
    @Inject
    lateinit var factory: HomeEvaluationSelectScreenViewModel.Factory

    /**
     * Kept so that a repeated onStart cancels the earlier collection instead of adding a second
     * collector.
     */
    private var effectsJob: Job? = null

    /**
     * Resolved on first use; the cast throws if the parent fragment is missing or is not a
     * ViewModelContainer.
     */
    private val flowRouter: FlowRouter by lazy { (parentFragment as ViewModelContainer).viewModel.router }
    /**
     * Throws IllegalArgumentException when no ScreenInfo was stored under its class name, as done
     * by newInstance.
     */
    private val screenInfo: ScreenInfo by lazy {
        requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
            }
        )
    }
    /**
     * The factory ignores modelClass and always builds through factory.create(), so the unchecked
     * cast only holds for this view model type.
     */
    val viewModel: HomeEvaluationSelectScreenViewModel by viewModels(extrasProducer = null) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create() as T
        }
    }

    @Composable
    override fun ScreenContent() {
        // The state flow can also carry effects, so only UiState passes, starting from a default
        // UiState() until the first emission.
        val state by viewModel.provideState()
            .filterIsInstance<HomeEvaluationSelectScreenState.UiState>()
            .collectAsState(HomeEvaluationSelectScreenState.UiState())
        HomeEvaluationSelectScreenBottomSheetScreen(
            state = state,
            onEvent = ::processEvent
        )
    }

    override fun onStart() {
        super.onStart()
        val effects = viewModel.provideEffect()
        val collector = FlowCollector<HomeEvaluationSelectScreenState> { handleState(it) }
        effectsJob?.cancel()
        effectsJob = lifecycleScope.launch {
            // Collection runs only while STARTED, and it restarts after each stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect(collector)
            }
        }
    }

    private fun processEvent(event: HomeEvaluationSelectScreenBottomSheetEvent) {
        when (event) {
            HomeEvaluationSelectScreenBottomSheetEvent.MyValuationsClicked -> openMyValuations()
            // The view model decides between the limit sheet and a new evaluation, and replies
            // through the effect flow.
            HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked ->
                viewModel.processUIEvent(event)
        }
    }

    fun handleState(state: HomeEvaluationSelectScreenState) {
        when (state) {
            is HomeEvaluationSelectScreenState.UiState -> Unit
            is HomeEvaluationSelectScreenState.Effect.ShowReachedLimitBottomSheet -> {
                showReachedMaxReportsCountBottomSheet(state.reportsCount)
            }

            HomeEvaluationSelectScreenState.Effect.OpenNewEvaluation -> {
                openNewHomeEvaluation()
            }
        }
    }

    /**
     * Unlike the navigation paths, this path does not dismiss the current sheet.
     */
    private fun showReachedMaxReportsCountBottomSheet(reportsCount: Int) {
        HomeEvaluationReachedMaxReportsCountBottomSheet.newInstance(
            screenInfo = HomeEvaluationReachedMaxReportsCountBottomSheet.ScreenInfo(reportsCount)
        ).show(parentFragmentManager)
    }

    /**
     * Starts the flow at a question step with no question set, carrying the postal code and ad
     * category from ScreenInfo.
     */
    private fun openNewHomeEvaluation() {
        flowRouter.navigateTo(
            screen = Screens.HomeEvaluationFlow(
                args = HomeEvaluationScreenArgs.Question(
                    postalCode = screenInfo.postalCode,
                    question = null,
                    analyticsInfo = HomeEvaluationAnalyticsInfo(
                        adCategory = screenInfo.adCategory
                    )
                )
            )
        )
        // Dismissed after the navigation call, so the sheet closes once the flow is requested.
        dismiss()
    }

    private fun openMyValuations() {
        flowRouter.navigateTo(
            screen = Screens.HomeEvaluationFlow(
                args = HomeEvaluationScreenArgs.Report(uuid = "")
            )
        )
        dismiss()
    }

    /**
     * Parcelable so it can travel in the fragment arguments.
     */
    @Parcelize
    data class ScreenInfo(
        val postalCode: String,
        val adCategory: Int,
    ) : DomainModel

    companion object {
        fun newInstance(screenInfo: ScreenInfo) = HomeEvaluationSelectScreenBottomSheet().apply {
            // Arguments are set before the fragment is shown, so screenInfo can read them later.
            arguments = screenInfo.toBundle()
        }
    }

}

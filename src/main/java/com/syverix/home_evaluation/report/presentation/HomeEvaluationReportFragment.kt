/*
 * Shows the home evaluation report as a Compose screen and turns one-shot effects from its view
 * model into navigation and dialogs. The view model is built from the report uuid in the
 * navigation arguments. Its state stream carries both UiState values, which ScreenContent renders,
 * and Effect values, which handleState maps to actions. Dialog callbacks send events back to the
 * view model through processUIEvent.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.syverix.home_evaluation.error_dialog.presentation.HomeEvaluationErrorDialogFragment
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet
import com.syverix.home_evaluation.report.level_descriptions.HomeEvaluationLevelDescriptionBottomSheet
import com.syverix.home_evaluation.report.more_options.HomeEvaluationReportMoreOptionsBottomSheet
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.Screens
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

class HomeEvaluationReportFragment : Hilt_HomeEvaluationReportFragment<HomeEvaluationReportState, HomeEvaluationReportViewModel>() {

    @Inject
    lateinit var factory: HomeEvaluationReportViewModel.Factory
    /**
     * Scoped to the activity and used here only for its router.
     */
    private val routerViewModel: CategoriesViewModel by activityViewModels()
    /**
     * Created on first access from the injected factory and the uuid argument, so each opened
     * report gets a view model bound to that report.
     */
    override val viewModel: HomeEvaluationReportViewModel by lazyViewModel {
        factory.create(navArgs.args.uuid)
    }

    private val navArgs: HomeEvaluationReportFragmentArgs by navArgs()

    override fun handleState(state: HomeEvaluationReportState) {
        when (state) {
            is HomeEvaluationReportState.UiState -> Unit
            HomeEvaluationReportState.Effect.PostAnAdd -> postAnAd()
            HomeEvaluationReportState.Effect.ShowMoreOptionsDialog -> showMoreOptionsDialog()
            HomeEvaluationReportState.Effect.ShowEvaluationDescriptionBottomSheet -> showEvaluationDescriptionBottomSheet()
            is HomeEvaluationReportState.Effect.ShowNetworkError -> showNetworkError(state.tryAgainAction)
            is HomeEvaluationReportState.Effect.ReachedMaxReportsCount -> showReachedMaxReportsCountBottomSheet(state.reportsCount)
        }
    }

    private fun showReachedMaxReportsCountBottomSheet(reportsCount: Int) {
        HomeEvaluationReachedMaxReportsCountBottomSheet.newInstance(
            screenInfo = HomeEvaluationReachedMaxReportsCountBottomSheet.ScreenInfo(
                reportsCount = reportsCount,
                openedFromHomeEvaluationReport = true,
            )
        ).show(parentFragmentManager)
    }

    private fun postAnAd() {
        routerViewModel.router.navigateTo(Screens.NewAd)
    }

    private fun showMoreOptionsDialog() {
        HomeEvaluationReportMoreOptionsBottomSheet.newInstance().apply {
            // The sheet performs no action of its own; both choices go back to the view model as
            // events.
            onDeleteAction = { viewModel.processUIEvent(HomeEvaluationReportEvent.DeleteClicked) }
            onOpenNewHomeEvaluationAction = { viewModel.processUIEvent(HomeEvaluationReportEvent.NewEvaluationClicked) }
        }.show(parentFragmentManager)
    }

    private fun showEvaluationDescriptionBottomSheet() {
        HomeEvaluationLevelDescriptionBottomSheet.newInstance().show(parentFragmentManager)
    }

    private fun showNetworkError(tryAgainAction: () -> Unit) {
        // Shown in the child fragment manager, unlike the bottom sheets, which use the parent
        // manager. The retry lambda comes from the effect.
        HomeEvaluationErrorDialogFragment.newInstance().apply {
            setOnClickListener(tryAgainAction)
        }.show(childFragmentManager, null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Forwards the back press to the activity after the base handling runs.
        activity?.onBackPressed()
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Effects are filtered out so only UiState reaches the screen. A default UiState is
            // shown until the first one arrives.
            val state by viewModel.provideState()
                .filterIsInstance<HomeEvaluationReportState.UiState>()
                .collectAsState(initial = HomeEvaluationReportState.UiState())
            // Keyed on the view model, so the screen receives the same function reference on every
            // recomposition.
            val onEvent = remember(viewModel) { viewModel::processUIEvent }

            HomeEvaluationReportScreen(state, onEvent)
        }
    }
}

/*
 * Hosts the user-info step of the home evaluation. The view model is built from the navigation
 * arguments. The Compose screen renders only UiState values and sends UI events back to the view
 * model. handleState turns each effect into one of four actions: showing the success bottom sheet,
 * navigating back, showing a server-error toast, or dismissing that sheet.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import com.syverix.home_evaluation.flow.presentation.valuationFlow
import com.syverix.home_evaluation.flow_success.presentation.HomeEvaluationSuccessBottomSheetFragment
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import net.syverix.jacars.R

@AndroidEntryPoint
internal class HomeEvaluationUserInfoStateFragment :
    Hilt_HomeEvaluationUserInfoStateFragment() {

    @Inject
    lateinit var factory: HomeEvaluationUserInfoStateViewModel.Factory

    private val navArgs: HomeEvaluationUserInfoStateFragmentArgs by navArgs()

    override val viewModel: HomeEvaluationUserInfoStateViewModel by lazyViewModel {
        factory.create(navArgs.args.userInfo, navArgs.args.analyticsInfo)
    }

    /**
     * The sheet is created once on first use, so show and a later DismissBottomSheet effect act on
     * the same instance. Its result button reports back to the view model, and dismissing it sends
     * back navigation to valuationFlow.
     */
    private val successBottomSheetFragment by lazy {
        HomeEvaluationSuccessBottomSheetFragment.newInstance(
            HomeEvaluationSuccessBottomSheetFragment.ScreenInfo(navArgs.args.analyticsInfo)
        ).apply {
            setOnResultAction { viewModel.processUIEvent(HomeEvaluationUserInfoStateEvent.GotItBottomSheetButtonClicked) }
            setOnDismissAction { this@HomeEvaluationUserInfoStateFragment.valuationFlow.onBackPressed() }
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Effects share this state stream, so they are filtered out here, and an empty UiState
            // is shown until the first real one arrives.
            val state by viewModel.provideState().filterIsInstance<HomeEvaluationUserInfoState.UiState>()
                .collectAsState(HomeEvaluationUserInfoState.UiState())
            HomeEvaluationUserInfoStateScreen(state, viewModel::processUIEvent)
        }
    }

    override fun handleState(state: HomeEvaluationUserInfoState) {
        when (state) {
            is HomeEvaluationUserInfoState.UiState -> Unit
            HomeEvaluationUserInfoState.Effect.ShowHomeEvaluationFlowSuccess -> showHomeEvaluationFlowSuccess()
            HomeEvaluationUserInfoState.Effect.Back -> valuationFlow.onBackPressed()
            HomeEvaluationUserInfoState.Effect.ShowCommonServerError ->
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            HomeEvaluationUserInfoState.Effect.DismissBottomSheet -> successBottomSheetFragment.dismiss()
        }
    }

    /**
     * The base back handling runs first, then valuationFlow is told as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        valuationFlow.onBackPressed()
    }

    private fun showHomeEvaluationFlowSuccess() {
        // The keyboard is hidden before the sheet opens.
        hideKeyboard()
        successBottomSheetFragment.show(childFragmentManager)
    }
}

/*
 * Shows one question screen of the home evaluation in Compose and builds its view model from this
 * screen's navigation arguments. The injected factory receives the postal code, question and
 * analytics info from navArgs. ScreenContent renders only UiState values taken from provideState
 * and sends UI events to processUIEvent. handleState reacts to one-off effects. A back press runs
 * the default handling and then tells valuationFlow.
 */
package com.syverix.home_evaluation.question_state.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.aldenex.theme.SyverixAppTheme
import com.syverix.home_evaluation.flow.presentation.valuationFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import net.syverix.jacars.R

@AndroidEntryPoint
class HomeEvaluationQuestionStateFragment : Hilt_HomeEvaluationQuestionStateFragment<HomeEvaluationQuestionState, HomeEvaluationQuestionStateViewModel>() {

    @Inject
    lateinit var factory: HomeEvaluationQuestionStateViewModel.Factory

    internal val navArgs by navArgs<HomeEvaluationQuestionStateFragmentArgs>()

    /**
     * The anonymous factory ignores modelClass and always returns the factory's view model cast to
     * T. navArgs is read only when the view model is first accessed, so the fragment's arguments
     * must be set by then.
     */
    override val viewModel: HomeEvaluationQuestionStateViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(
                    postalCode = navArgs.args.postalCode,
                    question = navArgs.args.question,
                    analyticsInfo = navArgs.args.analyticsInfo
                ) as T
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme(false) {
            // filterIsInstance drops effects, so the screen only ever sees UiState. A default
            // UiState is shown until the first matching emission arrives.
            val state by viewModel.provideState().filterIsInstance<HomeEvaluationQuestionState.UiState>()
                .collectAsState(initial = HomeEvaluationQuestionState.UiState())
            // Keying remember on viewModel keeps the same function reference across
            // recompositions, so the screen is not handed a new callback each time.
            val processEvent = remember(viewModel) { viewModel::processUIEvent }

            HomeEvaluationQuestionStateScreen(
                state = state,
                onEvent = processEvent
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Default back handling runs first. The valuation's flow (this screen's parent is its graph
        // host) then leaves to where it was opened.
        valuationFlow.onBackPressed()
    }

    /**
     * UiState needs nothing here because ScreenContent already renders it. Only
     * ShowCommonServerError produces output, a short toast using the fragment's context.
     */
    override fun handleState(state: HomeEvaluationQuestionState) {
        when (state) {
            HomeEvaluationQuestionState.Effect.ShowCommonServerError -> {
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            }
            is HomeEvaluationQuestionState.UiState -> {
                // Ignore
            }
        }
    }
}

/*
 * Hosts the Compose screen for editing one home-evaluation feature and turns the view model's
 * one-off effects into bottom sheets, activities and navigation. The view model is built lazily
 * from an injected factory and the navigation arguments. ScreenContent renders only UiState values
 * from the view model's state flow, while handleState reacts to the Effect values. Results from
 * the login and location activities, the single-choice sheet and the number-input sheet are all
 * fed back as HomeEvaluationFeatureStateEvent values through processUIEvent.
 */
package com.syverix.home_evaluation.feature_state.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.home_evaluation.flow.presentation.valuationFlow
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.locationfilter.SelectionMode
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import net.syverix.jacars.R
import tj.somon.somontj.ui.login.LogInActivity

@AndroidEntryPoint
class HomeEvaluationFeatureStateFragment :
    Hilt_HomeEvaluationFeatureStateFragment() {

    /**
     * Only read inside the lazy view-model factory below, so Hilt's injection in onAttach must
     * happen before the view model is first accessed.
     */
    @Inject
    lateinit var factory: HomeEvaluationFeatureStateViewModel.Factory

    /**
     * Registered as a property initializer so that registration happens before the fragment
     * reaches STARTED, as the Activity Result API requires. Any result code other than RESULT_OK,
     * such as a cancelled login, is ignored.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads the extra under the key that signIn put into the launch intent. Whether a
                // value is present depends on the result data the login activity returns.
                val assessmentId: String =
                    result.data?.getStringExtra(HOME_EVALUATION_UUID_DATA_KEY) ?: ""
                viewModel.processUIEvent(HomeEvaluationFeatureStateEvent.SuccessfulLogin(assessmentId))
            }
        }

    /**
     * Created on first access. The factory reads navArgs, so that access must come after the
     * fragment's arguments are set.
     */
    override val viewModel: HomeEvaluationFeatureStateViewModel by viewModels {
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this provider is only used to obtain
                // HomeEvaluationFeatureStateViewModel.
                return factory.create(navArgs.args.feature, navArgs.args.analyticsInfo) as T
            }
        }
    }
    private val navArgs by navArgs<HomeEvaluationFeatureStateFragmentArgs>()

    private val locationFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val key = LocationFilterTable::class.java.name
                // requireNotNull throws if the activity returned RESULT_OK without a
                // LocationFilterTable under its class-name key. API 33 and later use the typed
                // getter, older versions use the deprecated one.
                val locationFilter = requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(key, LocationFilterTable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<LocationFilterTable>(key)
                    }
                )
                viewModel.processUIEvent(HomeEvaluationFeatureStateEvent.LocationFilterChanged(locationFilter))
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // The state flow carries both UiState and Effect values, and only UiState is rendered
            // here. A default UiState is shown until the first one is emitted.
            val uiState by viewModel.provideState().filterIsInstance<HomeEvaluationFeatureState.UiState>()
                .collectAsState(initial = HomeEvaluationFeatureState.UiState())
            HomeEvaluationFeatureStateScreen(
                state = uiState,
                onEvent = viewModel::processUIEvent,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The single-choice sheet is shown on parentFragmentManager, the manager this listener
        // registers with, so its result under this key arrives here and becomes a
        // ChoiceFeatureChanged event.
        setFragmentResultListener(".single_choice_result_key") { _, result ->
            val fastFilter = result.requireFastFilter()
            viewModel.processUIEvent(
                HomeEvaluationFeatureStateEvent.ChoiceFeatureChanged(fastFilter)
            )
        }
    }

    /**
     * Effects are one-off actions. UiState needs nothing here because ScreenContent already
     * renders it.
     */
    override fun handleState(state: HomeEvaluationFeatureState) {
        when (state) {
            is HomeEvaluationFeatureState.Effect.ShowChoicesScreen -> showChoicesScreen(feature = state.feature)
            is HomeEvaluationFeatureState.Effect.ShowInputScreen -> showInputScreen(feature = state.feature)
            is HomeEvaluationFeatureState.Effect.ShowLocationScreen -> {
                showLocationScreen(locationId = state.locationId, locationName = state.locationName)
            }

            is HomeEvaluationFeatureState.Effect.ShowReport -> showHomeEvaluationReport(
                assessmentId = state.uuid
            )

            HomeEvaluationFeatureState.Effect.ShowCommonServerError -> {
                // context is null once the fragment is detached, and makeText is then called with
                // a null context.
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            }

            is HomeEvaluationFeatureState.Effect.ShowTrustedExpertsBottomSheet -> showTrustedExpertsBottomSheet()
            is HomeEvaluationFeatureState.Effect.SignIn -> signIn(state.homeEvaluationUuid)
            is HomeEvaluationFeatureState.UiState -> Unit
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the fragment's own back handling, the valuation's flow (this screen's parent is its
        // graph host) leaves to where it was opened.
        valuationFlow.onBackPressed()
    }

    private fun showTrustedExpertsBottomSheet() {
        HomeEvaluationTrustedExpertBottomSheet
            .newInstance()
            .show(parentFragmentManager)
    }

    private fun showHomeEvaluationReport(assessmentId: String) {
        val navController = findNavController()
        val navDirections = HomeEvaluationScreenArgs.Report(assessmentId).toBundle()
        // Pops up to and including the flow's start destination before opening the report.
        // Pressing back from the report therefore does not return to the feature screens.
        navController.popBackStack(navController.graph.startDestinationId, true)
        navController.navigate(R.id.report, navDirections)
    }

    private fun signIn(homeEvaluationUuid: String) {
        loginLauncher.launch(
            LogInActivity.getStartIntent(requireContext())
                .putExtra(HOME_EVALUATION_UUID_DATA_KEY, homeEvaluationUuid)
        )
    }

    private fun showChoicesScreen(feature: HomeEvaluationFeature) {
        // Converts the feature into a single-choice filter whose slug is the feature id. For
        // example, values with keys "1" and "2" become a choices map {"1"→title1, "2"→title2}. If
        // two values share a key, associate keeps the last one.
        val filter = FastFilter(
            name = feature.title,
            slug = feature.id.toString(),
            itemType = FilterType.SINGLE_CHOICE,
            choices = feature.values.associate { it.key to it.value },
            measureUnit = ""
        )

        SingleChoiceBottomSheetFragment.newInstance(filter).show(parentFragmentManager)
    }

    private fun showInputScreen(feature: HomeEvaluationFeature) {
        // Unlike the other sheets, this one goes on childFragmentManager and reports back through
        // a callback instead of a fragment result. The callback captures feature.id, so the
        // InputFeatureChanged event names the feature that was edited.
        NumberInputBottomSheetFragment.newInstance(
            state = NumberInputScreenInfo(
                title = feature.title,
                value = feature.selectedValue,
                placeholder = "",
                button = getString(R.string.btn_apply)
            )
        ).apply {
            setOnResultAction { newValue ->
                viewModel.processUIEvent(
                    HomeEvaluationFeatureStateEvent.InputFeatureChanged(
                        input = newValue,
                        id = feature.id
                    )
                )
            }
        }.show(childFragmentManager)
    }

    private fun showLocationScreen(locationId: Long?, locationName: String?) {
        // Opens the location picker in single-selection mode. Its result comes back through
        // locationFilterLauncher.
        LocationFilterActivity.getStartIntent(requireContext())
            .apply { putExtra(".select_mode", SelectionMode.SINGLE) }
            .run { locationFilterLauncher.launch(this) }
    }

    companion object {
        /**
         * The same key is used both for the extra put into the login intent and for the value read
         * back from the login result.
         */
        private const val HOME_EVALUATION_UUID_DATA_KEY = "HOME_EVALUATION_UUID_DATA_KEY"
    }
}

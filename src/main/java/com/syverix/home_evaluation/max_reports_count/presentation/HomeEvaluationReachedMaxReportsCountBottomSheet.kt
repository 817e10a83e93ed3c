/*
 * Hosts a Compose bottom sheet whose content and view model are driven by a ScreenInfo passed in
 * the fragment arguments. newInstance stores the ScreenInfo, screenInfo lazily reads it back, and
 * the view model is built through the injected factory with its reportsCount. ScreenContent
 * renders the view model's UiState and sends UI events to processEvent, which either dismisses the
 * sheet or navigates through the parent's router.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.aldenex.DomainModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer

class HomeEvaluationReachedMaxReportsCountBottomSheet :
    Hilt_HomeEvaluationReachedMaxReportsCountBottomSheet() {

    @Inject
    lateinit var factory: HomeEvaluationReachedMaxReportsCountViewModel.Factory

    /**
     * Resolved on first navigation by casting the parent fragment, so it throws if the sheet is
     * not hosted inside a ViewModelContainer.
     */
    private val flowRouter: FlowRouter by lazy {
        (parentFragment as ViewModelContainer).viewModel.router
    }

    private val screenInfo by lazy {
        // API 33 and above use the typed getParcelable, and older versions fall back to the
        // deprecated overload, both under the ScreenInfo class name key.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }
        // Throws IllegalArgumentException when the sheet was created without ScreenInfo in its
        // arguments.
        requireNotNull(parcelable)
    }

    @Composable
    override fun ScreenContent() {
        // A default UiState is shown until the view model emits, and state types other than
        // UiState are dropped.
        val state by viewModel.provideState()
            .filterIsInstance<HomeEvaluationReachedMaxReportsCountState.UiState>()
            .collectAsState(HomeEvaluationReachedMaxReportsCountState.UiState())

        HomeEvaluationReachedMaxReportsCount(
            state = state,
            onEvent = ::processEvent,
        )
    }

    private fun processEvent(event: HomeEvaluationReachedMaxReportsCountEvent) {
        when (event) {
            HomeEvaluationReachedMaxReportsCountEvent.CloseButtonClicked -> {
                dismiss()
            }

            HomeEvaluationReachedMaxReportsCountEvent.ViewValuationsButtonClicked -> {
                openMyValuations()
            }
        }
    }

    private fun openMyValuations() {
        // From a report screen, closing is enough; otherwise it navigates and then closes every
        // compose bottom sheet in the parent fragment manager, including this one.
        if (screenInfo.openedFromHomeEvaluationReport) {
            dismiss()
        } else {
            flowRouter.navigateTo(
                Screens.HomeEvaluationFlow(
                    args = HomeEvaluationScreenArgs.Report(uuid = "")
                )
            )

            // Dismissing while allowing state loss avoids an exception if the host has already
            // saved its state.
            parentFragmentManager.fragments
                .filterIsInstance<BaseComposeBottomSheetDialogFragment>()
                .forEach { it.dismissAllowingStateLoss() }
        }
    }

    /**
     * The factory reads screenInfo, so arguments must be set before viewModel is first accessed.
     */
    val viewModel: HomeEvaluationReachedMaxReportsCountViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("UNCHECKED_CAST")
                return factory.create(screenInfo.reportsCount) as VM
            }
        }
    }

    /**
     * openedFromHomeEvaluationReport defaults to false, so callers that omit it get the navigation
     * path.
     */
    @Parcelize
    data class ScreenInfo(
        val reportsCount: Int,
        val openedFromHomeEvaluationReport: Boolean = false,
    ) : DomainModel

    companion object {
        fun newInstance(screenInfo: ScreenInfo): HomeEvaluationReachedMaxReportsCountBottomSheet {
            return HomeEvaluationReachedMaxReportsCountBottomSheet().apply {
                arguments = screenInfo.toBundle()
            }
        }
    }
}

/*
 * Shows advert statistics in a full-screen dialog fragment that cannot be dragged and that hosts a
 * Compose screen. newInstance stores the advert id and title in the arguments. The lazily created
 * view model reads them back through the injected factory, so the same keys must be used.
 * initWidget renders only UiState and sends Back and Retry events, while handleAction closes the
 * dialog on Close.
 */
package com.syverix.presentation.personal.statistics

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.WindowInsetsControllerCompat
import com.aldenex.base.providesFactory
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentPersonalStatisticsBinding

/**
 *  Экран детальной статистики по объявлению.
 */
@AndroidEntryPoint
public class PersonalStatisticsFragment : Hilt_PersonalStatisticsFragment<FragmentPersonalStatisticsBinding, PersonalStatisticsState, PersonalStatisticsViewModel>(
    FragmentPersonalStatisticsBinding::inflate,
) {

    @Inject
    lateinit var factory: PersonalStatisticsViewModel.Factory

    override val isDraggable: Boolean = false
    override val isFullScreen: Boolean = true

    /**
     * The view model is built on first access. requireArguments throws if no arguments were set, a
     * missing id reads as 0, and a missing title becomes an empty string.
     */
    override val viewModel: PersonalStatisticsViewModel by lazyViewModel {
        providesFactory {
            factory.create(
                advertId = requireArguments().getInt("net.syverix.jacars.personal_statistics.advert_id"),
                advertTitle = requireArguments().getString("net.syverix.jacars.personal_statistics.advert_title").orEmpty(),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        with(dialog) {
            this?.window?.let {
                // With zero dim, the content behind the dialog stays undimmed, and the transparent
                // bars show what lies beneath them.
                it.setDimAmount(0f)
                it.statusBarColor = Color.TRANSPARENT
                it.navigationBarColor = Color.TRANSPARENT
                // In day mode the bars use the light appearance with dark icons, and in night mode
                // they switch to light icons.
                val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                WindowInsetsControllerCompat(it, it.decorView).apply {
                    isAppearanceLightStatusBars = !isNightMode
                    isAppearanceLightNavigationBars = !isNightMode
                }
            }
        }
    }

    override fun initWidget(binding: FragmentPersonalStatisticsBinding) {
        binding.composeView.setContent {
            SyverixAppTheme {
                // Rendering starts from a default UiState, so the screen draws before the flow
                // emits its first value.
                val state by viewModel.provideState().collectAsState(PersonalStatisticsState.UiState())
                when (val currentState = state) {
                    is PersonalStatisticsState.UiState -> PersonalStatisticsScreen(
                        state = currentState,
                        onBackClick = { viewModel.processUIEvent(PersonalStatisticsEvent.Back) },
                        onRetry = { viewModel.processUIEvent(PersonalStatisticsEvent.Retry) },
                    )
                    else -> Unit // handleAction
                }
            }
        }
    }

    /**
     * initWidget already draws UiState. Close dismisses with state loss allowed, so it still works
     * after the state has been saved.
     */
    override fun handleAction(state: PersonalStatisticsState) {
        when (state) {
            is PersonalStatisticsState.UiState -> Unit // payload в composable-state
            PersonalStatisticsState.Close -> dismissAllowingStateLoss()
        }
    }

    public companion object {
        public fun newInstance(advertId: Int, advertTitle: String): PersonalStatisticsFragment =
            PersonalStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putInt("net.syverix.jacars.personal_statistics.advert_id", advertId)
                    putString("net.syverix.jacars.personal_statistics.advert_title", advertTitle)
                }
            }
    }
}

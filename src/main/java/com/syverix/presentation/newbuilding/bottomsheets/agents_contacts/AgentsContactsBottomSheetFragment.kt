/*
 * Shows a listing's agents and developer in a bottom sheet, drawing Compose content inside a
 * view-binding layout, and reacts to taps on them. newInstance packs the state into the fragment
 * arguments. initWidget reads it back and passes it to the AgentsContactsBottomSheet composable
 * together with an event callback. Both kinds of tap log the same seller-click analytics event. An
 * agent tap then opens the seller details screen, while a developer tap posts a fragment result
 * and closes the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import android.os.Build
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment
import com.aldenex.DomainModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutDefaultComposeViewBinding
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class AgentsContactsBottomSheetFragment :
    Hilt_AgentsContactsBottomSheetFragment(
        LayoutDefaultComposeViewBinding::inflate
    ) {

    /**
     * Parcelled into the arguments bundle; initWidget reads it back using this class's name as the
     * key.
     */
    @Parcelize
    data class ScreenInfo(val state: AgentContactsState) : DomainModel

    companion object {
        /**
         * Create the sheet through this factory so the arguments hold a ScreenInfo; without it,
         * initWidget fails.
         */
        fun newInstance(screenInfo: ScreenInfo): AgentsContactsBottomSheetFragment {
            return AgentsContactsBottomSheetFragment().apply {
                arguments = screenInfo.toBundle()
            }
        }
    }

    @Inject
    lateinit var eventTracker: EventTracker

    override fun initWidget(binding: LayoutDefaultComposeViewBinding) {
        // requireNotNull throws IllegalArgumentException when the arguments are missing or have no
        // ScreenInfo entry.
        val screenInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getParcelable overload exists only from API 33, so older devices use
                // the deprecated call in the else branch.
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
            }
        )
        binding.composeView.setContent {
            SyverixAppTheme {
                val state = screenInfo.state
                // Keyed on screenInfo and the fragment, so recomposition reuses one callback
                // instead of building a new lambda each time.
                val onEvent = remember(screenInfo, this@AgentsContactsBottomSheetFragment) {
                    { event: AgentsContactsBottomSheetEvent ->
                        when (event) {
                            is AgentsContactsBottomSheetEvent.AgentContactsClicked -> {
                                eventTracker.logEvent(
                                    Event.NewBuildingSellerClick(
                                        page = Analytics.Page.ADVERT,
                                        advertId = screenInfo.state.id.toInt(),
                                        adCategory = -999
                                    ),
                                    type = AnalyticsType.ANALYTICS3
                                )
                                // Opens the seller details screen with the tapped agent and the
                                // listing id.
                                findNavController().navigate(
                                    R.id.newBuildingSellerDetailsFragment,
                                    args = NewBuildingSellerDetailsFragment.ScreenInfo(
                                        agent = event.agent,
                                        advertId = screenInfo.state.id
                                    ).toBundle()
                                )
                            }

                            is AgentsContactsBottomSheetEvent.DeveloperContactsClicked -> {
                                eventTracker.logEvent(
                                    Event.NewBuildingSellerClick(
                                        page = Analytics.Page.ADVERT,
                                        advertId = screenInfo.state.id.toInt(),
                                        adCategory = -999
                                    ),
                                    type = AnalyticsType.ANALYTICS3
                                )
                                // Listeners registered for this key learn that the developer was
                                // chosen; the same string serves as the bundle key, with the value
                                // true.
                                setFragmentResult("DEVELOPER_CLICKED_RESULT_KEY",
                                    bundleOf("DEVELOPER_CLICKED_RESULT_KEY" to true))
                                // The sheet closes right after posting the result, so this branch
                                // does no navigation of its own.
                                dismiss()
                            }
                        }
                    }
                }
                // The composable reads only this state and reports every tap through onEvent; it
                // never calls the fragment directly.
                AgentsContactsBottomSheet(
                    state = state,
                    onEvent = onEvent
                )
            }
        }
    }
}

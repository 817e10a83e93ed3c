/*
 * Shows a new-building card screen that builds its view model from parcelable flow arguments,
 * renders list items and a bottom action bar, and forwards taps to the view model as events. The
 * view model answers through handleState with either a UI state or a one-shot effect. A UI state
 * refreshes the Groupie adapter and the buttons. An effect opens a bottom sheet or the fullscreen
 * gallery, or returns to the home activity. A developer-click result from a child fragment is
 * turned back into an event, so child sheets and toolbar taps share one event path.
 */
package com.syverix.presentation.newbuilding.card

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.presentation.newbuilding.bottomsheets.AdvertisingTextBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.AmenitiesFeaturesBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.BrochuresBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.ConstructionBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.LocationFeaturesBottomSheetFragment
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentsContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.aldenex.extensions.installEdgeToEdge
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentNewBuildingCardBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs

@AndroidEntryPoint
class NewBuildingCardFragment :
    Hilt_NewBuildingCardFragment(
        FragmentNewBuildingCardBinding::inflate,
    ) {

    @Inject
    lateinit var factory: NewBuildingCardViewModel.Factory

    /**
     * The view model is created lazily from the injected factory, so factory must be injected
     * before first access. The arguments are read under the class name of NewBuildingsFlowArgs as
     * key, and requireNotNull throws IllegalArgumentException if the bundle or that parcelable is
     * missing.
     */
    override val viewModel: NewBuildingCardViewModel by lazyViewModel {
        factory.create(
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        NewBuildingsFlowArgs::class.java.name,
                        NewBuildingsFlowArgs::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<NewBuildingsFlowArgs>(
                        NewBuildingsFlowArgs::class.java.name
                    )
                }
            )
        )
    }

    /**
     * The adapter is a fragment field, not tied to the view, so it keeps its items when the view
     * is recreated; only its link to the RecyclerView is dropped.
     */
    private val adapter = GroupieAdapter()

    override val isShowBottomNavigation: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView release its view holders, so
        // the longer-lived adapter does not keep the destroyed view hierarchy reachable.
        binding?.rvItems?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews(binding: FragmentNewBuildingCardBinding) {
        // Scoped to viewLifecycleOwner, so the listener is removed with the view and registered
        // again on each initViews; any result a child fragment posts under this key becomes
        // DeveloperContactsActionClicked, and its bundle is ignored.
        childFragmentManager.setFragmentResultListener("DEVELOPER_CLICKED_RESULT_KEY", viewLifecycleOwner) { _, _ ->
            viewModel.processUIEvent(NewBuildingCardEvent.DeveloperContactsActionClicked)
        }

        installEdgeToEdge(binding.root, binding.appBarLayout, pinnable = true, applyNavigationBarInsets = true)
        binding.toolbar.setNavigationOnClickListener { viewModel.processUIEvent(NewBuildingCardEvent.Back) }
        binding.rvItems.adapter = adapter
        binding.btnCall.setSingleOnClickListener { viewModel.processUIEvent(NewBuildingCardEvent.CallActionClicked) }
        binding.btnMore.setSingleOnClickListener { viewModel.processUIEvent(NewBuildingCardEvent.MoreActionClicked) }
    }

    /**
     * Each effect branch builds a new sheet and shows it in childFragmentManager, so the sheets
     * belong to this fragment and are what can post the developer-click result above.
     */
    override fun handleState(state: NewBuildingCardState) {
        when (state) {
            is NewBuildingCardState.UiState -> handleUiState(state)

            NewBuildingCardState.Effect.ShowHomeScreen -> backToHomeScreen()

            is NewBuildingCardState.Effect.ShowAdvertisingTextScreen -> {
                AdvertisingTextBottomSheetFragment.newInstance(
                    state.title,
                    state.description,
                ).show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowAmenitiesFeaturesScreen -> {
                AmenitiesFeaturesBottomSheetFragment.newInstance(
                    state.title,
                    state.features,
                ).show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowLocationFeaturesScreen -> {
                LocationFeaturesBottomSheetFragment.newInstance(
                    state.title,
                    state.features,
                ).show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowConstructionScreen -> {
                ConstructionBottomSheetFragment.newInstance(
                    state.title,
                    state.constructions,
                ).show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowContactDetail -> {
                val sheet = DeveloperContactsBottomSheetFragment.newInstance(
                    developer = state.newBuilding.developer,
                    contacts = state.newBuilding.contacts,
                    newBuilding = state.newBuilding,
                )
                // findNavController(sheet) searches the sheet's parent fragments for a
                // NavHostFragment. The email screen is prefilled with the developer name, the
                // contact email or an empty string when contacts is null, the label "developer",
                // the developer id, and the building id as advertId.
                sheet.setWriteUsClickAction {
                    NavHostFragment.findNavController(sheet).navigate(
                        R.id.emailSendingFragment,
                        EmailSendingFragment.ScreenInfo(
                            state.newBuilding.developer.name,
                            state.newBuilding.contacts?.email ?: "",
                            "developer",
                            id = state.newBuilding.developer.id,
                            advertId = state.newBuilding.id,
                        ).toBundle()
                    )
                }
                sheet.show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowAgentsContacts -> {
                AgentsContactsBottomSheetFragment.newInstance(
                    AgentsContactsBottomSheetFragment.ScreenInfo(
                        state.agentContactsState,
                    ),
                ).show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowBrochuresScreen -> {
                BrochuresBottomSheetFragment.newInstance(
                    state.title,
                    state.files,
                ).show(childFragmentManager)
            }

            is NewBuildingCardState.Effect.ShowFullscreenGallery -> {
                // The gallery opens on the image at state.index within state.urls.
                startActivity(
                    ImagesPreviewActivity
                        .createIntent(requireActivity(), state.urls, state.index)
                )
            }
        }
    }

    private fun handleUiState(state: NewBuildingCardState.UiState) {
        // Groupie diffs the new item list against the current one and dispatches only the changes.
        adapter.update(state.items)

        // areSellersPresented switches the bar between two layouts. When it is true, the label is
        // advertise_contacts and btnMore with imgMore are hidden. When it is false, the label is
        // advertise_call and both are shown.
        binding?.btnCall?.text =
            if (state.areSellersPresented) getString(R.string.advertise_contacts) else getString(
                R.string.advertise_call
            )
        // The bottom bar stays hidden while isLoading is true, so its actions cannot be used
        // before content arrives.
        binding?.bottomContainer?.isVisible = state.isLoading.not()
        binding?.btnMore?.isVisible = state.areSellersPresented.not()
        binding?.imgMore?.isVisible = state.areSellersPresented.not()
    }

    private fun backToHomeScreen() {
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing AppActivity in the
        // task and hands it the intent through onNewIntent instead of recreating it. NO_ANIMATION
        // suppresses the transition.
        startActivity(
            AppActivity.startIntent(requireActivity())
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
        )
    }
}

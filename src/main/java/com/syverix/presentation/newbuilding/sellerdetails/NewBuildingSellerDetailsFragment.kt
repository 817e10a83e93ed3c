/*
 * Shows a new building seller's details in a Compose view and opens the email sending screen when
 * the view model asks for it. The lazy `screenInfo` is read from the fragment arguments and passed
 * to the view model factory. `UiState` values are drawn by Compose. Effects arrive in
 * `handleState`, which turns `ShowEmailSending` into navigation that reuses the same advert id.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.aldenex.DomainModel
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentNewBuildingSellerDetailsBinding

@AndroidEntryPoint
class NewBuildingSellerDetailsFragment :
    Hilt_NewBuildingSellerDetailsFragment<
            FragmentNewBuildingSellerDetailsBinding,
            NewBuildingSellerDetailsState,
            NewBuildingSellerDetailsViewModel
            >(FragmentNewBuildingSellerDetailsBinding::inflate) {

    // Stored in the arguments bundle under this class's name.
    @Parcelize
    data class ScreenInfo(
        val agent: NewBuildingAgent,
        val advertId: Long,
    ) : DomainModel

    // The `viewModel` initializer reads this, so it must be injected before `viewModel` is first
    // used.
    @Inject
    lateinit var factory: NewBuildingSellerDetailsViewModel.Factory
    // Missing arguments or a missing entry both throw on first access. From Android 13 (Tiramisu)
    // the typed `getParcelable` overload is used, and older versions use the deprecated one.
    private val screenInfo: ScreenInfo by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    override val viewModel: NewBuildingSellerDetailsViewModel by lazyViewModel {
        factory.create(screenInfo.agent, screenInfo.advertId)
    }

    override fun initViews(binding: FragmentNewBuildingSellerDetailsBinding) {
        binding.composeView.setContent {
            // Filtering keeps effects out of the composable, which shows `DEFAULT` until the first
            // `UiState` arrives.
            val state by viewModel.provideState()
                .filterIsInstance<NewBuildingSellerDetailsState.UiState>()
                .collectAsState(initial = NewBuildingSellerDetailsState.UiState.DEFAULT)
            SyverixAppTheme {
                NewBuildingSellerDetails(
                    state = state,
                    onEvent = remember(viewModel) { viewModel::processUIEvent }
                )
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            // Back is handled by the view model rather than popped here.
            viewModel.processUIEvent(NewBuildingSellerDetailsEvent.BackClicked)
        }
    }

    override fun handleState(state: NewBuildingSellerDetailsState) {
        // `UiState` is ignored because Compose already renders it.
        when (state) {
            is NewBuildingSellerDetailsState.Effect.ShowEmailSending -> {
                findNavController().navigate(
                    R.id.emailSendingFragment,
                    EmailSendingFragment.ScreenInfo(
                        name = state.name,
                        email = state.email,
                        contactType = "seller",
                        id = state.agentId,
                        advertId = screenInfo.advertId
                    ).toBundle()
                )
            }

            is NewBuildingSellerDetailsState.UiState -> Unit
        }
    }

    companion object
}

/*
 * Shows one seller's card as a Compose screen and turns the ViewModel's one-off effects into
 * Android actions. The seller id from the arguments keys the ViewModel, and the dependency graph
 * is built lazily in a chain (data component, UI component, factory, ViewModel), so first touching
 * viewModel builds all of it. Screen input goes to processUIEvent, and only UiState values reach
 * the Compose screen. handleState opens bottom sheets, external apps or the login flow for each
 * Effect. Sheet results come back to the ViewModel through fragment result listeners or a sorting
 * callback.
 */
package com.syverix.seller.card.internal.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldenex.extensions.requireFastFilter
import com.syverix.seller.card.R
import com.syverix.seller.card.data.di.SellerCardDataComponent
import com.syverix.seller.card.data.di.create as createDataComponent
import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.internal.presentation.di.SellerCardComponent
import com.syverix.seller.card.internal.presentation.di.create as createUiComponent
import com.aldenex.base.BaseComposeFragment
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.openBrowser
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.filterIsInstance

class SellerCardFragment : BaseComposeFragment<SellerCardState, SellerCardViewModel>() {

    /**
     * Lazy because arguments exist only on a fragment built through newInstance. requireArguments
     * throws if none were set, and getInt falls back to 0 if the key is missing.
     */
    private val sellerId: Int by lazy {
        requireArguments().getInt(ARG_SELLER_ID)
    }
    /**
     * The application context is used because the component may outlive this fragment.
     * requireContext throws if this is first read before the fragment is attached.
     */
    private val dataComponent: SellerCardDataComponent by lazy {
        SellerCardDataComponent::class.createDataComponent(
            PlatformContext(requireContext().applicationContext),
        )
    }
    /**
     * Passes a lambda rather than a value, so the host activity is looked up and asked about
     * authorization only when the component calls it. The cast inside getSellerCardActivity throws
     * if the host is a different activity.
     */
    private val uiComponent: SellerCardComponent by lazy {
        SellerCardComponent::class.createUiComponent(dataComponent.repository) {
            getSellerCardActivity().isUserAuthorized()
        }
    }
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * result API requires.
     */
    private val loginBeforeFavoriteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Login succeeded, so the favorite request that triggered it is sent again with
            // newState = true. A cancelled login sends nothing.
            viewModel.processUIEvent(
                SellerCardEvent.OnAddSellerToFavoriteClicked(newState = true)
            )
        }
    }

    private val viewModelFactory: (Int) -> SellerCardViewModel by lazy {
        uiComponent.viewModelFactory
    }

    /**
     * The factory runs only when the ViewModel store has no instance yet. It ignores modelClass
     * and always builds a SellerCardViewModel for sellerId. For example, newInstance(42) yields
     * viewModelFactory(42).
     */
    override val viewModel: SellerCardViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory(sellerId) as T
            }
        }
    }

    companion object {

        private const val ARG_SELLER_ID = "seller_id"

        fun newInstance(sellerId: Int): SellerCardFragment {
            return SellerCardFragment().apply {
                arguments = bundleOf(ARG_SELLER_ID to sellerId)
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // The state flow carries both UiState and Effect values, and effects are dropped here.
            // An empty UiState() is shown until the first UiState arrives.
            val state by viewModel.provideState()
                .filterIsInstance<SellerCardState.UiState>()
                .collectAsStateWithLifecycle(SellerCardState.UiState())

            SellerCardScreen(
                state = state,
                onEvent = viewModel::processUIEvent,
            )
        }
    }

    private fun getSellerCardActivity(): SellerCardActivity {
        return requireActivity() as SellerCardActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFastFilterResultListeners()
        // A sorting sheet restored by the fragment manager is a fresh instance without the
        // callback set in handleState, so the callback is attached again here.
        childFragmentManager.fragments.filterIsInstance<SortingBottomSheetFragment>().forEach { sheet ->
            sheet.sortingSelectAction = { sorting ->
                viewModel.processUIEvent(SellerCardEvent.SortingChanged(sorting))
            }
        }
    }

    override fun handleNavigation(navCommand: NavigationCommand) {
        // Back goes through the activity's back dispatcher. Every other command is left to the
        // base class.
        when (navCommand) {
            is NavigationCommand.Back -> requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> super.handleNavigation(navCommand)
        }
    }

    /**
     * Expression-bodied when, so each branch must produce Unit and every state subtype needs a
     * branch.
     */
    override fun handleState(state: SellerCardState) = when (state) {
        is SellerCardState.Effect.ShowMultiChoiceBottomSheet -> {
            // The fast-filter sheets go on parentFragmentManager, which the result listeners use.
            // The sorting sheet below goes on childFragmentManager, which onViewCreated searches.
            MultiChoiceBottomSheetFragment
                .newInstance(state.fastFilter)
                .show(parentFragmentManager)
        }
        is SellerCardState.Effect.ShowOptionRangeBottomSheet -> {
            OptionRangeBottomSheetFragment
                .newInstance(state.fastFilter)
                .show(parentFragmentManager)
        }
        is SellerCardState.Effect.ShowRangeBottomSheet -> {
            RangeBottomSheetFragment
                .newInstance(state.fastFilter)
                .show(parentFragmentManager)
        }
        is SellerCardState.Effect.ShowSingleChoiceBottomSheet -> {
            SingleChoiceBottomSheetFragment
                .newInstance(state.fastFilter)
                .show(parentFragmentManager)
        }
        is SellerCardState.Effect.ShowSortingMenu -> {
            SortingBottomSheetFragment
                .newInstance(state.sortingChoices)
                .apply {
                    sortingSelectAction = { sorting ->
                        viewModel.processUIEvent(SellerCardEvent.SortingChanged(sorting))
                    }
                }
                .show(childFragmentManager)
        }
        is SellerCardState.Effect.OnAdvertClicked -> {
            // Safe cast, so under any other host activity the click is ignored.
            val advertIntent = (activity as? SellerCardActivity)
                ?.createAdvertDetailIntent(state.advertId.toInt())
            if (advertIntent != null) {
                startActivity(advertIntent)
            }
            // Keeps this branch's type Unit, like the other branches.
            Unit
        }
        is SellerCardState.Effect.DialPhone -> dialPhone(state.phone)
        is SellerCardState.Effect.SendEmail -> sendEmail(state.email)
        is SellerCardState.Effect.OpenUrl -> openBrowser(state.url)
        is SellerCardState.Effect.OpenAddress -> openAddress(state.address)
        is SellerCardState.Effect.ShowFavoriteError -> {
            Toast.makeText(requireContext(), R.string.seller_card_error_favorite, Toast.LENGTH_SHORT).show()
        }
        is SellerCardState.Effect.ShowAuthScreen -> {
            // The result arrives in loginBeforeFavoriteLauncher, which replays the favorite action
            // on success.
            loginBeforeFavoriteLauncher.launch(getSellerCardActivity().createLoginIntent())
        }
        is SellerCardState.Effect.ShareSeller -> shareSeller(state.shareLink)
        is SellerCardState.UiState -> Unit
    }

    private fun dialPhone(phone: String) {
        try {
            // ACTION_DIAL only fills in the dialer and places no call. If no app handles tel:
            // URIs, a toast is shown instead.
            startActivity(Intent(Intent.ACTION_DIAL, "tel:$phone".toUri()))
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.seller_card_error_phone, Toast.LENGTH_SHORT).show()
        }
    }

    private fun sendEmail(email: String) {
        // SENDTO with a mailto: URI is offered only to apps that handle mailto:, not to general
        // share targets.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:$email".toUri()
        }
        try {
            startActivity(emailIntent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.seller_card_error_email, Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareSeller(shareLink: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareLink)
        }
        // The chooser asks for a target each time, and the null title leaves the system's default
        // heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun openAddress(address: String) {
        // The address is percent-encoded so spaces and commas stay inside q. For example, "Main St
        // 5, Town" becomes "Main%20St%205%2C%20Town". The 0,0 pairs with q so that maps apps
        // search for the address.
        val geoIntent = Intent(
            Intent.ACTION_VIEW,
            "geo:0,0?q=${Uri.encode(address)}".toUri()
        )
        try {
            startActivity(geoIntent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.seller_card_error_map, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs on every view creation. Registering a key again replaces the previous listener for it,
     * and the listeners are bound to this fragment's lifecycle.
     */
    private fun initFastFilterResultListeners() {
        // Fragment.setFragmentResultListener registers on parentFragmentManager, the same manager
        // the fast-filter sheets are shown on, so their results reach these listeners. Each key
        // must match the one the matching sheet posts under, and the filter is read as it posts it.
        setFragmentResultListener(".single_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(SellerCardEvent.HandleFastFilterResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(".multi_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(SellerCardEvent.HandleFastFilterResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(".range_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(SellerCardEvent.HandleFastFilterResult(bundle.requireFastFilter()))
        }
        // All four keys send the same event, which carries only the filter and not the key it came
        // under.
        setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(SellerCardEvent.HandleFastFilterResult(bundle.requireFastFilter()))
        }
    }
}

/*
 * Hosts a Compose screen for picking tariffs and paying to publish an advert. The view model is
 * built lazily from an injected factory and the advert id taken from the fragment arguments. The
 * screen sends a start event, collects UI state with lifecycle awareness, and registers a
 * collector for one-off navigation effects. Those effects become platform actions: a toast, a
 * selection dialog whose choice returns to the view model as an event, a payment screen launched
 * for a result, or the advert's detail screen. Back presses go to the view model as an event
 * instead of being handled here.
 */
package tj.somon.somontj.presentation.pay.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.presentation.pay.SelectDiscountDialog
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

@AndroidEntryPoint
class PublishAdvertRedesignFragment : Hilt_PublishAdvertRedesignFragment(), OnBackPressedListener {

    /**
     * Injected during fragment creation; the viewModels factory below reads it only when viewModel
     * is first used, which here happens during composition, after injection.
     */
    @Inject
    lateinit var factory: PublishAdvertRedesignViewModel.Factory

    // Read from the fragment arguments; a missing or non-Int value fails on first access.
    private val advertId: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "net.syverix.jacars.EXTRA_AD_ITEM_ID"
        val result = thisRef.arguments?.get(key)
        // Gives a clear message when the key holds another type; a null result skips this check
        // and fails at the cast below instead.
        if (result != null && result !is Int) {
            throw ClassCastException("Property $key has different class type")
        }
        result as Int
    }

    /**
     * The anonymous factory ignores modelClass and always builds this one view model with
     * advertId; the unchecked cast holds only because viewModels asks for exactly that type.
     */
    private val viewModel: PublishAdvertRedesignViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create(advertId) as T
            }
        }
    }

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment starts; only RESULT_OK closes the host activity, so a cancelled payment leaves the
     * user on this screen.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    private fun ScreenContent() {
        SyverixAppTheme {
            val state by viewModel.provideUIState()
                .collectAsStateWithLifecycle()

            // Runs once each time the composition is entered; since onCreateView builds a new
            // ComposeView, recreating the view sends OnScreenStart again.
            LaunchedEffect(Unit) {
                viewModel.onEvent(PublishAdvertRedesignEvent.OnScreenStart)
            }

            // Separate LaunchedEffects run in separate coroutines, so this navigation collector
            // cannot hold up the start event above.
            LaunchedEffect(Unit) {
                viewModel.provideNavigation { effect ->
                    handleEffect(effect)
                }
            }
            PublishAdvertRedesignScreen(
                state = state,
                onEvent = viewModel::onEvent,
            )
        }
    }

    private fun handleEffect(effect: PublishAdvertEffect) {
        // Effects can arrive after the fragment is detached, when requireContext or
        // childFragmentManager would throw, so they are dropped.
        if (!isAdded) return
        when (effect) {
            is PublishAdvertEffect.ShowError -> {
                context?.let {
                    Toast.makeText(it, effect.message, Toast.LENGTH_SHORT).show()
                }
            }
            is PublishAdvertEffect.ShowPremiumTariffDialog -> {
                // The three dialog branches differ only in the list shown and the event sent back;
                // the chosen tariff goes back through onEvent and is not applied here.
                SelectDiscountDialog.create(
                    discounts = effect.premiums,
                    selected = effect.selected,
                    listener = object : SelectDiscountDialog.OnDiscountSelectListener {
                        override fun discountSelected(tariffEntity: TariffEntity) {
                            viewModel.onEvent(
                                PublishAdvertRedesignEvent.OnPremiumTariffDialogResult(tariffEntity)
                            )
                        }
                    }
                ).show(childFragmentManager)
            }
            is PublishAdvertEffect.ShowTopTariffDialog -> {
                SelectDiscountDialog.create(
                    discounts = effect.tops,
                    selected = effect.selected,
                    listener = object : SelectDiscountDialog.OnDiscountSelectListener {
                        override fun discountSelected(tariffEntity: TariffEntity) {
                            viewModel.onEvent(
                                PublishAdvertRedesignEvent.OnTopTariffDialogResult(tariffEntity)
                            )
                        }
                    }
                ).show(childFragmentManager)
            }
            is PublishAdvertEffect.ShowRegularTariffDialog -> {
                SelectDiscountDialog.create(
                    discounts = effect.payments,
                    selected = effect.selected,
                    listener = object : SelectDiscountDialog.OnDiscountSelectListener {
                        override fun discountSelected(tariffEntity: TariffEntity) {
                            viewModel.onEvent(
                                PublishAdvertRedesignEvent.OnRegularTariffDialogResult(tariffEntity)
                            )
                        }
                    }
                ).show(childFragmentManager)
            }
            is PublishAdvertEffect.OpenPaymentScreen -> {
                // price is null when the effect carries no tariff; the payment result returns to
                // paymentLauncher.
                val intent = NewPaymentActivity.getIntent(
                    context = requireContext(),
                    advertId = effect.advertId,
                    price = effect.tariff?.price,
                    slug = effect.slug
                )
                paymentLauncher.launch(intent)
            }
            is PublishAdvertEffect.OpenPersonalAdvert -> {
                // Passes the host activity's push extra on to the detail screen; orEmpty turns a
                // missing extra into an empty string.
                val fromPush = requireActivity().intent.getStringExtra("extra_from_push_key").orEmpty()
                val intent = PersonalAdvertActivity.getStartIntent(
                    context, effect.advertId, effect.tariff, effect.slug, fromPush
                )
                // CLEAR_TOP makes the new screen replace any instance of it already in the task
                // together with the activities above it, and finishing afterwards keeps back from
                // returning to this flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                activity?.finish()
            }
            PublishAdvertEffect.CloseScreen -> {
                activity?.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides bottom navigation every time the fragment starts; only the first fragment in the
        // activity's manager that implements the provider is told.
        activity?.supportFragmentManager?.fragments
            ?.firstOrNull { it is OnBottomNavigationProvider }
            ?.let { (it as OnBottomNavigationProvider).showBottomNavigation(false) }
    }

    /**
     * The view model decides what back does; this fragment only acts on the effects it then emits.
     */
    override fun onBackPressed() = viewModel.onEvent(PublishAdvertRedesignEvent.OnBack)
}

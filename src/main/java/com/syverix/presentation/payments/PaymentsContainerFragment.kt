/*
 * Hosts the payments screen: a Compose view inside the binding renders the view model's state and
 * sends UI events back to processUIEvent, while handleState turns an OpenAdDetails state into
 * navigation to the advert screen. The view model is built through the injected factory, so
 * factory must be set before viewModel is first read.
 */
package com.syverix.presentation.payments

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.presentation.payments.composables.PaymentContainerComposables
import com.syverix.presentation.payments.state.PaymentsState
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentPaymentsContainerBinding
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

class PaymentsContainerFragment :
    Hilt_PaymentsContainerFragment<FragmentPaymentsContainerBinding, PaymentsState, PaymentsContainerViewModel>(
        FragmentPaymentsContainerBinding::inflate
    ) {

    @Inject
    lateinit var factory: PaymentsContainerViewModel.Factory

    /**
     * The provider ignores modelClass and always returns the injected factory's instance, which is
     * why the cast is unchecked.
     */
    override val viewModel: PaymentsContainerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = factory.create() as VM
        }
    }

    override fun initViews(binding: FragmentPaymentsContainerBinding) {
        binding.paymentsContent.setContent {
            // Recomposes the content each time the state stream from provideState emits.
            val paymentsState by viewModel.provideState().collectAsState()
            SyverixAppTheme {
                PaymentContainerComposables(paymentsState, viewModel::processUIEvent)
            }
        }
    }

    override fun handleState(state: PaymentsState) {
        // Only OpenAdDetails needs an action here; other states need none.
        when (state) {
            is PaymentsState.OpenAdDetails -> openAdDetails(state.adId)
            else                           -> {
            }
        }
    }

    private fun openAdDetails(advertId: String) {
        // The start intent takes an Int while advertId is a String, so an id such as "12a" or an
        // empty one throws NumberFormatException, which is only logged and the tap does nothing.
        try {
            startActivity(
                PersonalAdvertActivity.getStartIntent(
                    requireContext(),
                    advertId.toInt()
                )
            )
        } catch (e: NumberFormatException) {
            Timber.e(e, "Error opening ad details for av id $advertId")
        }
    }

}

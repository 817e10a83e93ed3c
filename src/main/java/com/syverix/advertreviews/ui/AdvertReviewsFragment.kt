/*
 * Hosts the advert reviews Compose navigation inside a fragment. It reads the advert id, token,
 * language and server address from the arguments that newInstance sets. While started, it hides
 * the activity's bottom navigation. When a review flow reports dismissal, a counter flow
 * increases, and the composition keyed on it rebuilds the nav host so reviews load again.
 */
package com.syverix.advertreviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.navigation.AdvertReviewsNavHost
import com.syverix.advertreviews.ui.navigation.AdvertReviewsNavigator
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.MutableStateFlow

class AdvertReviewsFragment : Fragment() {

    /**
     * Falls back to 12345 both when arguments is null and when the key is absent.
     */
    private val advertId: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(ARG_ADVERT_ID, 12345) ?: 12345
    }

    /**
     * Null when newInstance got a null token, because that key is then never put.
     */
    private val token: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_TOKEN)
    }

    private val lang: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_LANG)
    }

    private val serverAddress: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_SERVER_ADDRESS) ?: ""
    }

    /**
     * Used as a Compose key. Each increment discards the nav host subtree and its state.
     */
    private val refreshTrigger = MutableStateFlow(0)

    override fun onStart() {
        super.onStart()
        setBottomNavigationVisible(false)
    }

    override fun onStop() {
        super.onStop()
        setBottomNavigationVisible(true)
    }

    private fun setBottomNavigationVisible(visible: Boolean) {
        // Returns without action when detached from an activity.
        val activity = activity ?: return
        // Ищем провайдера среди дочерних фрагментов активити
        val provider = activity.supportFragmentManager.fragments.firstOrNull { 
            it is OnBottomNavigationProvider 
        } as? OnBottomNavigationProvider
        
        // Uses only the first matching fragment, and does nothing if none implements the provider.
        provider?.showBottomNavigation(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the listener goes away with the view. Only results set
        // under this key on the parent manager trigger a refresh.
        parentFragmentManager.setFragmentResultListener("review_flow_dismissed", viewLifecycleOwner) { _, _ ->
            refreshTrigger.value += 1
        }

        return ComposeView(requireContext()).apply {
            setContent {
                val refreshKey by refreshTrigger.collectAsState()
                SyverixAppTheme {
                    // A change such as 0 to 1 after one dismissal makes Compose drop the old
                    // subtree and build a new nav host.
                    key(refreshKey) {
                        AdvertReviewsNavHost(
                            serverAddress,
                            token,
                            advertId,
                            true,
                            object : AdvertReviewsNavigator {
                                override fun onNavigateBack() {
                                    // Goes through the dispatcher so any registered back callbacks
                                    // still run.
                                    activity?.onBackPressedDispatcher?.onBackPressed()
                                }

                                override fun onOpenReviewFlow(leadId: Int) {
                                    // Shown on the same parentFragmentManager that the dismissal
                                    // listener watches.
                                    ReviewFlowFragment.showReviewDialog(
                                        parentFragmentManager,
                                        leadId
                                    )
                                }
                            },
                            lang,
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_ADVERT_ID = "arg_advert_id"
        private const val ARG_TOKEN = "arg_token"
        private const val ARG_LANG = "arg_lang"
        private const val ARG_SERVER_ADDRESS = "arg_server_address"

        /**
         * The advert id and server address are always stored, while the token and language are
         * stored only when non-null.
         */
        fun newInstance(advertId: Int, token: String?, lang: String?, serverAddress: String): AdvertReviewsFragment {
            return AdvertReviewsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ADVERT_ID, advertId)
                    token?.let { putString(ARG_TOKEN, it) }
                    lang?.let { putString(ARG_LANG, it) }
                    putString(ARG_SERVER_ADDRESS, serverAddress)
                }
            }
        }
    }
}

/*
 * Hosts the profile reviews navigation graph inside a Compose view and feeds Android fragment
 * events into it. The Hilt-injected dependencies and the source argument go to
 * ProfileReviewsNavHost. Lifecycle callbacks and a fragment result push ProfileReviewsEvent values
 * into a shared flow that the composition receives. The bottom navigation of a provider fragment
 * in the activity is hidden from onStart to onStop. Create the fragment through newInstance so the
 * source argument is set.
 */
package com.syverix.profilereviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavHost
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavigator
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.theme.SyverixAppTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hilt-Fragment, в котором живёт NavHost отзывов профиля.
 */
@AndroidEntryPoint
class ProfileReviewsFragment : Hilt_ProfileReviewsFragment() {

    @Inject
    lateinit var repository: ProfileReviewsRepository

    @Inject
    lateinit var analytics: ProfileReviewsAnalytics

    @Inject
    lateinit var loadingErrorStrings: LoadingErrorStrings

    @Inject
    lateinit var navigator: ProfileReviewsNavigator

    /**
     * Read on first access from the argument written by newInstance, and falls back to "profile"
     * when there are no arguments or the key is missing.
     */
    private val source: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("arg_source") ?: "profile"
    }

    /**
     * With replay 1, tryEmit always succeeds while nobody collects, and a late collector receives
     * only the latest event. For example, if OnReviewSubmitted and then OnScreenResumed are
     * emitted before collection starts, only OnScreenResumed arrives. With collectors present,
     * tryEmit returns false once 8 buffered events are waiting.
     */
    private val externalEvents = MutableSharedFlow<ProfileReviewsEvent>(
        replay = 1,
        extraBufferCapacity = 8,
    )

    override fun onStart() {
        super.onStart()
        // Paired with onStop, which shows it again, so the bottom navigation stays hidden only
        // while this fragment is started.
        setBottomNavigationVisible(false)
    }

    override fun onResume() {
        super.onResume()
        externalEvents.tryEmit(ProfileReviewsEvent.OnScreenResumed)
    }

    override fun onStop() {
        super.onStop()
        setBottomNavigationVisible(true)
    }

    /**
     * Searches only the activity's top-level fragments and uses the first provider found. Does
     * nothing when the fragment has no activity or no provider exists.
     */
    private fun setBottomNavigationVisible(visible: Boolean) {
        val parent = activity?.supportFragmentManager?.fragments?.firstOrNull {
            it is OnBottomNavigationProvider
        } as? OnBottomNavigationProvider
        parent?.showBottomNavigation(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Listens on the activity's fragment manager under this key and is tied to the view
        // lifecycle, so the listener is removed when this view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            /* requestKey = */ "profile_review_submitted",
            /* lifecycleOwner = */ viewLifecycleOwner,
        ) { _, bundle ->
            val leadId = bundle.getInt("profile_review_lead_id", -1)
            // A missing lead id yields -1 and is dropped, as is 0, so only positive ids become
            // OnReviewSubmitted events.
            if (leadId > 0) {
                externalEvents.tryEmit(ProfileReviewsEvent.OnReviewSubmitted(leadId))
            }
        }
        val view = ComposeView(requireContext())
        view.setContent {
            SyverixAppTheme {
                ProfileReviewsNavHost(
                    repository = repository,
                    analytics = analytics,
                    loadingErrorStrings = loadingErrorStrings,
                    source = source,
                    externalEvents = externalEvents,
                    navigator = navigator,
                )
            }
        }
        return view
    }

    companion object {
        fun newInstance(source: String): ProfileReviewsFragment = ProfileReviewsFragment().apply {
            arguments = Bundle().apply { putString("arg_source", source) }
        }
    }
}

package com.syverix.advert.review.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.syverix.advert.review.R
import com.syverix.advert.review.presentation.navigation.ReviewFlowNavigation
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * DialogFragment for the Review Flow.
 * 
 * Shows the review flow starting from the specified screen in a dialog.
 */
@AndroidEntryPoint
class ReviewFlowFragment : Hilt_ReviewFlowFragment() {
    
    private var leadId: Int = -1
    private var advertId: Int = -1
    private var channel: String = "push"
    private var startScreen: ReviewStartScreen = ReviewStartScreen.DEAL_DIALOG
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it will not apply to the
        // window.
        setStyle(STYLE_NO_FRAME, R.style.ReviewDialog)
        // The -1 fallback applies only when there are no arguments at all. Bundle.getInt returns 0
        // for a missing key, so the single-argument newInstance gives advertId 0.
        leadId = arguments?.getInt(ARG_LEAD_ID) ?: -1
        advertId = arguments?.getInt(ARG_ADVERT_ID) ?: -1
        channel = arguments?.getString(ARG_CHANNEL) ?: "push"
        // valueOf throws if the stored string is not an exact constant name. newInstance stores
        // startScreen.name, so the value read back always matches.
        startScreen = arguments?.getString(ARG_START_SCREEN)?.let { 
            ReviewStartScreen.valueOf(it) 
        } ?: ReviewStartScreen.DEAL_DIALOG
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                // onFinish uses dismissAllowingStateLoss so the flow can close even after the
                // host's state has been saved.
                ReviewFlowNavigation(
                    leadId = leadId,
                    channel = channel,
                    screen = startScreen,
                    advertId = advertId,
                    onClose = { dismissAllowingStateLoss() }
                )
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Make dialog edge-to-edge
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including back, an outside tap and onFinish. The empty
        // result reaches listeners registered for RESULT_KEY_DISMISSED on the parent manager.
        parentFragmentManager.setFragmentResult(RESULT_KEY_DISMISSED, Bundle.EMPTY)
    }
    
    companion object {
        private const val ARG_LEAD_ID = "lead_id"
        private const val ARG_ADVERT_ID = "advert_id"
        private const val ARG_CHANNEL = "channel"
        private const val ARG_START_SCREEN = "start_screen"
        
        /**
         * Result key when dialog is dismissed.
         */
        const val RESULT_KEY_DISMISSED = "review_flow_dismissed"
        
        /**
         * Create a new instance of ReviewFlowFragment.
         * 
         * @param leadId The lead ID to review
         * @return ReviewFlowFragment instance
         */
        fun newInstance(leadId: Int): ReviewFlowFragment {
            // Only the lead id is stored. Channel falls back to "push", the start screen to
            // DEAL_DIALOG, and advertId to 0.
            return ReviewFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LEAD_ID, leadId)
                }
            }
        }
        
        /**
         * Create a new instance of ReviewFlowFragment with custom start screen.
         * 
         * @param advertId The advert ID
         * @param leadId The lead ID to review
         * @param channel The lead channel
         * @param startScreen The screen to start from
         * @return ReviewFlowFragment instance
         */
        fun newInstance(
            advertId: Int,
            leadId: Int,
            channel: String,
            startScreen: ReviewStartScreen
        ): ReviewFlowFragment {
            return ReviewFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LEAD_ID, leadId)
                    putInt(ARG_ADVERT_ID, advertId)
                    putString(ARG_CHANNEL, channel)
                    // The enum is stored by name so onCreate can rebuild it with valueOf.
                    putString(ARG_START_SCREEN, startScreen.name)
                }
            }
        }
        
        /**
         * Show the review flow as a dialog.
         * 
         * @param fragmentManager FragmentManager to show the dialog
         * @param leadId The lead ID to review
         */
        fun showReviewDialog(fragmentManager: FragmentManager, leadId: Int) {
            val fragment = newInstance(leadId)
            fragment.show(fragmentManager, "ReviewFlowFragment")
        }
        
        /**
         * Show the review flow as a dialog with custom start screen.
         * 
         * @param fragmentManager FragmentManager to show the dialog
         * @param advertId The advert ID
         * @param leadId The lead ID to review
         * @param channel The lead channel
         * @param startScreen The screen to start from
         */
        fun showReviewDialog(
            fragmentManager: FragmentManager,
            advertId: Int,
            leadId: Int,
            channel: String,
            startScreen: ReviewStartScreen
        ) {
            val fragment = newInstance(advertId, leadId, channel, startScreen)
            fragment.show(fragmentManager, "ReviewFlowFragment")
        }
    }
}

/*
 * Carries out profile-reviews navigation from a FragmentActivity. Going back moves up the profile
 * nav host, opening an advert goes through the launcher, and both review actions open the same
 * review dialog at different start screens. The class keeps no state beyond the activity and
 * launcher it receives.
 */
package tj.somon.somontj.di.module

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController

import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavigator

import javax.inject.Inject

import net.syverix.jacars.R

class ProfileReviewsNavigatorImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val advertDetailsLauncher: AdvertDetailsLauncher,
) : ProfileReviewsNavigator {

    override fun onNavigateBack() {
        // Requires the activity's layout to contain profileNavHostFragment with a NavController,
        // otherwise findNavController throws. navigateUp's result is not checked.
        activity.findNavController(R.id.profileNavHostFragment).navigateUp()
    }

    override fun onOpenAdvert(advertId: Int) {
        // Passes the activity itself as the context for starting the advert details.
        advertDetailsLauncher.openAdvertDetail(activity, advertId)
    }

    /**
     * The dialog is shown on the activity's supportFragmentManager, so it is attached to the
     * activity rather than to a child fragment.
     */
    override fun onOpenRatingFlow(leadId: Int, advertId: Int, stars: Int) {
        // The existing ReviewFlowFragment handles the modal; re-use it with an outcome.
        ReviewFlowFragment.showReviewDialog(
            fragmentManager = activity.supportFragmentManager,
            advertId = advertId,
            leadId = leadId,
            channel = "profile_reviews",
            startScreen = ReviewStartScreen.RATING,
        )
    }

    /**
     * The same dialog as the rating flow, started at the negative-reason screen. Both report the
     * channel "profile_reviews".
     */
    override fun onOpenDealFailedFlow(leadId: Int, advertId: Int) {
        // Only the start screen differs from the rating call.
        ReviewFlowFragment.showReviewDialog(
            fragmentManager = activity.supportFragmentManager,
            advertId = advertId,
            leadId = leadId,
            channel = "profile_reviews",
            startScreen = ReviewStartScreen.NEGATIVE_REASON,
        )
    }
}

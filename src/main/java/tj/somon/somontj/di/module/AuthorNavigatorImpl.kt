/*
 * Chooses which seller screen to open for an author. Each call reads the seller-card flag from
 * PostHog, but only while that feature key is enabled, and maps the value to a
 * SellerCardConfigType. Only NEW_DESIGN opens SellerCardActivity, which receives no author name;
 * every other type opens AuthorActivity.
 */
package tj.somon.somontj.di.module

import android.content.Context
import android.content.Intent

import com.syverix.seller.card.internal.presentation.SellerCardActivity
import com.syverix.seller.card.internal.presentation.viewtype.SellerCardConfigType
import com.posthog.PostHog

import javax.inject.Inject

import tj.somon.somontj.PHFeatureFlag
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator

class AuthorNavigatorImpl @Inject constructor() : AuthorNavigator {

    override fun getStartIntent(
        context: Context,
        authorId: Int,
        authorName: String,
        isNewLaunch: Boolean,
    ): Intent {
        return when (sellerCardType) {
            SellerCardConfigType.NEW_DESIGN -> {
                SellerCardActivity.newIntent(context, authorId, isNewLaunch)
            }
            else -> {
                AuthorActivity.getStartIntent(context, authorId, authorName, isNewLaunch)
            }
        }
    }

    /**
     * This is a computed getter, so the flag is read again for every intent. A disabled key, or a
     * flag value that is not a String, passes null to getType.
     */
    private val sellerCardType: SellerCardConfigType
        get() {
            val featureKey = PHFeatureFlag.FEATURE_SELLER_CARD
            val flagValue = if (featureKey.enabled) {
                PostHog.getFeatureFlag(featureKey.key) as? String
            } else null

            return SellerCardConfigType.getType(flagValue)
        }
}

/*
 * Lets the seller card feature open ad details and login screens and check sign-in state. It does
 * this by handing off to the app's activity intent factories and PrefManager.
 */
package tj.somon.somontj.di.module

import android.content.Context
import android.content.Intent
import com.syverix.seller.card.internal.presentation.SellerCardNavigator
import javax.inject.Inject
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.login.LogInActivity

/**
 * App-layer implementation of [SellerCardNavigator].
 * Delegates auth check to [PrefManager] and intent building to legacy activities.
 */
class SellerCardNavigatorImpl @Inject constructor(
    private val prefManager: PrefManager,
) : SellerCardNavigator {

    override fun createAdvertDetailIntent(context: Context, advertId: Int): Intent =
        AdActivity.advertDetailIntent(context, advertId)

    override fun createLoginIntent(context: Context): Intent =
        LogInActivity.getStartIntent(context)

    /**
     * Reads PrefManager's sign-in flag on each call, so it reflects logins made after
     * construction.
     */
    override fun isUserAuthorized(): Boolean =
        prefManager.isSingIn
}

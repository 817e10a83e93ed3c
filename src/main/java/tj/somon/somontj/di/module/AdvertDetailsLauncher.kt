/*
 * Builds and starts Android intents that open an advert's detail screen, sending the user to
 * either the redesigned activity or the older AdActivity. The choice comes from the
 * "card_ads_variant" Remote Config string, which is mapped through AdvertDetailRemoteConfigType
 * and read again on every call rather than stored. Callers either take an Intent from
 * advertDetailIntent and start it themselves, or let openAdvertDetail start it.
 */
package tj.somon.somontj.di.module

import android.content.Context
import android.content.Intent
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType
import tj.somon.somontj.ui.detail.AdActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvertDetailsLauncher @Inject constructor() {

    private var test = 1

    /**
     * The value is looked up in Firebase Remote Config each time, so a newly activated config can
     * change the chosen screen between two calls.
     */
    private fun getDesignType(): AdvertDetailRemoteConfigType = AdvertDetailRemoteConfigType.getType(
        Firebase.remoteConfig.getString("card_ads_variant")
    )

    @Deprecated("")
    fun oldAdDetailScreenIntent(
        context: Context,
        advertId: Int,
        isPersonal: Boolean = false,
        recommbeSource: String? = null,
        fromPushOrDeeplink: Boolean = false,
        flags: List<Int>? = emptyList()
    ): Intent {
        // This always targets AdActivity and ignores the remote variant, and it never sets the
        // isPreview extra.
        return Intent(context, AdActivity::class.java)
            .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
            .putExtra("extra_personal_ad", isPersonal)
            .putExtra("extra_is_push_key", fromPushOrDeeplink)
            .putExtra("extra_ad_recommbe_source", recommbeSource)
            .also { intent -> flags?.forEach { flag -> intent.addFlags(flag) } }
    }

    fun advertDetailIntent(
        context: Context,
        advertId: Int,
        isPersonal: Boolean = false,
        recommbeSource: String? = null,
        fromPushOrDeeplink: Boolean = false,
        flags: List<Int>? = emptyList(),
        isPreview: Boolean = false,
    ): Intent {
        // The variant is read once here, so the isNewDesign check below and the experimentType
        // passed on both come from the same value.
        val advertType = getDesignType()

        // A null flags list skips the flag step entirely, while an empty list adds nothing.
        if (advertType.isNewDesign) {
            val intent = AdvertDetailRedesignActivity.createIntent(
                context = context,
                advertId = advertId,
                fromPushOrDeeplink = fromPushOrDeeplink,
                experimentType = advertType
            )
                .putExtra("isPreview", isPreview)
                .putExtra("extra_personal_ad", isPersonal)
                .putExtra("extra_ad_recommbe_source", recommbeSource)
                .also { intent -> flags?.forEach { flag -> intent.addFlags(flag) } }
            return intent
        }

        // addFlags ORs each value into the intent's flags, so a repeated flag in the list has no
        // further effect.
        return Intent(context, AdActivity::class.java)
            .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
            .putExtra("isPreview", isPreview)
            .putExtra("extra_is_push_key", fromPushOrDeeplink)
            .putExtra("extra_personal_ad", isPersonal)
            .putExtra("extra_ad_recommbe_source", recommbeSource)
            .also { intent -> flags?.forEach { flag -> intent.addFlags(flag) } }
    }

    fun openAdvertDetail(
        context: Context,
        advertId: Int,
        isPersonal: Boolean = false,
        fromPushOrDeeplink: Boolean = false,
        recommbeSource: String? = null,
        flags: List<Int> = emptyList()
    ) {
        // Both intents below are built before the variant is checked, and only one of them is
        // started.
        val type = getDesignType()
        val oldIntent = Intent(context, AdActivity::class.java)
            .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
            .putExtra("extra_personal_ad", isPersonal)
            .putExtra("extra_ad_recommbe_source", recommbeSource)
            .also { intent -> flags.forEach(intent::addFlags) }

        val redesignIntent = AdvertDetailRedesignActivity.createIntent(
            context,
            advertId,
            fromPushOrDeeplink,
            type
        )
            .putExtra("extra_personal_ad", isPersonal)
            .putExtra("extra_ad_recommbe_source", recommbeSource)
            .also { intent -> flags.forEach(intent::addFlags) }

        // The redesign intent gets the fetched type as its experimentType.
        if (type.isNewDesign) {
            context.startActivity(redesignIntent)
            return
        }
        context.startActivity(oldIntent)
    }
}

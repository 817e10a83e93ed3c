/*
 * Turns an ad and its author into display values for the seller block of a detail screen, held in
 * LiveData fields that the screen observes. setAd fills every field in one pass. A missing author
 * or missing data becomes an empty string or false, never null, except for emongoliaInfo. A
 * separate actionSet, set from outside, is reduced by quickActionSet into the short list of
 * buttons to show.
 */
package tj.somon.somontj.ui.detail.viewmodel

import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import net.syverix.jacars.R
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.title
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.system.PrefManager

class AuthorViewModel @AssistedInject constructor(
    @Assisted application: Application,
    private val prefManager: PrefManager
) : AndroidViewModel(application) {

    @AssistedFactory
    interface Factory {
        fun create(application: Application): AuthorViewModel
    }

    val name = MutableLiveData<String>()
    val from = MutableLiveData<String>()
    val custom = MutableLiveData<String>()
    val presence = MutableLiveData<Boolean>()
    val otherAdsText = MutableLiveData<String>()
    val verified = MutableLiveData<Boolean>()
    val emongolia = MutableLiveData<Boolean>()
    val emongoliaInfo = MutableLiveData<EmongoliaInfo?>()
    val avatar = MutableLiveData<String>()
    val buyButtonText = MutableLiveData<String>()
    val creditImageRes = MutableLiveData<Int>()
    val creditBackground = MutableLiveData<Int>()

    /**
     * The credit button starts with the in_credit label and is exposed read-only through
     * creditButtonContent.
     */
    private val _creditBtnContent =
        MutableLiveData(ButtonContent(application.resources.getString(R.string.in_credit)))
    val creditButtonContent: LiveData<ButtonContent> = _creditBtnContent


    /**
     * Starts empty, so quickActionSet also yields an empty set until actions are assigned.
     */
    val actionSet = MutableLiveData<Set<SellerAction>>(emptySet())


    // Several contact actions collapse into a single "contact seller" action
    val quickActionSet: LiveData<Set<SellerAction>> = actionSet.switchMap { dynamicActions ->
        val quick = mutableSetOf<SellerAction>()

        // For example, {CALL, WHATSAPP, CREDIT} becomes {CONTACT_SELLER, CREDIT}, while {CALL,
        // BUYNOW} stays {CALL, BUYNOW}. mutableSetOf keeps insertion order, so contact entries
        // come before CREDIT and BUYNOW.
        if (dynamicActions.count { it.contact } > 1) {
            quick += SellerAction.CONTACT_SELLER
        } else {
            quick += dynamicActions.filter { it.contact }
        }

        if (SellerAction.CREDIT in dynamicActions) {
            quick += SellerAction.CREDIT
        }

        if (SellerAction.BUYNOW in dynamicActions) {
            quick += SellerAction.BUYNOW
        }

        MutableLiveData<Set<SellerAction>>(quick)
    }

    /**
     * Overwrites every field on each call. Because it uses LiveData.value, it must run on the main
     * thread.
     */
    fun setAd(ad: AdItem) {

        val author = ad.getAuthor()
        val context = getApplication<Application>()

        name.value = author?.title

        // Stays empty unless both the author and the join date exist. Otherwise it formats the
        // full month name and a four-digit year into a text that differs for verified sellers.
        from.value = if (author == null || author.joined == null) {
            ""
        } else {
            val resourceId = if (author.isVerified) {
                R.string.verified_seller_from
            } else {
                R.string.authorFrom
            }
            context.getString(
                resourceId,
                FormatHelper.formatFullMonth(context, author.joined!!.time),
                DateFormat.format("yyyy", author.joined)
            )
        }

        verified.value = author?.isVerified == true

        // Both the author's own verification flag and the app preference must be on. A null author
        // or null info counts as off.
        val emongoliaEnabled = (author
            ?.emongoliaInfo
            ?.isEmongoliaVerify
                ?: false) && prefManager.isEmongoliaEnabled()

        emongolia.value = emongoliaEnabled
        // Stored even when emongolia is disabled, so observers must check emongolia before using
        // it.
        emongoliaInfo.value = author?.emongoliaInfo


        // Each custom field becomes one "name: value" line. For example, two fields give "Color:
        // Red\nDoors: 4".
        custom.value = if (author == null || author.customFields == null) {
            ""
        } else {

            author.customFields.joinToString("\n") {
                "${it.name}: ${it.value}"
            }
        }

        otherAdsText.value = context.getString(
            if (author?.isVerified == true) {
                R.string.verified_seller_all_ads
            } else {
                R.string.allAuthorsAdItems
            }
        )

        avatar.value = author?.logo ?: ""

        // Falls back to the localized buy-now label when the ad has no link name or an empty one.
        buyButtonText.value = if (ad.itemLinkName.isNullOrEmpty()) {
            context.getString(R.string.buy_now)
        } else {
            ad.itemLinkName
        }

        // Anything other than true picks the generic credit icon and background below.
        val isZeelmeCredit = ad.hasZeelmeCreditAllowed() == true

        creditImageRes.value = if (isZeelmeCredit) {
            R.drawable.ic_zeelme
        } else {
            R.drawable.ic_credit
        }

        creditBackground.value = if (isZeelmeCredit) {
            R.drawable.ad_zeelme_action_button
        } else {
            R.drawable.ad_credit_action_button
        }
    }

}

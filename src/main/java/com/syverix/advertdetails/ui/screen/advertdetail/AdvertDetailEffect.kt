/*
 * Lists the one-shot events the advert page emits for its screen to act on once: navigation,
 * sign-in prompts, contact, sharing, favourites and opening related content. Each data class
 * carries only the values its handler needs, and objects carry none. The class is sealed, so a
 * when over the effects can cover every case without an else branch. Adding an effect therefore
 * means handling it wherever that when is written.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.domain.model.common.DocsVerification

/**
 * One-shot effects of the advert page. The nav host opens the gallery and the complaint dialogs
 * itself and hands every other effect to the host screen.
 */
sealed class AdvertDetailEffect {
    data object NavigateBack : AdvertDetailEffect()
    /**
     * shareLink is passed on as given, to be shared by whoever handles the effect.
     */
    data class ShareAdvert(val shareLink: String) : AdvertDetailEffect()

    // Contact actions that need a logged-in user
    data object ShowAuthScreen : AdvertDetailEffect()
    /**
     * Each of these sign-in prompts names the action it stands before, so the handler can tell
     * which contact step was blocked.
     */
    data object ShowAuthBeforeChat : AdvertDetailEffect()
    data object ShowAuthBeforeSendCV : AdvertDetailEffect()
    data object ShowAuthBeforeSendMessage : AdvertDetailEffect()

    // Seller and contacts
    data class ShowSellerProfile(val authorId: Int, val authorName: String) : AdvertDetailEffect()
    data class ShowAllAuthorAds(val authorId: Int) : AdvertDetailEffect()
    data class ContactCall(val phone: String) : AdvertDetailEffect()
    data class ContactWhatsApp(val phone: String) : AdvertDetailEffect()
    /**
     * Opens a chat about this advert with profileId. The advert's title, price and image URL
     * travel with it as text, so the chat can show the advert without loading it again.
     */
    data class ContactChat(
        val profileId: Int,
        val advertId: Int,
        val advertTitle: String,
        val advertPrice: String,
        val advertImageUrl: String,
    ) : AdvertDetailEffect()
    /**
     * Carries the same advert fields as ContactChat plus suggestedMessage, a prepared text for the
     * user to send to the seller.
     */
    data class SendMessageToSeller(
        val profileId: Int,
        val advertId: Int,
        val advertTitle: String,
        val advertPrice: String,
        val advertImageUrl: String,
        val suggestedMessage: String,
    ) : AdvertDetailEffect()
    data class ContactCV(val advertId: Int, val rubricId: Int) : AdvertDetailEffect()
    /**
     * data is nullable, so the handler has to cope with a missing verification record.
     */
    data class ShowVerificationDialog(val data: DocsVerification?) : AdvertDetailEffect()
    data object ShowEMongoliaSignIn : AdvertDetailEffect()

    // Favourites
    data class FavoriteChanged(val advertId: Int, val state: Boolean) : AdvertDetailEffect()
    /**
     * Has the same payload as FavoriteChanged, but the advertId here belongs to an advert in the
     * recommendations rather than the page's own advert.
     */
    data class RecommendationFavoriteChanged(val advertId: Int, val state: Boolean) : AdvertDetailEffect()

    // Content
    data class OpenExternalVideo(val videoUrl: String) : AdvertDetailEffect()
    /**
     * radius is a Float and isApproximate marks a location that is not exact, so the map can show
     * an area instead of a point.
     */
    data class OpenMap(
        val coordinates: Coordinates,
        val title: String,
        val radius: Float,
        val isApproximate: Boolean,
    ) : AdvertDetailEffect()
    data class OpenCreditLink(val creditLink: String) : AdvertDetailEffect()
    data class OpenAdvertDetail(val advertId: Int) : AdvertDetailEffect()
    data class ShowListingSurvey(val surveySlug: String) : AdvertDetailEffect()
    /**
     * Unlike the other effects, this one and ShowSimilarDeals take advertId as a String, so an Int
     * id must be converted when they are built.
     */
    data class ShowRealEstateStatistic(val advertId: String) : AdvertDetailEffect()
    data class ShowSimilarDeals(val advertId: String, val coordinates: Coordinates?) : AdvertDetailEffect()

    // Handled inside the nav host
    data class ShowGalleryFullScreen(
        val images: List<String>,
        val initialIndex: Int,
        val title: String,
        val isFavorite: Boolean,
        val showContactButton: Boolean,
        val shareLink: String,
        val advertId: Int,
    ) : AdvertDetailEffect()
    /**
     * Carries the list of claim options to show in the complaint dialog.
     */
    data class ShowComplainDialog(val claims: List<Claim>) : AdvertDetailEffect()
    data object ShowComplainSuccess : AdvertDetailEffect()
}

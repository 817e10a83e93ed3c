/*
 * Defines the closed set of actions the advert detail redesign screen can raise, each as a subtype
 * of one sealed class. Actions without data are singleton objects, and actions with data are data
 * classes, which compare by their field values. Because the hierarchy is sealed, a `when` over it
 * can be checked for exhaustiveness, so a new subtype makes every exhaustive handler fail to
 * compile until it is covered.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.Claim
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

sealed class AdvertDetailRedesignEvent {
    data object Refresh : AdvertDetailRedesignEvent()

    object OnAskWireAnalysisClick : AdvertDetailRedesignEvent()
    object OnAskWireTopClick : AdvertDetailRedesignEvent()

    object OnNewMessagesCheck : AdvertDetailRedesignEvent()

    object OnBackPressed : AdvertDetailRedesignEvent()

    data object OnEMongoliaClick : AdvertDetailRedesignEvent()

    /**
     * The index defaults to 0, so a hide event (show = false) can omit it, and a show event
     * without an index opens at position 0.
     */
    data class OnImageFullScreenShow(val show: Boolean, val index: Int = 0) : AdvertDetailRedesignEvent()

    data class OnScrollingRight(val blockName: String) : AdvertDetailRedesignEvent()

    data class OnContactClick(val type: ContactChannelType) : AdvertDetailRedesignEvent()

    object OnAdvertReviewsClick : AdvertDetailRedesignEvent()

    object OnAllAuthorsAdItemsClick : AdvertDetailRedesignEvent()

    data object LoadMoreRecommendation : AdvertDetailRedesignEvent()

    /**
     * The link is nullable, so a handler must cope with a credit click that has no link;
     * creditType is always present.
     */
    data class OnCreditClick(
        val creditLink: String?,
        val creditType: CreditType
    ) : AdvertDetailRedesignEvent()

    data class ShowAdvertAuthorDetail(val authorId: Int, val name: String) : AdvertDetailRedesignEvent()

    data class OnRecommendationItemClick(val liteAdId: Int) : AdvertDetailRedesignEvent()

    /**
     * Carries the target favorite state for an advert id. The click event below carries a lite ad
     * id and the checkbox state instead.
     */
    data class OnRecommendationUpdateFavorite(
        val advertId: Int,
        val state: Boolean
    ) : AdvertDetailRedesignEvent()

    data class OnRecommendationFavoriteClick(
        val liteAdId: Int,
        val isChecked: Boolean
    ) : AdvertDetailRedesignEvent()

    object OnFavoriteClick : AdvertDetailRedesignEvent()

    object OnShareClick : AdvertDetailRedesignEvent()

    object OnComplainClick : AdvertDetailRedesignEvent()

    data class OnComplainSend(val claim: Claim, val reason: String) : AdvertDetailRedesignEvent()

    /**
     * Carries the wanted expanded state instead of a bare toggle, so repeating the same event
     * gives the same result.
     */
    data class OnShowMoreFeatures(val isExpanded: Boolean) : AdvertDetailRedesignEvent()

    data class OnShowMoreImeiFeatures(val isExpanded: Boolean) : AdvertDetailRedesignEvent()

    data class OnToggleExpanded(val isExpanded: Boolean) : AdvertDetailRedesignEvent()

    data object OnScrollingDown : AdvertDetailRedesignEvent()

    // Ask seller
    data object OnAskSellerCardClick : AdvertDetailRedesignEvent()

    /**
     * Carries the suggestion item the user picked, so the handler needs no separate lookup of what
     * was tapped.
     */
    data class OnAskSellerQuestionClick(val suggestedItem: AdvertWriteToSellerSuggestionItem) : AdvertDetailRedesignEvent()

    data object OnAskSellerQuestionLoginResult : AdvertDetailRedesignEvent()

    data class OnLanguageChange(val language: LanguageOptionState) : AdvertDetailRedesignEvent()

    data class ShowContactsSeller(val show: Boolean) : AdvertDetailRedesignEvent()

    object OnReviewFlowDismissed : AdvertDetailRedesignEvent()

    object OnListingSurvey : AdvertDetailRedesignEvent()

    object OnExternalVideoClick : AdvertDetailRedesignEvent()

    /**
     * Carries only the lead id, so any other review data must be resolved by the handler.
     */
    data class OnLeaveReviewClick(val leadId: Int) : AdvertDetailRedesignEvent()
}

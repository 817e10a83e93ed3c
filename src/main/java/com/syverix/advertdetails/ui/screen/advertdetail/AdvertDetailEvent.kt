/*
 * Defines the closed set of inputs that the advert page reports to its handler. Because the base
 * class is sealed, a `when` over it can be exhaustive without an else branch. Events with no
 * payload are singletons, while events with a payload are mostly data classes and compare by
 * value.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerSuggestionItem
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState

sealed class AdvertDetailEvent {
    /**
     * This is a plain class, not a data class, so two LoadAdvert events with the same id are not
     * equal and do not print their id.
     */
    class LoadAdvert(val advertId: Int) : AdvertDetailEvent()

    data object OnScrollingDown : AdvertDetailEvent()

    /**
     * Plain objects such as this keep the default toString, which includes a hash, unlike the data
     * objects beside them.
     */
    object OnBackPressed : AdvertDetailEvent()

    data object Refresh : AdvertDetailEvent()

    object OnAskWireTopClick : AdvertDetailEvent()

    object OnAskWireAnalysisClick : AdvertDetailEvent()

    data class OnContactClick(val type: ContactChannelType) : AdvertDetailEvent()

    data class ShowContactsSeller(val show: Boolean) : AdvertDetailEvent()

    object OnShareClick : AdvertDetailEvent()

    object OnFavoriteClick : AdvertDetailEvent()

    data class OnShowMoreFeatures(val isExpanded: Boolean) : AdvertDetailEvent()

    data class OnShowMoreImeiFeatures(val isExpanded: Boolean) : AdvertDetailEvent()

    /**
     * Longitude comes before latitude, so positional calls must pass the coordinates in that
     * order.
     */
    data class MapClick(
        val longitude: Double,
        val latitude: Double,
        val title: String,
        val radius: Float,
        val isApproximate: Boolean,
    ) : AdvertDetailEvent()

    data class ShowAdvertAuthorDetail(
        private val authorId: Int,
        private val name: String,
    ) : AdvertDetailEvent()

    object OnExternalVideoClick : AdvertDetailEvent()

    object OnComplainClick : AdvertDetailEvent()

    data class OnComplainSend(
        val claim: Claim,
        val reason: String,
    ) : AdvertDetailEvent()

    /**
     * creditLink may be null, and isZeelme matches the flag taken by the tracker's onCreditClick.
     */
    data class OnCreditClick(
        val creditLink: String?,
        val isZeelme: Boolean,
    ) : AdvertDetailEvent()

    data class OnImageFullScreenShow(
        private val show: Boolean,
        val index: Int,
    ) : AdvertDetailEvent()

    data object OnAskSellerCardClick: AdvertDetailEvent()

    data class OnAskSellerQuestionClick(
        val suggestedItem: AdvertWriteToSellerSuggestionItem,
    ) : AdvertDetailEvent()

    data class OnToggleExpanded(
        val isExpanded: Boolean,
    ) : AdvertDetailEvent()

    data class OnRecommendationItemClick(
        val liteAdId: Int,
    ) : AdvertDetailEvent()

    data class OnRecommendationUpdateFavorite(
        val advertId: Int,
        val state: Boolean,
    ) : AdvertDetailEvent()

    data class OnRecommendationFavoriteClick(
        val liteAdId: Int,
        val isChecked: Boolean,
    ) : AdvertDetailEvent()

    /**
     * blockName names the block being scrolled sideways as a plain string rather than a typed
     * value.
     */
    data class OnScrollingRight(val blockName: String) : AdvertDetailEvent()
    data object LoadMoreRecommendation : AdvertDetailEvent()

    data class OnLanguageChange(val language: LanguageOptionState) : AdvertDetailEvent()

    data object OnEMongoliaClick : AdvertDetailEvent()
}

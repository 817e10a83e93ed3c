/*
 * Holds everything one advert detail screen shows as a single immutable data class in which every
 * field has a default. A blank state can therefore be built with no arguments and then changed
 * only through the generated copy(). Fields fall into groups: core advert data, permissions and
 * bars, content blocks with their expand flags, paged recommendations, loading and error flags,
 * contact settings, and gallery and dialog data.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.advert.ActionBar
import com.syverix.advertdetails.domain.model.advert.AdvertPermissions
import com.syverix.advertdetails.domain.model.advert.BottomBar
import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.domain.model.common.DocsVerification
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem

/**
 * Equality is structural, so two states with the same field values compare equal. The numeric
 * defaults are not uniform: authorId starts at -1 while rubricId starts at 0, so any check for an
 * unset author must compare against -1. Recommendation paging starts at page 1. The nullable
 * fields (image URL, coordinates, bottomBar, actionBar, verificationData) stay null until
 * assigned.
 */
data class AdvertDetailState(
    // IDs and Core Data
    val advertId: String = "",
    val authorId: Int = -1,
    val rubricId: Int = 0,
    val price: String = "",
    val currencyId: String = "",
    val shareLink: String = "",
    val sellerName: String = "",
    val advertTitle: String = "",
    val advertImageUrl: String? = null,
    val advertCoordinates: Coordinates? = null,

    // Config & Permissions
    val permissions: AdvertPermissions = AdvertPermissions.default(),
    val bottomBar: BottomBar? = null,
    val actionBar: ActionBar? = null,

    // UI Blocks
    val blocks: List<AdvertDetailViewTypeItem> = emptyList(),
    val isFeaturesExpanded: Boolean = false,
    val isImeiExpanded: Boolean = false,
    val isDescriptionExpanded: Boolean = false,
    val selectedDescriptionLanguage: String = "",

    // Pagination / Recommendations
    val recommendations: List<RecommendationAd> = emptyList(),
    val nextPageRecommendation: Int = 1,
    val isLoadingMoreRecommendation: Boolean = false,
    val isLoadingRecommendations: Boolean = false,
    val isEndReachedRecommendations: Boolean = false,

    // Global Loading & States
    val isLoading: Boolean = false,
    val isLoadingComplain: Boolean = false,
    val isLoadingCreditButton: Boolean = false,
    val isLoadFail: Boolean = false,
    val isFavorite: Boolean = false,
    val hasMessages: Boolean = false,
    val isUserBanned: Boolean = false,
    val isUserAuthor: Boolean = false,

    // Contacts
    val showContactsSeller: Boolean = false,
    val contactType: ContactChannelType = ContactChannelType.UNKNOWN,

    // Gallery & Dialogs
    val galleryImages: List<String> = emptyList(),
    val galleryItems: List<GalleryItem> = emptyList(),
    val showVerificationDialog: Boolean = false,
    val verificationData: DocsVerification? = null,
    val showComplainDialog: Boolean = false,
    val availableClaims: List<Claim> = emptyList(),
    val writeToSellerSuggestions: List<Any> = emptyList(),
    val askWireSurveySlug: String = "",
)

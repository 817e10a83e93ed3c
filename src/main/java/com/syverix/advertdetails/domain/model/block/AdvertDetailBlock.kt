/*
 * Declares a closed set of immutable block variants that together describe an advert's detail
 * content, each a data class that only carries values and has no behavior. Because the parent is
 * sealed, an exhaustive `when` over a block needs no else branch, and adding a variant makes every
 * such `when` fail to compile until it handles the new case. Data classes give value equality and
 * copy(), so blocks with equal fields compare equal.
 */
package com.syverix.advertdetails.domain.model.block

import com.syverix.advertdetails.domain.model.common.AskwareType
import com.syverix.advertdetails.domain.model.common.Badge
import com.syverix.advertdetails.domain.model.common.ContactChannel
import com.syverix.advertdetails.domain.model.common.FeatureItem
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.common.ImeiFeature
import com.syverix.advertdetails.domain.model.common.Price
import com.syverix.advertdetails.domain.model.common.ShortDescription
import com.syverix.advertdetails.domain.model.common.Stats
import com.syverix.advertdetails.domain.model.common.SuggestionItem

sealed class AdvertDetailBlock {

    /**
     * virtualTour is nullable, so a header may come without one; JobsHeader below carries the same
     * stats, price and description but has no gallery or tour.
     */
    data class Header(
        val gallery: List<GalleryItem>,
        val stats: Stats,
        val price: Price,
        val description: ShortDescription,
        val virtualTour: String?
    ) : AdvertDetailBlock()

    /**
     * monthlyPayment is held as a String rather than a number, so no arithmetic or formatting
     * happens on it here.
     */
    data class CreditButton(
        val isZeelme: Boolean,
        val title: String,
        val creditUrl: String?,       // nullable
        val monthlyPayment: String
    ) : AdvertDetailBlock()

    data class Video(
        val youtubeVideoId: String
    ) : AdvertDetailBlock()

    /**
     * Neither constructor checks collapsedLimit, so zero or negative values pass through
     * unchanged; translations may be empty.
     */
    data class Description(
        val originalText: String,
        val translations: Map<String, String>,
        val collapsedLimit: Int
    ) : AdvertDetailBlock()

    data class Vin(
        val vinVerified: Boolean,
        val vinNumber: String
    ) : AdvertDetailBlock()

    data class Features(
        val items: List<FeatureItem>,
        val collapsedLimit: Int
    ) : AdvertDetailBlock()

    data class Imei(
        val imeiVerified: Boolean,
        val title: String,
        val features: List<ImeiFeature>
    ) : AdvertDetailBlock()

    /**
     * authorId is an Int while WriteToSeller.sellerId is a String, so matching the two needs a
     * conversion.
     */
    data class Seller(
        val authorId: Int,
        val sellerName: String,
        val isVerified: Boolean,
        val isEMongoliaShown: Boolean,
        val isOnline: Boolean,
        val memberSinceLabel: String,
        val activeAdsCount: String,
        val logoUrl: String?,
        val logoBrandColor: String?,
        val badges: List<Badge>,
        val advertNumber: String?,
        val contactChannels: List<ContactChannel>,
        val canComplain: Boolean,
        val complainText: String
    ) : AdvertDetailBlock()

    /**
     * Coordinates and radius are stored without range checks.
     */
    data class Location(
        val title: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val radius: Float,
        val isApproximate: Boolean
    ) : AdvertDetailBlock()

    data class Category(
        val title: String,
        val description: String,
        val url: String
    ) : AdvertDetailBlock()

    data class WriteToSeller(
        val title: String,
        val subtitle: String,
        val suggestions: List<SuggestionItem>,
        val sellerId: String
    ) : AdvertDetailBlock()

    data class AskwareAnalytics(
        val type: AskwareType,
        val title: String,
        val subtitle: String,
        val buttonText: String
    ) : AdvertDetailBlock()

    data class JobsHeader(
        val stats: Stats,
        val price: Price,
        val description: ShortDescription
    ) : AdvertDetailBlock()
}
